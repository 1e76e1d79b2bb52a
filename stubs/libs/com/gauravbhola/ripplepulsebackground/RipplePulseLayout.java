// Stand-in for the RipplePulseLayout library class of the same name: pulses its own scale.
package com.gauravbhola.ripplepulsebackground;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A layout that pulses while its ripple animation runs: it grows a little and shrinks back, over
 * and over, until the animation is stopped.
 */
public class RipplePulseLayout extends RelativeLayout {

    private static final float PULSE_SCALE = 1.08f;
    private static final long PULSE_DURATION_MILLIS = 300;

    private ObjectAnimator pulse;
    private boolean rippleRunning;

    public RipplePulseLayout(Context context) {
        super(context);
    }

    public RipplePulseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts the pulse; does nothing if it is already running. */
    public void startRippleAnimation() {
        if (rippleRunning) {
            return;
        }
        if (pulse == null) {
            pulse = ObjectAnimator.ofPropertyValuesHolder(this,
                    PropertyValuesHolder.ofFloat(SCALE_X, 1f, PULSE_SCALE),
                    PropertyValuesHolder.ofFloat(SCALE_Y, 1f, PULSE_SCALE));
            pulse.setDuration(PULSE_DURATION_MILLIS);
            pulse.setRepeatCount(ValueAnimator.INFINITE);
            pulse.setRepeatMode(ValueAnimator.REVERSE);
        }
        rippleRunning = true;
        pulse.start();
    }

    /** Stops the pulse and puts the layout back to its normal size. */
    public void stopRippleAnimation() {
        if (pulse != null) {
            pulse.cancel();
        }
        rippleRunning = false;
        setScaleX(1f);
        setScaleY(1f);
    }

    public boolean isRippleAnimationRunning() {
        return rippleRunning;
    }

    @Override
    protected void onDetachedFromWindow() {
        // An endless animator would otherwise keep running after the layout is gone.
        stopRippleAnimation();
        super.onDetachedFromWindow();
    }
}
