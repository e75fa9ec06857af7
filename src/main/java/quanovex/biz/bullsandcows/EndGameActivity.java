/*
 * Shows the result of a finished game: a badge and text chosen by a state code, the computer's
 * secret number and, outside mode 0, the mode and difficulty labels. On first creation the state,
 * mode, difficulty, secret number and both move lists come from intent extras. On recreation they
 * come from the saved Bundle, which onSaveInstanceState fills under the same keys, so either
 * source fills the same fields. Four buttons share one click handler to replay, go to the main
 * menu, open help or open the move history, and back also goes to the main menu. A banner AdView
 * is paused, resumed and destroyed along with the activity.
 */
package quanovex.biz.bullsandcows;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import app.ads.AdsConsentManager;
import app.attributes.BaseActivity;
import app.ui.MoveFormatter;
import util.DisplayUtils;

public class EndGameActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Checked for null in each lifecycle callback before use.
     */
    private AdView adView;

    /**
     * Result code: 1 to 4 select the badge and text in onCreate; any other value gets the winner
     * badge with empty text.
     */
    private int state;
    /**
     * Mode 0 hides the mode and difficulty labels; mode 1 alone reads, saves and forwards the
     * difficulty.
     */
    private short gameMode;
    /**
     * 1 easy, 2 normal, 3 hard in the label switch; read with default 2, and left at 0 when the
     * mode is not 1.
     */
    private byte difficulty;
    private byte[] androidNumber;

    /**
     * Raw lists read as parcelable extras and passed on unchanged to the history screen and to the
     * saved state.
     */
    private ArrayList userNumbers;
    private ArrayList androidNumbers;

    @Override
    protected String screenName() {
        return "end_game_activity";
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_replay: {
                application.logContentSelected("button", "end_game_activity", "replay");
                // Mode 0 puts the mode on a result intent and closes, handing control back to the
                // caller. Other modes restart at SecretNumberActivity, flagged as a replay with
                // the same difficulty; CLEAR_TOP removes activities above an existing instance of
                // it.
                if (gameMode == 0) {
                    final Intent activityIntent = new Intent(EndGameActivity.this, GameActivity.class);
                    activityIntent.putExtra("examplecorp.biz.bullsandcows.game.activity.intent.game.mode", gameMode);
                    this.setResult(Activity.RESULT_OK, activityIntent);
                    finish();
                } else {
                    final Intent activityIntent = new Intent(EndGameActivity.this, SecretNumberActivity.class);
                    activityIntent.putExtra("examplecorp.biz.bulls.and.cows.is.replay", true);
                    activityIntent.putExtra("examplecorp.biz.bullsandcows.game.activity.intent.game.difficulty", difficulty);
                    activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(activityIntent);
                }
                finish();
                break;
            }
            case R.id.button_main_menu: {
                application.logContentSelected("button", "end_game_activity", "new_game");
                goToMainMenu();

                break;
            }
            case R.id.button_help: {
                application.logContentSelected("button", "end_game_activity", "help");
                final Intent activityIntent = new Intent(this, HelpActivity.class);
                startActivity(activityIntent);

                break;
            }
            case R.id.button_history: {
                application.logContentSelected("button", "end_game_activity", "moves_history");
                final Intent activityIntent = new Intent(this, GameHistoryActivity.class);
                // Sends everything the history screen needs to show the game, adding the
                // difficulty only for mode 1 to match what this screen holds.
                activityIntent.putExtra("examplecorp.biz.bullsandcows.end.game.mode", gameMode);
                activityIntent.putExtra("examplecorp.biz.bullsandcows.end.game.android.number", androidNumber);
                activityIntent.putExtra("examplecorp.biz.bullsandcows.end.game.state", state);
                activityIntent.putExtra("examplecorp.biz.bullsandcows.end.game.user.numbers", userNumbers);
                activityIntent.putExtra("examplecorp.biz.bullsandcows.end.game.android.numbers", androidNumbers);
                if (gameMode == 1) {
                    activityIntent.putExtra("examplecorp.biz.bullsandcows.end.game.difficulty", difficulty);
                }
                startActivity(activityIntent);

                break;
            }
        }
    }

    /**
     * CLEAR_TOP drops the activities stacked above an existing MainActivity in the task before
     * this screen finishes.
     */
    private void goToMainMenu() {
        final Intent activityIntent = new Intent(EndGameActivity.this, MainActivity.class);
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(activityIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_end_game);

        // Back is routed to the main menu instead of the default finish, which would reveal the
        // previous activity.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goToMainMenu();
            }
        });

        // A fresh launch reads the intent; a recreation reads the Bundle written by
        // onSaveInstanceState with the same keys and defaults.
        if (savedInstanceState == null) {
            this.androidNumber = getIntent().getByteArrayExtra("examplecorp.biz.bullsandcows.end.game.android.number");
            this.state = getIntent().getIntExtra("examplecorp.biz.bullsandcows.end.game.state", 0);
            this.gameMode = getIntent().getShortExtra("examplecorp.biz.bullsandcows.end.game.mode", (short) 0);
            if (gameMode == 1) {
                this.difficulty = getIntent().getByteExtra("examplecorp.biz.bullsandcows.end.game.difficulty", (byte) 2);
            }

            this.userNumbers = getIntent().getParcelableArrayListExtra("examplecorp.biz.bullsandcows.end.game.user.numbers");
            this.androidNumbers = getIntent().getParcelableArrayListExtra("examplecorp.biz.bullsandcows.end.game.android.numbers");
        } else {
            this.androidNumber = savedInstanceState.getByteArray("examplecorp.biz.bullsandcows.end.game.android.number");
            this.state = savedInstanceState.getInt("examplecorp.biz.bullsandcows.end.game.state", 0);
            this.gameMode = savedInstanceState.getShort("examplecorp.biz.bullsandcows.end.game.mode", (short) 0);
            if (gameMode == 1) {
                this.difficulty = savedInstanceState.getByte("examplecorp.biz.bullsandcows.end.game.difficulty", (byte) 2);
            }

            this.userNumbers = savedInstanceState.getParcelableArrayList("examplecorp.biz.bullsandcows.end.game.user.numbers");
            this.androidNumbers = savedInstanceState.getParcelableArrayList("examplecorp.biz.bullsandcows.end.game.android.numbers");
        }

        String resultText = "";
        final int resultDrawableId;
        // Text and badge by state: 1 forfeit and 2 loss use the loser badge, 3 no winner and 4 win
        // use the winner badge; e.g. state 4 gives result_you_won beside badge_winner.
        switch (state) {
            case 1: {
                resultDrawableId = R.drawable.badge_losser_146_146;
                resultText = getResources().getString(R.string.result_forfeit);
                break;
            }
            case 2: {
                resultText = getResources().getString(R.string.result_you_lost);
                resultDrawableId = R.drawable.badge_losser_146_146;
                break;
            }
            case 3: {
                resultText = getResources().getString(R.string.result_no_one);
                resultDrawableId = R.drawable.badge_winner_146_146;
                break;
            }
            case 4: {
                resultText = getResources().getString(R.string.result_you_won);
                resultDrawableId = R.drawable.badge_winner_146_146;
                break;
            }
            // Unknown states still get a badge, but the result text stays empty.
            default: {
                resultDrawableId = R.drawable.badge_winner_146_146;
                break;
            }
        }

        final TextView resultTextView = findViewById(R.id.text_result);
        resultTextView.setText(resultText);

        final Configuration configuration = getResources().getConfiguration();
        // Masking screenLayout leaves only the size class (small, normal, large or xlarge) for the
        // checks below.
        final int screenSize = configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        final int density = DisplayUtils.getDisplayDensity(this);

        // On small screens the badge goes beside the text instead of above it
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            resultTextView.setCompoundDrawablesWithIntrinsicBounds(resultDrawableId, 0, 0, 0);
        } else if (screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL && (density == DisplayMetrics.DENSITY_MEDIUM || density == DisplayMetrics.DENSITY_HIGH)) {
            // Normal-size screens at medium or high density also put the badge on the left; e.g. a
            // normal screen at DENSITY_HIGH matches here, while one at xhdpi falls to the else.
            resultTextView.setCompoundDrawablesWithIntrinsicBounds(resultDrawableId, 0, 0, 0);
        } else {
            // Every other case, such as large screens or normal ones at other densities, puts the
            // badge above the text.
            resultTextView.setCompoundDrawablesWithIntrinsicBounds(0, resultDrawableId, 0, 0);
        }

        final TextView androidNumberTextView = findViewById(R.id.text_final_computer_number);
        androidNumberTextView.setText(MoveFormatter.bytesToString(androidNumber));

        final TextView gameModeTextView = findViewById(R.id.text_game_mode);
        final TextView difficultyTextView =  findViewById(R.id.text_difficulty);

        // Mode 0 hides both labels. Otherwise the mode label is fixed to vs-computer, and
        // difficulty 1 to 3 picks easy, normal or hard; any other value leaves the layout's own
        // text.
        if (gameMode == 0) {
            gameModeTextView.setVisibility(View.GONE);
            difficultyTextView.setVisibility(View.GONE);
        } else {
            gameModeTextView.setText(R.string.game_mode_vs_computer);

            switch (difficulty) {
                case 1: {
                    difficultyTextView.setText(R.string.difficulty_easy);
                    break;
                }
                case 2: {
                    difficultyTextView.setText(R.string.difficulty_normal);
                    break;
                }
                case 3: {
                    difficultyTextView.setText(R.string.difficulty_hard);
                    break;
                }
            }
        }

        final Button historyButton = findViewById(R.id.button_history);
        historyButton.setOnClickListener(this);
        final Button replayButton = findViewById(R.id.button_replay);
        replayButton.setOnClickListener(this);
        final Button mainMenuButton = findViewById(R.id.button_main_menu);
        mainMenuButton.setOnClickListener(this);
        final Button helpButton = findViewById(R.id.button_help);
        helpButton.setOnClickListener(this);

        // The placeholder is made visible before the banner is loaded into it, and the AdView
        // created there is kept for the lifecycle calls below.
        findViewById(R.id.header_ad_placeholder).setVisibility(View.VISIBLE);
        AdsConsentManager.loadBannerInto(this, R.id.header_ad_placeholder);
        adView = AdsConsentManager.createBannerAd(this, (FrameLayout) findViewById(R.id.header_ad_placeholder), getString(R.string.ad_unit_id_banner));
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The ad pauses before the activity does and resumes only after it, so it runs only while
        // the activity is resumed.
        if (adView != null) {
            adView.pause();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The keys and the mode-1 condition mirror the restore branch in onCreate, so a recreated
        // screen shows the same result.
        outState.putByteArray("examplecorp.biz.bullsandcows.end.game.android.number", androidNumber);
        outState.putInt("examplecorp.biz.bullsandcows.end.game.state", state);
        outState.putShort("examplecorp.biz.bullsandcows.end.game.mode", gameMode);
        if (gameMode == 1) {
            outState.putByte("examplecorp.biz.bullsandcows.end.game.difficulty", difficulty);
        }

        outState.putParcelableArrayList("examplecorp.biz.bullsandcows.end.game.user.numbers", userNumbers);
        outState.putParcelableArrayList("examplecorp.biz.bullsandcows.end.game.android.numbers", androidNumbers);
    }
}
