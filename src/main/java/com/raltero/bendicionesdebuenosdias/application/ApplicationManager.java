/*
 * Keeps the running Application in a static field and, at startup, initializes the mobile ads SDK
 * and Firebase Analytics.
 */
package com.raltero.bendicionesdebuenosdias.application;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

public class ApplicationManager extends Application {
    public static ApplicationManager instance;

    @Override
    public final void onCreate() {
        super.onCreate();

        // Assigned first, so code reading instance sees this context.
        instance = this;
        MobileAds.initialize(this, null);
        FirebaseAnalytics.getInstance(this);

    }
}
