/*
 * Opens the game rules in a WebView inside a screen with a toolbar whose up arrow closes the
 * screen.
 */
package quanovex.biz.bullsandcows;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.attributes.BaseActivity;

/**
 * The rules of the game, from the help page shipped with the app.
 */
public class HelpActivity extends BaseActivity {
    @Override
    protected String screenName() {
        return "help_activity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the up arrow is enabled only when there is a
        // bar.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        final WebView webView = findViewById(R.id.web_view);
        // Loads the page from the app's bundled assets, so no network is needed.
        webView.loadUrl("file:///android_asset/help.html");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow. finish() returns to whichever screen opened this one,
        // instead of starting a parent screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
