/*
 * Builds, on first use, a Kodein-DI container holding only the registered Context, and caches it
 * until KodeinConfig.setContext resets it.
 */
package com.allalix.di

import android.content.Context
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance

/**
 * The Kodein-DI (org.kodein) container for code written against that library: it offers the Context
 * registered with [KodeinConfig.setContext].
 */
val kodein: Kodein
    get() = DiKodeinHolder.get()

/**
 * Separate from the Kodein 4 container of KodeinConfig; the two share no bindings.
 */
internal object DiKodeinHolder {
    @Volatile
    private var diKodein: Kodein? = null

    fun reset() {
        diKodein = null
    }

    @Synchronized
    fun get(): Kodein {
        // Returns the cached container, and after a reset the next call rebuilds it.
        diKodein?.let { return it }
        // Using kodein before setContext throws and caches nothing, so a later call made after
        // setContext succeeds.
        val ctx: Context = KodeinConfig.getContext()
                ?: throw IllegalStateException("KodeinConfig.setContext has not been called")
        return Kodein {
            bind<Context>() with instance(ctx)
        }.also { diKodein = it }
    }
}
