/*
 * Builds one Kodein module when the file is first loaded and binds AdTask in it with a provider;
 * getCommonModule returns that same module object every time.
 */
package com.allalix.hfs

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.provider
import com.allalix.hfs.ad.AdTask

private val commonModule = Kodein.Module {

    // provider builds a new instance on every lookup, so injected tasks share no state.
    bind<AdTask>() with provider {
        AdTask()
    }
}

fun getCommonModule(): Kodein.Module {
    return commonModule
}
