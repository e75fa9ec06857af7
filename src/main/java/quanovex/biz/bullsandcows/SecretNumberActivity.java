/*
 * Collects the secret number the AI must find, then hands it to the game screen. onCreate reads
 * the difficulty and an optional InitialMove from the intent and the two zero preferences, then
 * attaches the keypad fragment or finds the restored one. When a replay arrives without a move, it
 * starts InitialMoveTask, and onInitialMoveReady stores the result. Every key press and cell
 * selection edits the NumbersView and then calls updateKeyboardButtons, which decides which keys
 * are enabled. The OK key is enabled only once the number is complete and initialMove is set.
 * Pressing it writes the entered digits into the move and starts GameActivity.
 */
package quanovex.biz.bullsandcows;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.attributes.BaseActivity;
import attributes.GameNotifier;
import quanovex.biz.bullsandcows.ctrl.NumbersView;
import quanovex.biz.bullsandcows.number.generator.GameMove;
import quanovex.biz.bullsandcows.number.generator.InitialMove;
import quanovex.biz.bullsandcows.number.generator.InitialMoveTask;

/**
 * Against Android: the player types the secret number the AI has to find, under the keypad rules
 * of the game, then the game starts.
 */
public class SecretNumberActivity extends BaseActivity implements GameNotifier, KeypadFragment.KeyListener,
        InitialMoveTask.InitialMoveListener {
    /**
     * Tag under which the keypad is added, so that after recreation the restored fragment can be
     * looked up instead of a second keypad being added.
     */
    private static final String TAG_KEYPAD_FRAGMENT = "FragmentKeyboard";

    /**
     * Passed on unchanged to GameActivity; 2 when the intent carries no difficulty.
     */
    private byte difficulty;
    /**
     * Null until the intent or InitialMoveTask provides it; OK stays disabled while it is null.
     */
    private InitialMove initialMove;
    /**
     * Read once in onCreate; used both by the zero key rule and by the generator for a replay.
     */
    private boolean allowLeadingZero;
    private boolean disablesZeroes;
    private NumbersView numbersView;
    private KeypadFragment keypadFragment;

    @Override
    protected String screenName() {
        return "secret_number_activity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret_number);

        final Intent intent = getIntent();
        difficulty = intent.getByteExtra("examplecorp.biz.bullsandcows.game.activity.intent.game.difficulty", (byte) 2);
        // Null on the replay path, where a new move is generated below.
        initialMove = intent.getParcelableExtra("examplecorp.biz.bullsandcows.game.activity.intent.first.move.data");

        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        allowLeadingZero = preferences.getBoolean("pref_allow_leading_zero", false);
        disablesZeroes = preferences.getBoolean("pref_disables_zeroes", false);
        numbersView = findViewById(R.id.ndview_number);

        // On first creation the fragment is added; after recreation the fragment manager has
        // already restored it, so it is only found by tag.
        if (savedInstanceState == null) {
            keypadFragment = new KeypadFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.secret_number_layout_keypad, keypadFragment, TAG_KEYPAD_FRAGMENT).commit();
        } else {
            keypadFragment = (KeypadFragment) getSupportFragmentManager().findFragmentByTag(TAG_KEYPAD_FRAGMENT);
        }
        // Runs after either branch, so a restored keypad also reports to the current activity
        // instance.
        keypadFragment.setListener(this);

        // A replay comes without a generated secret: generate a new one first.
        if (initialMove == null && intent.getBooleanExtra("examplecorp.biz.bulls.and.cows.is.replay", false)) {
            // The board size from the view sets the digit count of the generated secret; until
            // onInitialMoveReady fires, updateKeyboardButtons keeps OK disabled.
            new InitialMoveTask(this, (byte) numbersView.getBoardSize(), allowLeadingZero, disablesZeroes).execute();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes the keys each time the screen becomes visible, including after a restore, when
        // the entered number may already be complete.
        updateKeyboardButtons();
    }

    @Override
    public void onInitialMoveReady(InitialMove move) {
        initialMove = move;
        // If the number was completed before generation finished, this is the call that enables
        // OK.
        updateKeyboardButtons();
    }

    @Override
    public void onCellSelected(int cell) {
        // Moving the cursor changes whether zero is allowed at that position, so the keys are
        // recomputed.
        updateKeyboardButtons();
    }

    @Override
    public void onKey(int keycode) {
        // Key 10 is OK; updateKeyboardButtons enables it only when the number is complete and
        // initialMove is non-null.
        if (keycode == 10) {
            initialMove.setUserSecretMove(new GameMove(numbersView.getEnteredNumberAsByteArray()));

            final Intent intent = new Intent(this, GameActivity.class);
            // Mode is sent as a short and difficulty as a byte; the receiver has to read them with
            // the same types.
            intent.putExtra("examplecorp.biz.bullsandcows.game.activity.intent.game.mode", (short) 1);
            intent.putExtra("examplecorp.biz.bullsandcows.game.activity.intent.game.difficulty", difficulty);
            intent.putExtra("examplecorp.biz.bullsandcows.game.activity.intent.first.move.data", initialMove);
            startActivity(intent);
            // Finishing removes this screen, so leaving the game does not return to the secret
            // entry.
            finish();
            return;
        }
        if (keycode == 11) {
            // Key 11 writes -1 at the current position, which clears it.
            numbersView.setNumberAtPos((byte) -1);
        } else if (keycode >= 0 && !numbersView.containsDigit(keycode) && !numbersView.isNumberComplete()) {
            numbersView.setNumberAtPos((byte) keycode);
            numbersView.resetTouch();
        }
        // Runs after every key except OK, which returns early.
        updateKeyboardButtons();
    }

    /**
     * Distinct digits only; zero follows the no-zero and leading-zero preferences; OK only for a
     * complete number once the secret to play against is ready.
     */
    private void updateKeyboardButtons() {
        final boolean full = numbersView.isNumberComplete();
        for (int digit = 0; digit <= 9; digit++) {
            // Each digit may appear once, and no digit can be typed into a full number.
            boolean enabled = !full && !numbersView.containsDigit(digit);
            if (digit == 0) {
                // Zero also needs the no-zero preference off, and either leading zeros allowed or
                // the cursor past the first cell. For example, with leading zeros off, zero is
                // disabled at cursor 0 and enabled once the cursor moves to cell 1.
                enabled = enabled && !disablesZeroes
                        && (allowLeadingZero || numbersView.getEnteredNumber().getCursor() != 0);
            }
            keypadFragment.setButtonEnabled(digit, enabled);
        }
        keypadFragment.setButtonEnabled(10, full && initialMove != null);
        // The clear key is usable as soon as any digit is entered.
        keypadFragment.setButtonEnabled(11, !numbersView.isEmpty());
    }
}
