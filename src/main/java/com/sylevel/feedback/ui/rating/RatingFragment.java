/*
 * Shows the first rating screen: a title with the app's name and icon, a rating bar, and either a
 * close button or a pair of never-ask and remind-later buttons, chosen by the show-cancel flag in
 * RatingProperties. A factory puts those properties in the fragment's arguments. onViewCreated
 * reads them to build the views and wires each control to a RatingListener, and every callback is
 * skipped while no listener has been set.
 */
package com.sylevel.feedback.ui.rating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sylevel.feedback.ui.rating.data.RatingProperties;

import quanovex.biz.bullsandcows.R;

public final class RatingFragment extends Fragment {

    /**
     * Rating changes are forwarded with their fromUser flag untouched, so the receiver decides
     * which ones to act on.
     */
    public interface RatingListener {
        void onCancelled();

        void onRatingChanged(float rating, boolean fromUser);

        void onRemindLater();

        void onNeverAsk();
    }
    public static final class RatingFragmentFactory {
        private RatingFragmentFactory(){}


        /**
         * Arguments are handled the same way as in the positive screen's factory: the properties
         * travel in the arguments Bundle, so a recreated fragment can read them again in
         * onViewCreated.
         */
        public RatingFragment newInstance(RatingProperties ratingProperties) {
            var newFragment = new RatingFragment();
            var arguments = newFragment.getArguments();
            if (arguments == null) {
                arguments = new Bundle();
                newFragment.setArguments(arguments);
            }
            arguments.putParcelable( "com.sylevel.feedback.rating.properties", ratingProperties);
            return newFragment;
        }
    }
    public static final RatingFragmentFactory Factory = new RatingFragmentFactory();

    // member variables
    private RatingListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate the layout
      return inflater.inflate(R.layout.fragment_rating, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // initialization
        var arguments = getArguments();
        if (arguments != null) {
            var ratingProperties = (RatingProperties) arguments.getParcelable("com.sylevel.feedback.rating.properties");
            if (ratingProperties != null) {

                var dialogTitle = (TextView) view.findViewById(R.id.rating_title);
                // The title is null-checked, but the rating bar and the never and remind buttons
                // are cast and used directly, so the layout must contain them.
                if (dialogTitle != null) {
                    dialogTitle.setText(getString(R.string.rating_title, ratingProperties.getAppName()));
                }
                if (dialogTitle != null) {
                    dialogTitle.setCompoundDrawablesWithIntrinsicBounds(0, ratingProperties.getIconResId(), 0, 0);
                }
                ((RatingBar) view.findViewById(R.id.rating_bar)).setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
                    if (listener != null) {
                        listener.onRatingChanged(rating, fromUser);
                    }
                });
                var btnNever = (Button) view.findViewById(R.id.rating_never_button);
                btnNever.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onNeverAsk();
                    }
                });

                var btnRemind = (Button)view.findViewById(R.id.rating_remind_button);
                btnRemind.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onRemindLater();
                    }
                });

                var btnClose = (Button)view.findViewById(R.id.rating_close_button);
                if (btnClose != null) {
                     btnClose.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onCancelled();
                        }
                    });
                }
                // btnClose is null-checked when its click handler is wired but used directly here,
                // so the layout must provide it as well. With showCancel true, only close is
                // visible; otherwise only never and remind are.
                if (ratingProperties.getShowCancel()) {
                    btnClose.setVisibility(View.VISIBLE);
                    btnNever.setVisibility( View.GONE);
                    btnRemind.setVisibility(View.GONE);
                } else {
                    btnClose.setVisibility(View.GONE);
                    btnNever.setVisibility (View.VISIBLE);
                    btnRemind.setVisibility( View.VISIBLE);
                }
            }
        }
    }

    /**
     * The listener is not saved with the fragment, so the host must call this again after
     * recreation, as RatingActivity does in onCreate.
     */
    public void setListener(RatingListener listener) {
        this.listener = listener;
    }


}
