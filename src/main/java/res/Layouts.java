package res;

import quanovex.biz.bullsandcows.R;

/** Layouts of the rating screens. */
public abstract class Layouts {
    public static final int activityRating = R.layout.activity_rating;
    public static final int fragmentRating = R.layout.fragment_rating;
    public static final int fragmentPositiveRating = R.layout.fragment_positive_rating;
}
