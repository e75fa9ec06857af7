/*
 * Lets the player pick easy, normal or hard, then opens the digit-count screen with that
 * difficulty and the game mode received from the caller. If the starting intent carries no mode,
 * it defaults to 1.
 */
package quanovex.biz.bullsandcows;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.attributes.BaseActivity;

public class GameDifficultyActivity extends BaseActivity implements View.OnClickListener {
    private short gameMode;

    @Override
    protected void configure() {

    }

    @Override
    protected String screenName() {
        return "difficulty_activity";
    }

    @Override
    public void onClick(View view) {
        // Stays 0 if the click came from any view other than the three buttons; the values 1 to 3
        // match the labels EndGameActivity shows.
        byte difficulty = 0;

        switch (view.getId()) {
            case R.id.button_first: {
                difficulty = 1;

                application.logContentSelected("button", "difficulty_activity", "easy");

                break;
            }
            case R.id.button_normal: {
                difficulty = 2;

                application.logContentSelected("button", "difficulty_activity", "medium");
                break;
            }
            case R.id.button_third: {
                difficulty = 3;

                application.logContentSelected("button", "difficulty_activity", "hard");
                break;
            }
        }

        final Intent intent = new Intent(this, GameDigitsActivity.class);
        intent.putExtra("examplecorp.biz.bullsandcows.game.activity.intent.game.difficulty", difficulty);
        // The mode goes out under the same key it was read with, which is also the key
        // GameDigitsActivity reads.
        intent.putExtra("examplecorp.biz.bullsandcows.game.digits.activity.game.mode", gameMode);

        startActivity(intent);

        // Slide animation for this transition; this activity is not finished, so back returns
        // here.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game_difficulty);

        this.gameMode = getIntent().getShortExtra("examplecorp.biz.bullsandcows.game.digits.activity.game.mode", (short) 1);

        final Button easyButton = findViewById(R.id.button_first);
        easyButton.setOnClickListener(this);

        final Button normalButton = findViewById(R.id.button_normal);
        normalButton.setOnClickListener(this);

        final Button hardButton = findViewById(R.id.button_third);
        hardButton.setOnClickListener(this);
    }
}
