// Stand-in for the Google Mobile Ads SDK class of the same name: serves no ad.
package com.google.android.gms.ads;

/**
 * Controls the video of a native ad. The stand-in's ads have no video.
 */
public class VideoController {

    private VideoLifecycleCallbacks callbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public boolean hasVideoContent() {
        return false;
    }

    /** Told about the video's lifecycle; subclasses override what they need. */
    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
