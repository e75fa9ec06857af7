/*
 * Shows the screen reached after a rating above the threshold: a toolbar with a back arrow, a
 * title with the app icon above it, a message naming the app, and a rate button. A factory stores
 * the RatingProperties in the fragment's arguments, and onViewCreated reads them back to fill the
 * views. Both the back arrow and the rate button report to a listener that the owner sets through
 * setListener.
 */
package com.sylevel.feedback.ui.rating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.sylevel.feedback.ui.rating.data.RatingProperties;

import quanovex.biz.bullsandcows.R;

public final class PositiveRatingFragment extends Fragment {
    /**
     * Callbacks for the two actions on this screen; RatingActivity implements them and finishes
     * with its own result code for each.
     */
    public interface PositiveRatingListener {
        void onNavigateBack();

        void onRateOnStore();
    }
    /**
     * A companion object for Fragment creation
     */
    public static final class PositiveRatingFragmentFactory {


        private PositiveRatingFragmentFactory(){}


        /**
         * A fresh fragment has no arguments, so a Bundle is created and attached. Keeping the
         * properties in the arguments rather than in a field lets the framework hand them back
         * when it recreates the fragment.
         */
        public PositiveRatingFragment newInstance(RatingProperties ratingProperties) {
            var newFragment = new PositiveRatingFragment();
            var arguments = newFragment.getArguments();
            if (arguments == null) {
                arguments = new Bundle();
                newFragment.setArguments(arguments);
            }
            arguments.putParcelable( "com.sylevel.feedback.rating.properties", ratingProperties);
            return newFragment;
        }
    }
    public static final PositiveRatingFragmentFactory Factory = new PositiveRatingFragmentFactory();

    // member variables
    private PositiveRatingListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate the layout
        return inflater.inflate(R.layout.fragment_positive_rating, container, false);
    }

    /**
     * The listener is a plain field and is not saved with the fragment, so after recreation it
     * stays null until the owner calls this again. Until then the null checks make clicks do
     * nothing.
     */
    public void setListener(PositiveRatingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initialization
        var arguments = getArguments();
        if (arguments != null) {
            var ratingProperties = (RatingProperties)arguments.getParcelable("com.sylevel.feedback.rating.properties");
            // If the arguments or the properties are missing, the views keep their layout defaults
            // and no click handlers are attached.
            if (ratingProperties != null) {
                var toolbar = (Toolbar)view.findViewById(R.id.toolbar);
                toolbar.setNavigationIcon(R.drawable.ic_back_arrow);

                toolbar.setNavigationOnClickListener(navigationButton -> {
                    if (listener != null) {
                        listener.onNavigateBack();
                    }
                });
                var title = (TextView)view.findViewById(R.id.rating_title);

                title.setText(getString(R.string.positive_rating_title));
                // Only the top drawable is set, so the icon sits above the title text; the zeros
                // leave the other three sides empty.
                title.setCompoundDrawablesWithIntrinsicBounds(0, ratingProperties.getIconResId(), 0, 0);
                ((TextView)view.findViewById(R.id.rating_message)).setText(this.getString( R.string.positive_rating_message, ratingProperties.getAppName()));
                ((Button)view.findViewById(R.id.rating_rate_button)).setOnClickListener(rateButton -> {
                    if (listener != null) {
                        listener.onRateOnStore();
                    }
                });
            }
        }

    }


}
