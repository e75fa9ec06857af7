/*
 * Initialises ads when the process starts and then obtains the Firebase Analytics instance. Its
 * helpers build parameter Bundles for level start and end, content selection and screen views, and
 * every one of them goes through logEvent. It also supplies a default WorkManager configuration.
 */
package quanovex.biz.bullsandcows;

import android.os.Bundle;

import androidx.work.Configuration;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdsConsentManager;

public class BullsAndCowsApplication extends android.app.Application implements Configuration.Provider {
    private FirebaseAnalytics analytics;

    public void logEvent(String eventName, Bundle parameters) {
        // analytics is only assigned in onCreate, so a call made before that is dropped instead of
        // throwing.
        if (analytics == null) return;
        analytics.logEvent(eventName, parameters);
    }

    public void logLevelEnd(String levelName, int moves, int success) {
        final Bundle parameters = new Bundle();
        parameters.putString(FirebaseAnalytics.Param.LEVEL_NAME, levelName);
        // "moves" is a custom key beside the standard Firebase parameters, and success is sent as
        // the int the caller passes.
        parameters.putInt("moves", moves);
        parameters.putInt(FirebaseAnalytics.Param.SUCCESS, success);

        logEvent(FirebaseAnalytics.Event.LEVEL_END, parameters);
    }

    public void logLevelStart(String levelName) {
        final Bundle parameters = new Bundle();
        parameters.putString(FirebaseAnalytics.Param.LEVEL_NAME, levelName);

        logEvent(FirebaseAnalytics.Event.LEVEL_START, parameters);
    }

    public void logContentSelected(String contentType, String itemName, String itemId) {
        final Bundle parameters = new Bundle();
        parameters.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        parameters.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        parameters.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);

        logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, parameters);
    }

    public void logItemView(String itemName) {
        final Bundle parameters = new Bundle();
        // The category is always "screen", so the item name carries the screen identifier given by
        // the caller.
        parameters.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "screen");
        parameters.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);

        logEvent(FirebaseAnalytics.Event.VIEW_ITEM, parameters);
    }

    /** WorkManager starts on demand with this configuration, as the feedback form first needs it. */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Ads setup runs first; until the next line runs, analytics is still null and logEvent
        // does nothing.
        AdsConsentManager.initializeAds(this);

        analytics = FirebaseAnalytics.getInstance(this);
    }
}
