/*
 * Robolectric tests of the end screen. A built intent supplies the mode, difficulty, AI secret,
 * end state and both move lists. The tests check the text and badge for each state and where
 * replay, help, main menu and back lead. They also check that the history screen lists each move
 * with its bulls and cows, and that help loads the bundled rules page.
 */
package quanovex.biz.bullsandcows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import quanovex.biz.bullsandcows.number.generator.GameMove;

@RunWith(RobolectricTestRunner.class)
public class EndGameTest {
    /**
     * Shared prefix of every extra key the end screen reads.
     */
    private static final String KEY = "examplecorp.biz.bullsandcows.end.game.";

    private static Intent endOfGame(short mode, int state) {
        final ArrayList<GameMove> user = new ArrayList<>();
        // The player's second move, 5231 scored 40, equals the AI's secret, which is four bulls
        // and no cows.
        user.add(new GameMove(new byte[]{1, 2, 3, 4}, (byte) 12));
        user.add(new GameMove(new byte[]{5, 2, 3, 1}, (byte) 40));
        final ArrayList<GameMove> android = new ArrayList<>();
        android.add(new GameMove(new byte[]{9, 8, 7, 6}, (byte) 2));
        return new Intent(RuntimeEnvironment.getApplication(), EndGameActivity.class)
                .putExtra(KEY + "mode", mode).putExtra(KEY + "difficulty", (byte) 2)
                .putExtra(KEY + "android.number", new byte[]{5, 2, 3, 1}).putExtra(KEY + "state", state)
                .putExtra(KEY + "user.numbers", user).putExtra(KEY + "android.numbers", android);
    }

    @Test
    public void eachEndStateShowsItsTextAndBadgeWithTheSecret() {
        // Indexed by state 1 to 4: forfeit and loss get the loser badge, while draw and win get
        // the winner badge.
        final int[] texts = {0, R.string.result_forfeit, R.string.result_you_lost, R.string.result_no_one, R.string.result_you_won};
        final int[] badges = {0, R.drawable.badge_losser_146_146, R.drawable.badge_losser_146_146,
                R.drawable.badge_winner_146_146, R.drawable.badge_winner_146_146};
        for (int state = 1; state <= 4; state++) {
            final EndGameActivity end = Screens.start(endOfGame((short) 1, state));
            final TextView result = end.findViewById(R.id.text_result);
            assertEquals(end.getString(texts[state]), result.getText().toString());
            Drawable badge = null;
            // The badge may sit on any side of the text, so the last non-null compound drawable is
            // taken.
            for (Drawable drawable : result.getCompoundDrawables()) {
                if (drawable != null) badge = drawable;
            }
            assertEquals(badges[state], shadowOf(badge).getCreatedFromResId());
            // The secret bytes are shown as a joined digit string.
            assertEquals("5231", ((TextView) end.findViewById(R.id.text_final_computer_number)).getText().toString());
        }
    }

    @Test
    public void replayMainMenuHelpAndBackLeadWhereTheyShould() {
        EndGameActivity end = Screens.start(endOfGame((short) 0, 4));
        Screens.tap(end, R.id.button_replay);
        // In mode 0, replay only sets RESULT_OK and finishes, handing control back to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(end).getResultCode());
        assertTrue(end.isFinishing());

        end = Screens.start(endOfGame((short) 1, 2));
        Screens.tap(end, R.id.button_replay);
        final Intent replay = Screens.next(end);
        assertEquals(SecretNumberActivity.class.getName(), replay.getComponent().getClassName());
        // In mode 1, replay opens the secret screen flagged as a replay with no move, so that
        // screen generates a new secret with the same difficulty.
        assertTrue(replay.getBooleanExtra("examplecorp.biz.bulls.and.cows.is.replay", false));
        assertEquals(2, replay.getByteExtra("examplecorp.biz.bullsandcows.game.activity.intent.game.difficulty", (byte) 0));

        end = Screens.start(endOfGame((short) 1, 2));
        Screens.tap(end, R.id.button_help);
        assertEquals(HelpActivity.class.getName(), Screens.next(end).getComponent().getClassName());
        // On the same instance, the next started intent is now the main menu.
        Screens.tap(end, R.id.button_main_menu);
        assertEquals(MainActivity.class.getName(), Screens.next(end).getComponent().getClassName());

        end = Screens.start(endOfGame((short) 1, 2));
        end.getOnBackPressedDispatcher().onBackPressed();
        // Back leads to the main menu, not to the screen below.
        assertEquals(MainActivity.class.getName(), Screens.next(end).getComponent().getClassName());
    }

    @Test
    public void theHistoryListsEveryMoveWithItsBullsAndCows() {
        final EndGameActivity end = Screens.start(endOfGame((short) 1, 2));
        Screens.tap(end, R.id.button_history);
        final GameHistoryActivity history = Screens.start(Screens.next(end));
        Screens.wait(1);

        final RecyclerView user = history.findViewById(R.id.recycler_view_user_moves_list);
        assertEquals(2, user.getAdapter().getItemCount());
        final RecyclerView.ViewHolder second = user.findViewHolderForAdapterPosition(1);
        assertEquals("5231", ((TextView) second.itemView.findViewById(R.id.text_move)).getText().toString());
        // The score 40 is split into its tens and units: 4 bulls, 0 cows.
        assertEquals("4", ((TextView) second.itemView.findViewById(R.id.text_bulls)).getText().toString());
        assertEquals("0", ((TextView) second.itemView.findViewById(R.id.text_cows)).getText().toString());
        final RecyclerView android = history.findViewById(R.id.recycler_view_android_moves_list);
        assertEquals(1, android.getAdapter().getItemCount());
        // The history screen also shows the AI's secret.
        assertEquals("5231", ((TextView) history.findViewById(R.id.text_final_computer_number)).getText().toString());
    }

    @Test
    public void helpShowsTheRulesShippedWithTheApp() throws Exception {
        final HelpActivity help = Screens.start(new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class));
        final String page = shadowOf((WebView) help.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals("file:///android_asset/help.html", page);
        try (InputStream in = help.getAssets().open("help.html")) {
            final String rules = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(rules.contains("Bulls") && rules.contains("Cows"));
        }
    }
}
