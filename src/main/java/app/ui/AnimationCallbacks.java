package app.ui;

import android.view.animation.Animation;

/**
 * Callbacks of AnimationBuilder's animations; each does nothing unless overridden. The animation
 * argument is null for value animations.
 */
public abstract class AnimationCallbacks {
    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
