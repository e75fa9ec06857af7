package ui.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.resources.TextAppearance;

public abstract class AttributeResources {

    /** Fetches the {@link ColorStateList} associated to the given {@code index}. */
    public static ColorStateList getColorStateList(
            Context context, TypedArray typedArray, int index) {
        // A resource reference is loaded through CompatResources first. A literal color
        // (getResourceId gives 0) or a null result falls back to the TypedArray's own parsing.
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    /** Fetches the {@link ColorStateList} associated to the given {@code index}. */
    public static ColorStateList getColorStateListFromCompat(
            Context context, TintTypedArray typedArray, int index) {
        // Same lookup order as getColorStateList, but for a TintTypedArray.
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * Fetches the pixel size for the dimension value associated to the given {@code index}.
     */
    public static int getDimensionPixelSize(
            Context context, TypedArray typedArray, int index, int defaultValue) {
        TypedValue value = new TypedValue();
        // A value that is itself a theme attribute reference cannot be read as a dimension here.
        // value.data holds the referenced attribute id, which is resolved against the context's
        // theme.
        if (typedArray.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
            TypedArray themeArray = context.getTheme().obtainStyledAttributes(new int[] {value.data});
            int dimensionIndex = 0;
            int pixelSize = themeArray.getDimensionPixelSize(dimensionIndex, defaultValue);
            // Recycled after the read and before returning, so the array is never used after
            // release.
            themeArray.recycle();
            return pixelSize;
        }
        // Plain dimensions and missing values go through the TypedArray, which applies
        // defaultValue.
        return typedArray.getDimensionPixelSize(index, defaultValue);
    }

    /** Fetches the {@link Drawable} associated to the given {@code index}. */
    public static Drawable getDrawable(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Tries to return an index if the index has a value. If not, the secondary index is returned.
     */
    static int getIndexIfHasValue(TypedArray typedArray, int index, int secondaryIndex) {
        // Lets a caller prefer one attribute and fall back to another without reading either
        // value.
        boolean hasValue = typedArray.hasValue(index);
        if (hasValue) {
            return index;
        }
        return secondaryIndex;
    }

    /** Fetches the {@link TextAppearance} associated to the given {@code index}. */
    public static TextAppearance getTextAppearance(Context context, TypedArray typedArray, int index) {
        // Returns null when the attribute is absent or is not a resource reference.
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return new TextAppearance(context, resourceId);
            }
        }
        return null;
    }

    /** Returns {@code true} if the font scale is considered "large". */
    public static boolean isLargeFontScale(Context context) {
        // Inclusive: a fontScale of exactly 1.3 counts as large.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /** Returns {@code true} if the font scale is considered "extra large". */
    public static boolean isExtraLargeFontScale(Context context) {
        // Any scale of 2.0 or more is also large, because both checks are inclusive.
        return context.getResources().getConfiguration().fontScale >= 2f;
    }
}
