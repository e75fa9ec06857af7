/*
 * Runs one round of the guessing game. The player builds a number on a NumbersView with the keypad
 * fragment, and each entry is scored against the secret from InitialMove and added to the user
 * moves list. In mode 1 a GameMoveTask then produces the Android guess, which MoveResultTask
 * scores against the player's own secret 500 ms after it arrives. After most input, keypad button
 * states are worked out again from three sources: digits already entered, cells excluded on the
 * DraftView, and the zero preferences. A finished round blinks the last row through HintRunnable
 * and then passes the moves to EndGameActivity for a result; a replay regenerates the secrets
 * through InitialMoveTask behind a fade to the progress bar. Game state is kept across recreation
 * in the saved-state bundle, and a bound MediaPlayerService plays the end sound.
 */
package quanovex.biz.bullsandcows;

import androidx.core.graphics.Insets;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.WindowInsetsCompat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import app.ads.AdsConsentManager;
import attributes.GameNotifier;
import app.attributes.BaseActivity;
import ui.dialog.ConfirmDialog;
import ui.dialog.DialogResultListener;
import ui.dialog.SingleButtonDialog;
import app.ui.moves.MovesAdapter;
import app.ui.moves.ResultTableHelper;
import app.ui.moves.ScrollForwarder;
import sound.AppSoundPlayer;
import app.ui.AnimationCallbacks;
import app.ui.MoveFormatter;
import util.DisplayUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import quanovex.biz.bullsandcows.ctrl.BoardCell;
import quanovex.biz.bullsandcows.ctrl.DraftView;
import quanovex.biz.bullsandcows.ctrl.NumbersView;
import quanovex.biz.bullsandcows.ctrl.NumbersViewNumber;
import quanovex.biz.bullsandcows.number.generator.GameMoveTask;
import quanovex.biz.bullsandcows.number.generator.GameMove;
import quanovex.biz.bullsandcows.number.generator.InitialMove;
import quanovex.biz.bullsandcows.number.generator.MoveGenerator;
import quanovex.biz.bullsandcows.number.generator.InitialMoveTask;

/***
 * Activity to play the Game
 * 
 ***/
