/*
 * Keeps one app-wide Kodein 4 container built lazily from a stored context and a growing list of
 * module lambdas. setContext and appKodein only record input and drop the cached build. getKodein
 * rebuilds when the cache is empty. setContext also resets the separate container in
 * DiKodeinHolder.
 */
package com.allalix.di

import android.content.Context
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance

/**
 * Holds the app-wide Kodein (Kodein 4). The Application registers its Context with [setContext] and the
 * modules with [appKodein]; every call builds the container anew from the context and all modules given
 * so far, so the two may come in either order.
 */
object KodeinConfig {
    /**
     * The context bound as Context in both containers; it is null until setContext.
     */
    private var context: Context? = null
    /**
     * Every module lambda given so far, replayed in order on each build.
     */
    private val builders = ArrayList<Kodein.Builder.() -> Unit>()
    /**
     * The cached build; null means the next getKodein builds again.
     */
    @Volatile
    private var appKodein: Kodein? = null

    @JvmStatic
    @Synchronized
    fun setContext(context: Context) {
        // The application context is kept, falling back to the given context when that is null.
        this.context = context.applicationContext ?: context
        // Both caches are dropped, so the next lookups bind the new context.
        appKodein = null
        DiKodeinHolder.reset()
    }

    @JvmStatic
    fun getContext(): Context? = context

    /**
     * Adds bindings (e.g. `import(module)`) to the app-wide container.
     */
    @JvmStatic
    @Synchronized
    fun appKodein(init: Kodein.Builder.() -> Unit) {
        builders.add(init)
        // Dropping the cache makes the next getKodein include this module.
        appKodein = null
    }

    @JvmStatic
    @Synchronized
    fun getKodein(): Kodein {
        appKodein?.let { return it }
        val ctx = context
        // A snapshot of the modules is taken under the lock for this build.
        val inits = ArrayList(builders)
        return Kodein {
            // Without a context, the container is built with no Context binding.
            if (ctx != null) {
                bind<Context>() with instance(ctx)
            }
            // Modules run in the order they were added.
            inits.forEach { it() }
        }.also { appKodein = it }
    }
}
