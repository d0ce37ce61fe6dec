/*
 * Shows the current cache size from CacheUtil and clears the cache on tap. The clearing runs as an
 * Rx stream held in the activity's disposables; on success the size is read again, and on error a
 * failure toast is shown.
 */
package com.allalix.user.set.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.allalix.hfs.base.BaseActivity
import com.allalix.hfs.utils.CacheUtil
import com.allalix.user.R
import com.allalix.utils.ToastUtils

/**
 * Shows the size of the app's caches (files, images, HTTP) and clears them.
 */
class ClearCacheActivity : BaseActivity() {

    private lateinit var sizeTv: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_clear_cache)
        findViewById<View>(R.id.iv_clear_cache_back).setOnClickListener { finish() }
        sizeTv = findViewById(R.id.tv_clear_cache_size)
        sizeTv.text = CacheUtil.getFormattedCacheSize(this)
        findViewById<View>(R.id.btn_clear_cache).setOnClickListener {
            // Glide's disk cache may only be cleared off the main thread: clear in the background.
            addDisposable(CacheUtil.clearAllCacheAsync(this).subscribe({
                // The size is read again rather than set to zero, so whatever the clear left
                // behind still shows.
                sizeTv.text = CacheUtil.getFormattedCacheSize(this)
                ToastUtils.showShort(this, "清除成功")
            }, {
                ToastUtils.showShort(this, "清除失败")
            }))
        }
    }
}
