package quanovex.biz.bullsandcows;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

/**
 * Bar of five clickable layouts that forward clicks to a ControlListener. Only layUp and layDown
 * are kept in fields, so only they can be toggled.
 */
public class ControlsFragment extends Fragment implements OnClickListener {

	interface ControlListener {
		void onFirstClick();
		void onSecondClick();
		void onThirdClick();
		void onLeftClick();
		void onRightClick();
	}

	private LinearLayout leftLayout;
	private LinearLayout rightLayout;
	private ControlListener keypad;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.controls_fragment, container, false);
		return view;
	}
	
	/**
	 * Valid only after onViewCreated has assigned leftLayout. The same holds for rightLayout in
	 * setRightEnabled.
	 */
	void setLeftEnabled( boolean enabled ) {
		leftLayout.setEnabled(enabled);
	}

	void setRightEnabled( boolean enabled ) {
		rightLayout.setEnabled(enabled);
	}
	
	void setKeypad(ControlListener keypad) {
		this.keypad = keypad;
	}
	
	@Override
	public void onViewCreated( View v, Bundle savedInstanceState ) {
		super.onViewCreated(v, savedInstanceState);
		
		leftLayout = (LinearLayout) v.findViewById(R.id.layUp);
		leftLayout.setOnClickListener( this );
		((LinearLayout)v.findViewById(R.id.layRestart)).setOnClickListener( this );
		((LinearLayout)v.findViewById(R.id.layMaster)).setOnClickListener( this );
		
		rightLayout = (LinearLayout) v.findViewById(R.id.layDown);
		rightLayout.setOnClickListener( this );
		((LinearLayout)v.findViewById(R.id.layOptions)).setOnClickListener( this );
	}
	
	@Override
	public void onClick( View v ) {
		// layUp maps to left, layDown to right, layMaster to first, layRestart to second and
		// layOptions to third. Clicks that arrive before setKeypad are dropped.
		switch( v.getId() )
		{
		case R.id.layUp:
			if (keypad != null) {
				keypad.onLeftClick();
			}
			break;
		case R.id.layRestart:
			if (keypad != null) {
				keypad.onSecondClick();
			}
			break;
		case R.id.layMaster:
			if (keypad != null) {
				keypad.onFirstClick();
			}
			break;
		case R.id.layDown:
			if (keypad != null) {
				keypad.onRightClick();
			}
			break;
		case R.id.layOptions:
			if (keypad != null) {
				keypad.onThirdClick();
			}

		default:
			break;
		}
	}
}
