/*
 * Hosts a rating flow built from intent extras, in a window that spans the full width and wraps
 * its content in height. onCreate reads the app token, the initial and threshold ratings and a
 * show-cancel flag into RatingProperties, shows RatingFragment, prepares the feedback and positive
 * screens, and registers itself as listener of all three. A rating made by the user swaps in the
 * feedback screen when it is at or below the threshold, and the positive screen otherwise. Each
 * listener callback that leaves the screen sets its own result code and finishes, and the chosen
 * rating is kept across recreation through the saved state.
 */
package com.sylevel.feedback.ui.rating;

import feedback.FeedbackFragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.sylevel.feedback.ui.feedback.data.FeedbackProperties;
import com.sylevel.feedback.ui.rating.data.RatingProperties;

import quanovex.biz.bullsandcows.R;

public final class RatingActivity extends AppCompatActivity
  implements RatingFragment.RatingListener, FeedbackFragment.FeedbackListener, PositiveRatingFragment.PositiveRatingListener {

    public static final RatingActivityCompanion Companion = new RatingActivityCompanion();

    /**
     * The fragment references are kept so that onRatingChanged can swap in an existing instance
     * and so that listeners can be reattached. After a restore they are fetched again by tag.
     */
    private RatingFragment ratingFragment;
    private FeedbackFragment feedbackFragment;
    private PositiveRatingFragment positiveRatingFragment;
    private RatingProperties ratingProperties;
    /**
     * Last rating chosen by the user. It is saved in onSaveInstanceState, read back in onCreate
     * and returned by getRating.
     */
    private float rating;


    /**
     * Open the store page for this application.
     *
     * @param applicationId application id.
     */
    private void openStorePage( String applicationId) {
        // A null or empty id opens nothing, and callers still set their result and finish.
        if (applicationId == null || applicationId.length() == 0) {
            return;
        }
        // The market: scheme is tried first. When no app handles it, the same id is opened as the
        // store's web page.
        try {
            startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse( "market://details?id=" + applicationId)));
        } catch (ActivityNotFoundException anf) {
            startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                    "http://play.google.com/store/apps/details?id=" + applicationId)));
        }
    }

    @Override
    public void onCancelled() {
        setResult( 1004);
        finish();
    }

    @Override
    public void onFeedbackSubmitted() {
        setResult( 10007);
        finish();
    }

    @Override
    public void onRatingChanged(float rating, boolean fromUser) {
        // Changes made by code rather than by touch, such as setting the bar's value, arrive with
        // fromUser false and leave the screen unchanged.
        if (!fromUser) {
            // only interested in events triggered by users
            return;
        }

        this.rating = rating;
        // The threshold is inclusive. With a threshold of 3, a rating of 3.0 opens feedback, while
        // 3.5 opens the positive screen. replace removes whatever the container holds, and the tag
        // lets onCreate find the fragment after recreation.
        if (rating <= ratingProperties.getThresholdRating()) { // negative rating
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The entering fragment fades in; 0 gives the leaving one no animation.
            transaction.setCustomAnimations(android.R.anim.fade_in, 0);
            transaction.replace( R.id.rating_fragment_container, feedbackFragment, "FeedbackFragment");
            transaction.commit();
        } else { // positive rating
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(android.R.anim.fade_in, 0);
            transaction.replace( R.id.rating_fragment_container, positiveRatingFragment, "PositiveRatingFragment");
            transaction.commit();
        }
    }

    @Override
    public void onRemindLater() {
        setResult( 10003);
        finish();
    }

    @Override
    public float getRating() {
        return rating;
    }

    @Override
    public void onNavigateBack() {
        setResult( 10009);
        finish();
    }

    @Override
    public void onNeverAsk() {
        setResult( 10002);
        finish();
    }

    // Activity stuff

    @Override
    public void onBackPressed() {
        // Back gives the same result as the close button.
        onCancelled();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView( R.layout.activity_rating);

        final var window = getWindow();
        if (window != null) {
            // Resize mode lets the soft keyboard shrink the window rather than cover its content.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        }

        var applicationToken = getIntent().getStringExtra("com.sylevel.feedback.app.token");
        // Without a token the activity finishes at once, without setting a result and before any
        // RatingProperties or fragment is created.
        if (applicationToken == null) {
            finish();
            return;
        }

        // Missing extras default to 0 for both ratings and to false for the cancel flag.
        var initialRating = getIntent().getFloatExtra(
                "com.sylevel.feedback.init.rating",
                0); // start with 0 stars
        var thresholdRating = getIntent().getFloatExtra(
                "com.sylevel.feedback.threshold.rating",0); // treat every thing below like negative rating
        var showCancel = getIntent().getBooleanExtra(
                "com.sylevel.feedback.show.cancel",false);

        // build the rating properties from the intent extras
        ratingProperties = RatingProperties
                .CREATOR.create(this, applicationToken, getApplicationInfo(), initialRating, thresholdRating, showCancel);

         // we need to setup the fragments
        if (savedInstanceState == null) {
            // The fragment is created only on first launch. On recreation the fragment manager
            // restores the shown fragment itself, and adding a new one would stack a second copy.
            ratingFragment =  RatingFragment.Factory.newInstance(ratingProperties);

            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace( R.id.rating_fragment_container, ratingFragment, "RatingFragment");
            transaction.commit();
        }
        else { // restore fragment references and the chosen rating
            rating = savedInstanceState.getFloat("rating");
            // findFragmentByTag yields null for a fragment that was never added. The instanceof
            // test maps that null, or any other type under the tag, to null.
            var restoredRating = getSupportFragmentManager().findFragmentByTag( "RatingFragment");
            ratingFragment = (restoredRating instanceof RatingFragment) ? (RatingFragment)restoredRating : null;
            var restoredFeedback = getSupportFragmentManager().findFragmentByTag( "FeedbackFragment");
            feedbackFragment = (restoredFeedback instanceof FeedbackFragment) ? (FeedbackFragment)restoredFeedback : null;
            var restoredPositive = getSupportFragmentManager().findFragmentByTag( "PositiveRatingFragment");
            positiveRatingFragment = (restoredPositive instanceof PositiveRatingFragment) ? (PositiveRatingFragment)restoredPositive : null;
        }
        // a fragment not shown yet was never added, so after a restore it is made here too
        if (feedbackFragment == null) {
            // The two padding dimensions are passed to the feedback properties in alternating
            // vertical and horizontal order, with the same pair given twice.
            final var horizontalPadding = getResources().getDimensionPixelSize(R.dimen.rating_horizontal_padding);
            final var verticalPadding = getResources().getDimensionPixelSize(R.dimen.rating_vertical_padding);
            feedbackFragment  = FeedbackFragment.Factory.newInstance(FeedbackProperties.
                    CREATOR.createFromRating(ratingProperties, true, verticalPadding, horizontalPadding,
                            verticalPadding, horizontalPadding));
        }
        if (positiveRatingFragment == null) {
            positiveRatingFragment =  PositiveRatingFragment.Factory.newInstance(ratingProperties);
        }
        // Listeners are set on every onCreate because the fragments do not keep them across
        // recreation. ratingFragment can be null here after a restore if it was no longer under
        // its tag.
        if (ratingFragment != null) {
            ratingFragment.setListener(RatingActivity.this);
        }
        if (feedbackFragment != null) {
            feedbackFragment.setListener(RatingActivity.this);
        }
        if (positiveRatingFragment != null) {
            positiveRatingFragment.setListener(RatingActivity.this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The fragments are restored by the framework, but the rating is only a field, so it is
        // saved here so that getRating still returns it after recreation.
        outState.putFloat("rating", rating);
    }

    @Override
    public void onFeedbackClosed() {
        setResult(10006);
        finish();
    }

    @Override
    public void onRateOnStore() {
        // The result is set after the store launch attempt, and it is set the same way when the
        // package name is empty.
        openStorePage(ratingProperties.getAppPackageName());
        setResult( 10008);
        finish();
    }

    /**
     * Companion object
     */
    public static final class RatingActivityCompanion {

        private RatingActivityCompanion(){}
    }
}
