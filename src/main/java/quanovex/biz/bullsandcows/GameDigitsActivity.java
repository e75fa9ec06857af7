/*
 * Lets the player choose 3 to 6 digits and saves the choice to shared preferences. It then fades
 * out the buttons, fades in a progress bar and starts an InitialMoveTask with the digit count and
 * two zero-related preferences. The result comes back through onInitialMoveReady. Mode 0 opens
 * GameActivity and finishes; other modes open SecretNumberActivity with the difficulty and keep
 * this screen, whose faded buttons onResume restores.
 */
package quanovex.biz.bullsandcows;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.attributes.BaseActivity;
import quanovex.biz.bullsandcows.number.generator.InitialMove;
import quanovex.biz.bullsandcows.number.generator.InitialMoveTask;

public class GameDigitsActivity extends BaseActivity implements View.OnClickListener, InitialMoveTask.InitialMoveListener {
    /**
     * Stored as an int but read from and sent as a short extra; 0 starts the game directly, any
     * other value goes through the secret-number screen.
     */
    private int gameMode;
    private byte difficulty;

    /**
     * Both read once in onCreate from default shared preferences, defaulting to false, and passed
     * to the task unchanged.
     */
    private boolean allowLeadingZero;
    private boolean disablesZeroes;

    private SharedPreferences preferences;

    private LinearLayout contentLayout;
    private ProgressBar progressBar;

    /**
     * System short animation time in milliseconds, used for both fades.
     */
    private int animationDuration;

    private void startGeneration(final byte digits) {
        // The bar is made visible but fully transparent, so it fades in while the content fades
        // out over the same duration.
        progressBar.setAlpha(0.0f);
        progressBar.setVisibility(View.VISIBLE);

        ViewPropertyAnimator animation = progressBar.animate();
        animation.alpha(1.0f);
        animation.setDuration(animationDuration);
        // A view's ViewPropertyAnimator is reused, so any listener left from an earlier animation
        // on it is cleared.
        animation.setListener(null);

        animation = contentLayout.animate();
        animation.alpha(0.0f);
        animation.setDuration(animationDuration);
        // Generation starts only after the fade-out ends and the content has been removed from
        // layout.
        animation.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                contentLayout.setVisibility(View.GONE);

                // This activity implements InitialMoveListener and is passed to the task as its
                // first argument; the result arrives through onInitialMoveReady.
                new InitialMoveTask(GameDigitsActivity.this, digits, allowLeadingZero, disablesZeroes).execute();
            }
        });
    }

    @Override
    protected void configure() {

    }

    @Override
    protected String screenName() {
        return "digits_activity";
    }

    @Override
    public void onInitialMoveReady(InitialMove data) {
        // Mode 0 starts GameActivity with the first-move data and finishes, so back cannot return
        // here. Other modes start SecretNumberActivity and keep this screen on the stack.
        if (gameMode == 0) {
            final Intent startActivityIntent = new Intent(this, GameActivity.class);
            startActivityIntent.putExtra("examplecorp.biz.bullsandcows.game.activity.intent.game.mode", (short) 0);
            startActivityIntent.putExtra("examplecorp.biz.bullsandcows.game.activity.intent.first.move.data", data);

            startActivity(startActivityIntent);

            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            finish();
        } else {
            final Intent startActivityIntent = new Intent(GameDigitsActivity.this, SecretNumberActivity.class);
            startActivityIntent.putExtra("examplecorp.biz.bullsandcows.game.activity.intent.game.difficulty", difficulty);
            startActivityIntent.putExtra("examplecorp.biz.bullsandcows.game.activity.intent.first.move.data", data);
            startActivity(startActivityIntent);

            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    @Override
    public void onClick(View view) {
        // 4 is the default, so button_digits_4 and any unexpected view both give four digits; e.g.
        // button_third sets "5", which is saved as text and parsed to byte 5 below.
        String digits = "4";
        switch (view.getId()) {
            case R.id.button_first: {
                digits = "3";
                application.logContentSelected("button", "digits_activity", "digits3");
                break;
            }
            case R.id.button_digits_4: {
                application.logContentSelected("button", "digits_activity", "digits4");
                break;
            }
            case R.id.button_third: {
                digits = "5";
                application.logContentSelected("button", "digits_activity", "digits5");
                break;
            }
            case R.id.button_digits_6: {
                digits = "6";
                application.logContentSelected("button", "digits_activity", "digits6");
                break;
            }
        }
        // Saved as a string under pref_digits, e.g. "5"; apply() writes in the background.
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString("pref_digits", digits);
        editor.apply();

        startGeneration(Byte.valueOf(digits));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_digits);

        final Intent intent = getIntent();
        this.gameMode = intent.getShortExtra("examplecorp.biz.bullsandcows.game.digits.activity.game.mode", (short) 0);
        // Difficulty defaults to 0 when the extra is absent, unlike the default of 2 on the end
        // screen.
        this.difficulty = intent.getByteExtra("examplecorp.biz.bullsandcows.game.activity.intent.game.difficulty", (byte) 0);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        allowLeadingZero = preferences.getBoolean("pref_allow_leading_zero", false);
        disablesZeroes = preferences.getBoolean("pref_disables_zeroes", false);

        progressBar = findViewById(R.id.progress);
        contentLayout = findViewById(R.id.layout_content);

        animationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);

        final Button digits3Button = findViewById(R.id.button_first);
        digits3Button.setOnClickListener(this);

        final Button digits4Button = findViewById(R.id.button_digits_4);
        digits4Button.setOnClickListener(this);

        final Button digits5Button = findViewById(R.id.button_third);
        digits5Button.setOnClickListener(this);

        final Button digits6Button = findViewById(R.id.button_digits_6);
        digits6Button.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Alpha below 1 means startGeneration faded the buttons out; coming back shows them again
        // and hides the progress bar.
        if (contentLayout.getAlpha() != 1.0f) {
            contentLayout.setAlpha(1.0f);
            contentLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }
}
