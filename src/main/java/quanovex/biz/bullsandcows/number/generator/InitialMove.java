/*
 * Holds two game moves, first and second, each stored as a copy through its setter, and passes
 * both through a Parcel in that order. Either one stays null until its setter is called.
 */
package quanovex.biz.bullsandcows.number.generator;

import android.os.Parcel;
import android.os.Parcelable;

public class InitialMove implements Parcelable {
	private GameMove first;
	private GameMove second;

	public GameMove getSecretMove() {
		return second;
	}

	public GameMove getUserSecretMove() {
		return first;
	}

	/**
	 * Sets the second move to a copy of the given one.
	 */
	void setSecond(GameMove cow){
		second = new GameMove(cow);
	}

	/**
	 * Sets a new initial move.
	 */
	public void setFirst(GameMove newInitial){
		first = new GameMove(newInitial);
	}

	InitialMove(){

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(first, flags);
		dest.writeParcelable(second, flags);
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
	 * Reads first and then second, mirroring writeToParcel, with GameMove's class loader
	 * rebuilding each move.
	 */
	private InitialMove(Parcel source){
		first = source.readParcelable(GameMove.class.getClassLoader());
		second = source.readParcelable(GameMove.class.getClassLoader());
	}
}
