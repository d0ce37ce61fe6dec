/*
 * Thin static front to the Glide singleton: each method forwards to the Glide call of the same
 * shape. It covers cache-directory lookup, access to the singleton, setup and teardown for tests,
 * and request managers bound to a Context, Activity, Fragment or View. The request-manager getters
 * cast Glide's result to GlideRequests, so they depend on Glide being configured to hand back that
 * type.
 */
package com.allalix.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideApp {
  /**
   * Private so the class is never instantiated; every member is static.
   */
  private GlideApp() {
    // utility class
  }

  /** @see Glide#getPhotoCacheDir(Context, String) */
  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context, @NonNull String directoryName) {
    return Glide.getPhotoCacheDir(context, directoryName);
  }

  /** @see Glide#getPhotoCacheDir(Context) */
  @Nullable
  public static File getDefaultPhotoCacheDir(@NonNull Context context) {
    return Glide.getPhotoCacheDir(context);
  }

  /** @see Glide#with(Context) */
  @NonNull
  public static GlideRequests getGlideRequests(@NonNull Context context) {
    // The cast throws ClassCastException if the RequestManager Glide returns is not a
    // GlideRequests; every getGlideRequests overload shares this precondition.
    return (GlideRequests) Glide.with(context);
  }

  /** @see Glide#get(Context) */
  @NonNull
  public static Glide getGlide(@NonNull Context context) {
    return Glide.get(context);
  }

  /** @see Glide#init(Glide) */
  @Deprecated
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void initGlide(Glide glide) {
    Glide.init(glide);
  }

  /** @see Glide#init(Context, GlideBuilder) */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void initGlide(@NonNull Context context, @NonNull GlideBuilder builder) {
    // Installs a singleton built from the given builder; pair it with tearDownGlide in tests so
    // the next test can install its own.
    Glide.init(context, builder);
  }

  /** @see Glide#tearDown() */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void tearDownGlide() {
    // Releases the current singleton so that the next Glide.get builds a fresh one.
    Glide.tearDown();
  }

  /** @see Glide#with(Activity) */
  @NonNull
  public static GlideRequests getGlideRequests(@NonNull Activity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  /** @see Glide#with(FragmentActivity) */
  @NonNull
  public static GlideRequests getGlideRequests(@NonNull FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  /** @see Glide#with(Fragment) */
  @NonNull
  public static GlideRequests getGlideRequests(@NonNull Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  /** @see Glide#with(android.app.Fragment) */
  @Deprecated
  @NonNull
  public static GlideRequests getGlideRequests(@NonNull android.app.Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  /** @see Glide#with(View) */
  @NonNull
  public static GlideRequests getGlideRequests(@NonNull View view) {
    return (GlideRequests) Glide.with(view);
  }
}
