// Stand-in for UMP UserMessagingPlatform: no consent form is required, so an update always succeeds at once.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    /**
     * Succeeds at once and never fails, unlike UMP, which can fail.
     */
    private static final ConsentInformation CONSENT_INFORMATION =
            (activity, params, onSuccess, onFailure) -> onSuccess.onConsentInfoUpdateSuccess();

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }
}
