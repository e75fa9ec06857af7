package quanovex.biz.bullsandcows.ctrl;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.io.Serializable;

import util.DisplayUtils;

/**
 * bounds is transient, so after deserialization it is null until setBounds() runs. containsPoint()
 * and draw() need it set first.
 */
public class BoardCell implements Serializable {
	
	private transient RectF bounds = new RectF();
	private final int value;
	private int mark;
	
	BoardCell(int n) {
		this.value = n;
		this.mark = 0;
	}
	
	/*Cycle the mark on the cell: none, cross, circle*/
	void cycleMark() {
		// Cycles 0 → 1 → 2 → 0.
		this.mark = (this.mark < 2) ? this.mark + 1 : 0; 
	}
	
	/*Clear the mark on the cell*/
	void clearMark() {
		this.mark = 0; 
	}
	
	/** Returns true if this cell's rect contains the point x, y **/
	boolean containsPoint(float x, float y) {
	    return bounds.contains(x, y);
	}
	
	/*Draws the cell, its value and its mark.*/
	void draw(Canvas canvas, Paint m_bgPaint,
	        Paint m_borderPaint, Paint m_textPaint, Paint m_linePaint) {
	
		// The rect stops 1 px above bounds.bottom.
		canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom-1, m_bgPaint);
        canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom-1, m_borderPaint);
        
        String valueString = Integer.toString(value);
        
        DisplayUtils.fitTextSize(bounds, m_textPaint, valueString);
        float textH = (m_textPaint.descent() + m_textPaint.ascent()) / 2;
        
        canvas.drawText(valueString, bounds.centerX(), (bounds.centerY() - textH), m_textPaint);
        
      switch (mark) {
      	case 0: break;
        case 1: 
        	canvas.drawLine(bounds.left, bounds.top, bounds.right, bounds.bottom, m_linePaint);
        	canvas.drawLine(bounds.left, bounds.bottom, bounds.right, bounds.top, m_linePaint);
        	break;
      	case 2: 
      		// The circle sits 2 px inside the cell edge. For a 40 px wide cell the radius is 18.
      		canvas.drawCircle(bounds.centerX(), bounds.centerY(), ((bounds.width() / 2) - 2), m_linePaint); 
      		break;
      	// Any mark other than 1 or 2 draws nothing.
      	default:
      	}
	}
		
	public int getMark() {
		return mark;
	}
	
	public int getValue() {
		return value;
	}
	
    /** Sets the dimensions of the cell **/
    void setBounds(float left, float top, float width, float height) {
        if (bounds == null) {
        	bounds = new RectF();
        }
        bounds.set(left, top, left + width, top + height);
    }

}
