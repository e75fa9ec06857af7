/*
 * Draws a single row of number cells, 0 to 9, or 1 to 9 when the zero-disabling preference is on,
 * that the player taps to cycle a mark on. The constructor builds the paints and cells, onMeasure
 * picks a square cell size from the width, onSizeChanged lays the cells out left to right with it,
 * and onDraw paints them. A tap is resolved in performClick from the position saved on ACTION_UP
 * and reported to the hosting Context, which must implement CellListener. The cells array survives
 * recreation through DraftViewSavedState.
 */
package quanovex.biz.bullsandcows.ctrl;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import quanovex.biz.bullsandcows.R;

public class DraftView extends View {
	// our cells
	private BoardCell cells[];
	// RGB fill paint
	private final Paint fillPaint;
	// stroke (border) paint
	private final Paint strokePaint;
	// stroke (border) additional paint for thicker borders 
	private final Paint borderPaint;
	// text paint for the numbers
	private final TextPaint textPaint;
	
	/**
	 * Outside edit mode this is the Context cast to CellListener, so a host that does not
	 * implement it fails with ClassCastException in the constructor.
	 */
	private final CellListener listener;
	
	private float cellSize;
	private float touchX;
	private float touchY;
	/**
	 * Read once in the constructor and reused by onMeasure so that the cell count and size agree.
	 */
	private boolean zeroDisabled;
	
	public interface CellListener {
		void onNumberSelected( BoardCell cell );
	}
	
