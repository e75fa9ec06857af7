/*
 * Static helpers that turn byte digits and difficulty codes into text, rotate a view with a
 * decelerating ValueAnimator, open the settings screen, and shuffle an array of Byte digits until
 * it passes a validity check. The rotation chains AnimationBuilder calls so that the animator
 * exists before its duration, interpolator and listeners are set.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.Arrays;
import java.util.Collections;

import util.DisplayUtils;
import quanovex.biz.bullsandcows.SettingsActivity;

public abstract class MoveFormatter {
    public static String bytesToString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte value : bytes) {
            // Each byte is appended as its signed decimal value with no separator, so {1, 2, 3}
            // gives "123" and {-1} gives "-1".
            sb.append((int) value);
        }
        return sb.toString();
    }

    public static String difficultyName(byte difficulty) {
        // 1, 2 and 3 map to easy, medium and hard, and any other value, including 0, gives
        // unknown.
        return difficulty != 1 ? difficulty != 2 ? difficulty != 3 ? "unknown" : "hard" : "medium" : "easy";
    }

    private static void rotateView(View view, ValueAnimator valueAnimator) {
        view.setRotation(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }

    public static void animateRotation(final View view, float fromDegrees, float toDegrees, long duration, AnimationCallbacks animationCallbacks) {
        // setFloatValues comes first because it creates the animator that the later calls
        // configure, and the decelerating interpolator slows the spin as it nears toDegrees.
        AnimationBuilder.create().setFloatValues(fromDegrees, toDegrees).setDuration(duration).setInterpolator(new DecelerateInterpolator()).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                MoveFormatter.rotateView(view, valueAnimator);
            }
        }).setListener(animationCallbacks).start();
    }

    public static void openSettings(Activity activity) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    // Shuffles in place until the check passes and, unless allowed, the first digit is not zero
    public static Object[] shuffleSecret(Object[] digits, boolean allowLeadingZero) {
        // Arrays.asList is backed by the array, so shuffling it reorders digits in place.
        Collections.shuffle(Arrays.asList(digits));
        int[] values = new int[digits.length];
        for (int i = 0; i < digits.length; i++) {
            // Every element must be a Byte, and any other type throws ClassCastException.
            values[i] = ((Byte) digits[i]).byteValue();
        }
        if (DisplayUtils.isInvalidSecret(values)) {
            // Retries on the same array, so the caller gets back the array it passed in; each
            // retry adds a stack frame, and an input that can never pass the checks recurses until
            // StackOverflowError.
            shuffleSecret(digits, allowLeadingZero);
        } else if (values[0] == 0 && !allowLeadingZero) {
            shuffleSecret(digits, false);
        }
        return digits;
    }
}
