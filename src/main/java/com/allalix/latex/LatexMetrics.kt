/*
 * Reads values from the context's display metrics: density as the dp-to-pixel scale, and the
 * display width and height in pixels.
 */
package com.allalix.latex

import android.content.Context

/** screen density of the context */
fun contextDensity(context: Context): Float = context.resources.displayMetrics.density

fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

fun screenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
