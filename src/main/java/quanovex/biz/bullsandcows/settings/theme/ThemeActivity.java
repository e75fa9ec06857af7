/*
 * Shows a settings screen that lists every theme in a vertical list and switches the app to the
 * one the user taps. onCreate sets up the toolbar, hides the ad container and fills the list with
 * a ThemeAdapter built from the theme enum's entries. A tap goes through the adapter's listener,
 * which logs the choice, stores it through ThemeManager.saveTheme and then restarts this screen
 * with ThemeManager.recreateActivity so the new style shows. The toolbar's up arrow is routed to
 * the back dispatcher.
 */
package quanovex.biz.bullsandcows.settings.theme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.attributes.BaseActivity;

import quanovex.biz.bullsandcows.R;

import decoration.SpacingItemDecoration;

/**
 * Settings screen that lists available themes and applies the selected one.
 */
public final class ThemeActivity extends BaseActivity {
    public static final Companion Companion = new Companion();

    /**
     * Static shortcut that hands off to the companion, so callers can launch the screen without
     * going through the Companion field.
     */
    public static final void start(Context context) {
        Companion.start(context);
    }

    @Override
    protected String screenName() {
        return "ThemeActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_theme);

        // Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Installing the toolbar as the support action bar is what gives getSupportActionBar a
        // value below and lets the home item reach onOptionsItemSelected.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Container - hidden on this screen
        FrameLayout frameAd = (FrameLayout) findViewById(R.id.ad_container);
        // The lookup is guarded because the layout may not contain this container; when it does,
        // GONE collapses it so it takes no space.
        if (frameAd != null) {
            frameAd.setVisibility(View.GONE);
        }

        // RecyclerView for theme list
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Item spacing
        int padding = getResources().getDimensionPixelSize(R.dimen.theme_item_spacing);
        recyclerView.addItemDecoration(new SpacingItemDecoration(padding));

        // Adapter
        ThemeAdapter adapter = new ThemeAdapter(this, ThemeManager.Theme.getEntries().toArray(new ThemeManager.Theme[0]));
        adapter.setListener(new ThemeAdapter.OnThemeSelectedListener() {
            @Override
            public void onThemeSelected(ThemeManager.Theme theme) {
                ThemeActivity.this.application.logContentSelected("preference", "settings_activity", "pref_theme");
                // Saving comes before the restart, so the stored value that getSavedTheme reads
                // already holds the new theme when the screen comes back.
                ThemeManager.saveTheme(ThemeActivity.this, theme);
                ThemeManager.recreateActivity(ThemeActivity.this);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * Handles toolbar home (back) button behavior.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Up behaves exactly like system back, so this screen returns to whatever opened it
            // rather than to a fixed parent.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Companion for launching this activity.
     */
    public static final class Companion {

        public final void start(Context context) {
            context.startActivity(new Intent(context, ThemeActivity.class));
        }

        private Companion() {
        }
    }
}
