// Stand-in for the Google Mobile Ads SDK class of the same name: serves no ad.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/**
 * Holds the types shared by native ads.
 */
public abstract class NativeAd {

    /** An image asset of an ad. */
    public abstract static class Image {

        public abstract Drawable getDrawable();
    }
}
