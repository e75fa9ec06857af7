/*
 * Shows the about screen: a toolbar whose up arrow closes the activity, the app version name with
 * the current year, licence and message texts, and a button that opens the feedback screen. Each
 * time window insets are applied, the content layout sets its bottom padding to the system-bar
 * inset. All three texts go through the same DisplayUtils format-and-set helper.
 */
package quanovex.biz.bullsandcows;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import java.util.Calendar;
import java.util.GregorianCalendar;

import app.attributes.BaseActivity;
import util.DisplayUtils;
import quanovex.biz.bullsandcows.feedback.FeedbackActivity;

public class AboutActivity extends BaseActivity {
    @Override
    protected String screenName() {
        // Identifier this screen hands to BaseActivity; the other screens return similar
        // snake_case names.
        return "about_activity";
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        final View contentLayout = findViewById(R.id.layout_main);
        // Keeps the content clear of the system bars at the bottom
        contentLayout.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsets onApplyWindowInsets(@NonNull View v, @NonNull WindowInsets insets) {
                final WindowInsetsCompat windowInsets = WindowInsetsCompat.toWindowInsetsCompat(insets);

                final Insets systemInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

                // Only the bottom padding is replaced while left, top and right keep the layout's
                // values, so repeated inset passes overwrite rather than accumulate.
                contentLayout.setPadding(
                        contentLayout.getPaddingLeft(),
                        contentLayout.getPaddingTop(),
                        contentLayout.getPaddingRight(),
                        systemInsets.bottom
                );

                // The insets are returned unchanged instead of being consumed here.
                return insets;
            }
        });

        // Stays empty if the package lookup throws, so the version line is still formatted, just
        // with no version name.
        String versionName = "";
        try {
            final PackageManager packageManager = getPackageManager();
            final PackageInfo info = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException ignored) { }

        final Calendar calendar = new GregorianCalendar();

        // The format string gets two arguments: the version name and the year read from a new
        // calendar in the default time zone at creation time.
        setTextViewText(R.id.about_text_version, getResources().getString(R.string.about_text_format_version, versionName, calendar.get(Calendar.YEAR)));
        setTextViewText(R.id.about_text_licenses, getResources().getString(R.string.about_text_licenses));

        final Button feedbackButton = findViewById(R.id.button_feedback);
        feedbackButton.setOnClickListener(this::openFeedback);

        setTextViewText(R.id.about_text_message, getResources().getString(R.string.about_text_message));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; it just finishes this activity
        // rather than starting a parent screen.
        if (item.getItemId() == android.R.id.home) {
            finish();

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void openFeedback(View v) {
        FeedbackActivity.start(this);
    }

    /**
     * Shared helper for the three text views: finds the view by id and passes the text through
     * DisplayUtils.formatText before setting it.
     */
    private void setTextViewText(@IdRes int id, String text) {
        final TextView textView = findViewById(id);
        DisplayUtils.setText(textView, DisplayUtils.formatText(text));
    }
}
