/*
 * Robolectric tests of a game against the AI, driven through the real screens with the Screens
 * helper. A new game goes from the main menu through difficulty and digit choice to the secret
 * screen, where the player's fixed secret is typed. Playing then feeds guesses that avoid the AI's
 * secret until the end screen opens. The tests check the AI's move count and scores on each
 * difficulty, and that a guess still arrives when the screen is recreated while the AI is working.
 */
package quanovex.biz.bullsandcows;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.attributes.BullsCounter;
import app.ui.moves.MovesAdapter;
import quanovex.biz.bullsandcows.number.generator.GameMove;
import quanovex.biz.bullsandcows.number.generator.InitialMove;

@RunWith(RobolectricTestRunner.class)
public class AndroidGameTest {
    /**
     * Four distinct digits, as the secret screen's keypad requires.
     */
    private static final byte[] PLAYER_SECRET = {4, 7, 1, 9};
    /** The AI's largest move budget for four digits: easy 14, normal 10, hard 8. */
    private static final int[] BUDGET = {0, 14, 10, 8};

    /** From the main menu to the start of a game against Android with the player's secret. */
    private Intent newGameAgainstAndroid(int difficultyButton) {
        Screens.prepare();
        final MainActivity menu = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.tap(menu, R.id.button_against_android);
        final GameDifficultyActivity difficulty = Screens.start(Screens.next(menu));
        Screens.tap(difficulty, difficultyButton);
        final GameDigitsActivity digits = Screens.start(Screens.next(difficulty));
        Screens.tap(digits, R.id.button_digits_4);
        Screens.wait(2);
        final SecretNumberActivity secretScreen = Screens.start(Screens.next(digits));
        Screens.type(secretScreen, PLAYER_SECRET);
        Screens.tap(secretScreen, R.id.keybtnOK);
        // The intent that starts GameActivity, carrying the InitialMove with the player's secret.
        return Screens.next(secretScreen);
    }

    /** Plays against Android, never finding its number, until the end screen opens. */
    private Intent playAgainstAndroid(int difficultyButton) {
        final Intent start = newGameAgainstAndroid(difficultyButton);
        // The AI's secret is read from that intent so the loop below can avoid guessing it.
        final byte[] androidSecret = ((InitialMove) start.getParcelableExtra(
                "examplecorp.biz.bullsandcows.game.activity.intent.first.move.data")).getSecretMove().getDigits();
        final GameActivity game = Screens.start(start);
        Screens.wait(2);

        byte first = 1;
        for (int round = 0; round < 20; round++) {
            // Each guess is four consecutive digits wrapping at 10, and the start advances 1, 2, …
            // 6, 1 through first % 6 + 1. If a guess would hit the AI's secret, the start moves up
            // by one; for example, a secret of 6789 at first 6 makes the guess 7890.
            byte[] guess = {first, (byte) ((first + 1) % 10), (byte) ((first + 2) % 10), (byte) ((first + 3) % 10)};
            if (Arrays.equals(guess, androidSecret)) {
                first++;
                guess = new byte[]{first, (byte) ((first + 1) % 10), (byte) ((first + 2) % 10), (byte) ((first + 3) % 10)};
            }
            first = (byte) (first % 6 + 1);
            Screens.type(game, guess);
            Screens.tap(game, R.id.keybtnOK);
            Screens.wait(1);
            final Dialog help = ShadowDialog.getLatestDialog();
            if (round == 0) {
                // The opponent-guess help comes after the first round.
                assertNotNull(help);
                assertTrue(help.isShowing());
                help.dismiss();
            }
            Screens.wait(4);
            // A non-null intent means the game screen has opened the end screen.
            final Intent end = Screens.next(game);
            if (end != null) {
                return end;
            }
        }
        // Twenty rounds are more than any budget allows, so reaching here means the game never
        // ended.
        throw new AssertionError("the game did not end");
    }

    @Test
    public void onEachDifficultyTheAiFindsThePlayersSecretWithinItsBudget() {
        // Easy and normal hold back until their budget; hard plays to win within 8 moves.
        final int[] lowestBudget = {0, 12, 8, 1};
        for (int difficulty = 1; difficulty <= 3; difficulty++) {
            final int button = difficulty == 1 ? R.id.button_first : difficulty == 2 ? R.id.button_normal : R.id.button_third;
            final Intent end = playAgainstAndroid(button);

            // State 2 is the one the end screen shows as the player's loss.
            assertEquals(2, end.getIntExtra("examplecorp.biz.bullsandcows.end.game.state", 0));
            assertEquals(difficulty, end.getByteExtra("examplecorp.biz.bullsandcows.end.game.difficulty", (byte) 0));
            final ArrayList<GameMove> moves = end.getParcelableArrayListExtra("examplecorp.biz.bullsandcows.end.game.android.numbers");
            assertTrue(moves.size() >= lowestBudget[difficulty] && moves.size() <= BUDGET[difficulty]);
            // The AI's last move must be the player's secret itself.
            assertArrayEquals(PLAYER_SECRET, moves.get(moves.size() - 1).getDigits());
            for (int i = 0; i < moves.size(); i++) {
                final GameMove move = moves.get(i);
                // Every score the game stored must match BullsCounter against the real secret.
                assertEquals(BullsCounter.score(move.getDigits(), PLAYER_SECRET), move.getScore());
                for (int j = 0; j < i && difficulty == 3; j++) {
                    // On hard each guess would have got every earlier guess's score.
                    assertEquals(moves.get(j).getScore(), BullsCounter.score(move.getDigits(), moves.get(j).getDigits()));
                }
            }
        }
    }

    @Test
    public void turnedWhileAndroidThinksTheScreenStillGetsItsGuess() {
        final ActivityController<GameActivity> screen = Robolectric.buildActivity(GameActivity.class,
                newGameAgainstAndroid(R.id.button_third)).setup();
        Screens.wait(2);
        final List<Runnable> thinking = new ArrayList<>();
        // Overriding the executor parks the AI's background work in a list instead of running it.
        ShadowPausedAsyncTask.overrideExecutor(thinking::add);
        Screens.type(screen.get(), new byte[]{5, 2, 3, 8});
        Screens.tap(screen.get(), R.id.keybtnOK);
        // Direct execution is restored so the recreation runs normally; the parked work runs only
        // after the first screen has been replaced.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        screen.recreate();
        thinking.forEach(Runnable::run);
        Screens.wait(2);

        final RecyclerView list = screen.get().findViewById(R.id.recycler_view_android_moves_list);
        // The new screen shows exactly one AI guess, correctly scored, and one player move.
        assertEquals(1, list.getAdapter().getItemCount());
        final GameMove guess = ((MovesAdapter) list.getAdapter()).getLastMove();
        assertEquals(BullsCounter.score(guess.getDigits(), PLAYER_SECRET), guess.getScore());
        assertEquals(1, ((RecyclerView) screen.get().findViewById(R.id.recycler_view_user_moves_list)).getAdapter().getItemCount());
        // The screen that was left added nothing to the game's moves.
        screen.recreate();
        assertEquals(1, ((RecyclerView) screen.get().findViewById(R.id.recycler_view_android_moves_list)).getAdapter().getItemCount());
    }
}
