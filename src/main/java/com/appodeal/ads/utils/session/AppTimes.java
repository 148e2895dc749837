/*
 * Immutable value holding the session count, two uptime measures and the first launch time;
 * equality, hashing and the text form cover all four fields.
 */
package com.appodeal.ads.utils.session;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppTimes {
    public final long appUptimeMs;
    public final long appUptimeMonoMs;
    public final long firstLaunchTime;
    public final int sessionsAmount;

    public AppTimes(int sessionsAmount, long appUptimeMs, long appUptimeMonoMs, long firstLaunchTime) {
        this.sessionsAmount = sessionsAmount;
        this.appUptimeMs = appUptimeMs;
        this.appUptimeMonoMs = appUptimeMonoMs;
        this.firstLaunchTime = firstLaunchTime;
    }

    /**
     * Builds a changed copy in which each set mask bit keeps the original field: 1 for sessions, 2
     * for uptime, 4 for monotonic uptime, 8 for first launch time. First launch time has no
     * parameter, so without bit 8 it becomes 0. For example, mask 9 keeps sessionsAmount and
     * firstLaunchTime and takes both uptimes from the arguments.
     */
    public static AppTimes copy(AppTimes appTimes, int sessionsAmount, long appUptimeMs, long appUptimeMonoMs, int mask) {
        int newSessionsAmount = (mask & 1) != 0 ? appTimes.sessionsAmount : sessionsAmount;
        long newUptimeMs = (mask & 2) != 0 ? appTimes.appUptimeMs : appUptimeMs;
        long newUptimeMonoMs = (mask & 4) != 0 ? appTimes.appUptimeMonoMs : appUptimeMonoMs;
        long newFirstLaunchTime = (mask & 8) != 0 ? appTimes.firstLaunchTime : 0L;
        appTimes.getClass();
        return new AppTimes(newSessionsAmount, newUptimeMs, newUptimeMonoMs, newFirstLaunchTime);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppTimes)) {
            return false;
        }
        AppTimes appTimes = (AppTimes) obj;
        if (this.sessionsAmount != appTimes.sessionsAmount) {
            return false;
        }
        if (this.appUptimeMs != appTimes.appUptimeMs) {
            return false;
        }
        return this.appUptimeMonoMs == appTimes.appUptimeMonoMs && this.firstLaunchTime == appTimes.firstLaunchTime;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 combination. The last term below is the same high-xor-low
        // fold that Long.hashCode uses, so equal objects hash equally.
        int hash = (((this.sessionsAmount * 31) + Long.hashCode(this.appUptimeMs)) * 31 + Long.hashCode(this.appUptimeMonoMs)) * 31;
        long time = this.firstLaunchTime;
        return hash + ((int) (time ^ (time >>> 32)));
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("AppTimes(sessionsAmount=");
        sb.append(this.sessionsAmount);
        sb.append(", appUptimeMs=");
        sb.append(this.appUptimeMs);
        sb.append(", appUptimeMonoMs=");
        sb.append(this.appUptimeMonoMs);
        sb.append(", firstLaunchTime=");
        return sb.append(this.firstLaunchTime).append(')').toString();
    }
}
