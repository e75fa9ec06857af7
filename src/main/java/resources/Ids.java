package resources;

import quanovex.biz.bullsandcows.R;

/** View ids of the rating reminder. */
public abstract class Ids {
    public static final int messageText = R.id.rate_app_message;
    public static final int rateButton = R.id.rate_app_rate_button;
    public static final int laterButton = R.id.rate_app_later_button;
    public static final int feedbackButton = R.id.rate_app_feedback_button;
    public static final int closeButton = R.id.rate_app_close_button;
}
