/*
 * Each screen subclass gets the theme, the application object, the vibrator service and a
 * screen-view log from this onCreate, and supplies only its name and optional hooks.
 */
package app.attributes;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;

import androidx.appcompat.app.AppCompatActivity;

import quanovex.biz.bullsandcows.BullsAndCowsApplication;
import quanovex.biz.bullsandcows.settings.theme.ThemeManager;

/**
 * Base of every screen: applies the saved theme before the content is set and logs the screen.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected BullsAndCowsApplication application;
    protected Vibrator vibrator;

    protected abstract String screenName();

    protected void configure() {
    }

    protected void releaseServices() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be in place before super.onCreate, while the platform is still creating
        // the window and before any view is inflated.
        ThemeManager.applyTheme(this);
        super.onCreate(savedInstanceState);

        application = (BullsAndCowsApplication) getApplication();
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // configure() runs after both fields are set, so overrides may use them. The shown
        // subclasses call setContentView only after super.onCreate, so their views cannot be found
        // yet when configure() runs.
        configure();

        // Runs on every onCreate, so a screen recreated after rotation is logged again.
        application.logItemView(screenName());
    }
}
