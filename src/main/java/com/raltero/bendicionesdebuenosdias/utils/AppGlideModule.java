package com.raltero.bendicionesdebuenosdias.utils;

import android.content.Context;

import com.bumptech.glide.b_2;
import com.bumptech.glide.c_2;
import com.google.firebase.storage.h_2;

import java.io.InputStream;

import loader.StorageLoaderFactory;

import registry.ComponentRegistry;

public final class AppGlideModule extends c_2 {
    @Override
    public final void M(Context ctx, b_2 glide, ComponentRegistry registry) {
        // Lets Glide load Firebase Storage references as input streams, so images can be requested
        // by storage reference directly.
        registry.append(h_2.class, InputStream.class, new StorageLoaderFactory(8));
    }
}
