/*
 * Runs MoveGenerator.nextMove on a background thread and hands the move to the context, which must
 * implement GameMoveListener. The generator is built with the first move of the given InitialMove
 * as its target. Both normal completion and cancellation end in onMoveGenerated on the main
 * thread, so the listener must handle either path.
 */
package quanovex.biz.bullsandcows.number.generator;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Async task for the game to generate the next AI move. The result is delivered
 * to the context through GameMoveListener.onMoveGenerated.
 */
public class GameMoveTask extends AsyncTask<Void, Void, GameMove> {
	private GameMove startMove;
	private MoveGenerator generator;
	/**
	 * Earlier moves, read by the generator on the worker thread; the list is not copied, so it
	 * should stay unchanged until the callback runs.
	 */
	private ArrayList numbers;
	
	private final GameMoveListener listener;

	/**
	 * Implemented by the context that receives the generated move.
	 */
	public interface GameMoveListener {
		void onMoveGenerated(@Nullable GameMove m);
	}

	/**
	 * Throws ClassCastException at construction, before any work starts, when the context does not
	 * implement GameMoveListener.
	 */
	public GameMoveTask(Context context, ArrayList prevMoves, InitialMove initial, byte code_length, byte move_ceiling, boolean allowLeadingZeros, boolean excludeZero) {
		// Make sure the listener implements a callback
		try {
			listener = (GameMoveListener) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString() + " must implement GameMoveListener");
		}

		startMove = initial.getUserSecretMove();
		numbers = prevMoves;
		generator = new MoveGenerator(startMove, code_length, move_ceiling, allowLeadingZeros, excludeZero);
	}

	/**
	 * This method is used to generate the next move.
	 * Do not call directly or within UI thread as it's time consuming.
	 * @return next generated Move
	 */
	protected @Nullable GameMove generateMove(Void... params){
		// Checked once before generation; a cancel after this point does not stop nextMove.
		if (isCancelled()) {
			// Return the initial move
			return startMove;
		}
		
		return this.generator.nextMove(this.numbers);
	}

	/**
	 * Runs on the main thread after cancellation; the listener gets whatever result the task had,
	 * which may be null.
	 */
	protected void notifyCancelled(GameMove result){
		super.onCancelled(result);

		// Pass the currently generated move
		listener.onMoveGenerated(result);
	}

	protected void notifyResult(GameMove result){
		super.onPostExecute(result);
		
		// notify game activity
		listener.onMoveGenerated(result);
	}

	@Override
	protected GameMove doInBackground(Void... params) {
		return this.generateMove();
	}
	
	@Override
	protected void onCancelled(GameMove result) {
		notifyCancelled(result);
	}

	@Override
	protected void onPostExecute(GameMove result) {
		notifyResult(result);
	}
}
