package config;

import quanovex.biz.bullsandcows.R;

/**
 * Settings of the feedback server.
 */
public abstract class ApiConfig {
    /** String setting with the address that feedback is posted to. */
    public static final int feedbackUrlRes = R.string.feedback_url;
}
