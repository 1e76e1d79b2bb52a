// Stand-in for the Google Mobile Ads SDK class of the same name: serves no ad.
package com.google.android.gms.ads;

/**
 * A request for an ad. It carries nothing, since the stand-in never serves one.
 */
public class AdRequest {

    /** The error code of a request that found no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
