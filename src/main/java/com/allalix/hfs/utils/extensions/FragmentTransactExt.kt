/*
 * Wraps FragmentManager transactions that add, replace and remove fragments in an activity's or
 * fragment's container. Each helper begins a transaction, applies one operation and calls
 * commit(). commit() schedules the work instead of running it at once, and it throws if the host
 * has already saved its state. The back-stack variants set enter, exit, pop-enter and pop-exit
 * animations and record the transaction, so Back reverses the add or replace.
 */
package com.allalix.hfs.utils.extensions

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.haofenshu.utils.R

/**
 * action must not commit itself, since commit is called right after it and a transaction can be
 * committed only once.
 */
fun FragmentManager.transact(action: FragmentTransaction.() -> Unit) {
    beginTransaction().apply { 
        action()
        commit()
    }
}

/**
 * A container of 0 adds the fragment without a view, so it can only be found by tag.
 */
fun FragmentActivity.addFragmentWithBacktask(fragment: Fragment, 
             @IdRes container: Int = 0, tag: String? = null){

    val manager = supportFragmentManager
    val transaction = manager.beginTransaction()
    transaction.setCustomAnimations(R.anim.enter, R.anim.exit,
            R.anim.pop_enter, R.anim.pop_exit)
    transaction.add(container, fragment, tag)
    // The entry is recorded under an empty name, so popping by name cannot single it out.
    transaction.addToBackStack("")
    transaction.commit()
}

fun FragmentActivity.replaceFragment(fragment: Fragment, 
                                     @IdRes container: Int, tag: String? = null){
    val manager = supportFragmentManager
    val transaction = manager.beginTransaction()
    // replace removes every fragment now in the container before adding this one, and it adds no
    // back stack entry.
    transaction.replace(container, fragment, tag)
    transaction.commit()
}

fun FragmentActivity.addFragment(fragment: Fragment, 
         @IdRes container: Int = 0, tag: String? = null){

    val manager = supportFragmentManager
    val transaction = manager.beginTransaction()
    transaction.add(container, fragment, tag)
    transaction.commit()
}


/**
 * Uses the child manager, so the added fragment follows this fragment's lifecycle and is restored
 * with it.
 */
fun Fragment.addChildFragment(fragment: Fragment, 
              @IdRes container: Int, tag: String? = null){

    val manager = childFragmentManager
    val transaction = manager.beginTransaction()
    transaction.add(container, fragment, tag)
    transaction.commit()
}

fun FragmentActivity.replaceWithBackstack(fragment: Fragment,
                                          @IdRes container: Int) {
    val manager = supportFragmentManager
    val transaction = manager.beginTransaction()
    transaction.setCustomAnimations(R.anim.enter, R.anim.exit,
            R.anim.pop_enter, R.anim.pop_exit)
    transaction.replace(container, fragment)
    transaction.addToBackStack("")
    transaction.commit()
}

/**
 * Removes each fragment in its own committed transaction. No back stack entry is added, so Back
 * does not restore them.
 */
fun FragmentManager.removeFragment(vararg fragments: Fragment) {
    fragments.forEach {
        it?.let {
                beginTransaction().apply {
                    remove(it)
                    commit()
                }
        }
    }
}
