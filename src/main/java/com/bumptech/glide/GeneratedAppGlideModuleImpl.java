/*
 * Routes each Glide module hook to a single GlideConfiguration instance. applyOptions,
 * registerComponents and isManifestParsingEnabled delegate to it, and no module classes are
 * excluded. getRequestManagerFactory gives Glide a GeneratedRequestManagerFactory, which builds
 * every request manager as GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.allalix.utils.glide.GlideConfiguration;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for the app's AppGlideModule
 * ({@link GlideConfiguration}); Glide finds this class by name at start-up. It applies the app's
 * options and makes Glide hand out {@link com.allalix.utils.GlideRequests} (see GlideApp).
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideConfiguration appGlideModule;

    /**
     * The context is not used, because GlideConfiguration is built with no arguments.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new GlideConfiguration();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // The set is empty, so no module class is left out.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        // Returns a new factory on each call; the factory keeps no state.
        return new GeneratedRequestManagerFactory();
    }
}
