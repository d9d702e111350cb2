/*
 * Stand-in for the ads SDK's AdListener, not the real library: the callback that a screen
 * overrides. The stand-in never loads an ad, so it is never called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
