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

import res.Ids;
import res.Layouts;
import res.Strings;

public final class RatingFragment extends Fragment {

    public interface RatingListener {
        void onCancelled();

        void onRatingChanged(float rating, boolean fromUser);

        void onRemindLater();

        void onNeverAsk();
    }
    public static final class RatingFragmentFactory {
        private RatingFragmentFactory(){}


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
      return inflater.inflate(Layouts.fragmentRating, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // initialization
        var arguments = getArguments();
        if (arguments != null) {
            var ratingProperties = (RatingProperties) arguments.getParcelable("com.sylevel.feedback.rating.properties");
            if (ratingProperties != null) {

                var dialogTitle = (TextView) view.findViewById(Ids.title);
                if (dialogTitle != null) {
                    dialogTitle.setText(getString(Strings.ratingTitle, ratingProperties.getAppName()));
                }
                if (dialogTitle != null) {
                    dialogTitle.setCompoundDrawablesWithIntrinsicBounds(0, ratingProperties.getIconResId(), 0, 0);
                }
                ((RatingBar) view.findViewById(Ids.ratingBar)).setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
                    if (listener != null) {
                        listener.onRatingChanged(rating, fromUser);
                    }
                });
                var btnNever = (Button) view.findViewById(Ids.neverButton);
                btnNever.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onNeverAsk();
                    }
                });

                var btnRemind = (Button)view.findViewById(Ids.remindButton);
                btnRemind.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onRemindLater();
                    }
                });

                var btnClose = (Button)view.findViewById(Ids.closeButton);
                if (btnClose != null) {
                     btnClose.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onCancelled();
                        }
                    });
                }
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

    public void setListener(RatingListener listener) {
        this.listener = listener;
    }


}
