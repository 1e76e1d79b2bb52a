// Stand-in for the Google Mobile Ads SDK class of the same name: serves no ad.
package com.google.android.gms.ads;

/**
 * Options for video ads. It carries nothing, since the stand-in never serves an ad.
 */
public class VideoOptions {

    private VideoOptions() {
    }

    public static class Builder {

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
