/*
 * Shows the feedback form. It reads its FeedbackProperties from the arguments set by the factory
 * and lays out the view from them. On submit it checks the message, stores it as a FeedbackItem
 * through FeedbackDao, then queues a one-time FeedbackWorker job that waits for a network
 * connection. An optional listener supplies the rating and the field spacing and hears about
 * closing and submitting. It has to be set with setListener before the view is created for its
 * spacing to apply.
 */
package feedback;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.sylevel.feedback.network.FeedbackWorker;
import com.sylevel.feedback.ui.feedback.data.FeedbackProperties;
import com.sylevel.feedback.ui.feedback.data.FeedbackStatusViewData;

import java.util.Locale;

import model.FeedbackItem;
import quanovex.biz.bullsandcows.R;

/**
 * The feedback form: the message is stored, then sent by FeedbackWorker once the network is up.
 */
public class FeedbackFragment extends Fragment {

    /**
     * Only onFeedbackClosed must be implemented; the other methods have defaults, and submitting
     * falls back to closing.
     */
    public interface FeedbackFragmentListener {
        void onFeedbackClosed();

        default void onFeedbackCancelled() {
        }

        /** The message is stored and its sending is scheduled; by default the form closes. */
        default void onFeedbackSubmitted() {
            onFeedbackClosed();
        }

        /** The star rating stored with the message. */
        default float getRating() {
            return 0f;
        }

        /** Space between the form's fields, in dp. */
        default float getSpacing() {
            // Delegates to DefaultImpls, which gives 16 dp.
            return DefaultImpls.getSpacing(this);
        }

        final class DefaultImpls {
            private DefaultImpls() {
            }

            /**
             * Ignores its argument and always returns 16.
             */
            public static float getSpacing(FeedbackFragmentListener listener) {
                return 16f;
            }
        }
    }

    /** The listener of a form shown inside the rating flow. */
    public interface FeedbackListener extends FeedbackFragmentListener {
    }

    public static final class FeedbackFragmentFactory {
        private FeedbackFragmentFactory() {
        }

        public FeedbackFragment newInstance(FeedbackProperties properties) {
            final FeedbackFragment fragment = new FeedbackFragment();
            final Bundle arguments = new Bundle();
            // The same key is read in onViewCreated; the two strings must stay equal.
            arguments.putParcelable("com.sylevel.feedback.properties", properties);
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    public static final FeedbackFragmentFactory Factory = new FeedbackFragmentFactory();
    /**
     * Both names point to the one factory object.
     */
    public static final FeedbackFragmentFactory companion = Factory;

    /**
     * May be null; every use below checks it first.
     */
    private FeedbackFragmentListener listener;
    private FeedbackProperties properties;
    private EditText emailText;
    private EditText messageText;
    private TextView statusText;

    public void setListener(FeedbackFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feedback, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if no arguments were set, so the fragment has to come from the
        // factory. Later steps, including submit, depend on properties being set here.
        properties = requireArguments().getParcelable("com.sylevel.feedback.properties");
        view.setPadding(properties.getContentPaddingLeft(), properties.getContentPaddingTop(),
                properties.getContentPaddingRight(), properties.getContentPaddingBottom());

        final View header = view.findViewById(R.id.feedback_header);
        header.setVisibility(properties.isHeaderVisible() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.feedback_close).setOnClickListener(v -> {
            if (listener != null) listener.onFeedbackClosed();
        });

        emailText = view.findViewById(R.id.feedback_email);
        messageText = view.findViewById(R.id.feedback_message);
        statusText = view.findViewById(R.id.feedback_status);
        // Margins are set only if a listener exists at this point; a listener set later does not
        // change them.
        if (listener != null) {
            // Converts dp to pixels and truncates the result. For example, 16 dp at density 2.0
            // gives 32 px, and at density 1.5 gives 24 px.
            final int spacing = (int) (listener.getSpacing() * getResources().getDisplayMetrics().density);
            ((ViewGroup.MarginLayoutParams) messageText.getLayoutParams()).topMargin = spacing;
            ((ViewGroup.MarginLayoutParams) statusText.getLayoutParams()).topMargin = spacing;
        }
        view.findViewById(R.id.feedback_submit).setOnClickListener(v -> submit());
    }

    /** Checks the form, stores the message and hands it to FeedbackWorker. */
    public void submit() {
        // Trimming makes a message of only spaces count as empty, so it is refused before anything
        // is stored.
        final String message = messageText.getText().toString().trim();
        if (message.isEmpty()) {
            showStatus(new FeedbackStatusViewData(FeedbackStatusViewData.Status.Error, getString(R.string.feedback_empty_message)));
            return;
        }
        final Context context = requireContext();
        // A result of zero or less counts as not stored. The method returns before any work is
        // queued, so no job runs for a message that was never saved.
        if (FeedbackDao.companion.insert(context, createItem(context, message)) <= 0) {
            showStatus(new FeedbackStatusViewData(FeedbackStatusViewData.Status.Error, getString(R.string.feedback_not_stored)));
            return;
        }

        // Only the token and the package name go into the work input; the message stays in the
        // store written above.
        final Data input = new Data.Builder()
                .putString("appToken", properties.getAppToken())
                .putString("packageName", properties.getAppPackageName())
                .build();
        // The job waits until a network connection is available. Each successful submit queues a
        // separate request.
        final Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(FeedbackWorker.class)
                .setInputData(input).setConstraints(constraints).build());

        // Success here means stored and queued, not yet delivered.
        showStatus(new FeedbackStatusViewData(FeedbackStatusViewData.Status.Success, getString(R.string.feedback_sent)));
        // The listener's default onFeedbackSubmitted closes the form.
        if (listener != null) listener.onFeedbackSubmitted();
    }

    private FeedbackItem createItem(Context context, String message) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        final FeedbackItem item = new FeedbackItem();
        item.setFeedbackEmail(emailText.getText().toString().trim());
        // With no listener, the stored rating is 0.
        item.setFeedbackRating(listener != null ? listener.getRating() : 0f);
        item.setFeedbackText(message);
        // String.valueOf turns a null name into the four-letter text "null" rather than storing
        // null.
        item.setAppName(String.valueOf(properties.getAppName()));
        item.setAppVersionName(String.valueOf(properties.getAppVersionName()));
        item.setAppVersionCode(properties.getAppVersionCode());
        item.setDeviceModel(Build.MODEL);
        item.setDeviceOs("Android");
        item.setDeviceOsVersion(Build.VERSION.RELEASE);
        // The SDK level is stored as text, for example 33 becomes "33".
        item.setDeviceSdk(String.valueOf(Build.VERSION.SDK_INT));
        item.setDeviceDpi(metrics.densityDpi);
        item.setDeviceScreenWidth(metrics.widthPixels);
        item.setDeviceScreenHeight(metrics.heightPixels);
        item.setDeviceLocale(Locale.getDefault().toString());
        return item;
    }

    private void showStatus(FeedbackStatusViewData status) {
        statusText.setText(status.getMessage());
        // Green for success; any other status shows in red.
        statusText.setTextColor(status.getStatus() == FeedbackStatusViewData.Status.Success
                ? Color.rgb(46, 125, 50) : Color.rgb(198, 40, 40));
        statusText.setVisibility(View.VISIBLE);
    }
}
