/*
 * Resolves an instance by class from KodeinConfig's container, for callers that cannot use
 * Kotlin's reified lookups.
 */
package com.allalix.di

import com.github.salomonbrys.kodein.TT

/**
 * Lookups in the app-wide Kodein for Java code, e.g. `KodeinJava.get(Context.class)`.
 */
object KodeinJava {

    @JvmStatic
    fun <T : Any> get(cls: Class<T>): T = KodeinConfig.getKodein().Instance(TT(cls), null)

    /**
     * Same as get, under another name.
     */
    @JvmStatic
    fun <T : Any> instance(cls: Class<T>): T = get(cls)
}
