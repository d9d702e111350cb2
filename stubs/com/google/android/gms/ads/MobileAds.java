/*
 * Stand-in for the ads SDK's MobileAds, not the real library: initialising does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
