/*
 * Opens the settings screen from the main menu, changes preferences through the preference
 * fragment, and checks that later screens read them. The digit count and the zero rule reach the
 * secret entry, Android's secret and the game keypad. A chosen theme is stored and applied to each
 * newly started screen. Both tests call Screens.prepare first so that background tasks finish at
 * once.
 */
package quanovex.biz.bullsandcows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.widget.RadioButton;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import quanovex.biz.bullsandcows.ctrl.NumbersView;
import quanovex.biz.bullsandcows.number.generator.InitialMove;
import quanovex.biz.bullsandcows.settings.theme.ThemeActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Follows the menu's settings button and returns the preference fragment hosted in the
     * container view; the cast fails if another kind of fragment sits there.
     */
    private static PreferenceFragmentCompat openSettings() {
        final MainActivity menu = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.tap(menu, R.id.button_settings);
        final SettingsActivity settings = Screens.start(Screens.next(menu));
        return (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void theSettingsChangeWhatTheGameDoes() {
        Screens.prepare();
        final PreferenceFragmentCompat settings = openSettings();
        final ListPreference digits = settings.findPreference("pref_digits");
        // These are the defaults before any change: four digits, no leading zero, the draft
        // numbers switch on and the dark blue theme.
        assertEquals("4", digits.getValue());
        assertFalse(((SwitchPreferenceCompat) settings.findPreference("pref_allow_leading_zero")).isChecked());
        assertTrue(((SwitchPreferenceCompat) settings.findPreference("pref_disable_draft_numbers")).isChecked());
        assertEquals("Dark blue", settings.findPreference("pref_theme").getSummary().toString());

        // Setting the values through the preference objects stores them, so screens started
        // afterwards pick up three digits with no zeroes.
        digits.setValue("3");
        ((SwitchPreferenceCompat) settings.findPreference("pref_disables_zeroes")).setChecked(true);
        final SecretNumberActivity secret = Screens.start(new Intent(RuntimeEnvironment.getApplication(), SecretNumberActivity.class)
                .putExtra("examplecorp.biz.bulls.and.cows.is.replay", true));
        assertEquals(3, ((NumbersView) secret.findViewById(R.id.ndview_number)).getBoardSize());
        Screens.type(secret, new byte[]{1, 2, 3});
        Screens.tap(secret, R.id.keybtnOK);
        final Intent game = Screens.next(secret);
        final byte[] androidSecret = ((InitialMove) game.getParcelableExtra(
                "examplecorp.biz.bullsandcows.game.activity.intent.first.move.data")).getSecretMove().getDigits();
        // Android's secret follows both settings: three digits, none of them zero.
        assertEquals(3, androidSecret.length);
        for (byte digit : androidSecret) {
            assertTrue(digit != 0);
        }
        final GameActivity play = Screens.start(game);
        assertEquals(3, ((NumbersView) play.findViewById(R.id.ndview_number)).getBoardSize());
        assertFalse(play.findViewById(Screens.KEYS[0]).isEnabled());
    }

    /**
     * Resolves colorPrimary from the activity's theme, following references so that data holds the
     * final colour value.
     */
    private static int primaryColor(Activity activity) {
        final TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true);
        return value.data;
    }

    @Test
    public void aChosenThemeIsSavedAndEveryScreenOpensInIt() {
        Screens.prepare();
        final PreferenceFragmentCompat settings = openSettings();
        // Clicking the theme entry starts the theme list, whose intent is read from the settings
        // fragment's host activity.
        settings.findPreference("pref_theme").performClick();
        final ThemeActivity themes = Screens.start(Screens.next(settings.requireActivity()));
        final RecyclerView list = themes.findViewById(R.id.recycler_view);
        // One second of idling lets the list lay out, so the holder at position 3 exists; its item
        // view is the radio button itself.
        Screens.wait(1);
        final RadioButton orange = (RadioButton) list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("Orange", orange.getText().toString());
        orange.performClick();

        // Picking a theme finishes the list and starts it again, so the choice takes effect at
        // once.
        assertTrue(themes.isFinishing());
        assertEquals(ThemeActivity.class.getName(), Screens.next(themes).getComponent().getClassName());
        final int orangePrimary = 0xFFF57C00;
        // Each screen started afterwards resolves the orange primary colour: the menu, the
        // settings and the secret entry.
        assertEquals(orangePrimary, primaryColor(Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class))));
        assertEquals(orangePrimary, primaryColor(Screens.start(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class))));
        assertEquals(orangePrimary, primaryColor(Screens.start(new Intent(RuntimeEnvironment.getApplication(), SecretNumberActivity.class)
                .putExtra("examplecorp.biz.bulls.and.cows.is.replay", true))));
        // The stored theme number equals the list position that was picked.
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getInt("com.sylevel.bulls.cows.theme", -1));
    }
}
