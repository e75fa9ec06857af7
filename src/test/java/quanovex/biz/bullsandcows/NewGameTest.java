/*
 * Walks the new-game paths from the main menu to the game screen and checks the intent that
 * finally reaches GameActivity. That intent carries the mode, the difficulty and a parcelled
 * InitialMove holding both the player's and Android's secret numbers. Screens.prepare runs before
 * each test so that background tasks finish at once. Each screen is started from the intent the
 * previous one recorded. The secret-entry keypad is also checked against the zero preferences,
 * which are written before the screen is started again.
 */
package quanovex.biz.bullsandcows;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import quanovex.biz.bullsandcows.number.generator.InitialMove;

@RunWith(RobolectricTestRunner.class)
public class NewGameTest {
    private static final String MODE = "examplecorp.biz.bullsandcows.game.activity.intent.game.mode";
    private static final String DIFFICULTY = "examplecorp.biz.bullsandcows.game.activity.intent.game.difficulty";
    private static final String FIRST_MOVE = "examplecorp.biz.bullsandcows.game.activity.intent.first.move.data";

    @Before
    public void setUp() {
        Screens.prepare();
    }

    /**
     * Checks a generated secret: each digit lies in 0 to 9, the array has count entries, and the
     * set of them also has count entries, so no digit repeats; {1, 2, 2, 3} with count 4 passes
     * the length check but leaves a set of 3 and fails.
     */
    static void assertDistinct(byte[] digits, int count) {
        final Set<Byte> seen = new HashSet<>();
        for (byte digit : digits) {
            assertTrue(digit >= 0 && digit <= 9);
            seen.add(digit);
        }
        assertEquals(count, digits.length);
        assertEquals(count, seen.size());
    }

    @Test
    public void singlePlayerGoesFromTheDigitsScreenStraightIntoTheGame() {
        final MainActivity menu = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.tap(menu, R.id.button_single_player);
        final GameDigitsActivity digits = Screens.start(Screens.next(menu));
        // On this screen the third button yields a five-digit game, as the check below expects.
        Screens.tap(digits, R.id.button_third);
        // Idling the main looper for two seconds lets the digits screen's delayed work run, so the
        // game intent has been started before it is read.
        Screens.wait(2);

        final Intent game = Screens.next(digits);
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(0, game.getShortExtra(MODE, (short) -1));
        final InitialMove move = game.getParcelableExtra(FIRST_MOVE);
        assertDistinct(move.getSecretMove().getDigits(), 5);
    }

    @Test
    public void againstAndroidTheDifficultyAndThePlayersSecretReachTheGame() {
        final MainActivity menu = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.tap(menu, R.id.button_against_android);
        final GameDifficultyActivity difficulty = Screens.start(Screens.next(menu));
        // The third difficulty button is expected to arrive in the game intent as difficulty 3.
        Screens.tap(difficulty, R.id.button_third);
        final GameDigitsActivity digits = Screens.start(Screens.next(difficulty));
        Screens.tap(digits, R.id.button_digits_4);
        Screens.wait(2);
        final SecretNumberActivity secret = Screens.start(Screens.next(digits));

        // Three digits of a four-digit number leave confirm disabled; the fourth digit enables it.
        Screens.type(secret, new byte[]{9, 0, 3});
        assertFalse("confirm waits for a complete number", secret.findViewById(R.id.keybtnOK).isEnabled());
        Screens.type(secret, new byte[]{5});
        Screens.tap(secret, R.id.keybtnOK);

        final Intent game = Screens.next(secret);
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(1, game.getShortExtra(MODE, (short) -1));
        assertEquals(3, game.getByteExtra(DIFFICULTY, (byte) 0));
        final InitialMove move = game.getParcelableExtra(FIRST_MOVE);
        // The player's secret passes through in the order it was typed, while Android's own secret
        // is generated separately.
        assertArrayEquals(new byte[]{9, 0, 3, 5}, move.getUserSecretMove().getDigits());
        assertDistinct(move.getSecretMove().getDigits(), 4);
    }

    @Test
    public void theSecretKeypadKeepsDigitsDistinctAndFollowsTheZeroSettings() {
        final Intent replay = new Intent(RuntimeEnvironment.getApplication(), SecretNumberActivity.class)
                .putExtra("examplecorp.biz.bulls.and.cows.is.replay", true);
        SecretNumberActivity secret = Screens.start(replay);
        // Started directly as a replay, the screen skips the menu path; at the first position the
        // zero key is off by default.
        assertFalse("no leading zero by default", secret.findViewById(Screens.KEYS[0]).isEnabled());
        Screens.type(secret, new byte[]{7});
        // A typed digit disables its own key, and past the first position zero is allowed again.
        assertFalse(secret.findViewById(Screens.KEYS[7]).isEnabled());
        assertTrue(secret.findViewById(Screens.KEYS[0]).isEnabled());

        // commit writes synchronously, and the screen reads the settings when it starts, hence a
        // fresh start after each change.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_disables_zeroes", true).commit();
        secret = Screens.start(replay);
        Screens.type(secret, new byte[]{7});
        assertFalse("no zero at all", secret.findViewById(Screens.KEYS[0]).isEnabled());

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_disables_zeroes", false).putBoolean("pref_allow_leading_zero", true).commit();
        secret = Screens.start(replay);
        assertTrue("a leading zero when allowed", secret.findViewById(Screens.KEYS[0]).isEnabled());
    }

    @Test
    public void aReplayGeneratesANewSecretBeforeTheGame() {
        // The difficulty given on the replay intent is passed on unchanged to the game.
        final SecretNumberActivity secret = Screens.start(new Intent(RuntimeEnvironment.getApplication(), SecretNumberActivity.class)
                .putExtra(DIFFICULTY, (byte) 1).putExtra("examplecorp.biz.bulls.and.cows.is.replay", true));
        Screens.type(secret, new byte[]{1, 2, 3, 4});
        Screens.tap(secret, R.id.keybtnOK);

        final Intent game = Screens.next(secret);
        assertEquals(1, game.getByteExtra(DIFFICULTY, (byte) 0));
        final InitialMove move = game.getParcelableExtra(FIRST_MOVE);
        assertArrayEquals(new byte[]{1, 2, 3, 4}, move.getUserSecretMove().getDigits());
        assertDistinct(move.getSecretMove().getDigits(), 4);
    }
}
