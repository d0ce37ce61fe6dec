package com.allalix.network

/**
 * Base URL of a Retrofit service interface; YxNetworkManager builds one Retrofit per value.
 * "custom" marks services that are only called with full @Url addresses.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class BaseUrl(val baseUrl: String)
