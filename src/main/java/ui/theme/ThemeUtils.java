/*
 * Resolves theme attributes for a Context into TypedValue results, with variants that fall back to
 * a default or throw. resolve is the base call. The boolean and integer readers check the value's
 * type before using its data. The OrThrow methods turn a missing attribute into an
 * IllegalArgumentException that names the component.
 */
package ui.theme;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeUtils {
    public static TypedValue resolve(Context context, int attributeResId) {
        TypedValue typedValue = new TypedValue();
        // Passing true follows references to their final value, and null means the theme does not
        // define the attribute.
        if (context.getTheme().resolveAttribute(attributeResId, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    public static boolean resolveBoolean(Context context, int attributeResId, boolean defaultValue) {
        TypedValue typedValue = resolve(context, attributeResId);
        // A value of any other type, such as a string, gives the default rather than a misread
        // number.
        return (typedValue == null || typedValue.type != TypedValue.TYPE_INT_BOOLEAN) ? defaultValue : typedValue.data != 0;
    }

    public static int resolveInteger(Context context, int attributeResId, int defaultValue) {
        TypedValue typedValue = resolve(context, attributeResId);
        // Only decimal integers count, so a hex-typed integer value also returns the default.
        return (typedValue == null || typedValue.type != TypedValue.TYPE_INT_DEC) ? defaultValue : typedValue.data;
    }

    public static int resolveDataOrThrow(Context context, int attributeResId, String componentName) {
        return resolveOrThrow(context, attributeResId, componentName).data;
    }

    public static TypedValue resolveOrThrow(Context context, int attributeResId, String componentName) {
        TypedValue typedValue = resolve(context, attributeResId);
        if (typedValue != null) {
            return typedValue;
        }
        throw new IllegalArgumentException(
                String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                        componentName, context.getResources().getResourceName(attributeResId)));
    }

    public static TypedValue resolveOrThrowForView(View view, int attributeResId) {
        // The view's canonical class name serves as the component name in the error message.
        return resolveOrThrow(view.getContext(), attributeResId, view.getClass().getCanonicalName());
    }
}
