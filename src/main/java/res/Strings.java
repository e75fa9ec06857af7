package res;

import quanovex.biz.bullsandcows.R;

/** Texts of the rating screens. */
public abstract class Strings {
    public static final int ratingTitle = R.string.rating_title;
    public static final int positiveRatingTitle = R.string.positive_rating_title;
    public static final int positiveRatingMessage = R.string.positive_rating_message;
}
