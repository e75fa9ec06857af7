package res;

import quanovex.biz.bullsandcows.R;

/** Images of the rating screens. */
public abstract class Drawables {
    public static final int backArrow = R.drawable.ic_back_arrow;
}
