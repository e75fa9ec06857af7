/*
 * Fluent wrapper that drives either a view Animation or a ValueAnimator, preferring the Animation
 * when both are set. Only setFloatValues assigns a field, by creating the ValueAnimator, so it
 * must be called before setDuration, setInterpolator, addUpdateListener and setListener. Any of
 * those called earlier finds both fields null and does nothing. start runs the ValueAnimator
 * alone, and its listener callbacks are forwarded with a null Animation argument.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;

public class AnimationBuilder {
    private Animation animation;
    private ValueAnimator valueAnimator;

    public static AnimationBuilder create() {
        return new AnimationBuilder();
    }

    public AnimationBuilder setFloatValues(float start, float end) {
        // Each call replaces the animator, dropping listeners, duration and interpolator set on
        // the previous one.
        this.valueAnimator = ValueAnimator.ofFloat(start, end);
        return this;
    }

    /**
     * On the ValueAnimator path every call appends another listener, while on the Animation path
     * setAnimationListener replaces the previous one.
     */
    public AnimationBuilder setListener(AnimationCallbacks listener) {
        if (this.animation != null) {
            this.animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // A null listener is accepted: the wrapper is still attached and each callback
                    // checks it.
                    if (listener != null) {
                        listener.onAnimationStart(animation);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (listener != null) {
                        listener.onAnimationEnd(animation);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    if (listener != null) {
                        listener.onAnimationRepeat(animation);
                    }
                }
            });
        } else if (this.valueAnimator != null) {
            this.valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (listener != null) {
                        // AnimationCallbacks expects an Animation, which a ValueAnimator cannot
                        // supply, so null is passed.
                        listener.onAnimationStart(null);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (listener != null) {
                        listener.onAnimationEnd(null);
                    }
                }

                // Cancellation is not forwarded, but ValueAnimator still calls onAnimationEnd
                // after cancel, so callers get an end callback.
                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    if (listener != null) {
                        listener.onAnimationRepeat(null);
                    }
                }
            });
        }
        return this;
    }

    public AnimationBuilder start() {
        // Does nothing if setFloatValues was never called.
        if (this.valueAnimator != null) {
            this.valueAnimator.start();
        }
        return this;
    }

    public AnimationBuilder setDuration(long duration) {
        if (this.animation != null) {
            this.animation.setDuration(duration);
        } else if (this.valueAnimator != null) {
            this.valueAnimator.setDuration(duration);
        }
        return this;
    }

    public AnimationBuilder setInterpolator(Interpolator interpolator) {
        if (this.animation != null) {
            this.animation.setInterpolator(interpolator);
        } else if (this.valueAnimator != null) {
            this.valueAnimator.setInterpolator(interpolator);
        }
        return this;
    }

    public AnimationBuilder addUpdateListener(ValueAnimator.AnimatorUpdateListener listener) {
        // Update listeners exist on ValueAnimator alone, so without one the listener is ignored.
        if (this.valueAnimator != null) {
            this.valueAnimator.addUpdateListener(listener);
        }
        return this;
    }
}
