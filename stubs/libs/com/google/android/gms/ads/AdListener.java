// Stand-in for the Google Mobile Ads SDK class of the same name: serves no ad.
package com.google.android.gms.ads;

/**
 * Told by {@link AdLoader} how a load went. The stand-in only ever reports a failure.
 */
public abstract class AdListener {

    /**
     * Called when no ad could be loaded; {@code errorCode} is one of the ERROR_CODE constants of
     * {@link AdRequest}.
     */
    public void onAdFailedToLoad(int errorCode) {
    }
}
