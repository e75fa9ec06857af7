/*
 * Carries a BoardCell array through a Parcel as its length followed by each cell in Java
 * serialized form, so BoardCell must be Serializable; the private Parcel constructor reads them
 * back in that same order.
 */
package quanovex.biz.bullsandcows.ctrl;

import android.os.Parcel;
import android.os.Parcelable;

public class DraftViewNumberArrayParcel implements Parcelable {

	public BoardCell[] getCells() {
		return cells;
	}

	private final BoardCell[] cells;
	DraftViewNumberArrayParcel( BoardCell[] cells ) {
		this.cells = cells;
	};
	
	public static final Creator<DraftViewNumberArrayParcel> CREATOR = new Creator<DraftViewNumberArrayParcel>()
	{
		@Override
		public DraftViewNumberArrayParcel createFromParcel(Parcel source) {
			return new DraftViewNumberArrayParcel(source);
		}
		@Override
		public DraftViewNumberArrayParcel[] newArray(int size) {
			return new DraftViewNumberArrayParcel[size];
		}
	};
	

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(cells.length);
		for (BoardCell c : cells )
			dest.writeSerializable(c);
	}
	
	private DraftViewNumberArrayParcel(Parcel p) {
		// The length written first sizes the array before the cells are read.
		cells = new BoardCell[p.readInt()];
		for( int i = 0 ; i < cells.length; i++ ) {
			cells[i] = (BoardCell) p.readSerializable();
		}
	}

}
