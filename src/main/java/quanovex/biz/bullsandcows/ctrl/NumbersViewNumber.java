/*
 * Holds the digits entered on the board plus a cursor index, and parcels both so the view's saved
 * state can rebuild them. Each Digit stores a byte value, with -1 meaning empty, and a locked
 * flag; clearDigits can spare locked digits and moveCursorToFreeDigit skips them. The public
 * constructor makes four empty digits with the cursor at -1, and init replaces them with any count
 * and sets the cursor.
 */
package quanovex.biz.bullsandcows.ctrl;

import android.os.Parcel;
import android.os.Parcelable;

public class NumbersViewNumber implements Parcelable {
    
	Digit[] digits;
	/**
	 * Stays -1 until init or setCursor, so callers that index digits by the cursor need it set
	 * first.
	 */
	private int cursor = -1;
	
	static class Digit implements Parcelable {
	
		byte value;
		boolean locked;
		
		Digit() {
			this.value=(byte) -1;
			this.locked = false;
		}
		
		@Override
	    public int describeContents() {
	        return 0;
	    }
		
	    @Override
		public void writeToParcel(Parcel out, int flags) {
	    	// Value, then lock flag: the order Digit(Parcel) reads them back.
	    	out.writeByte(value);
	    	out.writeByte((byte) (locked ? 1 : 0));
		}

		public static final Parcelable.Creator<Digit> CREATOR = new Creator<Digit>() {
	        public Digit createFromParcel(Parcel in) {
	            return new Digit(in);
	        }

	        public Digit[] newArray(int size) {
	            return new Digit[size];
	        }
	    };

	    Digit(Parcel in) {
	    	value = in.readByte();
	    	locked = (in.readByte() != 0);
	    }

	}
	
	public int getCursor() {
		return cursor;
	}
			
	public int countFilled() {
		int filled = 0;
		for(Digit d : digits) {
			if(d.value != (byte) -1) filled++;
		}
	    return filled;
	}
	
	/**
	 * Keeps the last match: for [3,7,3,empty], indexOf(3) is 2; with no match the result is 0, the
	 * same as a match at the first digit.
	 */
	public int indexOf(int i) {
		int index = 0;
		for (int j=0; j<digits.length; j++) {
			index = digits[j].value == i ? j : index;
		}
		return index;
	}
	
	protected void init(int cursor, int size) {
		this.cursor = cursor;
		digits = new Digit[size];
		for (int i=0; i<digits.length; i++) {
			digits[i] = new Digit();
		}
	}
	
	boolean isEmpty() {
		int empty = 0;
		for (Digit d : digits) {
			empty = (d.value == (byte) -1) ? empty + 1 : empty;
		}
		return (empty==digits.length ? true : false);
	}
	
	public void setCursor(int cursor) {
		this.cursor = cursor;
	}
	
	/* Move cursor to next unlocked digit always starting from
	 * UI index position zero.
	 * */
	public void moveCursorToFreeDigit() {
		// Picks the first unlocked digit counting from index 0; when all are locked the cursor
		// keeps its old value.
		for (int i=0; i<digits.length; i++) {
			if (!digits[i].locked) {
				cursor = i;
				break;
			}
		}
	}
		
	/* Sets digit at index=pos to n, even to locked ones
	 * */
	public void setDigit(int pos, byte n, boolean locked) {
		digits[pos].value = n;
		digits[pos].locked = locked;
	}	

	public void clearDigits(boolean keepLocked) {
		for (Digit d : digits) {
			// With keepLocked false every digit is emptied and unlocked; with true only the
			// unlocked ones are emptied.
			if (!keepLocked || !(d.locked)) {
				d.value = (byte) -1;
				d.locked = false;
			}		
		}
	}

	@Override
    public int describeContents() {
        return 0;
    }

    /*
     * Store the cursor and the digits to the parcel
     * */
    @Override
	public void writeToParcel(Parcel out, int flags) {
    	// Cursor first, then the typed digit array; the private constructor must read them in this
    	// order.
    	out.writeInt(cursor);
    	out.writeTypedArray(digits, flags);
	}

	/* Reconstructs instances from the parcel
	 * */
	public static final Parcelable.Creator<NumbersViewNumber> CREATOR = new Creator<NumbersViewNumber>() {
        public NumbersViewNumber createFromParcel(Parcel in) {
            return new NumbersViewNumber(in);
        }

        public NumbersViewNumber[] newArray(int size) {
            return new NumbersViewNumber[size];
        }
    };
    
    public NumbersViewNumber() {
    	digits = new Digit[4];
		for (int i=0; i<digits.length; i++) {
			digits[i] = new Digit();
		}
	}

    private NumbersViewNumber(Parcel in) {
    	cursor = in.readInt();
    	digits = in.createTypedArray(Digit.CREATOR);
    }
}
