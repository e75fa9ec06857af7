package res;

import quanovex.biz.bullsandcows.R;

/** View ids of the rating screens. */
public abstract class Ids {
    public static final int fragmentContainer = R.id.rating_fragment_container;
    public static final int title = R.id.rating_title;
    public static final int ratingBar = R.id.rating_bar;
    public static final int neverButton = R.id.rating_never_button;
    public static final int remindButton = R.id.rating_remind_button;
    public static final int closeButton = R.id.rating_close_button;
    public static final int toolbar = R.id.toolbar;
    public static final int message = R.id.rating_message;
    public static final int rateButton = R.id.rating_rate_button;
}
