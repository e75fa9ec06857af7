/*
 * Inflates a bar of five clickable layouts and turns each click into one call on the
 * ControlListener given by setListener. onCreateView only inflates, onViewCreated looks up the
 * five layouts, makes this fragment their click handler and keeps the hint and info ones, and
 * onClick maps the clicked view's id to a listener method. A click that arrives before
 * setListener, or after it was given null, is dropped.
 */
package quanovex.biz.bullsandcows;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

/**
 * Bar of five clickable layouts that forward clicks to a ControlListener. Only the hint and info
 * layouts are kept in fields, so only they can be toggled.
 */
public class ControlsFragment extends Fragment implements OnClickListener {

	interface ControlListener {
		void onGiveUpClick();
		void onHelpClick();
		void onReplayClick();
		void onHintClick();
		void onInfoClick();
	}

	/**
	 * Null until onViewCreated runs; both are looked up again whenever the view is recreated.
	 */
	private LinearLayout hintLayout;
	private LinearLayout infoLayout;
	private ControlListener listener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.controls_fragment, container, false);
	}
	
	/**
	 * Valid only after onViewCreated has assigned hintLayout. The same holds for infoLayout in
	 * setInfoEnabled.
	 */
	void setHintEnabled( boolean enabled ) {
		hintLayout.setEnabled(enabled);
	}

	void setInfoEnabled( boolean enabled ) {
		infoLayout.setEnabled(enabled);
	}
	
	void setListener(ControlListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onViewCreated( View v, Bundle savedInstanceState ) {
		super.onViewCreated(v, savedInstanceState);
		
		hintLayout = (LinearLayout) v.findViewById(R.id.layUp);
		hintLayout.setOnClickListener( this );
		((LinearLayout)v.findViewById(R.id.layRestart)).setOnClickListener( this );
		((LinearLayout)v.findViewById(R.id.layMaster)).setOnClickListener( this );
		
		infoLayout = (LinearLayout) v.findViewById(R.id.layDown);
		infoLayout.setOnClickListener( this );
		((LinearLayout)v.findViewById(R.id.layOptions)).setOnClickListener( this );
	}
	
	@Override
	public void onClick( View v ) {
		// The ids do not match the method names one to one: layRestart calls onHelpClick,
		// layMaster calls onGiveUpClick and layOptions calls onReplayClick.
		switch( v.getId() )
		{
		case R.id.layUp:
			if (listener != null) {
				listener.onHintClick();
			}
			break;
		case R.id.layRestart:
			if (listener != null) {
				listener.onHelpClick();
			}
			break;
		case R.id.layMaster:
			if (listener != null) {
				listener.onGiveUpClick();
			}
			break;
		case R.id.layDown:
			if (listener != null) {
				listener.onInfoClick();
			}
			break;
		case R.id.layOptions:
			if (listener != null) {
				listener.onReplayClick();
			}

		default:
			break;
		}
	}
}
