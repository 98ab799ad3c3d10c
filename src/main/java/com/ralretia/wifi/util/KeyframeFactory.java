package com.ralretia.wifi.util;

import android.animation.Keyframe;
import android.view.animation.AnimationUtils;

import com.google.android.gms.measurement.internal.q_2;

/**
 * Keyframes and timing of the app's animations: the shake of a dialog whose back press is blocked
 * (rotation in degrees over the animation), and the progress of a ripple wave that starts
 * startTime ms after the round began at elapsed (on the animation clock, as TaskRunnable 8 and 9
 * stamp it) and lasts duration ms.
 */
public final class KeyframeFactory {
    private static final float[] SHAKE = {0f, -3f, -3f, 3f, -3f, 3f, -3f, 3f, -3f, 3f, 0f};

    public static Keyframe[] create(q_2 spec) {
        Keyframe[] keyframes = new Keyframe[SHAKE.length];
        for (int i = 0; i < SHAKE.length; i++) {
            keyframes[i] = Keyframe.ofFloat(i / (float) (SHAKE.length - 1), SHAKE[i]);
        }
        return keyframes;
    }

    public static boolean isFinished(long elapsed, long duration, long startTime) {
        return AnimationUtils.currentAnimationTimeMillis() - elapsed - startTime >= duration;
    }

    public static float getProgress(long elapsed, long duration, long startTime) {
        long time = AnimationUtils.currentAnimationTimeMillis() - elapsed - startTime;
        return Math.max(0f, Math.min(1f, time / (float) duration));
    }
}
