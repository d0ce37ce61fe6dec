/*
 * Collects a title and text, then hands them with the feed and column ids from the launch intent
 * to WriteLetterPresenter. The presenter's answer arrives in showSubmitResult. The start helper
 * opens the screen with both ids set.
 */
package com.allalix.hfs.feed.letter.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import com.allalix.hfs.R
import com.allalix.hfs.base.BaseActivity
import com.allalix.hfs.feed.letter.contract.WriteLetterView
import com.allalix.hfs.feed.letter.presenter.WriteLetterPresenter
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.utils.extensions.onViewClick

/**
 * Writes a letter to the child about an article (feed id and its column); the result of sending is
 * shown as the server gives it, and a sent letter closes the screen.
 */
class WriteLetterActivity : BaseActivity(), WriteLetterView {

    companion object {
        const val EXTRA_FEED_ID = "feed_id"
        const val EXTRA_COLUMN_ID = "column_id"

        /**
         * Puts both ids under the keys that onCreate reads back, so a screen that opens this one
         * need not know the key names.
         */
        fun start(context: Context, feedId: String, columnId: String) {
            context.startActivity(Intent(context, WriteLetterActivity::class.java)
                    .putExtra(EXTRA_FEED_ID, feedId)
                    .putExtra(EXTRA_COLUMN_ID, columnId))
        }
    }

    private lateinit var presenter: WriteLetterPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_write_letter)
        presenter = WriteLetterPresenter(this)
        val titleEt = findViewById<EditText>(R.id.letterTitleEt)
        val contentEt = findViewById<EditText>(R.id.letterContentEt)
        findViewById<android.view.View>(R.id.letterBackIv).onViewClick { finish() }
        findViewById<android.view.View>(R.id.sendLetterTv).onViewClick {
            // The intent extras and the field text are read when the button is clicked, not when
            // the screen is created, so the text typed last is what gets sent. An absent id is
            // sent as an empty string.
            presenter.submitLetter(intent.getStringExtra(EXTRA_FEED_ID) ?: "",
                    intent.getStringExtra(EXTRA_COLUMN_ID) ?: "",
                    titleEt.text.toString(), contentEt.text.toString())
        }
    }

    override fun showSubmitResult(result: YxHttpResult<String>) {
        if (result.isSuccess) {
            showToast("发送成功")
            finish()
        } else {
            result.showMessage(this)
        }
    }
}
