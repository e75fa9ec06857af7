/*
 * The main menu. Each button logs its choice and then opens a game, settings, help, about or the
 * rating flow. On creation it asks AdsConsentManager to settle ad consent, with this activity as
 * the callback. A counter in shared preferences grows on each fresh start and opens a rating
 * reminder once it reaches five. The result of the rate button's flow either stops the counting
 * for good or sets the counter back to zero.
 */
package quanovex.biz.bullsandcows;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import ads.config.AdRequestConfiguration;
import app.ads.AdConsentCallback;
import app.ads.AdsConsentManager;
import app.attributes.BaseActivity;
import app.ui.MoveFormatter;
import com.sylevel.feedback.ui.rating.RatingActivity;

/**
 * The main menu: new games, settings, help, about and rating. It settles the ad consent on start
 * and, every few starts, reminds the player to rate the game.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, AdConsentCallback {
    /**
     * onActivityResult ignores any request code other than this one.
     */
    private static final int REQUEST_RATING = 10001;
    /** Starts of the main menu between two rating reminders. */
    private static final int RATING_REMINDER_STARTS = 5;

    @Override
    protected String screenName() {
        return "main_activity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.button_single_player).setOnClickListener(this);
        findViewById(R.id.button_against_android).setOnClickListener(this);
        findViewById(R.id.button_settings).setOnClickListener(this);
        findViewById(R.id.button_help).setOnClickListener(this);
        findViewById(R.id.button_about).setOnClickListener(this);
        findViewById(R.id.button_rate).setOnClickListener(this);

        // All three ad options are UNSPECIFIED; consent progress comes back through onConsentReady
        // or onCancel.
        AdsConsentManager.loadAdsWithConsent(this, false, new AdRequestConfiguration(
                AdRequestConfiguration.ChildDirectedTreatment.UNSPECIFIED,
                AdRequestConfiguration.UnderAgeConsent.UNSPECIFIED,
                AdRequestConfiguration.MaxAdContentRating.UNSPECIFIED), false, this);

        // Counts only a fresh start; a recreation after rotation brings a saved state and is not
        // counted.
        if (savedInstanceState == null) {
            countStartForRating();
        }
    }

    /**
     * Uses one preferences file named after the package, shared by the counter and the rated flag.
     */
    private SharedPreferences ratingPreferences() {
        return getSharedPreferences(getPackageName(), MODE_PRIVATE);
    }

    private void countStartForRating() {
        final SharedPreferences preferences = ratingPreferences();
        // Once the rated flag is set, starts are no longer counted and no reminder opens.
        if (preferences.getBoolean("rating_is_rated", false)) {
            return;
        }
        // For example, a stored 4 becomes 5, which meets the limit and opens the reminder. The
        // counter keeps growing, so every later start opens it again until the counter is reset or
        // the rated flag is set.
        final int starts = preferences.getInt("rating_show_counter", 0) + 1;
        preferences.edit().putInt("rating_show_counter", starts).apply();
        if (starts >= RATING_REMINDER_STARTS) {
            // Started with startActivity, not for a result, so its outcome does not reach
            // onActivityResult; only the rate button's flow does.
            final Intent intent = new Intent(this, quanovex.biz.vmsoftlib.ui.RatingActivity.class);
            intent.putExtra("quanovex.biz.vmsoftlib.AppName", getString(R.string.app_name));
            intent.putExtra("quanovex.biz.vmsoftlib.AppPackage", getPackageName());
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.button_single_player) {
            application.logContentSelected("button", "main_activity", "single_player");
            // Mode 0 goes straight to choosing digits.
            startGame(GameDigitsActivity.class, (short) 0);
        } else if (id == R.id.button_against_android) {
            application.logContentSelected("button", "main_activity", "against_android");
            // Mode 1 goes through the difficulty choice first.
            startGame(GameDifficultyActivity.class, (short) 1);
        } else if (id == R.id.button_settings) {
            application.logContentSelected("button", "main_activity", "settings");
            MoveFormatter.openSettings(this);
        } else if (id == R.id.button_help) {
            application.logContentSelected("button", "main_activity", "help");
            startActivity(new Intent(this, HelpActivity.class));
        } else if (id == R.id.button_about) {
            application.logContentSelected("button", "main_activity", "about");
            startActivity(new Intent(this, AboutActivity.class));
        } else if (id == R.id.button_rate) {
            application.logContentSelected("button", "main_activity", "rate");
            final Intent intent = new Intent(this, RatingActivity.class);
            // The same app token that the feedback form sends.
            intent.putExtra("com.sylevel.feedback.app.token", getString(R.string.bulls_and_cows));
            // With 3, ratings of 3 or below count as negative.
            intent.putExtra("com.sylevel.feedback.threshold.rating", 3f);
            intent.putExtra("com.sylevel.feedback.show.cancel", true);
            startActivityForResult(intent, REQUEST_RATING);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_RATING) {
            return;
        }
        // "Never ask again", "feedback sent" and "rated" all set the rated flag for good. "Remind
        // later" only resets the counter, so five more counted starts pass before the reminder
        // opens again.
        switch (resultCode) {
            case 10002: // never ask again
            case 10007: // feedback sent
            case 10008: // rated on the store
                ratingPreferences().edit().putBoolean("rating_is_rated", true).apply();
                break;
            case 10003: // remind later
                ratingPreferences().edit().putInt("rating_show_counter", 0).apply();
                break;
            default: // closed or cancelled
                break;
        }
    }

    private void startGame(Class<?> screen, short gameMode) {
        final Intent intent = new Intent(this, screen);
        // Both modes use the same extra key; only the short value tells them apart.
        intent.putExtra("examplecorp.biz.bullsandcows.game.digits.activity.game.mode", gameMode);
        startActivity(intent);
    }

    @Override
    public void onConsentReady() {
        // The banners load on the game and end screens once consent is settled.
    }

    @Override
    public void onCancel() {
        // Without consent the game goes on; the banners stay placeholders.
    }
}
