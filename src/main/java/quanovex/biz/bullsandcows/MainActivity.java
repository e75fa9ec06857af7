package quanovex.biz.bullsandcows;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ads.config.RequestConfiguration2;
import app.ads.AdConsentCallback;
import app.ads.AdsConsentManager;
import app.attributes.BaseActivity;
import app.ui.MoveFormatter;

/**
 * The main menu: new games, settings, help and about. It settles the ad consent on start.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, AdConsentCallback {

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

        AdsConsentManager.loadAdsWithConsent(this, false, new RequestConfiguration2(
                RequestConfiguration2.ChildDirectedTreatment.UNSPECIFIED,
                RequestConfiguration2.UnderAgeConsent.UNSPECIFIED,
                RequestConfiguration2.MaxAdContentRating.UNSPECIFIED), false, this);
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.button_single_player) {
            application.logContentSelected("button", "main_activity", "single_player");
            startGame(GameDigitsActivity.class, (short) 0);
        } else if (id == R.id.button_against_android) {
            application.logContentSelected("button", "main_activity", "against_android");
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
        }
    }

    private void startGame(Class<?> screen, short gameMode) {
        final Intent intent = new Intent(this, screen);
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
