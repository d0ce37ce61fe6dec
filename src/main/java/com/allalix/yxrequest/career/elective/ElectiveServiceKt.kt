/*
 * Annotation arguments can concatenate these path prefixes only because they are const.
 */
package com.allalix.yxrequest.career.elective

const val mobileToolPath = "/api/m/v1/tool"
const val apiV2Path = "/api/v2"
const val apiV3Path = "/api/v3"
