/*
 * Sends a URL either to the zzbxu config or, when there is none, through each URL template in
 * navigationConfig, and answers whether navigation is allowed. Both methods use the same gate,
 * config.zza().zzf or navigationConfig.zza, and do nothing special while it is closed.
 */
package app.ads.support;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzbum;
import com.google.android.gms.internal.ads.zzbxu;

import java.util.Collections;
import java.util.List;

import k5.q0_2;

public final class ClickUrlHandler {

    public final Context context;
    public final zzbxu adConfig;
    /**
     * Defaults to false; isNavigationAllowed reads it only while the gate is open.
     */
    public boolean forceAllowed;
    public final zzbum navigationConfig;

    public ClickUrlHandler(Context context, zzbxu config) {
        this.context = context;
        this.adConfig = config;
        this.navigationConfig = new zzbum(false, Collections.emptyList());
    }

    public final void handleNavigation(String url) {
        boolean needsNavigation;
        zzbum store = navigationConfig;
        zzbxu config = adConfig;
        if ((config != null && config.zza().zzf) || store.zza) {
            needsNavigation = true;
        } else {
            needsNavigation = false;
        }

        if (!needsNavigation) {
            return;
        }

        String safeUrl = (url != null) ? url : "";

        // A config takes precedence, so the templates are never used when one exists.
        if (config != null) {
            config.zzd(safeUrl, null, 3);
            return;
        }

        if (store.zza) {
            List urlTemplates = store.zzb;
            if (urlTemplates == null) {
                return;
            }
            for (Object templateObj : urlTemplates) {
                String template = (String) templateObj;
                if (!TextUtils.isEmpty(template)) {
                    // Example: the template "track?u={NAVIGATION_URL}" with url "a b&c" becomes
                    // "track?u=a%20b%26c".
                    String finalUrl = template.replace("{NAVIGATION_URL}", Uri.encode(safeUrl));
                    q0_2.i(context, "", finalUrl);
                }
            }
        }
    }

    public final boolean isNavigationAllowed() {
        zzbum store = navigationConfig;
        zzbxu config = adConfig;
        boolean needsCheck;
        if ((config != null && config.zza().zzf) || store.zza) {
            needsCheck = true;
        } else {
            needsCheck = false;
        }

        // With the gate closed navigation is always allowed; otherwise the answer is forceAllowed.
        if (!needsCheck) {
            return true;
        }
        return forceAllowed;
    }
}
