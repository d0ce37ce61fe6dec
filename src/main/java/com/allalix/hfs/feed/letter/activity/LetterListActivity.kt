/*
 * Shows the parent's letters through LetterListPresenter and LetterListAdapter, with an
 * empty-state view that the activity toggles itself. The list is requested again from page 0 every
 * time the screen resumes, so coming back from the detail screen after a delete shows the current
 * list. A row's delete icon asks the presenter to delete, and the row is removed locally only once
 * the server confirms.
 */
package com.allalix.hfs.feed.letter.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.allalix.hfs.R
import com.allalix.hfs.base.BaseActivity
import com.allalix.hfs.feed.letter.LetterListAdapter
import com.allalix.hfs.feed.letter.SlideRecyclerView
import com.allalix.hfs.feed.letter.contract.LetterListView
import com.allalix.hfs.feed.letter.presenter.LetterListPresenter
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.utils.extensions.onViewClick
import com.allalix.yxrequest.feed.entity.LetterItem
import com.allalix.yxrequest.feed.entity.Letters

/**
 * The letters the parent has written, newest first, 20 a page; a row opens the letter, its delete
 * icon removes it.
 */
class LetterListActivity : BaseActivity(), LetterListView {

    private lateinit var presenter: LetterListPresenter
    private val adapter = LetterListAdapter()
    private lateinit var emptyView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_letter_list)
        presenter = LetterListPresenter(this)
        emptyView = findViewById(R.id.letterEmptyTv)
        findViewById<View>(R.id.letterBackIv).onViewClick { finish() }
        val list = findViewById<SlideRecyclerView>(R.id.letterRv)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let {
                startActivity(Intent(this, LetterDetailActivity::class.java).putExtra(LetterDetailActivity.EXTRA_LETTER_ID, it.id))
            }
        }
        adapter.setOnDeleteButtonClickListener(object : LetterListAdapter.OnDeleteButtonClickListener {
            override fun onDeleteButtonClick(item: LetterItem?, position: Int) {
                presenter.deleteLetter(item)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Asking for page 0 on every resume replaces the whole list through showLetters instead of
        // appending to it.
        presenter.loadLetters(0)
    }

    override fun showLetters(result: YxHttpResult<Letters>) {
        if (!result.isSuccess) {
            result.showMessage(this)
            return
        }
        val rows = result.data?.rows ?: emptyList()
        adapter.setNewData(rows.toMutableList())
        emptyView.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onDeleteResult(result: YxHttpResult<String>, item: LetterItem?) {
        if (result.isSuccess) {
            // The row is found by the deleted item rather than by the clicked position, because
            // rows may have shifted while the request ran. An item no longer in the list gives -1,
            // and nothing is removed.
            val position = adapter.data.indexOf(item)
            if (position >= 0) {
                adapter.remove(position)
            }
            // The empty view is recomputed from the rows that remain, so deleting the last letter
            // shows it.
            emptyView.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
        } else {
            result.showMessage(this)
        }
    }
}