public class GameActivity extends BaseActivity implements AppSoundPlayer.AppSoundPlayerListener, GameNotifier,
	GameMoveTask.GameMoveListener, InitialMoveTask.InitialMoveListener,
	DraftView.CellListener, View.OnClickListener,
	ControlsFragment.ControlListener, KeypadFragment.KeyListener {
	/**
	 * Extra keys read from the starting intent in onCreate when there is no saved state. The
	 * difficulty key is also used as the extra name when a replay opens SecretNumberActivity.
	 */
	private static final String INTENT_BUNDLE_GAME_MODE  =
		"examplecorp.biz.bullsandcows.game.activity.intent.game.mode";
	private static final String INTENT_BUNDLE_DIFFICULTY =
		"examplecorp.biz.bullsandcows.game.activity.intent.game.difficulty";
	private static final String INTENT_BUNDLE_FIRST_MOVE =
		"examplecorp.biz.bullsandcows.game.activity.intent.first.move.data";

	/**
	 * Keys for the saved-state bundle written in onSaveInstanceState and read back in onCreate.
	 * Difficulty and possible moves are written and read only when the game mode is 1, so the two
	 * sides stay in step.
	 */
	private static final String STATE_BUNDLE_GAME_MODE               =
		"quanovex.biz.bullsandcows.game.activity.saved.state.game.mode";
	private static final String STATE_BUNDLE_DIFFICULTY              =
		"quanovex.biz.bullsandcows.game.activity.saved.state.game.difficulty";
	private static final String STATE_BUNDLE_FIRST_MOVE              =
		"quanovex.biz.bullsandcows.game.activity.saved.state.first.move.data";
	private static final String STATE_BUNDLE_SUGGESTED_ANDROID_MOVE =
		"quanovex.biz.bullsandcows.game.activity.saved.state.suggested.android.number";
	private static final String STATE_BUNDLE_AI_POSSIBLE_MOVES       =
		"quanovex.biz.bullsandcows.game.activity.saved.state.ai.possible.moves";
	private static final String STATE_BUNDLE_CURR_USER_MOVE          =
		"quanovex.biz.bullsandcows.game.activity.saved.state.curr.user.number";
	private static final String STATE_BUNDLE_USER_MOVES              =
		"quanovex.biz.bullsandcows.game.activity.saved.state.user.moves";
	private static final String STATE_BUNDLE_ANDROID_MOVES           =
		"quanovex.biz.bullsandcows.game.activity.saved.state.android.moves";
	/**
	 * Restoring the hint count keeps the per-game hint limit in force across recreation, instead
	 * of letting a rotation grant fresh hints.
	 */
	private static final String STATE_BUNDLE_HINT_CLICK_COUNT        =
		"quanovex.biz.bullsandcows.game.activity.saved.state.hint.click.count";
	
	/**
	 * Tags under which the two fragments are added, so that onCreate after recreation finds the
	 * existing instances rather than stacking new ones in the same container.
	 */
	private static final String TAG_KEYPAD_FRAGMENT="FragmentKeyboard";
	private static final String TAG_MENU_FRAGMENT  ="FragmentMenu";	
	
	/**
	 * Milliseconds between repaints of the last move row in HintRunnable. With the counter below,
	 * the row is repainted on runs 1 to 6, and the seventh run, about 3000 ms after the first,
	 * ends the game.
	 */
	private static final long TIMEOUT_HINT_BACKGROUND=500;
	/**
	 * Number of HintRunnable runs that repaint before the next run calls finishGame; hintRetries
	 * is compared against it with <=.
	 */
	private static final int TIMEOUT_HINT_COUNTER=6;

	// Ads
	private AdView adView;

	// Game data
	private SharedPreferences preferences;
	/**
	 * Mode 0 hides the Android list and plays alone; mode 1 starts a GameMoveTask after each user
	 * move. The value comes from the intent, the saved state or the end screen's result.
	 */
	private short gameMode;
	/**
	 * Only set in mode 1, from the intent (default 2) or the saved state; onInfoClick turns 1, 2
	 * and 3 into display names.
	 */
	private byte difficulty;
	private LinearLayout contentLayout;
	private ProgressBar progressBar;
	private int shortAnimDuration;
	private int longAnimDuration;
	private FragmentManager fragmentManager;
 	/**
 	 * Read from preferences in onCreate and passed to every InitialMoveTask and GameMoveTask; the
 	 * keypad rules for the zero key also depend on it.
 	 */
 	private boolean allowLeadingZero;
 	/**
 	 * When true, the zero key is shown as an empty cell and disabled in updateKeyboardButtons and
 	 * updateDraftNumber, whatever else applies.
 	 */
 	private boolean disablesZeroes;
	/**
	 * Holds both secrets: getSecretMove is the number user moves are scored against, and
	 * getUserSecretMove is the number Android guesses are scored against.
	 */
	private InitialMove firstMove;
	private GameMove secretMove;
	/**
	 * The last number the user entered; MoveResultTask compares its digits with the secret to
	 * decide whether the user won this round.
	 */
	private GameMove currentUserMove;
	private ImageButton menuButton;
	private MenuButtonAnimationListener menuRotationListener;
	private ImageButton draftButton;
	private DraftButtonAnimationListener draftRotationListener;
	private DraftView draftView;
 	private KeypadFragment keyboardFragment;
 	private ControlsFragment menuFragment;
 	private Animation slideAnimation;
 	private LinearLayout inputLayout;
 	private LinearLayout resultLayout;
 	private TextView statusText;
 	private LinearLayout userMovesLayout;
 	private RecyclerView userMovesList;
 	private MovesAdapter userMovesAdapter;
 	private LinearLayout androidMovesLayout;
 	private RecyclerView androidMovesList;
 	private MovesAdapter androidMovesAdapter;
 	private ArrayList<GameMove> userMoves; // Holds this game user moves
 	private ArrayList<GameMove> androidMoves; // Holds this game Android moves
 	private GameMove suggestedAndroidNumber=null; // Used in MoveResultTask - Android hint/move
 	private byte aiPossibleMoves=0; // Passed to the AI task
 	private NumbersView numbersView=null;

	// Draft
	private boolean draftVisible=true;

	// Final menu
	boolean finishingForResult=false;
 	
	// Hints
	private int hintClickCount=0; // Hint counter - used to restrict excessive hinting
	/**
	 * Parsed from pref_digits in onCreate; sets the size passed to the generator tasks, the hint
	 * limit and the analytics label.
	 */
	int digits;
	private SuggestionHandler suggestionHandler;
	private TimeoutHandler timeoutHandler;
	/**
	 * Counts HintRunnable runs for the current end-of-game blink; it is reset to 0 when the blink
	 * ends and the game is finished.
	 */
	private int hintRetries;
	private HintHandler hintHandler;
	private HintRunnable hintRunnable;

	// Sound
	private MediaPlayerService mediaPlayerService=null;
	private boolean serviceBound=false;
	
	/**
	 * Tracks the MediaPlayerService binding; the service reference is used only while serviceBound
	 * is true.
	 */
	private final ServiceConnection serviceConnection=new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName className,IBinder service) {
			// Connected to the local service
			MediaPlayerService.LocalBinder binder=(MediaPlayerService.LocalBinder)service;
			// The binder is cast to the service's LocalBinder, which gives direct access to the
			// service object in the same process.
			mediaPlayerService=binder.getService();
			serviceBound=true;
		}
		
		@Override
		public void onServiceDisconnected(ComponentName className) {
			// Clearing the flag makes playEndGameSound and unbindMediaPlayerService skip the
			// service after the connection drops.
			serviceBound=false;
		}
		
	};
	
	private AppSoundPlayer soundPlayer=null;
	/**
	 * Starts from pref_play_sound, is read again in onResume, and is switched by the sound player
	 * callbacks; playEndGameSound checks it first.
	 */
	private boolean playSound=true;
	/**
	 * True from the moment a user move is submitted in mode 1 until MoveResultTask runs; while
	 * true, updateDigitButtons keeps the enter key (id 10) disabled.
	 */
	private boolean waitingForAndroid=false;

	/**
	 * Called from each onStart; BIND_AUTO_CREATE creates the service if it is not running, and
	 * onStop or onDestroy unbinds it again.
	 */
	private void bindMediaPlayerService() {
		Intent intent=new Intent(this,MediaPlayerService.class);
		bindService(intent,serviceConnection,BIND_AUTO_CREATE);
	}

	/**
	 * Gives every draft-excluded digit key the empty-cell label and disables it, so marked digits
	 * cannot be typed.
	 */
	private void markDraftNumbersDisabled(ArrayList<BoardCell> numbers) {
		// Marks draft numbers as disabled
		String disabledLabel=getString(R.string.draft_empty_cell);
		for (BoardCell cell: numbers) {
			keyboardFragment.updateButton(cell.getValue(),disabledLabel,false);
		}
	}

	private void disablePlaySound() {
		playSound=false;
	}

	/**
	 * Records the result, plays the end sound and opens the end screen. For example, mode 1 with 4
	 * digits logs "against_android_<difficulty name>_4_digits", and mode 0 logs
	 * "single_player_4_digits". State 4 is the user win, 3 both sides guessed, 2 Android guessed,
	 * and 1 give up.
	 */
	private void finishGame(int state) {
		// Send user to final menu and play FX
		String items=gameMode==1?String.format(Locale.US,"against_android_%s_%d_digits",
			MoveFormatter.difficultyName(difficulty),digits):String.format(Locale.US,
			"single_player_%d_digits",digits);
		// The success flag is 1 only for state 4; the move count comes from userMoves, so the
		// user's moves are counted.
		application.logLevelEnd(items,userMoves.size(),state==4?1:0);

		playEndGameSound(state);
		Intent finalMenuIntent=new Intent(this,EndGameActivity.class);
		finalMenuIntent.putExtra("examplecorp.biz.bullsandcows.end.game.mode",gameMode);
		if (gameMode==1)
			finalMenuIntent.putExtra("examplecorp.biz.bullsandcows.end.game.difficulty",difficulty);
		finalMenuIntent.putExtra("examplecorp.biz.bullsandcows.end.game.android.number",
			secretMove.getDigits());
		finalMenuIntent.putExtra("examplecorp.biz.bullsandcows.end.game.state",state);
		finalMenuIntent.putExtra("examplecorp.biz.bullsandcows.end.game.user.numbers",userMoves);
		finalMenuIntent.putExtra("examplecorp.biz.bullsandcows.end.game.android.numbers",
			androidMoves);
		// CLEAR_TOP plus request code 10000 make the end screen's answer arrive in
		// onActivityResult; finishingForResult is set before the start so the following onStop
		// keeps the service bound.
		finalMenuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		finishingForResult=true;
		startActivityForResult(finalMenuIntent,10000);
	}

	/**
	 * Restores each digit's own label and enables its key; it is used when draft marks are cleared
	 * or when the preference says draft marks should not disable keys.
	 */
	private void markDraftNumbersEnabled(ArrayList<BoardCell> numbers) {
		for (BoardCell cell: numbers) {
			keyboardFragment.updateButton(cell.getValue(),String.valueOf(cell.getValue()),true);
		}
	}

	/**
	 * With value true, the digit keys 1 to 9 (and 0 if zeroButton is set) are enabled unless
	 * excluded on the draft, and enter is disabled. With value false, all of those digits are
	 * disabled and enter is enabled, unless an Android guess is still pending.
	 */
	private void updateDigitButtons(boolean value,boolean zeroButton) {
		if (zeroButton) {
			keyboardFragment.setButtonEnabled(0,value&&
				!draftView.isNumberExcluded(0));
		}
		keyboardFragment.setButtonEnabled(1,value&&
			!draftView.isNumberExcluded(1));
		keyboardFragment.setButtonEnabled(2,value&&
			!draftView.isNumberExcluded(2));
		keyboardFragment.setButtonEnabled(3,value&&
			!draftView.isNumberExcluded(3));
		keyboardFragment.setButtonEnabled(4,value&&
			!draftView.isNumberExcluded(4));
		keyboardFragment.setButtonEnabled(5,value&&
			!draftView.isNumberExcluded(5));
		keyboardFragment.setButtonEnabled(6,value&&
			!draftView.isNumberExcluded(6));
		keyboardFragment.setButtonEnabled(7,value&&
			!draftView.isNumberExcluded(7));
		keyboardFragment.setButtonEnabled(8,value&&
			!draftView.isNumberExcluded(8));
		keyboardFragment.setButtonEnabled(9,value&&
			!draftView.isNumberExcluded(9));
		keyboardFragment.setButtonEnabled(10,!value&&!waitingForAndroid);
	}

	/**
	 * Sets playSound to true only when pref_play_sound is on; it never sets it to false, so a
	 * start callback cannot override a user who switched sound off.
	 */
	private void enablePlaySound() {
		SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(this);
		if (!prefs.getBoolean("pref_play_sound",false)) // Use defaults
			return;
		playSound=true;
	}

	/**
	 * The task reports back through onInitialMoveReady, which resets the board for the new
	 * secrets.
	 */
	private void startNumberGeneration() {
		InitialMoveTask generator=new InitialMoveTask(this,(byte)digits,
			allowLeadingZero,disablesZeroes);
		generator.execute();
	}

	/**
	 * Writes false only when the box is ticked; with it unticked the preference is left alone, so
	 * the help appears again after the next first round.
	 */
	private void saveHelpDialogPreference(CheckBox checkBox,DialogInterface dialog,int id) {
		if (!checkBox.isChecked()) // Is not set not to be shown again
			return;
		SharedPreferences.Editor editor=PreferenceManager.getDefaultSharedPreferences(this).edit();
		editor.putBoolean("pref_show_opponent_guess_help_dlg",false);
		editor.apply();
	}

	/**
	 * Plays nothing unless sound is on and the service is bound; state 4 selects the win variant
	 * and any other state the other one.
	 */
	private void playEndGameSound(int state) {
		if (!playSound)
			return;
		if (!serviceBound)
			return;
		mediaPlayerService.playEndSound(state==4);
	}

	/**
	 * True hides the content at once, shows the progress bar, and starts generation after the long
	 * animation time. False cross-fades the progress bar in and the content out over the short
	 * time, and generation starts in the fade's end callback. In both cases onInitialMoveReady
	 * reverses the fade.
	 */
	private void showLoadingState(boolean toLoading) {
		if (toLoading) {
			contentLayout.setAlpha(0.0f);
			progressBar.setAlpha(1.0f);
			progressBar.setVisibility(View.VISIBLE);
			
			// Generation waits one long animation interval, giving the progress bar time to show
			// before the task's result resets the screen.
			new Handler().postDelayed(this::startNumberGeneration,longAnimDuration);
		} else {
			progressBar.setAlpha(0.0f);
			progressBar.setVisibility(View.VISIBLE);	
			ViewPropertyAnimator progressAnimator=progressBar.animate();
			progressAnimator.alpha(1.0f);
			progressAnimator.setDuration(shortAnimDuration);
			
			// Clear animation listener
			progressAnimator.setListener(null);
			
			ViewPropertyAnimator contentAnimator=contentLayout.animate();
			contentAnimator.alpha(0.0f);
			contentAnimator.setDuration(shortAnimDuration);
			// The new round is requested only once the content is fully faded out, so the reset
			// done in onInitialMoveReady happens while nothing is visible.
			contentAnimator.setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					InitialMoveTask generator=new InitialMoveTask(GameActivity.this,
						(byte)digits,allowLeadingZero,disablesZeroes);
					generator.execute();
				}
			});
		}
	}

	/**
	 * The hint is enabled while the entered number still has empty places. For example, with
	 * pref_digits "4" and three places filled the hint is on, and with four filled it is off. A
	 * null preference string falls back to "4".
	 */
	private void updateMenuState() {
		String digitsPreference=preferences.getString("pref_digits","4");
		int digitCount=Integer.valueOf(digitsPreference!=null?digitsPreference:"4");
		NumbersViewNumber num=numbersView.getEnteredNumber();
		menuFragment.setHintEnabled(num.countFilled()!=digitCount);
	}

	/**
	 * Key ids are 0 to 9 for digits and 10 for enter. Zero is decided first: disabled if zeros are
	 * turned off, already entered or excluded on the draft; otherwise enabled if leading zeros are
	 * allowed or the cursor is not at position 0. For example, without leading zeros, a cursor at
	 * 0 disables zero and a cursor at 2 enables it.
	 */
	private void updateKeyboardButtons() {
		// Zero button
		if (disablesZeroes)
			keyboardFragment.updateButton(0,getString(R.string.draft_empty_cell),false); // Disabled
		else if (numbersView.containsDigit(0)||draftView.isNumberExcluded(0)) // Already used or
			keyboardFragment.setButtonEnabled(0,false); //  on the draft
		else if (allowLeadingZero&&!draftView.isNumberExcluded(0))
			keyboardFragment.setButtonEnabled(0,true);
		else if (numbersView.getEnteredNumber().getCursor()!=0&&
			!draftView.isNumberExcluded(0))
			keyboardFragment.setButtonEnabled(0,true); // Keyboard button
		else
			keyboardFragment.setButtonEnabled(0,false); // Keyboard button
		
		// Empty or complete number
		if (numbersView.isEmpty()) {
			// On an empty number, digits 1 to 9 follow the draft and enter is off; zero keeps the
			// state chosen above because zeroButton is false.
			updateDigitButtons(true,false);
			return;
		}
		if (numbersView.isNumberComplete()) {
			// A complete number disables every digit, including zero, and turns enter on unless an
			// Android guess is still pending.
			updateDigitButtons(false,true);
			return;
		}
		
		// Other digits
		keyboardFragment.setButtonEnabled(10,false); // Keyboard button
		// For a partly filled number, each digit is enabled only if it is not already in the
		// number and not excluded on the draft. For example, with 3 and 7 entered, keys 3 and 7
		// are disabled.
		keyboardFragment.setButtonEnabled(1,!numbersView.containsDigit(1)&&
			!draftView.isNumberExcluded(1)); // Keyboard button
		keyboardFragment.setButtonEnabled(2,!numbersView.containsDigit(2)&&
			!draftView.isNumberExcluded(2)); // Keyboard button
		keyboardFragment.setButtonEnabled(3,!numbersView.containsDigit(3)&&
			!draftView.isNumberExcluded(3)); // Keyboard button
		keyboardFragment.setButtonEnabled(4,!numbersView.containsDigit(4)&&
			!draftView.isNumberExcluded(4));// Keyboard button 
		keyboardFragment.setButtonEnabled(5,!numbersView.containsDigit(5)&&
			!draftView.isNumberExcluded(5)); // Keyboard button
		keyboardFragment.setButtonEnabled(6,!numbersView.containsDigit(6)&&
			!draftView.isNumberExcluded(6)); // Keyboard button
		keyboardFragment.setButtonEnabled(7,!numbersView.containsDigit(7)&&
			!draftView.isNumberExcluded(7)); // Keyboard button
		keyboardFragment.setButtonEnabled(8,!numbersView.containsDigit(8)&&
			!draftView.isNumberExcluded(8)); // Keyboard button
		keyboardFragment.setButtonEnabled(9,!numbersView.containsDigit(9)&&
			!draftView.isNumberExcluded(9)); // Keyboard button
	}

	/**
	 * In mode 0 the Android list is removed from layout; any other mode shows it.
	 */
	private void updateOpponentVisibility() {
		if (gameMode==0)
			androidMovesList.setVisibility(View.GONE);
		else
			androidMovesList.setVisibility(View.VISIBLE);
	}

	/**
	 * The positive button goes to ExitDialogListener, which unbinds the service and returns to
	 * MainActivity; the negative button does nothing.
	 */
	private void showExitDialog() {
		ConfirmDialog dlg=new ConfirmDialog(this,R.string.game_activity_exit_dlg_title,
			R.string.game_activity_exit_dlg_message,false,new ExitDialogListener(),true);
		dlg.setIcon(R.drawable.ic_stat_bulls_and_cows_icon_abstract);
		dlg.setPositiveButtonText(R.string.game_activity_exit_dlg_positive_button);
		dlg.setNegativeButtonText(R.string.game_activity_exit_dlg_negative_button);
		dlg.show();
	}

	/**
	 * Returns at once if the keypad fragment is already added; otherwise it commits a transaction
	 * that hides the controls fragment and shows the keypad.
	 */
	private void showMenuFragment() {
		if (keyboardFragment.isAdded())
			return;
		FragmentTransaction transaction=fragmentManager.beginTransaction();
		transaction.setCustomAnimations(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
		transaction.hide(menuFragment);
		transaction.show(keyboardFragment);
		transaction.commit();
	}

	/**
	 * Explains the first round's two scores: the user's bulls and cows, and Android's guess with
	 * its bulls and cows. The counts choose the plural forms. It is skipped once the user has
	 * ticked "do not show again", which is stored as false in pref_show_opponent_guess_help_dlg
	 * (default true).
	 */
	private void showOpponentGuessHelp(int userBulls,int userCows,String androidNumber,
		int androidBulls,int androidCows) {
		SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(this);
		if (!prefs.getBoolean("pref_show_opponent_guess_help_dlg",true))
			return;

		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		builder.setInverseBackgroundForced(true);
		builder.setTitle(R.string.opponent_guess_help_dialog_title);
		builder.setIcon(R.drawable.ic_stat_bulls_and_cows_icon_abstract);
		// Custom check-box in the alert dialog
		CheckBox checkBox=(CheckBox)LayoutInflater.from(this).inflate(
			R.layout.custom_check_box,contentLayout,false);
		String userBullsString=getResources().getQuantityString(
			R.plurals.view_game_result_moves_list_swipe_moves_bulls_text_view,userBulls,userBulls);
		String userCowsString=getResources().getQuantityString(
			R.plurals.view_game_result_moves_list_swipe_moves_cows_text_view,userCows,userCows);
		String userGuessString=getResources()
			.getString(R.string.opponent_guess_help_dialog_message_player,userBullsString,userCowsString);
		String androidBullsString=getResources()
			.getQuantityString(R.plurals.view_game_result_moves_list_swipe_moves_bulls_text_view,
				androidBulls,androidBulls);
		String androidCowsString=getResources()
			.getQuantityString(R.plurals.view_game_result_moves_list_swipe_moves_cows_text_view,
				androidCows,androidCows);
		String androidGuessString=getResources().getString(
			R.string.opponent_guess_help_dialog_message_opponent,androidNumber,androidBullsString,
			androidCowsString);
		String fullMessage=userGuessString+"\n\n"+androidGuessString;
		builder.setMessage(fullMessage);
		
		// Remember the "do not show again" choice
		builder.setPositiveButton(R.string.ok_button,(dialog,id) -> saveHelpDialogPreference(checkBox,dialog,id));
		
		// Alert dialog insets
		float displayDensity=getResources().getDisplayMetrics().density;
		AlertDialog dialog=builder.create();
		// Dialog padding is given in dp and converted to pixels. At density 2.0 this yields 10 px
		// top and bottom, 38 px left and 30 px right; the int cast truncates fractions.
		int verticalInset=(int)(5f*displayDensity);
		int leftInset=(int)(19f*displayDensity);
		int rightInset=(int)(15f*displayDensity);
		dialog.setView(checkBox,leftInset,verticalInset,rightInset,verticalInset);
		
		dialog.show();
	}

	/**
	 * Toggles between keypad and controls in the shared container. If the controls fragment is
	 * visible, the keypad is shown and the draft button enabled; otherwise the controls are shown
	 * and the draft button disabled. If neither fragment is added, the keypad is shown.
	 */
	private void switchFragments() {
		if (keyboardFragment.isAdded()||menuFragment.isAdded()) {
			if (menuFragment.isVisible()) {
				draftButton.setEnabled(true);
				FragmentTransaction transaction=fragmentManager.beginTransaction();
				transaction.setCustomAnimations(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
				transaction.hide(menuFragment);
				transaction.show(keyboardFragment);
				transaction.commit();
			} else {
				draftButton.setEnabled(false);
				FragmentTransaction transaction=fragmentManager.beginTransaction();
				transaction.setCustomAnimations(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
				transaction.hide(keyboardFragment);
				transaction.show(menuFragment);
				transaction.commit();
			}
		} else {
			draftButton.setEnabled(true);
			FragmentTransaction transaction=fragmentManager.beginTransaction();
			transaction.setCustomAnimations(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
			transaction.show(keyboardFragment);
			transaction.commit();
		}
	}
	
	/**
	 * Safe to call twice: it returns when not bound, logs an IllegalArgumentException from
	 * unbindService, and clears serviceBound in every case.
	 */
	private void unbindMediaPlayerService() {
		if (!serviceBound)
			return;
		
		try {
			unbindService(serviceConnection);
		} catch (IllegalArgumentException iae) {
			Log.d("BullsAndCows","GameActivity:unbindMediaPlayerService(): failed!");
		} finally {
			serviceBound=false;
		}
	}

	/**
	 * Sets one digit key after a draft cell changes. A mark of 1 shows the empty-cell label and
	 * disables the key. Any other mark keeps the digit label and enables the key unless the digit
	 * is already entered. Zero first returns unchanged if already entered, is blanked if zeros are
	 * disabled, and is disabled while the cursor sits at position 0 without leading zeros.
	 */
	private void updateDraftNumber(BoardCell draftCell) {
		int draftNumber=draftCell.getValue();
		String disabled=getString(R.string.draft_empty_cell);
		
		// Zero check
		if (draftNumber==0) {
			if (numbersView.containsDigit(0))
				return; // 0 is already entered
			
			if (disablesZeroes) { // Disabled
				keyboardFragment.updateButton(draftNumber,disabled,false);
				return;
			}
			
			if (numbersView.getEnteredNumber().getCursor()==0&&!allowLeadingZero) { // Leading zero not allowed
				if (draftCell.getMark()!=1)
					keyboardFragment.updateButton(draftNumber,String.valueOf(draftNumber),false);
				else
					keyboardFragment.updateButton(draftNumber,disabled,false);
				
				return;
			}
		}
		int cellMark=draftCell.getMark();
		if (numbersView.containsDigit(draftNumber)) {
			// Disabled
			if (cellMark!=1)
				keyboardFragment.updateButton(draftNumber,String.valueOf(draftNumber),false);
			else
				keyboardFragment.updateButton(draftNumber,disabled,false);
		} else {
			if (cellMark!=1) // Enabled
				keyboardFragment.updateButton(draftNumber,String.valueOf(draftNumber),true);
			else // Disabled
				keyboardFragment.updateButton(draftNumber,disabled,false);
		}
	}

	/**
	 * Asks for confirmation; only the positive button calls finishGame(1), and the negative button
	 * leaves the game running.
	 */
	@Override
	public void onGiveUpClick() {
		// Give up button action
		application.logContentSelected("button","game_activity","action_give_up");
		
		ConfirmDialog dlg=new ConfirmDialog(this,R.string.game_activity_give_up_dlg_title,
			R.string.game_activity_give_up_dlg_message,false,new GiveUpDialogListener(),true);
		dlg.setIcon(R.drawable.ic_stat_bulls_and_cows_icon_abstract);
		dlg.setPositiveButtonText(R.string.game_activity_give_up_dlg_positive_button);
		dlg.setNegativeButtonText(R.string.game_activity_give_up_dlg_negative_button);
		dlg.show();
	}

	@Override
	public void onSoundStop() {
		disablePlaySound();
	}

	/**
	 * Handles one submitted number. The move is scored against the secret and added to the user
	 * list; in mode 1 an Android guess is then requested, and in mode 0 a match ends the game. The
	 * first submission also swaps the ready text for the input area and re-enables the draft.
	 */
	public void addUserMove(GameMove move) {
		draftView.setEnabled(true);
		currentUserMove=move;
		if (inputLayout.getVisibility()==View.INVISIBLE) {
			inputLayout.setVisibility(View.VISIBLE);
			resultLayout.setVisibility(View.GONE);
		}
		
		// Scoring happens before the move is added, so the list row shows its bulls and cows
		// straight away.
		move.scoreAgainst(secretMove);
		
		// Analytics
		if (userMoves.size()==0) {
			// Level-start analytics are logged only for the first move of a game, when userMoves
			// is still empty.
			String items=gameMode==1?String.format(Locale.US,
				"against_android_%s_%d_digits",MoveFormatter.difficultyName(difficulty),
				digits):String.format(Locale.US,"single_player_%d_digits",digits);
			application.logLevelStart(items);
		}
		
		userMoves.add(move);
		if (userMovesLayout.getVisibility()==View.GONE) {
			userMovesLayout.setVisibility(View.VISIBLE);
			userMovesLayout.startAnimation(slideAnimation);
		}
		userMovesAdapter.addMove(move);
		// Scrolls to the newest row, which is last because moves are appended.
		userMovesList.scrollToPosition(userMovesAdapter.getItemCount()-1);
		
		if (gameMode==1) {
			if (androidMovesLayout.getVisibility()==View.GONE) {
				androidMovesLayout.setVisibility(View.VISIBLE);
				androidMovesLayout.startAnimation(slideAnimation);
			}
			// A placeholder in state 1 fills the Android row until MoveResultTask replaces it; it
			// is added to the adapter only, not to androidMoves, which the task uses as its
			// history.
			GameMove androidMove=new GameMove();
			androidMove.setState(1);
			androidMovesAdapter.addMove(androidMove);
			keyboardFragment.setButtonEnabled(10,false);
			waitingForAndroid=true;
			
			GameMoveTask androidTask=new GameMoveTask(this,androidMoves,
				firstMove,(byte)digits,aiPossibleMoves,allowLeadingZero,disablesZeroes);
			// The task receives androidMoves as its history; the result arrives in
			// onMoveGenerated, and a GeneratorTimeoutTask cancels it if it is still referenced
			// after 20000 ms.
			androidTask.execute();
			
			// Start AI guard
			timeoutHandler.postDelayed(new GeneratorTimeoutTask(androidTask,this),20000);
		} else { // Single user mode check
			// In mode 0 there is no Android turn, so a digit match ends the game here through the
			// row blink with state 4, and all keys are disabled.
			if (move.hasSameDigits(secretMove)) { // User guessed secret number
				hintRunnable.setState(4);
				hintRunnable.setUserList(true);
				hintRunnable.run();
				keyboardFragment.setButtonsEnabled(false);
			}
		}
	}

	@Override
	public void onKey(int id) {
		// Vibration for 250 ms happens only with pref_vibrate_device on and a vibrator present.
		if (preferences.getBoolean("pref_vibrate_device",false))
			if (vibrator!=null)
				vibrator.vibrate(250); // Vibrate for 250 ms
		// Enter: the digit keys are enabled first, the move is submitted, then the number is
		// cleared, the drag state is reset, and the cursor is moved to a free place before the
		// keys are worked out again.
		if (id==10) { // Enter the number in the moves list
			updateDigitButtons(true,true); // Enable all digit buttons
			addUserMove(numbersView.getEnteredNumberAsGameMove());
			numbersView.getEnteredNumber().clearDigits(true);
			
			// Reset dragger
			numbersView.setTouchEventX(0);
			numbersView.setTouchEventY(0);
			numbersView.getEnteredNumber().moveCursorToFreeDigit();
			numbersView.invalidate();
			updateKeyboardButtons();
		} else if (id==11) { // Delete a number from the displayer and the input list
			// Minus one clears the digit at the cursor position.
			numbersView.setNumberAtPos((byte)-1);
			updateKeyboardButtons();
		} else { // Add a digit
			// A digit already in the number, or any digit once the number is complete, is ignored,
			// so digits stay unique and the length is fixed.
			if (!numbersView.containsDigit(id)) {
				if (!numbersView.isNumberComplete()) // User can still enter digit
					numbersView.setNumberAtPos((byte)id);
			}
			
			// Reset touch
			numbersView.setEnabled(false);
			// Touch is reset after every digit key, so a drag in progress on the number view does
			// not continue after keypad input.
			numbersView.resetTouch();
			updateKeyboardButtons();
		}
	}

	@Override
	public void onSoundPause() {
		disablePlaySound();
	}

	@Override
	protected void releaseServices() {
		unbindService(serviceConnection);
	}

	/**
	 * Moving the cursor changes the zero rule and may change whether the number is complete, so
	 * the hint state and the keys are worked out again.
	 */
	@Override
	public void onCellSelected(int cell) {
		updateMenuState();
		updateKeyboardButtons();
	}

	@Override
	protected String screenName() {
		return "game_activity";
	}

	@Override
	public void onHelpClick() {
		// Help button action
		application.logContentSelected("button","game_activity","action_help");
		
		Intent helpIntent=new Intent(this,HelpActivity.class);
		startActivity(helpIntent);
	}

	/**
	 * Resets everything for a new round once both secrets exist: the board, the draft, both lists,
	 * the status text, the hint count and the keys; then the content fades in and the progress bar
	 * fades out.
	 */
	@Override
	public void onInitialMoveReady(InitialMove move) {
		// Get initial move
		firstMove=move;
		secretMove=move.getSecretMove();
		
		// Reset keypad
		numbersView.newGame();
		
		// Re-enable draft numbers
		markDraftNumbersEnabled(draftView.getExcludedNumbers());
		// Keys for excluded digits are re-enabled before the exclusions are cleared, because the
		// list to re-enable comes from the draft view.
		draftView.clearExcluded();
		
		// This game lists
		userMovesLayout.setVisibility(View.GONE);
		userMovesAdapter.clearMoves();
		androidMovesLayout.setVisibility(View.GONE);
		androidMovesAdapter.clearMoves();
		// New lists are created for the round, while the adapters are cleared separately above;
		// the adapters therefore keep their own move storage.
		userMoves=new ArrayList<>();
		androidMoves=new ArrayList<>();
		
		// This game text view
		inputLayout.setVisibility(View.INVISIBLE);
		statusText.setText(R.string.initial_move_is_ready_text);
		resultLayout.setVisibility(View.VISIBLE);
		
		// Reset keyboard button states
		keyboardFragment.setButtonsEnabled(true);
		
		// Reset hint
		hintClickCount=0;
		
		// Reset menu text view
		updateMenuState();
		updateKeyboardButtons();
		// The content starts at alpha 0 so the fade-in below starts from fully transparent, even
		// when the content was already visible.
		contentLayout.setAlpha(0.0f);
		contentLayout.setVisibility(View.VISIBLE);
		
		// Play loading animation
		ViewPropertyAnimator contentAnimator=contentLayout.animate();
		contentAnimator.alpha(1.0f);
		contentAnimator.setDuration(shortAnimDuration);
		
		// Clear animation listener
		contentAnimator.setListener(null);
		
		ViewPropertyAnimator progressAnimator=progressBar.animate();
		progressAnimator.alpha(0.0f);
		progressAnimator.setDuration(shortAnimDuration);
		progressAnimator.setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				// The progress bar is removed from layout only after its fade has finished, so it
				// does not vanish mid-animation.
				progressBar.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void onSoundStart() {
		enablePlaySound();
	}

	@Override
	public void onHintClick() {
		// Hint check
		application.logContentSelected("button","game_activity","action_hint");
		
		// With 3 or 4 digits one hint is allowed per game, and with 5 or 6 digits two are allowed;
		// past the limit a message is shown with the current count.
		if (hintClickCount>=1&&(digits==3||digits==4)) {
			DisplayUtils.showMessage(this,
				getString(R.string.game_activity_not_now,getResources().getQuantityString(
					R.plurals.game_activity_too_many_hints_message,hintClickCount,hintClickCount)),
				true);
		} else if (hintClickCount>=2&&(digits==5||digits==6)) {
			DisplayUtils.showMessage(this,
				getString(R.string.game_activity_not_now,getResources().getQuantityString(
					R.plurals.game_activity_too_many_hints_message,hintClickCount,hintClickCount)),
				true);
		} else {
			// Give hint
			NumbersViewNumber enteredNumber=numbersView.getEnteredNumber();
			// The hint puts the secret's digit for the cursor position into that place. For
			// example, with secret 1234, entry 2 in place 0 and the cursor at place 1, digit 2 is
			// cleared from place 0 and then set at place 1, so digits stay unique.
			int selectedPosition=numbersView.getEnteredNumber().getCursor();
			byte number=secretMove.digitAt(selectedPosition);
			if (numbersView.containsDigit(number)) {
				int numberPosition=enteredNumber.indexOf(number);
				enteredNumber.setDigit(numberPosition,(byte)-1,false);
			}
			enteredNumber.setDigit(selectedPosition,number,true);
			hintClickCount++;
			numbersView.resetTouch();
			updateKeyboardButtons();
		}
		
		// Whether or not a hint was given, the menu button turns back to 0 degrees and the keypad
		// is shown again.
		MoveFormatter.animateRotation(menuButton,menuButton.getRotation(),0.0f,500,menuRotationListener);
		switchFragments(); // Go back to keypad
	}

	/**
	 * Shows the Android secret and difficulty, only in mode 1; it returns at once if the user
	 * secret is null.
	 */
	@Override
	public void onInfoClick() {
		application.logContentSelected("button","game_activity","action_game_info");
		// Show secret number
		GameMove secret=firstMove.getUserSecretMove();
		if (secret==null)
			return;
		if (gameMode==1) {
			String difficultyName=null;
			switch (difficulty) {
				case 1:
					difficultyName=getString(R.string.pick_difficulty_dialog_easy);
					break;
				case 2:
					difficultyName=getString(R.string.pick_difficulty_dialog_medium);
					break;
				case 3:
					difficultyName=getString(R.string.pick_difficulty_dialog_hard);
					break;
			}
			String numberAsString=MoveFormatter.bytesToString(secret.getDigits());
			String androidNumberPrefix=getString(R.string.game_activity_info_dialog_android_number_prefix);
			String androidNumber= androidNumberPrefix+": "+numberAsString;
			String computerDifficulty=getString(R.string.game_activity_computer_difficulty)+" "+difficultyName;
			String message=androidNumber+"\n"+computerDifficulty;
			SingleButtonDialog dialog=new SingleButtonDialog(this,R.string.info_dlg_title,message);
			dialog.setIcon(R.drawable.ic_stat_bulls_and_cows_icon_abstract);
			dialog.show();
		}
	}

	/**
	 * Keeps the Android guess and posts MoveResultTask with a 500 ms delay, so the result is
	 * applied on the main thread.
	 */
	@Override
	public void onMoveGenerated(GameMove move) {
		// Check for secret number
		suggestedAndroidNumber=move;
		
		// Suggest move
		MoveResultTask task=new MoveResultTask(this);
		suggestionHandler.postDelayed(task,500);
	}

	/**
	 * Handles the end screen's reply under request code 10000. The flag is cleared in any case; a
	 * new round starts only for RESULT_OK with data, reading the mode from the reply and
	 * regenerating behind the loading fade.
	 */
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data) {
		super.onActivityResult(requestCode,resultCode,data);

		switch (requestCode) {
			case 10000:
				// The end screen is closed, so onStop unbinds the media service again.
				finishingForResult=false;
				if (resultCode!=RESULT_OK)
					break;
				if (data==null)
					break;
				// The default is 0 when the reply lacks the mode extra.
				gameMode=data.getShortExtra(INTENT_BUNDLE_GAME_MODE,(short)0);
				showLoadingState(true);
				MoveFormatter.animateRotation(menuButton,menuButton.getRotation(),
					0.0f,500,menuRotationListener);
				switchFragments();
				break;
		}
	}

	@Override
	public void onBackPressed() {
		showExitDialog();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.game_activity_button_menu: {
				// Menu button action
				application.logContentSelected("button","game_activity","action_menu");
				
				// The button turns between 0 and 90 degrees. An exact 90 turns back to 0; any
				// other angle turns to 90, and the rotation listeners disable the button while it
				// turns.
				float startAngle=menuButton.getRotation();
				if (startAngle==90.0f)
					MoveFormatter.animateRotation(v,startAngle,0.0f,500,menuRotationListener);
				else
					MoveFormatter.animateRotation(v,startAngle,90.0f,500,menuRotationListener);
				switchFragments();
			}
				break;
				
			case R.id.game_activity_button_draft: {
				// Draft button action
				application.logContentSelected("button","game_activity","action_draft");
				
				float startAngle=draftButton.getRotation();
				if (startAngle==90.0f)
					MoveFormatter.animateRotation(v,startAngle,0.0f,500,draftRotationListener);
				else
					MoveFormatter.animateRotation(v,startAngle,90.0f,500,draftRotationListener);
				
				// The row count is taken before the draft toggles, and both lists scroll to the
				// last row together, which keeps their rows aligned.
				int tableRows=userMovesAdapter.getItemCount();
				if (draftVisible) { // Remove draft
					draftView.setVisibility(View.GONE);
					draftVisible=false;
					
					// Clears marked cells
					if (preferences.getBoolean("pref_clear_draft_numbers",true)) {
						// With pref_clear_draft_numbers on (default true), hiding the draft
						// re-enables its excluded keys and clears the marks, then the keys are
						// worked out again.
						markDraftNumbersEnabled(draftView.getExcludedNumbers());
						draftView.clearExcluded();
						updateKeyboardButtons();
					}
					
					// Scroll to bottom 
					if (tableRows>0) {
						userMovesList.smoothScrollToPosition(tableRows-1);
						androidMovesList.smoothScrollToPosition(tableRows-1);
					}
				} else { // Show draft
					draftView.setVisibility(View.VISIBLE);
					draftVisible=true;
					
					// Scroll to bottom 
					if (tableRows>0) {
						userMovesList.smoothScrollToPosition(tableRows-1);
						androidMovesList.smoothScrollToPosition(tableRows-1);
					}
				}
			}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game);

		// The first branch restores a recreated game from the bundle, and the second reads a new
		// game from the intent; the view setup after it is shared by both.
		preferences=PreferenceManager.getDefaultSharedPreferences(this);
		// Load game data
		digits=Integer.parseInt(preferences.getString("pref_digits","4"));
		if (savedInstanceState!=null) { // Load instance state
			gameMode=savedInstanceState.getShort(STATE_BUNDLE_GAME_MODE);
			firstMove=savedInstanceState.getParcelable(STATE_BUNDLE_FIRST_MOVE);
			currentUserMove=savedInstanceState.getParcelable(STATE_BUNDLE_CURR_USER_MOVE);
			
			if (gameMode==1) {
				// If game mode is not single player game difficulty and possible moves are used
				difficulty=savedInstanceState.getByte(STATE_BUNDLE_DIFFICULTY);
				aiPossibleMoves=savedInstanceState.getByte(STATE_BUNDLE_AI_POSSIBLE_MOVES);
			}
			
			// Load game moves
			userMoves=savedInstanceState.getParcelableArrayList(STATE_BUNDLE_USER_MOVES);
			androidMoves=savedInstanceState.getParcelableArrayList(STATE_BUNDLE_ANDROID_MOVES);
			
			// Restore hint state
			hintClickCount=savedInstanceState.getInt(STATE_BUNDLE_HINT_CLICK_COUNT);
		} else { // Load game parameters from intent
			Intent gameIntent=getIntent();
			gameMode=gameIntent.getShortExtra(INTENT_BUNDLE_GAME_MODE,(short)0);
			firstMove=gameIntent.getParcelableExtra(INTENT_BUNDLE_FIRST_MOVE);
			if (gameMode==1) {
				difficulty=gameIntent.getByteExtra(INTENT_BUNDLE_DIFFICULTY,
					(byte)2);
				// The possible-moves value is chosen only for a fresh start; a recreated game
				// reuses the saved value, so the AI setting stays fixed for the round.
				aiPossibleMoves=MoveGenerator.pickPoolDigit(difficulty,(byte)digits);
			}
			userMoves=new ArrayList<>();
			androidMoves=new ArrayList<>();
		}
		contentLayout=(LinearLayout)findViewById(R.id.game_activity_layout_content);
		progressBar=(ProgressBar)findViewById(R.id.game_activity_progressbar);
		shortAnimDuration=getResources().getInteger(android.R.integer.config_shortAnimTime);
		longAnimDuration=getResources().getInteger(android.R.integer.config_longAnimTime);
		// The secret stays null when no first move came in; later code that scores moves expects a
		// round from onInitialMoveReady or the intent.
		secretMove=firstMove!=null?firstMove.getSecretMove():null;
		allowLeadingZero=preferences.getBoolean("pref_allow_leading_zero",false);
		disablesZeroes=preferences.getBoolean("pref_disables_zeroes",false);
		fragmentManager=getSupportFragmentManager();

		// Input lists
		inputLayout=(LinearLayout)findViewById(R.id.game_activity_layout_input);
		resultLayout=(LinearLayout)findViewById(R.id.resultLayout);
		// Enabling CHANGING lets the layout animate size changes when the input and result areas
		// swap visibility.
		LayoutTransition transition=resultLayout.getLayoutTransition();
		transition.enableTransitionType(LayoutTransition.CHANGING);
		statusText=(TextView)findViewById(R.id.textView_add_number);
		inputLayout.setVisibility(View.INVISIBLE);
		resultLayout.setVisibility(View.VISIBLE);
		// In mode 0 the ready text is set here; other modes leave the layout's own text.
		if (gameMode==0)
			statusText.setText(R.string.initial_move_is_ready_text);
		
		// Text views
		String[] headers=ResultTableHelper.getColumnTitles(this,gameMode);
		// The column titles depend on the mode; the same four titles label both lists.
		slideAnimation=AnimationUtils.loadAnimation(GameActivity.this,R.anim.slide_in_from_bottom);
		userMovesLayout=(LinearLayout)findViewById(R.id.user_moves_list);
		userMovesLayout.setVisibility(View.GONE);
		ResultTableHelper.bindRowLabels(userMovesLayout,false,
			headers[0],headers[1],headers[2],headers[3]);
		
		// User moves
		LinearLayoutManager userLayoutManager=new LinearLayoutManager(this);
		userMovesList=(RecyclerView)findViewById(R.id.recycler_view_user_moves_list);
		userMovesList.setLayoutManager(userLayoutManager);
		userMovesList.setHasFixedSize(true);
		userMovesList.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
		userMovesAdapter=new MovesAdapter(this,gameMode,false,true);
		userMovesAdapter.setMoves(userMoves);
		userMovesList.setAdapter(userMovesAdapter);
		
		// Android moves
		androidMovesLayout=(LinearLayout)findViewById(R.id.android_moves_list);
		androidMovesLayout.setVisibility(View.GONE);
		ResultTableHelper.bindRowLabels(androidMovesLayout,true,headers[0],
			headers[1],headers[2],headers[3]);
		LinearLayoutManager androidLayoutManager=new LinearLayoutManager(this);
		androidMovesList=(RecyclerView)findViewById(R.id.recycler_view_android_moves_list);
		androidMovesList.setLayoutManager(androidLayoutManager);
		androidMovesList.setHasFixedSize(true);
		androidMovesList.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
		androidMovesAdapter=new MovesAdapter(this,gameMode,true,true);
		androidMovesAdapter.setMoves(androidMoves);
		androidMovesList.setAdapter(androidMovesAdapter);
		
		// Background for the items
		ResultTableHelper.applyRowBackgrounds(this,userMovesLayout,androidMovesLayout,gameMode);
		// Keep both move lists scrolling together
		ScrollForwarder userScrollForwarder=new ScrollForwarder();
		// Each forwarder is given the opposite list and the opposite forwarder, so scrolling
		// either list moves the other.
		ScrollForwarder androidScrollForwarder=new ScrollForwarder();
		userScrollForwarder.setRecyclerView(androidMovesList);
		userScrollForwarder.setScrollListener(androidScrollForwarder);
		userMovesList.addOnScrollListener(userScrollForwarder);
		androidScrollForwarder.setRecyclerView(userMovesList);
		androidScrollForwarder.setScrollListener(userScrollForwarder);
		androidMovesList.addOnScrollListener(androidScrollForwarder);
		
		// Handlers
		suggestionHandler=new SuggestionHandler();
		// Plain handlers created on the main thread in onCreate; they are used only for
		// postDelayed and removeCallbacks.
		timeoutHandler=new TimeoutHandler();
		// Hints
		hintRetries=0;
		// A single HintRunnable is created per activity and reused; its state and list flag are
		// set before each run.
		hintHandler=new HintHandler();
		hintRunnable=new HintRunnable(this);
		
		// Other
		numbersView=(NumbersView)findViewById(R.id.ndview_number);
		draftView=(DraftView)findViewById(R.id.dcview_table);
		soundPlayer=new AppSoundPlayer(this,this);
		playSound=preferences.getBoolean("pref_play_sound",false);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		// Buttons
		menuButton=(ImageButton)findViewById(R.id.game_activity_button_menu);
		menuButton.setOnClickListener(this);
		menuRotationListener=new MenuButtonAnimationListener();
		draftButton=(ImageButton)findViewById(R.id.game_activity_button_draft);
		draftButton.setOnClickListener(this);
		draftRotationListener=new DraftButtonAnimationListener();
		
		// Display AdView
		FrameLayout adContainer=(FrameLayout)findViewById(R.id.game_activity_layout_banner);
		adContainer.setVisibility(View.VISIBLE);
		// The banner container is shown before loading, so the ad has a visible place in the
		// layout.
		AdsConsentManager.loadBannerInto(this,R.id.game_activity_layout_banner);
		// Padding for the banner container
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.VANILLA_ICE_CREAM) {
			// Only from VANILLA_ICE_CREAM on is the banner container padded by the display
			// cutout's safe top inset; the insets are passed on unchanged.
			FrameLayout bannerContainer=findViewById(R.id.game_activity_layout_banner_container);
			bannerContainer.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
				@Override
				public WindowInsets onApplyWindowInsets(View v,WindowInsets insets) {
					WindowInsetsCompat windowInsets=WindowInsetsCompat.toWindowInsetsCompat(insets);
					DisplayCutoutCompat dc=windowInsets.getDisplayCutout();
					if (dc!=null)
						bannerContainer.setPadding(0,dc.getSafeInsetTop(),0,0);
					
					return insets;
				}
			});
		}
		// The banner is kept so onPause, onResume and onDestroy can forward the lifecycle to it.
		adView=AdsConsentManager.createBannerAd(this,adContainer,
			getString(R.string.admob_view_banner_game_screen));
		
		// On a fresh start both fragments are added to one container with only the keypad shown.
		// After recreation the manager has already restored them, so they are looked up by tag.
		if (savedInstanceState==null) {
			menuFragment=new ControlsFragment();
			keyboardFragment=new KeypadFragment();
			FragmentTransaction transaction=fragmentManager.beginTransaction();
			transaction.add(R.id.game_activity_layout_keypad,keyboardFragment,TAG_KEYPAD_FRAGMENT);
			transaction.add(R.id.game_activity_layout_keypad,menuFragment,TAG_MENU_FRAGMENT);
			transaction.hide(menuFragment);
			transaction.show(keyboardFragment);
			transaction.commit();
		} else {
			// Restore keypad and menu
			keyboardFragment=(KeypadFragment)fragmentManager.findFragmentByTag(TAG_KEYPAD_FRAGMENT);
			menuFragment=(ControlsFragment)fragmentManager.findFragmentByTag(TAG_MENU_FRAGMENT);
			// A recreated game already has moves on screen, so the lists and the input area are
			// shown without the entry animation.
			if (userMovesLayout.getVisibility()==View.GONE)
				userMovesLayout.setVisibility(View.VISIBLE);
			if (gameMode==1) { // Game mode is against android
				if (androidMovesLayout.getVisibility()==View.GONE)
					androidMovesLayout.setVisibility(View.VISIBLE);
			}
			if (inputLayout.getVisibility()==View.INVISIBLE) {
				inputLayout.setVisibility(View.VISIBLE);
				resultLayout.setVisibility(View.GONE);
			}
			showMenuFragment();
			// Android's guess for the last move had not come back: it is asked for again, while
			// the task of the screen that was left runs out without effect.
			if (gameMode==1&&userMoves.size()>androidMoves.size()) {
				GameMove androidMove=new GameMove();
				androidMove.setState(1);
				androidMovesAdapter.addMove(androidMove);
				waitingForAndroid=true;
				GameMoveTask androidTask=new GameMoveTask(this,androidMoves,
					firstMove,(byte)digits,aiPossibleMoves,allowLeadingZero,disablesZeroes);
				androidTask.execute();
				timeoutHandler.postDelayed(new GeneratorTimeoutTask(androidTask,this),20000);
			}
		}
		
		// The listeners are set on both paths, so restored fragments call this new activity rather
		// than the one that was destroyed.
		keyboardFragment.setListener(this);
		menuFragment.setListener(this);
		
		// Keypad measurement
		FrameLayout keypadLayout=(FrameLayout)findViewById(R.id.game_activity_layout_keypad);
		// On the first layout the keypad container's measured height is fixed into its layout
		// params, and the listener removes itself so this runs once.
		ViewTreeObserver vto=keypadLayout.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				int height=keypadLayout.getHeight();
				LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)keypadLayout.getLayoutParams();
				params.height=height;
				keypadLayout.setLayoutParams(params);
				keypadLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});
		
		// Insets
		LinearLayout layoutRoot=(LinearLayout)findViewById(R.id.game_activity_layout_root);
		LayoutTransition rootLayoutTransition=layoutRoot.getLayoutTransition();
		rootLayoutTransition.enableTransitionType(LayoutTransition.CHANGING);
		// From VANILLA_ICE_CREAM on, the root's bottom padding follows the keyboard (IME) inset,
		// while the other sides keep their padding.
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.VANILLA_ICE_CREAM) {
			layoutRoot.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
				@Override
				public WindowInsets onApplyWindowInsets(View v,WindowInsets insets) {
					WindowInsetsCompat windowInsets=WindowInsetsCompat.toWindowInsetsCompat(insets);
					Insets imeInsets=windowInsets.getInsets(WindowInsetsCompat.Type.ime());
					layoutRoot.setPadding(layoutRoot.getPaddingLeft(),layoutRoot.getPaddingTop(),
						layoutRoot.getPaddingRight(),imeInsets.bottom);
					
					return insets;
				}
			});
		}
		
		updateOpponentVisibility();
	}

	@Override
	public void onDestroy() {
		// The banner is destroyed before the activity; the service is unbound after
		// super.onDestroy.
		if (adView!=null)
			adView.destroy();
		
		super.onDestroy();
		unbindMediaPlayerService();
	}

	/**
	 * Back is consumed here and opens the exit dialog, as onBackPressed does; other keys go to the
	 * default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event) {
        switch (keyCode) {
            case	KeyEvent.KEYCODE_BACK:
				showExitDialog();
				return true;
				
			default:
				break;
		}
		return super.onKeyDown(keyCode,event);
	}

	@Override
	protected void onPause() {
		if (adView!=null)
			adView.pause();
		
		super.onPause();
		// The sound player is paused together with the activity and resumed in onResume.
		if (soundPlayer!=null) {
			soundPlayer.pause();
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Runs after onStart, when the views hold their restored state; the keys and the draft
		// marks are applied again from that state.
		if (savedInstanceState!=null) {
			updateMenuState();
			updateKeyboardButtons();
			if (preferences.getBoolean("pref_disable_draft_numbers",true))
				markDraftNumbersDisabled(draftView.getExcludedNumbers());
			else
				markDraftNumbersEnabled(draftView.getExcludedNumbers());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adView!=null)
			adView.resume();
		
		if (soundPlayer!=null) {
			soundPlayer.resume();
		}
		SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(this);
		// The sound preference is read again on each resume, so a change made in another screen
		// takes effect here.
		playSound=prefs.getBoolean("pref_play_sound",false);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState); // Android way of saving data
		
		outState.putShort(STATE_BUNDLE_GAME_MODE,gameMode);
		outState.putParcelable(STATE_BUNDLE_FIRST_MOVE,firstMove);
		outState.putParcelable(STATE_BUNDLE_CURR_USER_MOVE,currentUserMove);
		
		// Difficulty and possible moves are written only in mode 1, matching the read in onCreate.
		if (gameMode==1) {
			// If game mode is not single player game difficulty and possible moves are used
			outState.putByte(STATE_BUNDLE_DIFFICULTY,difficulty);
			outState.putByte(STATE_BUNDLE_AI_POSSIBLE_MOVES,aiPossibleMoves);
		}
		
		// Save current game moves
		outState.putParcelableArrayList(STATE_BUNDLE_USER_MOVES,userMoves);
		outState.putParcelableArrayList(STATE_BUNDLE_ANDROID_MOVES,androidMoves);
		
		// Save android suggested number
		outState.putParcelable(STATE_BUNDLE_SUGGESTED_ANDROID_MOVE,suggestedAndroidNumber);
		
		// Save hint state
		outState.putInt(STATE_BUNDLE_HINT_CLICK_COUNT,hintClickCount);
	}

	@Override
	protected void onStart() {
		super.onStart();
		bindMediaPlayerService();
		
		// Each start enables all keys and then narrows them by the number, the draft and the
		// disable-draft preference (default true); the info item is enabled outside mode 0.
		keyboardFragment.setButtonsEnabled(true);
		menuFragment.setInfoEnabled(gameMode!=0);
		updateMenuState();
		updateKeyboardButtons();
		if (preferences.getBoolean("pref_disable_draft_numbers",true))
			markDraftNumbersDisabled(draftView.getExcludedNumbers());
		else
			markDraftNumbersEnabled(draftView.getExcludedNumbers());
	}

	@Override
	protected void onStop() {
		super.onStop();
		// While the end screen is open for a result, the service stays bound; onActivityResult
		// clears the flag so the next stop unbinds.
		if (!finishingForResult)
			unbindMediaPlayerService();
	}

	/**
	 * Asks for confirmation; the positive button is handled by ReplayDialogListener, and the
	 * negative button does nothing.
	 */
	@Override
	public void onReplayClick() {
		// Replay button action
		application.logContentSelected("button","game_activity","action_replay");
		
		ConfirmDialog dlg=new ConfirmDialog(this,R.string.game_activity_replay_dlg_title,
			R.string.game_activity_replay_dlg_message,false,new ReplayDialogListener(),true);
		dlg.setIcon(R.drawable.ic_stat_bulls_and_cows_icon_abstract);
		dlg.setPositiveButtonText(R.string.game_activity_replay_dlg_positive_button);
		dlg.setNegativeButtonText(R.string.game_activity_replay_dlg_negative_button);
		dlg.show();
	}

	@Override
	public void onNumberSelected(BoardCell cell) {
		SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(this);
		// With pref_disable_draft_numbers off, draft marks leave the keypad unchanged.
		if (!prefs.getBoolean("pref_disable_draft_numbers",true))
			return;
		updateDraftNumber(cell);
	}

	/**
	 * Guards an Android move task: when posted 20000 ms after the start, it cancels the task if
	 * both the task and the activity are still reachable. Weak references keep the pending post
	 * from holding either in memory.
	 */
	private static class GeneratorTimeoutTask implements Runnable {
		private final WeakReference<GameActivity> activityRef;
		private final WeakReference<GameMoveTask> taskRef;
		
		GeneratorTimeoutTask(GameMoveTask task,GameActivity activity) {
			activityRef=new WeakReference<GameActivity>(activity);
			taskRef=new WeakReference<GameMoveTask>(task);
		}

		@Override
		public void run() {
			GameMoveTask task=taskRef.get();
			GameActivity activity=activityRef.get();
			if (task==null||activity==null)
				return;
			
			// cancel(true) also asks that the task's work be interrupted; the runnable then
			// removes any copies of itself still queued.
			task.cancel(true);
			activity.timeoutHandler.removeCallbacks(this);
		}
	}

	/**
	 * Pass-through handler that only forwards messages to Handler; HintRunnable posts through it
	 * for its delay.
	 */
	private static class HintHandler extends Handler {
		@Override
		public void handleMessage(Message message) {
			super.handleMessage(message);
		}
	}

	/**
	 * Blinks the last row of the user or Android list before ending the game. Each run repaints
	 * that row and posts itself again after 500 ms, for six runs; the seventh resets the counter
	 * and calls finishGame with the stored state.
	 */
	private static class HintRunnable implements Runnable {
		private final WeakReference<GameActivity> activityRef;
		private int endState;
		private boolean userList;

		HintRunnable(GameActivity activity) {
			activityRef=new WeakReference<GameActivity>(activity);
		}

		void setState(int endState) {
			this.endState=endState;
		}

		void setUserList(boolean userList) {
			this.userList=userList;
		}

		@Override
		public void run() {
			GameActivity activity=activityRef.get();
			if (activity==null)
				return;
			
			// The counter lives on the activity, so each new run continues the same countdown
			// until it is reset when the blink ends.
			activity.hintRetries++;
			if (activity.hintRetries<=TIMEOUT_HINT_COUNTER) {
				// The next run is posted before the repaint, so a row that is missing or detached
				// does not stop the countdown.
				activity.hintHandler.postDelayed(activity.hintRunnable,TIMEOUT_HINT_BACKGROUND);
				if (userList) {
					// findViewHolderForAdapterPosition can return null when the last row is not
					// attached, so the repaint is skipped and the loop still counts down.
					RecyclerView.ViewHolder holder=activity.userMovesList.findViewHolderForAdapterPosition(activity.userMovesAdapter.getItemCount()-1);
					if (holder!=null) {
						MovesAdapter.MoveViewHolder moveHolder=(MovesAdapter.MoveViewHolder)holder;
						moveHolder.applyStripedBackground();
					}
				} else {
					RecyclerView.ViewHolder holder=activity.androidMovesList.findViewHolderForAdapterPosition(activity.androidMovesAdapter.getItemCount()-1);
					if (holder!=null) {
						MovesAdapter.MoveViewHolder moveHolder=(MovesAdapter.MoveViewHolder)holder;
						moveHolder.applyStripedBackground();
					}
				}
			} else {
				activity.hintRetries=0;
				activity.finishGame(endState);
			}
		}
	}

	/**
	 * Applies Android's guess on the main thread after the 500 ms delay. It scores the guess
	 * against the user's secret, fills in the placeholder row, shows the first-round help in mode
	 * 1, and decides whether the round has ended.
	 */
	private static class MoveResultTask implements Runnable {
		private final WeakReference<GameActivity> activityRef;

		MoveResultTask(GameActivity activity) {
			activityRef=new WeakReference<GameActivity>(activity);
		}

		/**
		 * userList is true only for state 4, so a user win blinks the user row, while states 2 and
		 * 3 blink the Android row; all keys are then disabled.
		 */
		private void finishWithState(GameActivity activity,int state) {
			boolean userList=state==4;
			
			activity.hintRunnable.setState(state);
			activity.hintRunnable.setUserList(userList);
			activity.hintRunnable.run();
			activity.keyboardFragment.setButtonsEnabled(false);
		}

		@Override
		public void run() {
			GameActivity activity=activityRef.get();
			// A destroyed or collected activity drops the result, so a task from a screen that was
			// left has no effect.
			if (activity==null||activity.isDestroyed())
				return;
			
			// Clearing the wait flag before updateKeyboardButtons lets enter become available
			// again for a complete number.
			activity.waitingForAndroid=false;
			activity.updateMenuState();
			activity.updateKeyboardButtons();
			activity.suggestedAndroidNumber.scoreAgainst(activity.firstMove.getUserSecretMove());
			// The last adapter row is the state-1 placeholder added when the move was submitted;
			// it is switched to state 0 and given the guess's digits and score.
			GameMove androidMove=activity.androidMovesAdapter.getLastMove();
			androidMove.setState(0);
			androidMove.setDigits(activity.suggestedAndroidNumber.getDigits());
			androidMove.setScore(activity.suggestedAndroidNumber.getScore());
			// androidMoves only ever holds finished guesses. It is the history passed to the next
			// GameMoveTask, so the placeholder must not be added before this point.
			activity.androidMoves.add(androidMove);
			activity.androidMovesAdapter.replaceLastMove(androidMove);
			if (activity.androidMovesLayout.getVisibility()==View.GONE) {
				activity.androidMovesLayout.setVisibility(View.VISIBLE);
				activity.androidMovesLayout.startAnimation(activity.slideAnimation);
			}
			
			// With exactly one user move, this is the first round, so the help dialog explains
			// both scores once.
			if (activity.userMoves.size()==1) {
				// Fill in parameters
				if (activity.gameMode==1) {
					GameMove userMove=activity.userMoves.get(0);
					byte userBulls=userMove.getBulls();
					byte userCows=userMove.getCows();
					GameMove firstAndroidMove=activity.androidMoves.get(0);
					byte[] androidNumber=firstAndroidMove.getDigits();
					byte androidBulls=firstAndroidMove.getBulls();
					byte androidCows=firstAndroidMove.getCows();
					activity.showOpponentGuessHelp(userBulls,userCows,
						MoveFormatter.bytesToString(androidNumber),androidBulls,androidCows);
				}
			}
			
			// Finish with state
			if (Arrays.equals(activity.currentUserMove.getDigits(),activity.secretMove.getDigits())&&
				Arrays.equals(activity.suggestedAndroidNumber.getDigits(),
					activity.firstMove.getUserSecretMove().getDigits())) {
				// Both sides matched in the same round, giving state 3. Otherwise state 4 is used
				// for a user match and state 2 for an Android match.
				finishWithState(activity,3);
			} else {
				if (Arrays.equals(activity.currentUserMove.getDigits(),activity.secretMove.getDigits()))
					finishWithState(activity,4);
				
				if (activity.suggestedAndroidNumber!=null)
					if (Arrays.equals(activity.suggestedAndroidNumber.getDigits(),
						activity.firstMove.getUserSecretMove().getDigits()))
						finishWithState(activity,2);
			}
		}
	}

	/**
	 * Pass-through handler used only to post MoveResultTask with a delay.
	 */
	private static class SuggestionHandler extends Handler {
		@Override
		public void handleMessage(Message message) {
			super.handleMessage(message);
		}
	}

	/**
	 * Disables the draft button for the length of its rotation and enables it at the end, so a tap
	 * cannot arrive while the angle is between 0 and 90.
	 */
	private class DraftButtonAnimationListener extends AnimationCallbacks {
		@Override
		public void onAnimationEnd(Animation animation) {
			super.onAnimationEnd(animation);
			draftButton.setEnabled(true);
		}

		@Override
		public void onAnimationStart(Animation animation) {
			super.onAnimationStart(animation);
			draftButton.setEnabled(false);
		}
	}

	/**
	 * Only the positive button acts: it unbinds the service, opens MainActivity with CLEAR_TOP and
	 * finishes this activity.
	 */
	private class ExitDialogListener implements DialogResultListener {
		@Override
		public void onNegativeClick() {
		}

		@Override
		public void onPositiveClick() {
			unbindMediaPlayerService();
			
			// Back to the main menu
			Intent mainMenuIntent=new Intent(GameActivity.this,MainActivity.class);
			mainMenuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(mainMenuIntent);
			finish();
		}
	}

	/**
	 * The positive button ends the game at once with state 1; no row blink comes first.
	 */
	private class GiveUpDialogListener implements DialogResultListener {
		@Override
		public void onNegativeClick() {
		}

		@Override
		public void onPositiveClick() {
			// Finish game with state 1
			finishGame(1);
		}
	}

	/**
	 * Disables the menu button while it turns, so onClick's check for exactly 90 degrees is not
	 * made against a partial angle.
	 */
	private class MenuButtonAnimationListener extends AnimationCallbacks {
		@Override
		public void onAnimationEnd(Animation animation) {
			super.onAnimationEnd(animation);
			menuButton.setEnabled(true);
		}

		@Override
		public void onAnimationStart(Animation animation) {
			super.onAnimationStart(animation);
			menuButton.setEnabled(false);
		}
	}

	/**
	 * The positive button handles the mode. In mode 0 the round is regenerated in place behind the
	 * loading fade, with the menu turned back and the keypad shown. In other modes
	 * SecretNumberActivity is opened with the difficulty and a replay flag, and this activity
	 * finishes.
	 */
	private class ReplayDialogListener implements DialogResultListener {
		@Override
		public void onNegativeClick() {
		}

		@Override
		public void onPositiveClick() {
			// Game mode checkpoint
			if (gameMode==0) {
				// Single user
				showLoadingState(false);
				MoveFormatter.animateRotation(menuButton,menuButton.getRotation(),0.0f,500,menuRotationListener);
				switchFragments();
			} else {
				// Against Android
				Intent secretNumberIntent=new Intent(GameActivity.this,SecretNumberActivity.class);
				secretNumberIntent.putExtra(INTENT_BUNDLE_DIFFICULTY,difficulty);
				secretNumberIntent.putExtra("examplecorp.biz.bulls.and.cows.is.replay",true);
				startActivity(secretNumberIntent);
				finish();
			}
		}
	}

	/**
	 * Pass-through handler used only to post the 20000 ms GeneratorTimeoutTask.
	 */
	private static class TimeoutHandler extends Handler {
		@Override
		public void handleMessage(Message message) {
			super.handleMessage(message);
		}
	}
}
