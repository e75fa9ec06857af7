/*
 * Shows the moves of the game that just ended. It reads the game mode, the secret digits and the
 * two move lists from the launching intent. It prints the secret, labels both tables with the
 * mode's column titles and fills a list per player through MovesAdapter. The Android table appears
 * only in mode 1; in any other mode it is hidden.
 */
package quanovex.biz.bullsandcows;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.attributes.BaseActivity;
import app.ui.MoveFormatter;
import app.ui.moves.MovesAdapter;
import app.ui.moves.ResultTableHelper;

/**
 * The moves of the game that just ended, the player's and, against Android, the AI's, with the
 * secret number.
 */
public class GameHistoryActivity extends BaseActivity {
    @Override
    protected String screenName() {
        return "game_history_activity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_history);

        final Intent intent = getIntent();
        // With the extra missing, the mode defaults to 0, the single-player mode MainActivity
        // starts with.
        final short gameMode = intent.getShortExtra("examplecorp.biz.bullsandcows.end.game.mode", (short) 0);
        final byte[] secret = intent.getByteArrayExtra("examplecorp.biz.bullsandcows.end.game.android.number");
        // Raw lists, handed to MovesAdapter unchanged.
        final ArrayList userMoves = intent.getParcelableArrayListExtra("examplecorp.biz.bullsandcows.end.game.user.numbers");
        final ArrayList androidMoves = intent.getParcelableArrayListExtra("examplecorp.biz.bullsandcows.end.game.android.numbers");

        final TextView secretText = findViewById(R.id.text_final_computer_number);
        secretText.setText(MoveFormatter.bytesToString(secret));

        // Four column titles are expected, and both tables use the same set.
        final String[] headers = ResultTableHelper.getColumnTitles(this, gameMode);
        final LinearLayout userLayout = findViewById(R.id.user_moves_list);
        final LinearLayout androidLayout = findViewById(R.id.android_moves_list);
        ResultTableHelper.bindRowLabels(userLayout, false, headers[0], headers[1], headers[2], headers[3]);
        // true marks the Android table; the user's table above passes false.
        ResultTableHelper.bindRowLabels(androidLayout, true, headers[0], headers[1], headers[2], headers[3]);
        ResultTableHelper.applyRowBackgrounds(this, userLayout, androidLayout, gameMode);

        showMoves(R.id.recycler_view_user_moves_list, gameMode, false, userMoves);
        // Mode 1 is the game against Android, as MainActivity starts it; only then is there a
        // second list to show.
        if (gameMode == 1) {
            showMoves(R.id.recycler_view_android_moves_list, gameMode, true, androidMoves);
        } else {
            // Without an opponent the whole Android block is hidden, not left empty.
            androidLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each list gets its own layout manager and adapter; a RecyclerView cannot share a layout
     * manager with another list.
     */
    private void showMoves(int listId, int gameMode, boolean alignLeft, ArrayList moves) {
        final RecyclerView list = findViewById(listId);
        list.setLayoutManager(new LinearLayoutManager(this));
        final MovesAdapter adapter = new MovesAdapter(this, gameMode, alignLeft, false);
        adapter.setMoves(moves);
        list.setAdapter(adapter);
    }
}
