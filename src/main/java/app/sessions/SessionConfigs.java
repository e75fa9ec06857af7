/*
 * Holds one immutable snapshot of session settings plus cache bookkeeping, with every field a
 * nullable box so that null means not set. Equality and hashing cover all five fields, so two
 * snapshots built from the same values compare equal and hash alike.
 */
package app.sessions;

import kotlin.jvm.internal.Intrinsics;

public final class SessionConfigs {
    private final Integer cacheDuration;
    private final Long cacheUpdatedTime;
    private final Boolean sessionEnabled;
    /**
     * Kept as Integer, unlike the Long Duration form that SessionConfigSource returns, so the two
     * are not directly assignable.
     */
    private final Integer sessionRestartTimeout;
    private final Double samplingRate;

    /**
     * Argument order differs from field order: enabled, rate, restart timeout, cache duration,
     * then cache update time.
     */
    public SessionConfigs(Boolean sessionEnabled, Double samplingRate, Integer sessionRestartTimeout, Integer cacheDuration, Long cacheUpdatedTime) {
        this.sessionEnabled = sessionEnabled;
        this.samplingRate = samplingRate;
        this.sessionRestartTimeout = sessionRestartTimeout;
        this.cacheDuration = cacheDuration;
        this.cacheUpdatedTime = cacheUpdatedTime;
    }

    public final Integer getCacheDuration() {
        return this.cacheDuration;
    }

    public final Long getCacheUpdatedTime() {
        return this.cacheUpdatedTime;
    }

    public final Boolean getSessionEnabled() {
        return this.sessionEnabled;
    }

    public final Integer getSessionRestartTimeout() {
        return this.sessionRestartTimeout;
    }

    public final Double getSamplingRate() {
        return this.samplingRate;
    }

    /**
     * Compares all five fields in constructor order using Intrinsics.areEqual.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionConfigs)) {
            return false;
        }
        SessionConfigs sessionConfigs = (SessionConfigs) obj;
        // areEqual treats two nulls as equal and a null against a value as unequal.
        if (!Intrinsics.areEqual(this.sessionEnabled, sessionConfigs.sessionEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.samplingRate, sessionConfigs.samplingRate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionRestartTimeout, sessionConfigs.sessionRestartTimeout)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cacheDuration, sessionConfigs.cacheDuration)) {
            return false;
        }
        return Intrinsics.areEqual(this.cacheUpdatedTime, sessionConfigs.cacheUpdatedTime);
    }

    public int hashCode() {
        // A 31-multiplier fold with 0 for null fields: with all fields null the result is 0, and
        // with only cacheUpdatedTime set to 5L the result is Long.hashCode(5), which is 5.
        int enabledHash = (sessionEnabled == null ? 0 : sessionEnabled.hashCode()) * 31;
        int rateHash = (enabledHash + (samplingRate == null ? 0 : samplingRate.hashCode())) * 31;
        int timeoutHash = (rateHash + (sessionRestartTimeout == null ? 0 : sessionRestartTimeout.hashCode())) * 31;
        int durationHash = (timeoutHash + (cacheDuration == null ? 0 : cacheDuration.hashCode())) * 31;
        return durationHash + (cacheUpdatedTime != null ? cacheUpdatedTime.hashCode() : 0);
    }

    public String toString() {
        // The sampling rate is labelled sessionSamplingRate in the text, unlike its field name.
        return "SessionConfigs(sessionEnabled=" + this.sessionEnabled + ", sessionSamplingRate=" + this.samplingRate + ", sessionRestartTimeout=" + this.sessionRestartTimeout + ", cacheDuration=" + this.cacheDuration + ", cacheUpdatedTime=" + this.cacheUpdatedTime + ')';
    }
}
