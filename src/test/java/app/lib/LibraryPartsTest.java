/*
 * Robolectric unit tests for shared library pieces. They cover event equality, session settings
 * read from the manifest's meta-data, the once-only provider, the serial executor, the elevation
 * overlay and theme attribute resolution.
 */
package app.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import app.sessions.ManifestSessionConfig;
import app.transport.Event;
import app.ui.elevation.ElevationOverlayProvider;
import inject.DoubleCheckProvider;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import quanovex.biz.bullsandcows.R;
import serial.SerialExecutorImpl;
import ui.theme.ThemeUtils;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eventsAreEqualByPayloadAndPriority() {
        assertEquals(Event.ofTelemetry("start"), Event.ofTelemetry("start"));
        assertEquals(Event.ofTelemetry("start").hashCode(), Event.ofTelemetry("start").hashCode());
        assertNotEquals(Event.ofTelemetry("start"), Event.ofUrgent("start"));
        assertNotEquals(Event.ofTelemetry("start"), Event.ofTelemetry("stop"));
        // An urgent event built from a payload carries no product data.
        assertNull(Event.ofUrgent("start").getProductData());
    }

    @Test
    public void theSessionConfigIsReadFromTheManifestsMetaData() {
        ManifestSessionConfig config = new ManifestSessionConfig(context);
        // With no meta-data, all three settings read as null, which is kept apart from an explicit
        // false or zero.
        assertNull(config.getSessionEnabled());
        assertNull(config.getSessionRestartTimeout());
        assertNull(config.getSamplingRate());

        final Bundle metaData = new Bundle();
        metaData.putBoolean("firebase_sessions_enabled", false);
        metaData.putInt("firebase_sessions_sessions_restart_timeout", 1800);
        metaData.putDouble("firebase_sessions_sampling_rate", 0.25);
        // The meta-data is placed in the shadow package manager's info for this package, and a new
        // config is then built to read it.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;
        config = new ManifestSessionConfig(context);
        assertEquals(Boolean.FALSE, config.getSessionEnabled());
        // 1800 seconds in the manifest must come back as 30 minutes, compared as the Long that
        // holds the Kotlin duration.
        assertEquals(Long.valueOf(DurationKt.toDuration(30, DurationUnit.MINUTES)), config.getSessionRestartTimeout());
        assertEquals(0.25, config.getSamplingRate(), 0);
    }

    @Test
    public void theDoubleCheckProviderAsksItsDelegateOnce() {
        final AtomicInteger calls = new AtomicInteger();
        final Provider provider = DoubleCheckProvider.of(() -> new Object[]{calls.incrementAndGet()});
        // Both calls return the same instance and the delegate runs only once. Wrapping a provider
        // that already has this behaviour returns it unchanged.
        assertSame(provider.get(), provider.get());
        assertEquals(1, calls.get());
        assertSame(provider, DoubleCheckProvider.of(provider));
    }

    @Test
    public void theSerialExecutorRunsTasksOneAtATimeInOrder() {
        final List<Runnable> queued = new ArrayList<>();
        // The executor only collects runnables, so the test decides when each one runs.
        final Executor manual = queued::add;
        final SerialExecutorImpl serial = new SerialExecutorImpl(manual);
        final List<Integer> order = new ArrayList<>();
        serial.execute(() -> order.add(1));
        serial.execute(() -> order.add(2));
        // The second task waits in the deque because active is already set, so only one task is
        // handed on.
        assertEquals(1, queued.size());
        assertTrue(serial.hasPendingTasks());
        // Running the first wrapper triggers scheduleNext in its finally block, which hands the
        // second task to the collecting executor and empties the deque.
        queued.remove(0).run();
        assertFalse(serial.hasPendingTasks());
        queued.remove(0).run();
        assertEquals(List.of(1, 2), order);
        // After the last task, scheduleNext polls null, so nothing more is handed on.
        assertTrue(queued.isEmpty());
    }

    @Test
    public void theElevationOverlayGrowsWithElevationOnSurfacesOnly() {
        final ElevationOverlayProvider overlay = new ElevationOverlayProvider(true, Color.WHITE, 0, Color.BLACK, 2f);
        assertEquals(0f, overlay.calculateOverlayAlpha(0f), 0f);
        // At elevation 8 the expected alpha is (4.5 × ln 5 + 2) / 100, about 0.092; at 0 it is
        // exactly 0.
        assertEquals((4.5f * (float) Math.log1p(4) + 2f) / 100f, overlay.calculateOverlayAlpha(8f), 1e-6f);
        assertTrue(overlay.calculateOverlayAlpha(24f) > overlay.calculateOverlayAlpha(8f));
        // Only the black surface colour gets the overlay; red is returned as is, and a provider
        // built with false leaves even black unchanged.
        assertNotEquals(Color.BLACK, overlay.compositeOverlayIfNeeded(Color.BLACK, 8f));
        assertEquals(Color.RED, overlay.compositeOverlayIfNeeded(Color.RED, 8f));
        assertEquals(Color.BLACK, new ElevationOverlayProvider(false, Color.WHITE, 0, Color.BLACK, 2f)
                .compositeOverlayIfNeeded(Color.BLACK, 8f));
    }

    @Test
    public void themeAttributesResolveOrFallBack() {
        // The theme has to be set on the context before any attribute is resolved against it.
        context.setTheme(R.style.Theme_DarkBlue_Settings);
        assertFalse(ThemeUtils.resolveBoolean(context, androidx.appcompat.R.attr.windowActionBar, true));
        assertEquals(R.style.Widget_GoogleADT_NumbersView, ThemeUtils.resolve(context, R.attr.numbersViewStyle).resourceId);
        // An attribute the theme does not set resolves to null, and the boolean lookup then
        // returns its fallback.
        assertNull(ThemeUtils.resolve(context, R.attr.elevationOverlayAccentColor));
        assertTrue(ThemeUtils.resolveBoolean(context, R.attr.elevationOverlayAccentColor, true));
        // The attribute holds a style reference, not an integer, so the integer lookup returns the
        // default 7.
        assertEquals(7, ThemeUtils.resolveInteger(context, R.attr.numbersViewStyle, 7));
        try {
            ThemeUtils.resolveOrThrow(context, R.attr.elevationOverlayAccentColor, "Overlay");
            throw new AssertionError("expected a missing attribute");
        } catch (IllegalArgumentException expected) {
            // The message begins with the name given by the caller.
            assertTrue(expected.getMessage().startsWith("Overlay requires a value"));
        }
    }
}
