package app.ui.moves;

import app.ui.BackgroundFactory;
import util.DisplayUtils;
import quanovex.biz.bullsandcows.R;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shared helpers for result-table rows and headers.
 */
public abstract class ResultTableHelper {

    /**
     * Returns the four column title strings appropriate for the current screen
     * size and density.
     *
     * @param context   any context — only Resources is used
     * @param isDouble  non-zero selects the alternative third and fourth titles on normal screens
     * @return          {title0, title1, title2, title3}
     */
    public static String[] getColumnTitles(Context context, int isDouble) {
        String[] t = new String[4];
        t[0] = context.getString(R.string.table_header_user);
        t[1] = context.getString(R.string.table_header_android);
        t[2] = context.getString(R.string.table_header_bulls);
        t[3] = context.getString(R.string.table_header_cows);

        final int screenSize = (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK);
        final int densityDPI = DisplayUtils.getDisplayDensity(context);

        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                t[1] = context.getString(R.string.table_header_android_long);
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                if (isDouble != 0) {
                    t[2] = context.getString(R.string.table_header_bulls_short);
                    t[3] = context.getString(R.string.table_header_cows_short);
                }
                if (densityDPI == DisplayMetrics.DENSITY_MEDIUM) {
                    t[0] = context.getString(R.string.table_header_user_short);
                    t[1] = context.getString(R.string.table_header_android_short);
                } else if (densityDPI == DisplayMetrics.DENSITY_HIGH) {
                    t[0] = context.getString(R.string.table_header_user_short);
                }
                break;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                t[0] = context.getString(R.string.table_header_user_short);
                t[1] = context.getString(R.string.table_header_android_short);
                t[2] = context.getString(R.string.table_header_bulls_short);
                t[3] = context.getString(R.string.table_header_cows_short);
                break;
        }
        return t;
    }

    // ========================================================================
    // Row bind helper
    // ========================================================================

    /**
     * Populates the text views of a result-table row.
     *
     * @param row             the inflated result-row LinearLayout
     * @param eightDigitMode  selects mainLines1 and gives the main cell a 1-px left margin
     * @param mainLines0      main column text when eightDigitMode is false
     * @param mainLines1      main column text when eightDigitMode is true
     * @param bullsText       bulls column text
     * @param cowsText        cows column text
     */
    public static void bindRowLabels(LinearLayout row, boolean eightDigitMode,
            String mainLines0, String mainLines1, String bullsText, String cowsText) {
        TextView main0 = (TextView) row.findViewById(R.id.text_move_header);
        if (eightDigitMode) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) main0.getLayoutParams();
            params.leftMargin = 1;
            main0.setLayoutParams(params);
        }
        main0.setText(eightDigitMode ? mainLines1 : mainLines0);

        TextView bulls = (TextView) row.findViewById(R.id.text_bulls_header);
        bulls.setText(bullsText);
        TextView cows = (TextView) row.findViewById(R.id.text_cows_header);
        cows.setText(cowsText);
    }

    // ========================================================================
    // Background application helper
    // ========================================================================

    /**
     * Applies the themed background drawable to both row containers.
     *
     * @param context    any context — only used to read theme values
     * @param top        the top (first) row container
     * @param bottom     the bottom (second) row container
     * @param rowIndex   0 gives both containers full padding; otherwise the top one
     *                   gets horizontal padding and the bottom one vertical padding
     */
    public static void applyRowBackgrounds(Context context,
            LinearLayout top, LinearLayout bottom, int rowIndex) {
        final TypedValue colorValue = new TypedValue();
        final TypedValue leftValue = new TypedValue();
        final TypedValue topValue = new TypedValue();
        final TypedValue rightValue = new TypedValue();
        final TypedValue bottomValue = new TypedValue();

        final Resources.Theme globalTheme = context.getTheme();
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        globalTheme.resolveAttribute(R.attr.tableHeaderColor, colorValue, true);
        final int c3Int = colorValue.data;

        globalTheme.resolveAttribute(R.attr.tableHeaderPaddingLeft, leftValue, true);
        final int paddingLeft = TypedValue.complexToDimensionPixelSize(leftValue.data, metrics);
        globalTheme.resolveAttribute(R.attr.tableHeaderPaddingTop, topValue, true);
        final int paddingTop = TypedValue.complexToDimensionPixelSize(topValue.data, metrics);
        globalTheme.resolveAttribute(R.attr.tableHeaderPaddingRight, rightValue, true);
        final int paddingRight = TypedValue.complexToDimensionPixelSize(rightValue.data, metrics);
        globalTheme.resolveAttribute(R.attr.tableHeaderPaddingBottom, bottomValue, true);
        final int paddingBottom = TypedValue.complexToDimensionPixelSize(bottomValue.data, metrics);

        if (rowIndex == 0) {
            top.setBackground(BackgroundFactory.create(paddingLeft, paddingTop, paddingRight, paddingBottom, c3Int));
            bottom.setBackground(BackgroundFactory.create(paddingLeft, paddingTop, paddingRight, paddingBottom, c3Int));
        } else {
            top.setBackground(BackgroundFactory.create(paddingLeft, 0, paddingRight, 0, c3Int));
            bottom.setBackground(BackgroundFactory.create(0, paddingTop, 0, paddingBottom, c3Int));
        }
    }
}
