/*
 * Builds Android PathInterpolator instances from either two cubic Bezier control points or an
 * arbitrary Path. The public static methods forward to a nested helper that does the construction.
 */
package animation;

import android.graphics.Path;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public abstract class PathInterpolators {

    /**
     * The curve runs from (0,0) to (1,1), and the two argument pairs are its inner control points.
     */
    public static Interpolator createCubic(float controlX1, float controlY1, float controlX2, float controlY2) {
        return PathInterpolatorApi.createCubic(controlX1, controlY1, controlX2, controlY2);
    }

    public static Interpolator createPath(Path path) {
        return PathInterpolatorApi.createPath(path);
    }

    abstract static class PathInterpolatorApi {

        static Interpolator createCubic(float controlX1, float controlY1, float controlX2, float controlY2) {
            return new PathInterpolator(controlX1, controlY1, controlX2, controlY2);
        }

        static Interpolator createPath(Path path) {
            return new PathInterpolator(path);
        }
    }
}
