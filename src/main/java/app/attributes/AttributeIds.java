package app.attributes;

import quanovex.biz.bullsandcows.R;

/**
 * Styled attributes that views read, in the order their readers index them.
 */
public abstract class AttributeIds {
    /** NumbersView: border, cell background, highlight. */
    public static final int[] numbersView = {R.attr.nv_border, R.attr.nv_cell, R.attr.nv_highlight};
}
