/*
 * Stand-in for the ads SDK's AdRequest, not the real library: a request that carries nothing,
 * built only so that the screens can hand it to loadAd.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
