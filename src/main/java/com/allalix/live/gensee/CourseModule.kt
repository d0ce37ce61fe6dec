/*
 * Kodein module that binds ICourseModule to a provider, which builds a new CourseModule on each
 * request.
 */
package com.allalix.live.gensee

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.provider

val courseModule = Kodein.Module {
    bind<ICourseModule>() with provider { CourseModule() as ICourseModule }
}
