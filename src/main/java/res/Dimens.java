package res;

import quanovex.biz.bullsandcows.R;

/** Paddings of the rating screens. */
public abstract class Dimens {
    public static final int horizontalPadding = R.dimen.rating_horizontal_padding;
    public static final int verticalPadding = R.dimen.rating_vertical_padding;
}
