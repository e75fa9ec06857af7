/*
 * Plays single-player games on the game screen through its keypad, controls panel and draft table.
 * The tests check the scores, the end-screen intent, the hint limits and the effect of the keypad
 * and sound settings. Each test first goes through startGame, which fills the shared game and
 * secret fields that guess, openControls, keyEnabled and askForHint all rely on. Reading the
 * secret from the start intent lets the tests build guesses with known scores.
 */
package quanovex.biz.bullsandcows;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import quanovex.biz.bullsandcows.ctrl.NumbersView;
import quanovex.biz.bullsandcows.number.generator.GameMove;
import quanovex.biz.bullsandcows.number.generator.InitialMove;

@RunWith(RobolectricTestRunner.class)
public class SinglePlayerGameTest {
    private GameActivity game;
    private byte[] secret;

    @Before
    public void setUp() {
        Screens.prepare();
    }

    /** Main menu, single player, the given digit button, into the game. */
    private void startGame(int digitsButton) {
        final MainActivity menu = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.tap(menu, R.id.button_single_player);
        final GameDigitsActivity digits = Screens.start(Screens.next(menu));
        Screens.tap(digits, digitsButton);
        Screens.wait(2);
        final Intent intent = Screens.next(digits);
        // The secret is taken from the intent before the game starts, so the tests know the
        // answer.
        secret = ((InitialMove) intent.getParcelableExtra("examplecorp.biz.bullsandcows.game.activity.intent.first.move.data"))
                .getSecretMove().getDigits();
        game = Screens.start(intent);
        // Idling two seconds lets the game screen finish its startup work before the first key is
        // pressed.
        Screens.wait(2);
    }

    private void guess(byte[] digits) {
        Screens.type(game, digits);
        Screens.tap(game, R.id.keybtnOK);
        Screens.wait(1);
    }

    private void openControls() {
        // The menu button swaps the keypad for the controls panel, which the two checks below
        // confirm.
        Screens.tap(game, R.id.game_activity_button_menu);
        Screens.wait(1);
        assertTrue(game.findViewById(R.id.layUp).isShown());
        assertFalse(game.findViewById(R.id.keybtnOK).isShown());
    }

    private boolean keyEnabled(int digit) {
        return game.findViewById(Screens.KEYS[digit]).isEnabled();
    }

    @Test
    public void eachGuessIsScoredAgainstTheSecretAndTheWinEndsTheGame() {
        startGame(R.id.button_digits_4);
        // With distinct digits, the reversed secret scores 0 bulls and 4 cows because no digit
        // keeps its place; swapping the first two digits keeps positions 2 and 3, giving 2 bulls
        // and 2 cows.
        final byte[] reversed = {secret[3], secret[2], secret[1], secret[0]};
        final byte[] swapped = {secret[1], secret[0], secret[2], secret[3]};
        guess(reversed);
        guess(swapped);
        guess(secret);
        // Four seconds let the win run its course until the end screen is started.
        Screens.wait(4);

        final Intent end = Screens.next(game);
        assertEquals(EndGameActivity.class.getName(), end.getComponent().getClassName());
        // State 4 marks the win; the end intent also carries the secret and the three scored moves
        // in order.
        assertEquals(4, end.getIntExtra("examplecorp.biz.bullsandcows.end.game.state", 0));
        assertArrayEquals(secret, end.getByteArrayExtra("examplecorp.biz.bullsandcows.end.game.android.number"));
        final ArrayList<GameMove> moves = end.getParcelableArrayListExtra("examplecorp.biz.bullsandcows.end.game.user.numbers");
        assertEquals(3, moves.size());
        assertEquals(0, moves.get(0).getBulls());
        assertEquals(4, moves.get(0).getCows());
        assertEquals(2, moves.get(1).getBulls());
        assertEquals(2, moves.get(1).getCows());
        assertEquals(4, moves.get(2).getBulls());
        assertEquals(0, moves.get(2).getCows());

        // Replay on the end screen comes back here and a new game starts.
        shadowOf(game).receiveResult(end, Activity.RESULT_OK,
                new Intent().putExtra("examplecorp.biz.bullsandcows.game.activity.intent.game.mode", (short) 0));
        // After the replay result the game resets: the move list is empty and the prompt shows the
        // initial text.
        Screens.wait(3);
        assertEquals(0, ((RecyclerView) game.findViewById(R.id.recycler_view_user_moves_list)).getAdapter().getItemCount());
        assertEquals(game.getString(R.string.initial_move_is_ready_text),
                ((TextView) game.findViewById(R.id.textView_add_number)).getText().toString());
    }

