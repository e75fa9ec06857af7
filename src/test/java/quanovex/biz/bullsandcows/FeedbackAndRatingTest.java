/*
 * Robolectric tests of the about screen, the feedback form, its background sender and the rating
 * screens. Feedback is stored locally as unsent and a work item is queued. The worker then either
 * keeps it and asks for a retry, or sends it to a local stub server and removes it. The rating
 * screen opens the feedback form below the threshold and the store page above it, and reports each
 * choice as a result code. The main menu opens a rating reminder on every fifth start until the
 * app is rated, and it handles the rating screen's result codes by updating the same counter and
 * flag.
 */
package quanovex.biz.bullsandcows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.sylevel.feedback.network.FeedbackWorker;
import com.sylevel.feedback.ui.rating.PositiveRatingFragment;
import com.sylevel.feedback.ui.rating.RatingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.UUID;

import feedback.FeedbackDao;
import feedback.FeedbackFragment;
import model.FeedbackItem;
import quanovex.biz.bullsandcows.feedback.FeedbackActivity;
import stubs.feedback.FeedbackServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackAndRatingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds the worker directly with the app token and package name and runs doWork
     * synchronously, without the work manager.
     */
    private ListenableWorker.Result runFeedbackWorker() {
        final Data input = new Data.Builder().putString("appToken", context.getString(R.string.bulls_and_cows))
                .putString("packageName", context.getPackageName()).build();
        return new FeedbackWorker(context, new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null)).doWork();
    }

    /**
     * Types the message and triggers the form's submit menu item.
     */
    private FeedbackActivity submitFeedback(String message) {
        final FeedbackActivity form = Screens.start(new Intent(context, FeedbackActivity.class));
        ((EditText) form.findViewById(R.id.feedback_message)).setText(message);
        form.onOptionsItemSelected(new RoboMenuItem(R.id.action_submit));
        return form;
    }

    @Test
    public void aboutShowsItsTextAndOpensTheFeedbackForm() {
        final AboutActivity about = Screens.start(new Intent(context, AboutActivity.class));
        final String version = ((TextView) about.findViewById(R.id.about_text_version)).getText().toString();
        // The version line must hold 1.0 and the current year.
        assertTrue(version.contains("1.0") && version.contains(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
        assertTrue(((TextView) about.findViewById(R.id.about_text_message)).getText().toString().contains("bulls"));
        Screens.tap(about, R.id.button_feedback);
        assertEquals(FeedbackActivity.class.getName(), Screens.next(about).getComponent().getClassName());
    }

    @Test
    public void anEmptyMessageIsRefusedAndAWrittenOneIsStoredAndScheduled() throws Exception {
        // A whitespace-only message counts as empty: the status shows the error, the form stays
        // open and nothing is stored.
        FeedbackActivity form = submitFeedback("  ");
        assertEquals(form.getString(R.string.feedback_empty_message),
                ((TextView) form.findViewById(R.id.feedback_status)).getText().toString());
        assertFalse(form.isFinishing());
        assertTrue(FeedbackDao.companion.getUnsent(context).isEmpty());

        // A written message closes the form, is stored as unsent and queues exactly one work item
        // tagged with the worker's class name.
        form = submitFeedback("The hint came too early");
        assertTrue(form.isFinishing());
        final ArrayList unsent = FeedbackDao.companion.getUnsent(context);
        assertEquals(1, unsent.size());
        assertEquals("The hint came too early", ((FeedbackItem) unsent.get(0)).getFeedbackText());
        assertEquals(1, WorkManager.getInstance(context).getWorkInfosByTag(FeedbackWorker.class.getName()).get().size());
    }

    @Test
    public void theWorkerSendsStoredFeedbackAndDropsItOnlyOnceTheServerTookIt() throws Exception {
        submitFeedback("Please add a timer");
        // With no server listening, the worker asks for a retry and keeps the item.
        assertEquals(ListenableWorker.Result.retry(), runFeedbackWorker());
        assertEquals(1, FeedbackDao.companion.getUnsent(context).size());

        // A local stub server on port 8765 records what the worker sends.
        final FeedbackServer server = new FeedbackServer(8765);
        server.start();
        try {
            assertEquals(ListenableWorker.Result.success(), runFeedbackWorker());
            assertEquals(1, server.received().size());
            assertEquals("Please add a timer", server.received().get(0).getString("feedbackText"));
            assertEquals(context.getString(R.string.bulls_and_cows), server.received().get(0).getString("appToken"));
            // Only after the server has taken it is the item removed; deleteSent then returns
            // false.
            assertTrue(FeedbackDao.companion.getUnsent(context).isEmpty());
            assertFalse(FeedbackDao.companion.deleteSent(context));
        } finally {
            // Stopped in finally, so a failed check still frees the port.
            server.stop();
        }
    }

    private RatingActivity rate(float stars, boolean showCancel) {
        final RatingActivity rating = Screens.start(new Intent(context, RatingActivity.class)
                .putExtra("com.sylevel.feedback.app.token", "token")
                .putExtra("com.sylevel.feedback.threshold.rating", 3f)
                .putExtra("com.sylevel.feedback.show.cancel", showCancel));
        // With a positive star count, the rating is set through the bar's listener with fromUser
        // true, and pending fragment transactions are run so the follow-up fragment is there at
        // once.
        if (stars > 0) {
            final RatingBar bar = rating.findViewById(R.id.rating_bar);
            bar.getOnRatingBarChangeListener().onRatingChanged(bar, stars, true);
            rating.getSupportFragmentManager().executePendingTransactions();
        }
        return rating;
    }

    @Test
    public void lowRatingsLeadToTheFeedbackFormAndHighOnesToTheStore() {
        RatingActivity rating = rate(2, false);
        // Two stars is below the threshold of 3, so the feedback form appears; submitting it
        // returns 10007 and stores the rating 2 with the text.
        assertTrue(rating.getSupportFragmentManager().findFragmentById(R.id.rating_fragment_container) instanceof FeedbackFragment);
        ((EditText) rating.findViewById(R.id.feedback_message)).setText("Too hard");
        Screens.tap(rating, R.id.feedback_submit);
        assertEquals(10007, shadowOf(rating).getResultCode());
        assertEquals(2f, ((FeedbackItem) FeedbackDao.companion.getUnsent(context).get(0)).getFeedbackRating(), 0f);

        rating = rate(5, false);
        // Five stars shows the positive fragment, whose rate button opens the app's store page and
        // returns 10008.
        assertTrue(rating.getSupportFragmentManager().findFragmentById(R.id.rating_fragment_container) instanceof PositiveRatingFragment);
        Screens.tap(rating, R.id.rating_rate_button);
        assertEquals("market://details?id=" + context.getPackageName(), Screens.next(rating).getDataString());
        assertEquals(10008, shadowOf(rating).getResultCode());

        rating = rate(0, false);
        Screens.tap(rating, R.id.rating_never_button);
        // Without a rating, "never" returns 10002 and "remind" returns 10003.
        assertEquals(10002, shadowOf(rating).getResultCode());
        rating = rate(0, false);
        Screens.tap(rating, R.id.rating_remind_button);
        assertEquals(10003, shadowOf(rating).getResultCode());
        rating = rate(0, true);
        // The close button is used with the cancel flag on, and returns 1004.
        Screens.tap(rating, R.id.rating_close_button);
        assertEquals(1004, shadowOf(rating).getResultCode());

        // Turned before the choice, the screen still leads on.
        final ActivityController<RatingActivity> turned = Robolectric.buildActivity(RatingActivity.class,
                new Intent(context, RatingActivity.class).putExtra("com.sylevel.feedback.app.token", "token")
                        .putExtra("com.sylevel.feedback.threshold.rating", 3f)).setup();
        // Recreated before any choice, and again once the form is shown, the screen must still
        // keep the form and store the feedback.
        turned.recreate();
        final RatingBar bar = turned.get().findViewById(R.id.rating_bar);
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, 2, true);
        turned.get().getSupportFragmentManager().executePendingTransactions();
        assertTrue(turned.get().getSupportFragmentManager().findFragmentById(R.id.rating_fragment_container) instanceof FeedbackFragment);
        turned.recreate();
        ((EditText) turned.get().findViewById(R.id.feedback_message)).setText("Too slow");
        Screens.tap(turned.get(), R.id.feedback_submit);
        // Index 1, because the feedback sent earlier in this test is still unsent at index 0.
        assertEquals(2f, ((FeedbackItem) FeedbackDao.companion.getUnsent(context).get(1)).getFeedbackRating(), 0f);
    }

    @Test
    public void theMainMenuRemindsToRateEveryFewStartsUntilRated() {
        // The reminder counter and rated flag live in preferences named after the package.
        final SharedPreferences counter = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Starts one to four open nothing; the fifth start opens the reminder.
        for (int start = 1; start < 5; start++) {
            assertNull(Screens.next(Screens.start(new Intent(context, MainActivity.class))));
        }
        final MainActivity fifth = Screens.start(new Intent(context, MainActivity.class));
        final Intent reminder = Screens.next(fifth);
        assertEquals(quanovex.biz.vmsoftlib.ui.RatingActivity.class.getName(), reminder.getComponent().getClassName());

        quanovex.biz.vmsoftlib.ui.RatingActivity screen = Screens.start(reminder);
        Screens.tap(screen, R.id.rate_app_later_button);
        // "Later" resets the counter to 0.
        assertEquals(0, counter.getInt("rating_show_counter", -1));
        screen = Screens.start(reminder);
        Screens.tap(screen, R.id.rate_app_feedback_button);
        // Feedback opens an email intent, and rating opens the store page and sets the rated flag.
        assertEquals("mailto:", Screens.next(screen).getDataString());
        screen = Screens.start(reminder);
        Screens.tap(screen, R.id.rate_app_rate_button);
        assertEquals("market://details?id=" + context.getPackageName(), Screens.next(screen).getDataString());
        assertTrue(counter.getBoolean("rating_is_rated", false));

        counter.edit().putInt("rating_show_counter", 10).commit();
        // Once rated, even a counter of 10 opens no reminder.
        assertNull(Screens.next(Screens.start(new Intent(context, MainActivity.class))));
    }

    @Test
    public void theMenusRateEntryOpensTheRatingAndKeepsItsAnswer() {
        final MainActivity menu = Screens.start(new Intent(context, MainActivity.class));
        Screens.tap(menu, R.id.button_rate);
        final Intent rating = Screens.next(menu);
        assertEquals(RatingActivity.class.getName(), rating.getComponent().getClassName());
        // The app token passed to the rating screen is the app name string.
        assertEquals(context.getString(R.string.bulls_and_cows), rating.getStringExtra("com.sylevel.feedback.app.token"));

        shadowOf(menu).receiveResult(rating, 10003, null);
        final SharedPreferences counter = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // From the menu's own rating screen, 10003 (remind) resets the counter to 0, and 10002
        // (never) sets the rated flag.
        assertEquals(0, counter.getInt("rating_show_counter", -1));
        shadowOf(menu).receiveResult(rating, 10002, null);
        assertTrue(counter.getBoolean("rating_is_rated", false));
    }
}
