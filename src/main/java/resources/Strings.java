package resources;

import quanovex.biz.bullsandcows.R;

/** Texts of the rating reminder, the time preference and the default dialog buttons. */
public abstract class Strings {
    public static final int feedbackSubject = R.string.feedback_email_subject;
    public static final int ratingTitle = R.string.rate_app_title;
    public static final int ratingMessage = R.string.rate_app_message;
    public static final int timeDialogPositive = R.string.time_dialog_set;
    public static final int timeDialogNegative = R.string.time_dialog_cancel;
    public static final int positiveButton = R.string.ok;
    public static final int negativeButton = R.string.cancel;
    public static final int neutralButton = R.string.rate_app_later;
    public static final int dialogButton = R.string.ok;
}
