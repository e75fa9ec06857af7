/*
 * Builds a solid-colour rounded rectangle whose corner radii are each used for both x and y, in
 * RoundRectShape's clockwise order from top-left.
 */
package app.ui;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

public abstract class BackgroundFactory {
    public static ShapeDrawable create(int topLeft, int topRight, int bottomRight, int bottomLeft, int color) {
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft}, null, null));
        shapeDrawable.getPaint().setColor(color);
        return shapeDrawable;
    }
}
