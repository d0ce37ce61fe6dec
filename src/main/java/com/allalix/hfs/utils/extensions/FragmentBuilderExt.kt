/*
 * Builds fragments with arguments and keeps exactly one fragment in a container across state
 * restore. asSingleFragmentContainer looks for an existing fragment only when savedInstanceState
 * is non-null, because the framework re-creates added fragments on restore. Otherwise it builds a
 * new fragment and adds it with addFragment or addChildFragment. The find helpers use safe casts
 * and return null, or a newly built fragment, on a type mismatch.
 */
package com.allalix.hfs.utils.extensions

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun <T: Fragment> T.applyArgs(block: Bundle.() -> Unit): T {
    // Replaces any existing arguments with a new Bundle filled by block, and returns the same
    // fragment for chaining.
    arguments = Bundle().apply(block)
    return this
}

inline fun<reified F: Fragment> FragmentActivity.asSingleFragmentContainer(
    @IdRes container: Int, savedInstanceState: Bundle?, builder: () -> F): F {
    var fragment: F? = if (savedInstanceState != null) {
        // A hard cast: a fragment of another type in the container throws ClassCastException.
        supportFragmentManager.findFragmentById(container) as F?
    } else null

    if (fragment == null) {
        fragment = builder()
        // commit() only schedules the add, so a lookup right after may not find the fragment yet.
        addFragment(fragment, container)
    }

    return fragment!!
}

inline fun<reified F: Fragment> Fragment.asSingleFragmentContainer(
        @IdRes container: Int, savedInstanceState: Bundle?, builder: () -> F): F {
    var fragment: F? = if (savedInstanceState != null) {
        childFragmentManager.findFragmentById(container) as F?
    } else null

    if (fragment == null) {
        fragment = builder()
        addChildFragment(fragment, container)
    }

    return fragment!!
}

inline fun<reified F: Fragment> Fragment.findFragmentById(container: Int): F? {
    return childFragmentManager.findFragmentById(container) as? F
}

inline fun<reified F: Fragment> Fragment.findFragmentOrBuildIt(container: Int, builder: () -> F): F {
    // A missing fragment, or one of another type, yields a freshly built fragment that is not
    // added.
    return childFragmentManager.findFragmentById(container) as? F ?: builder()
}
