/*
 * Boots the app through its launcher intent and checks that each main-menu button starts the
 * expected screen, reading the started intents one at a time with Screens.next after each tap. The
 * two game buttons also carry a short mode extra, 0 for single player and 1 against Android. The
 * test reads that extra with a default of -1, so a missing extra fails rather than reading as 0.
 */
package quanovex.biz.bullsandcows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private static final String MODE = "examplecorp.biz.bullsandcows.game.digits.activity.game.mode";

    @Test
    public void theLauncherStartsTheMainMenuWhoseButtonsLeadToEachScreen() {
        final Application application = RuntimeEnvironment.getApplication();
        // Confirms that the application object Robolectric built is the app's own application
        // class.
        assertTrue(application instanceof BullsAndCowsApplication);
        // The launcher intent comes from the package manager, so a launcher entry that names any
        // activity but MainActivity fails here at the cast in Screens.start.
        final MainActivity menu = Screens.start(
                application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        // No consent form is required here, so the consent flow settles without a dialog.
        assertNull(ShadowDialog.getLatestDialog());

        Screens.tap(menu, R.id.button_single_player);
        Intent next = Screens.next(menu);
        assertEquals(GameDigitsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getShortExtra(MODE, (short) -1));

        Screens.tap(menu, R.id.button_against_android);
        next = Screens.next(menu);
        assertEquals(GameDifficultyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getShortExtra(MODE, (short) -1));

        Screens.tap(menu, R.id.button_settings);
        assertEquals(SettingsActivity.class.getName(), Screens.next(menu).getComponent().getClassName());
        Screens.tap(menu, R.id.button_help);
        assertEquals(HelpActivity.class.getName(), Screens.next(menu).getComponent().getClassName());
        Screens.tap(menu, R.id.button_about);
        assertEquals(AboutActivity.class.getName(), Screens.next(menu).getComponent().getClassName());
    }
}
