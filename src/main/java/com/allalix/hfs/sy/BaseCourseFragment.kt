package com.allalix.hfs.sy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allalix.hfs.base.BaseFragment

abstract class BaseCourseFragment: BaseFragment() {
    /**
     * The layout comes from the subclass and is not attached to the container, because the
     * fragment manager attaches it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    abstract fun getLayoutId(): Int
    /**
     * Reading this before a subclass assigns it throws UninitializedPropertyAccessException.
     */
    protected lateinit var courseAdapter:LectureCourseAdapter

    /**
     * Called when the lecture version setting may have changed; subclasses reload when it did.
     */
    open fun refreshVersion() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
