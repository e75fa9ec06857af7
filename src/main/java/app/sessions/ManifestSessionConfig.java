/*
 * Reads session settings from the application's manifest meta-data, fetched once in the
 * constructor and kept as a Bundle. Each getter returns null when its key is absent, so callers
 * can tell an unset key from a false or zero value. The three getters read the shared bundle
 * independently, in any order. loadConfig does no work of its own and defers to the interface
 * default.
 */
package app.sessions;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class ManifestSessionConfig implements SessionConfigSource {
    private final Bundle bundle;
    private static final Marker marker = new Marker(null);

    private static final class Marker {
        private Marker() {
        }

        public Marker(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public ManifestSessionConfig(Context context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            PackageManager packageManager = context.getPackageManager();
            // Without GET_META_DATA, metaData is not filled in.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = applicationInfo.metaData;
            // A manifest with no meta-data block yields Bundle.EMPTY, so the getters' containsKey
            // checks never run on null.
            this.bundle = metaData == null ? Bundle.EMPTY : metaData;
        } catch (Throwable thrown) {
            // Any failure, including an unknown package name, leaves the constructor unchanged and
            // undeclared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Boolean getSessionEnabled() {
        if (this.bundle.containsKey("firebase_sessions_enabled")) {
            // Bundle.getBoolean yields false when the stored value is not a boolean, so a mistyped
            // entry reads as disabled rather than null.
            return Boolean.valueOf(this.bundle.getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    @Override 
    public Object loadConfig(Continuation continuation) {
        return SessionConfigSource.DefaultImpls.loadConfig(this, continuation);
    }

    @Override
    public Long getSessionRestartTimeout() {
        if (this.bundle.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // The int is taken as seconds and returned as the Duration's raw long form, not as a
            // count of seconds, so 1800 comes back as the encoded value for 30 minutes.
            return DurationKt.toDuration(this.bundle.getInt("firebase_sessions_sessions_restart_timeout"), DurationUnit.SECONDS);
        }
        return null;
    }

    @Override
    public Double getSamplingRate() {
        if (this.bundle.containsKey("firebase_sessions_sampling_rate")) {
            // A value stored under another type reads as 0.0 rather than null.
            return Double.valueOf(this.bundle.getDouble("firebase_sessions_sampling_rate"));
        }
        return null;
    }

    // Rethrows checked exceptions such as NameNotFoundException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
