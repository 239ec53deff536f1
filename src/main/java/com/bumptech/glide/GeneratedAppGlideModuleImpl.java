/*
 * Glide hands its configuration calls to this class, which passes them straight on to the app's
 * module. It excludes no modules and supplies the factory Glide uses to build each request
 * manager.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.raltero.bendicionesdebuenosdias.utils.AppGlideModule;

import image.target.AppRequestManager;

import java.util.Collections;
import java.util.Set;

/**
 * The class Glide looks up by name (what Glide's annotation processor writes): it hands on to the
 * app's AppGlideModule and makes Glide build AppRequestManager.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final AppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new AppGlideModule();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // No manifest-declared module is excluded.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Every request manager Glide builds is an AppRequestManager. This is what makes the cast
        // in ImageLoader.with hold.
        return (glide, lifecycle, treeNode, context) -> new AppRequestManager(glide, lifecycle, treeNode, context);
    }
}
