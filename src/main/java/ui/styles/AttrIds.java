package ui.styles;

import com.google.android.material.R;

/**
 * Theme attributes that the elevation overlay reads.
 */
public abstract class AttrIds {
    public static final int elevationOverlayEnabled = R.attr.elevationOverlayEnabled;
    public static final int elevationOverlayColor = R.attr.elevationOverlayColor;
    public static final int elevationOverlayAccentColor = R.attr.elevationOverlayAccentColor;
    public static final int colorSurface = R.attr.colorSurface;
}