    @Test
    public void theKeypadTakesDistinctDigitsWithoutALeadingZeroAndConfirmsACompleteNumber() {
        startGame(R.id.button_digits_4);
        // With an empty entry, zero is blocked as a leading digit and confirm waits for four
        // digits; after 1 is typed, key 1 is used up and zero becomes allowed.
        assertFalse(keyEnabled(0));
        assertFalse(game.findViewById(R.id.keybtnOK).isEnabled());
        Screens.type(game, new byte[]{1});
        assertFalse(keyEnabled(1));
        assertTrue(keyEnabled(0));
        Screens.type(game, new byte[]{0, 2});
        assertFalse(game.findViewById(R.id.keybtnOK).isEnabled());
        Screens.type(game, new byte[]{3});
        assertTrue(game.findViewById(R.id.keybtnOK).isEnabled());
        // A full number blocks further digits such as 9, and Del removes the last digit, so
        // confirm turns off again.
        assertFalse(keyEnabled(9));
        Screens.tap(game, R.id.keybtnDel);
        assertFalse(game.findViewById(R.id.keybtnOK).isEnabled());
    }

    @Test
    public void theSwapSettingMakesTheDelKeyConfirmAndTheSoundSettingPlaysTheWin() {
        // With the swap setting the Del button confirms, so typing the secret and pressing Del
        // wins; the sound setting makes one player for the win sound.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_swap_keyboard_ok_and_del", true).putBoolean("pref_play_sound", true).commit();
        startGame(R.id.button_digits_4);
        Screens.type(game, secret);
        Screens.tap(game, R.id.keybtnDel);
        Screens.wait(5);
        assertEquals(4, Screens.next(game).getIntExtra("examplecorp.biz.bullsandcows.end.game.state", 0));
        assertEquals(1, Screens.sounds().size());
    }

    @Test
    public void aDraftMarkDisablesItsKey() {
        startGame(R.id.button_digits_4);
        final View draft = game.findViewById(R.id.dcview_table);
        // The tap goes to x = 5.5 times the table height and half that height down, for example x
        // 220 and y 20 for a 40-pixel table; the checks below expect it to mark digit 5.
        final float cell = draft.getHeight();
        final long now = SystemClock.uptimeMillis();
        draft.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, cell * 5.5f, cell / 2, 0));
        draft.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, cell * 5.5f, cell / 2, 0));

        final Button five = game.findViewById(Screens.KEYS[5]);
        assertFalse(five.isEnabled());
        // The marked key is disabled and shows the draft empty-cell text.
        assertEquals(game.getString(R.string.draft_empty_cell), five.getText().toString());
    }

    /** The hint entry of the controls; the keypad comes back after it. */
    private void askForHint() {
        openControls();
        // The layUp entry asks for a hint; afterwards the keypad is shown again.
        Screens.tap(game, R.id.layUp);
        Screens.wait(1);
        assertTrue(game.findViewById(R.id.keybtnOK).isShown());
    }

    @Test
    public void fourDigitsGiveOneHintAndFiveDigitsTwo() {
        startGame(R.id.button_digits_4);
        askForHint();
        final NumbersView entry = game.findViewById(R.id.ndview_number);
        // A hint fills the first position with the secret's first digit; a second request in a
        // four-digit game shows the Not now toast and fills nothing more.
        assertEquals(secret[0], entry.getEnteredNumberAsByteArray()[0]);
        askForHint();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Not now"));
        assertEquals(1, entry.getEnteredNumber().countFilled());

        // Toasts are cleared so the count below covers only the five-digit game, where two hints
        // are given before the refusal.
        ShadowToast.reset();
        startGame(R.id.button_third);
        askForHint();
        askForHint();
        final NumbersView fiveDigits = game.findViewById(R.id.ndview_number);
        assertEquals(2, fiveDigits.getEnteredNumber().countFilled());
        assertEquals(0, ShadowToast.shownToastCount());
        askForHint();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Not now"));
    }

    @Test
    public void givingUpEndsTheGameWithState1() {
        startGame(R.id.button_digits_4);
        openControls();
        // layMaster gives up; the positive button of its confirmation dialog ends the game with
        // state 1.
        Screens.tap(game, R.id.layMaster);
        final AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.wait(1);
        final Intent end = Screens.next(game);
        assertEquals(1, end.getIntExtra("examplecorp.biz.bullsandcows.end.game.state", 0));
    }
}
