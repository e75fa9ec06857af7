/*
 * Wires a twelve-key pad and reports each press to a KeyListener as an int: 0 to 9 for the digit
 * buttons, 10 for OK and 11 for Del. onCreate reads the swap preference and creates the button
 * map, onViewCreated fills the map with indices 0 to 11 and registers the clicks, and the enable
 * and update methods then change buttons by code. When the swap preference is on, the OK and Del
 * buttons exchange both the codes they report and the labels they show, and updateButton applies
 * the same exchange so callers keep using codes.
 */
package quanovex.biz.bullsandcows;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

public class KeypadFragment extends Fragment implements OnClickListener {

	/**
	 * Maps key index to button; it is filled only in onViewCreated, so the setters need the view
	 * to exist first.
	 */
	private SparseArray<Button> buttons;
	private KeyListener listener;
	/**
	 * Read once in onCreate; a changed preference takes effect only when the fragment is created
	 * again.
	 */
	private boolean swapOkDel;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.keypad_view, container, false);
	}
	
	// enable or disable all keys
	public void setButtonsEnabled( boolean enabled ) {
		buttons.get(0).setEnabled(enabled);
		buttons.get(1).setEnabled(enabled);
		buttons.get(2).setEnabled(enabled);
		buttons.get(3).setEnabled(enabled);
		buttons.get(4).setEnabled(enabled);
		buttons.get(5).setEnabled(enabled);
		buttons.get(6).setEnabled(enabled);
		buttons.get(7).setEnabled(enabled);
		buttons.get(8).setEnabled(enabled);
		buttons.get(9).setEnabled(enabled);
		buttons.get(10).setEnabled(enabled);
		buttons.get(11).setEnabled(enabled);
	}
	
	// enable or disable specific key
	public void setButtonEnabled( int nButton, boolean enabled) {
		updateButton( nButton, null, enabled);
	}
	
	public void updateButton( int nButton, String szText, boolean enabled ) {
		if( swapOkDel ) {
			// Turns the logical code into the map index: with swapping on, code 10 reaches the
			// keybtnDel button stored at index 11, because that button reports 10 when clicked.
			if( nButton == 10 ) {
				nButton = 11;
			} else if( nButton == 11 ) {
				nButton = 10;
			}
		}
		
		Button btn = buttons.get(nButton);
		// An index outside 0 to 11 is ignored.
		if( btn == null ) {
			return;
		}
		// Null text keeps the current label, which is how setButtonEnabled changes only the
		// enabled state.
		if( szText != null ) {
			btn.setText( szText );
		}
		btn.setEnabled( enabled );
	}
	
	public void setListener(KeyListener l)
	{
		listener = l;
	}
	
	@Override
	public void onViewCreated( View v, Bundle savedInstanceState ) {
		super.onViewCreated(v, savedInstanceState);
		
		Button btn = (Button)v.findViewById(R.id.keybtn0);
		btn.setOnClickListener( this );
		buttons.append(0, btn);
		btn = (Button)v.findViewById(R.id.keybtn1);
		btn.setOnClickListener( this );
		buttons.append(1, btn);
		btn = (Button)v.findViewById(R.id.keybtn2);
		btn.setOnClickListener( this );
		buttons.append(2, btn);
		btn = (Button)v.findViewById(R.id.keybtn3);
		btn.setOnClickListener( this );
		buttons.append(3, btn);
		btn = (Button)v.findViewById(R.id.keybtn4);
		btn.setOnClickListener( this );
		buttons.append(4, btn);
		btn = (Button)v.findViewById(R.id.keybtn5);
		btn.setOnClickListener( this );
		buttons.append(5, btn);
		btn = (Button)v.findViewById(R.id.keybtn6);
		btn.setOnClickListener( this );
		buttons.append(6, btn);
		btn = (Button)v.findViewById(R.id.keybtn7);
		btn.setOnClickListener( this );
		buttons.append(7, btn);
		btn = (Button)v.findViewById(R.id.keybtn8);
		btn.setOnClickListener( this );
		buttons.append(8, btn);
		btn = (Button)v.findViewById(R.id.keybtn9);
		btn.setOnClickListener( this );
		buttons.append(9, btn);
		
		btn = (Button)v.findViewById(R.id.keybtnOK);
		btn.setOnClickListener( this );
		buttons.append(10, btn);
		btn = (Button)v.findViewById(R.id.keybtnDel);
		btn.setOnClickListener( this );
		buttons.append(11, btn);
		
		if( swapOkDel ) {
			Button btnOK = (Button)v.findViewById(R.id.keybtnOK);
			btnOK.setText(R.string.lbl_backspace);
			Button btnDel = (Button)v.findViewById(R.id.keybtnDel);
			btnDel.setText(R.string.lbl_delete);
		}
	}
	
	@Override
	public void onClick( View v ) {
		// An id not listed below still reaches the listener, as -1.
		int keycode = -1;
		switch( v.getId() )
		{
		case R.id.keybtn0:
			keycode = 0;
			break;
		case R.id.keybtn1:
			keycode = 1;
			break;
		case R.id.keybtn2:
			keycode = 2;
			break;
		case R.id.keybtn3:
			keycode = 3;
			break;
		case R.id.keybtn4:
			keycode = 4;
			break;
		case R.id.keybtn5:
			keycode = 5;
			break;
		case R.id.keybtn6:
			keycode = 6;
			break;
		case R.id.keybtn7:
			keycode = 7;
			break;
		case R.id.keybtn8:
			keycode = 8;
			break;
		case R.id.keybtn9:
			keycode = 9;
			break;
		case R.id.keybtnOK:
			keycode = (swapOkDel) ? 11 : 10;
			break;
		case R.id.keybtnDel:
			keycode = (swapOkDel) ? 10 : 11;
			break;
		default:
			break;
		}
		
		if( listener != null )
		{
			listener.onKey( keycode );			
		}
	}

	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
		swapOkDel = prefs.getBoolean("pref_swap_keyboard_ok_and_del", false);
		// Created here, before onViewCreated adds to it; the SparseArray grows past the initial
		// capacity of 11 to hold all twelve keys.
		buttons = new SparseArray<>(11);
	}
	
	public interface KeyListener
	{
		void onKey( int keycode );
	}
}
