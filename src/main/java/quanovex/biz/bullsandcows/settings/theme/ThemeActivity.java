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

import decoration.SpacingItemDecoration;

import java.util.ArrayList;

/**
 * Settings screen that lists available themes and applies the selected one.
 */
public final class ThemeActivity extends BaseActivity {
    public static final Companion Companion = new Companion();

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

        setContentView(2131427366);

        // Toolbar
        Toolbar toolbar = (Toolbar) findViewById(2131231310);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Container - hidden on this screen
        FrameLayout frameAd = (FrameLayout) findViewById(2131230792);
        if (frameAd != null) {
            frameAd.setVisibility(View.GONE);
        }

        // RecyclerView for theme list
        RecyclerView recyclerView = (RecyclerView) findViewById(2131231169);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Item spacing
        int padding = getResources().getDimensionPixelSize(2131100531);
        recyclerView.addItemDecoration(new SpacingItemDecoration(padding));

        // Adapter
        ThemeManager.Theme[] themes = ThemeManager.Theme.getEntries().toArray(new ThemeManager.Theme[0]);
        ArrayList<ThemeManager.Theme> themeList = new ArrayList<ThemeManager.Theme>();
        for (ThemeManager.Theme theme : themes) {
            themeList.add(theme);
        }
        ThemeAdapter adapter = new ThemeAdapter(this, themeList.toArray(new ThemeManager.Theme[0]));
        adapter.setListener(new ThemeAdapter.OnThemeSelectedListener() {
            @Override
            public void onThemeSelected(ThemeManager.Theme theme) {
                ThemeActivity.this.application.logContentSelected("preference", "settings_activity", "pref_theme");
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
        boolean handled;
        if (menuItem.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(menuItem);
        }
        return handled;
    }

    /**
     * Companion for launching this activity.
     */
    public static final class Companion {

        public final void start(Context context) {
            Intent intent = new Intent(context, ThemeActivity.class);
            context.startActivity(intent);
        }

        private Companion() {
        }
    }
}
