/*
 * Custom view that shows a row of digit cells for entering a guess, one cell per digit of the
 * board size read from the "pref_digits" preference. onMeasure and onSizeChanged record the view
 * size and lay out one RectF per cell. onDraw highlights either the cell under the current touch
 * point or, with no touch, the cell at the entered number's cursor, and draws each filled digit
 * centred in its cell. Touches become a cursor position and an onCellSelected call on the hosting
 * GameNotifier, setNumberAtPos writes at that cursor, and the entered NumbersViewNumber survives
 * recreation through a saved-state parcel.
 */
package quanovex.biz.bullsandcows.ctrl;

import attributes.GameNotifier;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import util.DisplayUtils;
import quanovex.biz.bullsandcows.R;
import quanovex.biz.bullsandcows.number.generator.GameMove;

@SuppressLint("ClickableViewAccessibility")
public class NumbersView extends View {
    
    private final Paint cellPaint;
    private final Paint highlightPaint;
    private final Paint borderPaint;
    private final Paint textPaint;

    /**
     * The hosting Context, cast in the constructor; it receives the index of each tapped cell.
     */
    private GameNotifier listener;
    private NumbersViewNumber enteredNumber;

    private int boardSize = 0;
    /**
     * One rectangle per cell, indexed like the digits of enteredNumber; initCells creates them
     * empty and only layoutCells gives them a size.
     */
    private RectF[] cellBounds;
    
    private int viewWidth, viewHeight;
    /**
     * Last touch point in view pixels; 0,0 means no active touch, and onDraw and performClick only
     * hit-test when both are above zero.
     */
    private int touchX = 0, touchY = 0;

