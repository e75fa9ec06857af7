/*
 * Holds the player's secret and the secret the player guesses, each stored as a copy through its
 * setter, and passes both through a Parcel in that order. Either one stays null until its setter
 * is called.
 */
package quanovex.biz.bullsandcows.number.generator;

import android.os.Parcel;
import android.os.Parcelable;

public class InitialMove implements Parcelable {
	private GameMove userSecretMove;
	private GameMove secretMove;

	public GameMove getSecretMove() {
		return secretMove;
	}

	public GameMove getUserSecretMove() {
		return userSecretMove;
	}

	/**
	 * Sets the secret the player guesses to a copy of the given move.
	 */
	void setSecretMove(GameMove move){
		secretMove = new GameMove(move);
	}

	/**
	 * Sets the player's secret to a copy of the given move.
	 */
	public void setUserSecretMove(GameMove move){
		userSecretMove = new GameMove(move);
	}

	InitialMove(){

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(userSecretMove, flags);
		dest.writeParcelable(secretMove, flags);
	}

	public static final Parcelable.Creator<InitialMove> CREATOR = new Parcelable.Creator<InitialMove>(){

		@Override
		public InitialMove createFromParcel(Parcel source) {
			return new InitialMove(source);
		}

		@Override
		public InitialMove[] newArray(int size) {
			return new InitialMove[size];
		}
		
	};
	
	
	/**
	 * Reads the player's secret and then the guessed secret, mirroring writeToParcel, with GameMove's class loader
	 * rebuilding each move.
	 */
	private InitialMove(Parcel source){
		userSecretMove = source.readParcelable(GameMove.class.getClassLoader());
		secretMove = source.readParcelable(GameMove.class.getClassLoader());
	}
}
