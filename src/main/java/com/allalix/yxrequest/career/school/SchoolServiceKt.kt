/*
 * Path prefix constants for API versions, compiled into Java class SchoolServiceKt.
 */
@file:JvmName("SchoolServiceKt")

package com.allalix.yxrequest.career.school

const val apiMobileV2Path = "/api/m/v2/"
const val apiMobileV1Path = "/api/m/v1/"
const val apiV2Path = "/api/v2/"