    public NumbersView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.numbersViewStyle);
    }

    public NumbersView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // In the layout editor the context is not the activity, so the cast is skipped and
        // listener stays null.
        if (!isInEditMode()) {
        	try {
        		listener = (GameNotifier) context;
        	} catch (ClassCastException e) {
	            throw new ClassCastException(context.toString() + " must implement GameNotifier");
	        }
        }
        
        Resources res = context.getResources();
        // Attributes set on the view win over the theme style, which wins over the
        // Widget_GoogleADT_NumbersView default; the colour resources fill in anything still unset.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumbersView, defStyle, R.style.Widget_GoogleADT_NumbersView);
        
        int highlightAcentColor = a.getColor(R.styleable.NumbersView_nv_highlight, res.getColor(R.color.common_highlight_color));
        int cellBackgroundColor = a.getColor(R.styleable.NumbersView_nv_cell, res.getColor(R.color.common_light_gray));
        int boarderColor = a.getColor(R.styleable.NumbersView_nv_border, res.getColor(R.color.common_medium_gray));
        
        // The TypedArray must be recycled once all values are read and must not be used
        // afterwards.
        a.recycle();
        
        cellPaint = new Paint();
        cellPaint.setColor(cellBackgroundColor);
        
        borderPaint = new Paint();
        borderPaint.setStyle(Style.STROKE);
        borderPaint.setStrokeWidth(1);
        borderPaint.setColor(boarderColor);
                
        textPaint = new TextPaint();
        textPaint.setTextAlign(Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        
        highlightPaint = new Paint();
        highlightPaint.setStyle(Style.FILL);
        highlightPaint.setColor(highlightAcentColor);
        
        enteredNumber = new NumbersViewNumber();

		// The view is not measured yet, so the cells exist here but stay zero-sized until
		// layoutCells runs from onSizeChanged.
		initCells(getBoardSize());        
    }
    
	/**
	 * Resets the number to the given count of empty digits with the cursor on the first cell and
	 * replaces every rectangle; callers must run layoutCells afterwards to size them.
	 */
	private void initCells(int cells) {
		boardSize = cells;    	
		cellBounds = new RectF[cells];

		enteredNumber.init(0, cells);
		enteredNumber.setCursor(0);

		for (int i=0; i<boardSize; i++) {		
    		cellBounds[i] = new RectF();
		}
	}
	
	/*** Sets the dimensions of the board cells 
	 * */
    private void layoutCells() {       	
    	
    	// Integer division: 400 px over 4 cells gives 100, so cell 1 spans 101 to 199 and a
    	// two-pixel gap separates neighbours; remainder pixels, such as 3 of 403, are left at the
    	// right edge.
    	float cellwidth = viewWidth / cellBounds.length;
    	
    	for (int i=0; i<cellBounds.length; i++) {
    		RectF r = cellBounds[i];
    		r.set(
			    	i*cellwidth + 1,
			    	1,
			    	i*cellwidth + viewWidth/boardSize - 1,
			    	viewHeight - 1
    		);
        }
    }
	
	/**
	 * Scans every digit without stopping early; true if any cell holds d.
	 */
	public boolean containsDigit(int d) {
		boolean b = false;
    	for (int i=0; i<enteredNumber.digits.length; i++) {
			b = (enteredNumber.digits[i].value == d) ? true : b;
		}
		return b;
    }
    
    /**
     * True only when every digit is -1, the empty marker.
     */
    public boolean isEmpty() {
        int c = 0;
        for (int i=0; i<enteredNumber.digits.length; i++) {
                c = (enteredNumber.digits[i].value == (byte) -1) ? c + 1 : c;
        }
        return c==enteredNumber.digits.length;
    }

    public boolean isNumberComplete() {
        int c = 0;
        for (int i=0; i<enteredNumber.digits.length; i++) {
                c = (enteredNumber.digits[i].value != (byte) -1) ? c + 1 : c;
        }
        return c==enteredNumber.digits.length;
    }
    
    /**
     * Falls back to 6 cells in the layout editor; otherwise the preference must hold a decimal
     * integer, since parseInt throws on anything else.
     */
    public int getBoardSize() {
		int size = 6;
		
		if (!isInEditMode()) {
			String tmp = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("pref_digits", "4");
			size = Integer.parseInt((tmp == null) ? "4" : tmp);
		}
		return size;
	}

    /**
     *  Move the cursor to the next empty cell
     */
    public void resetTouch() {
    	
    	int cursor = enteredNumber.getCursor();
    	
    	// On the last cell, wrap to the first empty cell from the start; if none is empty the
    	// cursor stays where it is.
    	if (cursor == (enteredNumber.digits.length -1)) {
    		for (int i=0; i<enteredNumber.digits.length; i++) {
    			if (enteredNumber.digits[i].value == (byte) -1) {
    				enteredNumber.setCursor(i);
    				break;
    			}
    		}
    		touchX = 0;
            touchY = 0;    		
    	} else {
    		// Scanning onward, a filled cell parks the cursor on the first empty cell anywhere and
    		// the scan moves on, so a later empty cell still wins: with digits [empty,5,3,empty]
    		// and cursor 0 the result is 3, with [empty,5,3,7] it is 0, and with all filled the
    		// cursor is unchanged.
    		outer:
    		for (int i=(cursor + 1); i<enteredNumber.digits.length; i++) {
    			if (enteredNumber.digits[i].value == (byte) -1) {
    				enteredNumber.setCursor(i);
    				break;
    			} else {
    				for (int j = 0; j<enteredNumber.digits.length; j++) {
    					if (enteredNumber.digits[j].value == (byte) -1) {
    						enteredNumber.setCursor(j);
    						continue outer;
    					}
    				}
    			}
    		}
    		// Clearing the touch point makes onDraw highlight the cursor cell instead of the last
    		// touched one.
    		touchX = 0;
            touchY = 0;
    	}
    	invalidate();
    }
    
    public void newGame() {	    	
    	// The fresh number is resized at once by initCells to the current preference, and
    	// layoutCells reuses the last measured size so the new cells get bounds without a new
    	// layout pass.
    	enteredNumber = new NumbersViewNumber();
    	initCells(getBoardSize());
		layoutCells();
    	touchX = 0;
        touchY = 0;
    	invalidate();
    }

	public NumbersViewNumber getEnteredNumber() {
		return enteredNumber;
	}
	
	public byte[] getEnteredNumberAsByteArray() {
		byte ret[] = new byte[enteredNumber.digits.length];
		for (int i=0; i<ret.length; i++) {
			ret[i] = enteredNumber.digits[i].value;
		}
		return ret;
	}
	
	public GameMove getEnteredNumberAsGameMove() {
		byte ret[] = new byte[enteredNumber.digits.length];
		for (int i=0; i<ret.length; i++) {
			ret[i] = enteredNumber.digits[i].value;
		}
		return new GameMove(ret);
	}
			
	/**
	 * Empty digits print as -1, so [1,empty,3,4] becomes "1-134".
	 */
	public String getEnteredNumberAsString() {
		StringBuilder ret = new StringBuilder();
		for (int i=0; i<enteredNumber.digits.length; i++) {
			ret.append(Integer.toString(enteredNumber.digits[i].value));
		}
		return ret.toString();
	}
		
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int highlightCellNo = -1;
        
        // With an active touch the cell containing the point is highlighted regardless of the
        // cursor; the cursor itself only moves in performClick.
        if (touchX > 0 && touchY > 0) {     
	        for (int i=0; i<cellBounds.length; i++) {
	            if (cellBounds[i].contains(touchX, touchY)) {
	                canvas.drawRect(cellBounds[i], highlightPaint);
	                canvas.drawRect(cellBounds[i], borderPaint);
	            } else {
	                canvas.drawRect(cellBounds[i], cellPaint);
	                canvas.drawRect(cellBounds[i], borderPaint);
	            }
	            if (enteredNumber.isEmpty() == false) {
	            	byte v = enteredNumber.digits[i].value;
	            	if (v != (byte) -1) {
			            DisplayUtils.fitTextSize(cellBounds[i], textPaint, Integer.toString(v));
		        	    // ascent is negative, so half of descent plus ascent is the offset that
		        	    // puts the glyphs' vertical middle on the cell centre.
		        	    float textH = (textPaint.descent() + textPaint.ascent()) / 2;
		                canvas.drawText(Integer.toString(v), cellBounds[i].centerX(), cellBounds[i].centerY() - textH, textPaint);
	            	}
	            }
	        }
        } else {
        	// Without a touch the cursor picks the highlighted cell, so it must be a valid cell
        	// index here.
        	highlightCellNo = enteredNumber.getCursor();
        	canvas.drawRect(cellBounds[highlightCellNo], highlightPaint);
            canvas.drawRect(cellBounds[highlightCellNo], borderPaint);
            
        	for (int i=0; i<cellBounds.length; i++) {	            
        		if (i != highlightCellNo) {
        			canvas.drawRect(cellBounds[i], cellPaint);
                    canvas.drawRect(cellBounds[i], borderPaint);
        			}
	            if (enteredNumber.isEmpty() == false) {
	            	byte v = enteredNumber.digits[i].value;
	            	if (v != (byte) -1) {
			            DisplayUtils.fitTextSize(cellBounds[i], textPaint, Integer.toString(v));
		        	    float textH = (textPaint.descent() + textPaint.ascent()) / 2;
		                canvas.drawText(Integer.toString(v), cellBounds[i].centerX(), cellBounds[i].centerY() - textH, textPaint);
	            	}
               }
	        }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        // These sizes feed layoutCells, which runs from onSizeChanged after measuring.
        viewWidth = w;
        viewHeight = h;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }
    
    @Override
    protected void onRestoreInstanceState(Parcelable state) {

        Log.d("BullsAndCows", "onRestoreInstanceState()");
        
        // Any other state, such as the plain superclass state, is handed up untouched.
        if (!(state instanceof NumbersViewState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        NumbersViewState savedState = (NumbersViewState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        // onDraw reads one digit per cell, so the restored number needs at least as many digits as
        // cellBounds has entries.
        enteredNumber = savedState.number;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
    	
        Log.d("BullsAndCows", "onSaveInstanceState()");
    	
    	Parcelable superState = super.onSaveInstanceState();        
        NumbersViewState ss = new NumbersViewState(superState);
        ss.number = enteredNumber;
        return ss;
    }
    
    /**
     * Saved state that appends the entered number after the View's own state; the Parcel
     * constructor reads them back in the same order.
     */
    private static class NumbersViewState extends BaseSavedState {
        
    	NumbersViewNumber number;

        NumbersViewState(Parcel in) {
            super(in);
            number = in.readParcelable(NumbersViewNumber.class.getClassLoader());
        }

        NumbersViewState(Parcelable superState) {
            super(superState);
        }
        
        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeParcelable(number, flags);
        }
        
        public static final Parcelable.Creator<NumbersViewState> CREATOR =
            new Parcelable.Creator<NumbersViewState>() {
            public NumbersViewState createFromParcel(Parcel in) {
                return new NumbersViewState(in);
            }

            public NumbersViewState[] newArray(int size) {
                return new NumbersViewState[size];
            }
        };
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutCells();
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            touchX = (int) event.getX();
            touchY = (int) event.getY();
            invalidate();
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // The up coordinates are put back before performClick so it can hit-test where the
            // finger lifted.
            touchX = 0;
            touchY = 0;
            invalidate();
            touchX = (int) event.getX();
            touchY = (int) event.getY();
            performClick();
    	}
	    return super.onTouchEvent(event);
    }

	@Override
	public boolean performClick() {
		super.performClick();
		// Returns on the first cell containing the touch point after moving the cursor there and
		// reporting its index; with no touch the cursor goes to 0, and a touch outside every cell
		// leaves it unchanged.
		for (int i=0; i<boardSize; i++) {
	        if (touchX > 0 && touchY > 0) {
	        	if (cellBounds[i].contains(touchX, touchY)) {
	        		enteredNumber.setCursor(i);
	     			listener.onCellSelected(i);
	        	    return true;
	    		}
	      	} else {
	      		enteredNumber.setCursor(0);
	      	}
		}
		return true;
    }
    
	/* Sets the touch x coordinate used by onDraw() and performClick() */
	public void setTouchEventX(int x) {
		touchX = x;
	}
	
	/* Sets the touch y coordinate used by onDraw() and performClick() */
	public void setTouchEventY(int y) {
		touchY = y;
	}
	
    public void setNumberAtPos(byte value) {
    	// Writes an unlocked digit at the cursor, so the cursor must already be a valid index.
    	enteredNumber.setDigit(enteredNumber.getCursor(), value, false);
    	invalidate();
    }
    
}
