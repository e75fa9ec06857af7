/*
 * Tints a color to show elevation. When the theme turns overlays on and a color matches the theme
 * surface color, the overlay color is layered over it with an alpha that grows logarithmically
 * with elevation in dp, followed by a faint accent wash when one is set. Theme values are read
 * once at construction, and the input color's own alpha is kept.
 */
package app.ui.elevation;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;

import ui.theme.ThemeUtils;

import android.content.Context;
import android.graphics.Color;

public class ElevationOverlayProvider {
    /**
     * Rounds to 5 out of 255, the fixed alpha of the accent wash in compositeOverlay.
     */
    private static final int OVERLAY_ALPHA = (int)Math.round(5.1000000000000005D);
    private final boolean enabled;
    private final int overlayColor;
    private final int surfaceBlendColor;
    private final int surfaceColor;
    private final float displayDensity;

    public ElevationOverlayProvider(Context context) {
        // Missing theme attributes fall back to overlays off and 0 colors, and a 0 accent color
        // skips the wash.
        this(ThemeUtils.resolveBoolean(context, R.attr.elevationOverlayEnabled, false), MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0), MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0), MaterialColors.getColor(context, R.attr.colorSurface, 0), context.getResources().getDisplayMetrics().density);
    }

    private boolean isSurfaceColor(int color) {
        // Alpha is forced to 255 before comparing, so a translucent surface color still counts as
        // the surface.
        return ColorUtils.setAlphaComponent(color, 255) == this.surfaceColor;
    }

    public float calculateOverlayAlpha(float elevation) {
        // Elevation is divided by density to get dp: 8 px at density 2 is 4 dp, ln(5)≈1.609,
        // 4.5*1.609+2≈9.24, so alpha≈0.092. Zero or negative input gives 0, and the result is
        // capped at 1.
        return this.displayDensity <= 0.0F || elevation <= 0.0F ? 0.0F : Math.min((4.5F * (float)Math.log1p(elevation / this.displayDensity) + 2.0F) / 100.0F, 1.0F);
    }

    public int compositeOverlay(int color, float elevation) {
        float overlayAlpha = this.calculateOverlayAlpha(elevation);
        int alpha = Color.alpha(color);
        // The overlay is layered onto an opaque copy, and the original alpha is put back at the
        // end.
        int result = MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255), this.overlayColor, overlayAlpha);
        if (overlayAlpha > 0.0F && this.surfaceBlendColor != 0) {
            result = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(this.surfaceBlendColor, OVERLAY_ALPHA), result);
        }

        return ColorUtils.setAlphaComponent(result, alpha);
    }

    public int compositeOverlayIfNeeded(int color, float elevation) {
        return this.enabled && this.isSurfaceColor(color) ? this.compositeOverlay(color, elevation) : color;
    }

    public boolean isThemeElevationOverlayEnabled() {
        return this.enabled;
    }

    public ElevationOverlayProvider(boolean enabled, int overlayColor, int surfaceBlendColor, int surfaceColor, float displayDensity) {
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.surfaceBlendColor = surfaceBlendColor;
        this.surfaceColor = surfaceColor;
        this.displayDensity = displayDensity;
    }
}
