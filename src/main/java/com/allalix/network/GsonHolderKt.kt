/*
 * Supplies the GsonBuilder extension that GsonHolder uses to register one adapter each for String,
 * Int, Long, Float, Double and Boolean, so JSON null for those types goes through these adapters.
 */
@file:JvmName("GsonHolderKt")

package com.allalix.network

import com.google.gson.GsonBuilder

internal fun GsonBuilder.registerNullAdapters(): GsonBuilder =
        registerTypeAdapter(String::class.java, StringAdapter)
                .registerTypeAdapter(Int::class.java, IntAdapter)
                .registerTypeAdapter(Long::class.java, LongAdapter)
                .registerTypeAdapter(Float::class.java, FloatAdapter)
                .registerTypeAdapter(Double::class.java, DoubleAdapter)
                .registerTypeAdapter(Boolean::class.java, BooleanAdapter)
