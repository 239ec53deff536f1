/*
 * Glide module that lets Glide load Firebase Storage references directly as images.
 */
package com.raltero.bendicionesdebuenosdias.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.firebase.ui.storage.images.FirebaseImageLoader;
import com.google.firebase.storage.StorageReference;

import java.io.InputStream;

import com.bumptech.glide.Registry;

public final class AppGlideModule extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public final void registerComponents(Context ctx, Glide glide, Registry registry) {
        // Appending adds this loader after the ones already registered, so a StorageReference
        // model is read as an InputStream through FirebaseImageLoader.
        registry.append(StorageReference.class, InputStream.class, new FirebaseImageLoader.Factory());
    }
}