	public DraftView(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.draft_style);

	}
	
	public void clearExcluded() {
		if( cells == null ) {
			return;
		}
		
		for( BoardCell cell : cells ) {
			cell.clearMark();
		}
		
		invalidate();
	}
	
	public boolean isNumberExcluded(int nNumber ) {
		if( cells == null ) {
			return false;
		}
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
		// With the draft preference off (it defaults to on), nothing counts as excluded, whatever
		// the marks.
		if( !prefs.getBoolean("pref_disable_draft_numbers", true) ) {
			return false;
		}
		
		for( BoardCell cell : cells ) {
			// Only mark value 1 counts as excluded here; other mark values do not.
			if( cell.getValue() == nNumber && cell.getMark() == 1 ) {
				return true;
			}
		}
		return false;
	}
	
	public ArrayList<BoardCell> getExcludedNumbers() {
		ArrayList<BoardCell> cellList = new ArrayList<BoardCell>();
		// Unlike isNumberExcluded, this ignores the preference and returns every cell whose mark
		// is 1, in cell order.
		for( BoardCell c: cells ) {
			if( c.getMark() == 1) {
				cellList.add(c);
			}
		}
		return cellList;
	}

	public DraftView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		if( isInEditMode() ) {
			listener = null;
		} else {
			listener = (CellListener)context;
		}
		Resources res = context.getResources();
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.Draft, defStyle,
				R.style.Widget_DraftView);
		
		int textColor = a.getColor(R.styleable.Draft_textColor,
				ResourcesCompat
						.getColor(res, R.color.cell_text, null));
		int backgroundColor = a.getColor(R.styleable.Draft_backgroundColor, ResourcesCompat.getColor(res,
				R.color.cell_bkgnd, null));
		int borderColor = a.getColor(R.styleable.Draft_borderStroke, ResourcesCompat.getColor(
				getResources(), R.color.board_border, null));

		a.recycle();

		fillPaint = new Paint();
		fillPaint.setColor(backgroundColor);
		strokePaint = new Paint();
		strokePaint.setStyle(android.graphics.Paint.Style.STROKE);
		strokePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.border_width_1ppx));
		strokePaint.setColor(borderColor);
		strokePaint.setAntiAlias(true);
		borderPaint = new Paint(strokePaint);
		borderPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.border_width));
		textPaint = new TextPaint();
		textPaint.setColor(textColor);
		textPaint.setAntiAlias(true);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
		// initialize the cells
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		zeroDisabled = prefs.getBoolean("pref_disables_zeroes", false);
		int nCells = 10;
		int nOffset = 0;
		if( zeroDisabled ) {
			nCells = 9;
			nOffset = 1;			
		}
		cells = new BoardCell[nCells];
		for( int i = 0 ; i < nCells; i++ ) {
			// Cell i holds value i + nOffset, so with zeroes disabled the nine cells hold 1 to 9.
			cells[i] = new BoardCell(i + nOffset);
		}
	}
	
	@Override
	protected void onDraw( Canvas canvas ) {
		super.onDraw(canvas);
		for( BoardCell cell : cells ) {
			cell.draw(canvas, fillPaint, strokePaint, textPaint, borderPaint);
			
		}
	}

	@Override
	protected void onMeasure(int nWidthSpec, int nHeightSpec) {
		int nWidthMode = MeasureSpec.getMode(nWidthSpec);
		int nWidthSize = MeasureSpec.getSize(nWidthSpec);
		if (nWidthMode == MeasureSpec.UNSPECIFIED) {
			nWidthSize = getSuggestedMinimumWidth();
		}
		int nCells = (zeroDisabled) ? 9 : 10;		
		// Both operands are ints, so the size is truncated before it becomes a float: a width of
		// 1085 with 10 cells gives 108, a measured width of 1080 and a height of 108.
		cellSize = nWidthSize / nCells;

		setMeasuredDimension((int) (nCells * cellSize), (int) (cellSize));
	}

	
	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		if (!(state instanceof DraftViewSavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		DraftViewSavedState ss = (DraftViewSavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		// The restored array replaces the one built in the constructor; it is null if the parcel
		// held no cells.
		cells = ss.cells;
	}


	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		DraftViewSavedState ss = new DraftViewSavedState(superState);
		ss.cells = cells;
		return ss;
	}


	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		float x = 0;
		for ( BoardCell cell : cells ) {
			// Uses cellSize from onMeasure rather than w, so cell i starts at i * cellSize; this
			// relies on onMeasure having run before.
			cell.setBounds(x, 0, cellSize, cellSize);
			x += cellSize;
		}
	}

	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return super.onTouchEvent(event);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		// DOWN and MOVE are consumed so that the view keeps receiving the gesture and gets its UP
		// event.
		case MotionEvent.ACTION_MOVE:
			return true;
		case MotionEvent.ACTION_UP:
			touchX = event.getX();
			touchY = event.getY();
			performClick();
			return true;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public boolean performClick() {
		super.performClick();
		// A click not started by touch uses the last UP position recorded; only the first cell
		// containing the point changes its mark.
		for( BoardCell cell : cells ) {
			if( cell.containsPoint(touchX, touchY) ) {
				cell.cycleMark();
				invalidate();
				listener.onNumberSelected(cell);
				break;
			}
		}
		return true;
	}
	
	private static class DraftViewSavedState extends BaseSavedState {
		BoardCell[] cells;
		public static final Parcelable.Creator<DraftViewSavedState> CREATOR = new Parcelable.Creator<DraftViewSavedState>() {
			public DraftViewSavedState createFromParcel(Parcel in) {
				return new DraftViewSavedState(in);
			}

			public DraftViewSavedState[] newArray(int size) {
				return new DraftViewSavedState[size];
			}
		};
		DraftViewSavedState(Parcelable superState) {
			super(superState);
		}

		DraftViewSavedState(Parcel p) {
			super(p);
			// Reads the cells written by writeToParcel below, wrapped in
			// DraftViewNumberArrayParcel.
			DraftViewNumberArrayParcel parcel = p.readParcelable(DraftViewNumberArrayParcel.class.getClassLoader());
			if( parcel != null ) {
				cells = parcel.getCells();
			}
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeParcelable(new DraftViewNumberArrayParcel(cells), flags);
		}
	}
}
