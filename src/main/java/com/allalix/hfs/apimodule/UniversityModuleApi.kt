/*
 * Contract for a provider that hands out a Kodein module of dependency bindings.
 */
package com.allalix.hfs.apimodule

import com.alibaba.android.arouter.facade.template.IProvider
import com.github.salomonbrys.kodein.Kodein

interface UniversityModuleApi: IProvider {
  fun kodeinModule(): Kodein.Module
}
