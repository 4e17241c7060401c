/*
 * Immutable value holding five optional session settings, any of which may be null. equals and
 * hashCode use all five fields, so two instances match only when every field matches. toString
 * lists the fields in declaration order.
 */
package app.prefs;

import app.checks.Checks;

public final class SessionConfigs {
    public final Boolean sessionEnabled;
    public final Double sessionSamplingRate;
    public final Integer sessionRestartTimeout;
    public final Integer cacheDuration;
    public final Long cacheUpdatedTime;

    public SessionConfigs(Boolean sessionEnabled, Double sessionSamplingRate, Integer sessionRestartTimeout,
            Integer cacheDuration, Long cacheUpdatedTime) {
        this.sessionEnabled = sessionEnabled;
        this.sessionSamplingRate = sessionSamplingRate;
        this.sessionRestartTimeout = sessionRestartTimeout;
        this.cacheDuration = cacheDuration;
        this.cacheUpdatedTime = cacheUpdatedTime;
    }

    /**
     * Returns false at the first field that differs. An argument that is not a SessionConfigs,
     * including null, is never equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SessionConfigs)) {
            return false;
        }
        SessionConfigs other = (SessionConfigs) o;
        Boolean otherEnabled = other.sessionEnabled;
        if (!Checks.areEqual(this.sessionEnabled, otherEnabled)) {
            return false;
        }
        if (!Checks.areEqual(sessionSamplingRate, other.sessionSamplingRate)) {
            return false;
        }
        if (!Checks.areEqual(sessionRestartTimeout, other.sessionRestartTimeout)) {
            return false;
        }
        if (!Checks.areEqual(cacheDuration, other.cacheDuration)) {
            return false;
        }
        if (!Checks.areEqual(cacheUpdatedTime, other.cacheUpdatedTime)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields as ((((a*31+b)*31+c)*31+d)*31+e, where a null field counts as 0 and int
     * overflow wraps. Example: sessionEnabled true (hash 1231) with the other fields null gives
     * 1231 × 31⁴ = 1136854351.
     */
    @Override
    public final int hashCode() {
        Boolean sessionEnabled = this.sessionEnabled;
        int result = (sessionEnabled == null ? 0 : sessionEnabled.hashCode()) * 31;
        Double sessionSamplingRate = this.sessionSamplingRate;
        result = (result + (sessionSamplingRate == null ? 0 : sessionSamplingRate.hashCode())) * 31;
        Integer sessionRestartTimeout = this.sessionRestartTimeout;
        result = (result + (sessionRestartTimeout == null ? 0 : sessionRestartTimeout.hashCode())) * 31;
        Integer cacheDuration = this.cacheDuration;
        result = (result + (cacheDuration == null ? 0 : cacheDuration.hashCode())) * 31;
        Long cacheUpdatedTime = this.cacheUpdatedTime;
        return result + (cacheUpdatedTime != null ? cacheUpdatedTime.hashCode() : 0);
    }

    /**
     * A null field prints as null, e.g. SessionConfigs(sessionEnabled=true,
     * sessionSamplingRate=null, ...).
     */
    @Override
    public final String toString() {
        return "SessionConfigs(sessionEnabled=" + sessionEnabled + ", sessionSamplingRate=" + sessionSamplingRate
                + ", sessionRestartTimeout=" + sessionRestartTimeout + ", cacheDuration=" + cacheDuration
                + ", cacheUpdatedTime=" + cacheUpdatedTime + ")";
    }
}
