/*
 * Shows the app's preference screen under a toolbar whose up arrow closes it. The nested fragment
 * inflates the preferences from XML. On every resume it sets the theme entry's summary to the
 * current theme name and makes a click on that entry open the theme screen.
 */
package quanovex.biz.bullsandcows;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import app.attributes.BaseActivity;
import quanovex.biz.bullsandcows.settings.theme.ThemeActivity;
import quanovex.biz.bullsandcows.settings.theme.ThemeManager;

/**
 * The preferences the game reads, and the entry to the theme screen.
 */
public class SettingsActivity extends BaseActivity {
    @Override
    protected String screenName() {
        return "settings_activity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar; the up arrow is shown only if one is actually
        // available.
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // After recreation the fragment manager restores the fragment, so replacing it again would
        // only build a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new SettingsFragment()).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up simply finishes, returning to whichever screen opened settings.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Public and static so that the fragment manager can recreate it without an activity instance.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.preferences, rootKey);
        }

        @Override
        public void onResume() {
            super.onResume();
            // Done in onResume so the summary shows a theme just chosen on the theme screen. This
            // relies on the XML defining the key, since findPreference returns null otherwise.
            final Preference theme = findPreference("pref_theme");
            theme.setSummary(ThemeManager.getThemeName(requireContext()));
            theme.setOnPreferenceClickListener(preference -> {
                ThemeActivity.start(requireContext());
                return true;
            });
        }
    }
}
