package resources;

import quanovex.biz.bullsandcows.R;

/** Layout of the rating reminder. */
public abstract class Layouts {
    public static final int ratingActivity = R.layout.activity_rate_app;
}
