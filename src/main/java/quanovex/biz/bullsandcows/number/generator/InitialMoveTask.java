/*
 * Builds an InitialMove on a background thread and hands it to the context, which must implement
 * InitialMoveListener. Only the second move is filled, with a random code from
 * MoveHelper.randomSecret and score 0; the first is left unset. The listener gets the result on
 * the main thread through onPostExecute.
 */
package quanovex.biz.bullsandcows.number.generator;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Async task for the game to generate initial moves. The result is delivered
 * to the context through InitialMoveListener.onInitialMoveReady.
 */
public class InitialMoveTask extends AsyncTask<Void, Void, InitialMove> {
	
	private final boolean allowLeadingZero;
	private final boolean excludeZero;
	private final byte digitCount;

	private final InitialMoveListener listener;

	/**
	 * Implemented by the context that receives the generated initial move.
	 */
	public interface InitialMoveListener {
		void onInitialMoveReady(InitialMove move);
	}
	
	public InitialMoveTask(Context context, byte number_length, boolean allowLeadingZero, boolean excludeZero) {
		// Make sure the listener implements a callback
		try {
			// Fails at construction with ClassCastException when the context lacks the listener
			// interface.
			listener = (InitialMoveListener) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString() + " must implement InitialMoveListener");
		}

		this.digitCount = number_length;
		this.allowLeadingZero = allowLeadingZero;
		this.excludeZero = excludeZero;
	}

	@Override
	protected InitialMove doInBackground(Void... params) {
		return this.generateInitial();
	}

	@Override
	protected void onPostExecute(InitialMove result) {
		notifyResult(result);
	}

	/**
	 * This method will generate the initial <i>random</i> move based on the game configurations.
	 * @return the generated initial move
	 */
	protected InitialMove generateInitial(Void... v){
		InitialMove im = new InitialMove();

		byte[] random_move = MoveHelper.randomSecret(this.digitCount, this.allowLeadingZero, this.excludeZero);
		// setSecretMove stores a copy of this move.
		im.setSecretMove(new GameMove(random_move));

		return im;
	}

	protected void notifyResult(InitialMove result){
		super.onPostExecute(result);  
		
		// notify game activity
		this.listener.onInitialMoveReady(result);
	}
}
