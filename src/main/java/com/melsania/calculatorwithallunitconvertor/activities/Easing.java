package com.melsania.calculatorwithallunitconvertor.activities;

import android.animation.TimeInterpolator;

/**
 * Easing curves for chart animations.
 */
public class Easing {

    public enum EasingOption implements TimeInterpolator {
        /**
         * Accelerates over the first half and slows down over the second.
         */
        EaseInOutQuad {
            @Override
            public float getInterpolation(float input) {
                // Both halves meet at 0.5 with value 0.5. For example, 0.25 gives 0.125 and 0.75
                // gives 0.875.
                return input < 0.5f ? 2 * input * input : 1 - 2 * (1 - input) * (1 - input);
            }
        }
    }
}
