/*
 * A guess or secret code: an array of digits with a score and a sequence number, plus Parcelable
 * support. The score packs bulls in the tens and cows in the units, so 21 means 2 bulls and 1 cow;
 * scoreAgainst fills it from BullsCounter.score. Constructors and setDigits copy the array they
 * receive, but getDigits returns the internal array, so a caller that changes it changes the move.
 * Equality uses the digits only.
 */
package quanovex.biz.bullsandcows.number.generator;

import android.os.Parcel;
import android.os.Parcelable;

import app.attributes.BullsCounter;

import java.util.Arrays;

public class GameMove implements Parcelable {
	/**
	 * One digit per element, position 0 first.
	 */
	private byte[] digits;
	private byte score;
	/**
	 * Only setSequence, the copy constructor and the Parcel constructor set this; the other
	 * constructors leave it 0.
	 */
	private int sequence = 0;
	/**
	 * Row state the moves list shows: 0 a finished move, 1 a placeholder while the AI thinks,
	 * 2 a highlighted row.
	 */
	private int state = 0;
	
	/**
	 * Compare this Move with an another to calculate it's score.
	 */
	public void scoreAgainst(GameMove compare){
		// BullsCounter gets this move's digits first and the other move's digits second.
		score = BullsCounter.score(this.digits, compare.getDigits());
	}

	public byte getScore(){
		return score;
	}
	
	/**
	 * Example: score 21 gives 21/10 = 2 bulls.
	 */
	public byte getBulls(){
		return (byte)(score/10);
	}

	/**
	 * Example: score 21 gives 21%10 = 1 cow.
	 */
	public byte getCows(){
		return (byte) (score%10);
	}
	
	public byte[] getDigits(){
		return digits;
	}
	
	/**
	 * Score and sequence are ignored, so two moves with the same digits but different scores are
	 * equal.
	 */
	@Override
	public boolean equals(Object testing){
		if(!(testing instanceof GameMove))
			return false;

		GameMove test = (GameMove) testing;
		return Arrays.equals(this.digits, test.digits);
	}

	/**
	 * Returns -1 for a position outside 0..length-1 instead of throwing.
	 */
	public byte digitAt(int position){
		if(position >= 0 && position < digits.length)
			return digits[position];
		
		return -1;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getSequence() {
		return sequence;
	}

	public boolean hasSameDigits(GameMove test) {
		return Arrays.equals(digits, test.getDigits());
	}
	
	public GameMove(){
		
	}
	
	public void setScore(byte s) {
		score = s;
	}

	/**
	 * Copies d, so later changes to d do not affect this move.
	 */
	public void setDigits(byte[] d) {
		digits = new byte[d.length];
		System.arraycopy(d, 0, digits, 0, digits.length);	
	}
	
	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public GameMove(byte[] dig, byte s){
		digits = new byte[dig.length];
		System.arraycopy(dig, 0, digits, 0, digits.length);
		score = s;
	}

	public GameMove(byte[] dig){
		this(dig, (byte)0);
	}
	
	/**
	 * Duplicate given GameMove
	 */
	public GameMove(GameMove copy) {
		// Allocates a new digit array so copy and original can change independently; MoveGenerator
		// relies on this when it edits a copied move's digits.
		sequence = copy.sequence;
		digits = new byte[copy.digits.length];
		System.arraycopy(copy.digits, 0, digits, 0, digits.length);
		score = copy.score;
	}

	/**
	 * Used by MoveHelper to drop permutations that begin with zero.
	 */
	boolean startsWithZero(){
		return digits[0] == 0;
	}
	
	/**
	 * Example: digits {1,2,3,4} with score 21 give "1234 ? 21".
	 */
	@Override
	public String toString(){
		StringBuilder s = new StringBuilder();
		for(byte build : this.digits){
			s.append(build);
		}
		s.append(" ? ").append(this.score);
		return s.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes sequence, digits and score in this order; the Parcel constructor reads them back in
	 * the same order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(sequence);
		dest.writeByteArray(digits);
		dest.writeByte(score);
		
	}
	
	public static final Parcelable.Creator<GameMove> CREATOR = new Parcelable.Creator<GameMove>(){

		@Override
		public GameMove createFromParcel(Parcel source) {
			return new GameMove(source);
		}

		@Override
		public GameMove[] newArray(int size) {
			return new GameMove[size];
		}
		
	};
	
	/**
	 * Recreate from Parcel
	 */
	private GameMove(Parcel source){
		// Must stay in step with writeToParcel, since a Parcel is read by position.
		sequence = source.readInt();
		digits = source.createByteArray();
		score = source.readByte();
	}
}
