/*
 * Stand-in for the premium helper's startup timing (the maker's own library, not served): when the
 * ad manager finished starting.
 */
package com.telriro.premiumhelper.performance;

public final class StartupPerformanceTracker {
    static final StartupPerformanceTracker instance = new StartupPerformanceTracker();
    final StartupData startupData = new StartupData();

    public static StartupPerformanceTracker getInstance() {
        return instance;
    }

    public StartupData getStartupData() {
        return startupData;
    }

    public static final class StartupData {
        public long adManagerEndTimeStamp;

        public void setAdManagerEndTimeStamp(long time) {
            adManagerEndTimeStamp = time;
        }
    }
}
