// Stands in for Play's Install Referrer details: the referrer string only.
package com.android.installreferrer.api;

public class ReferrerDetails {
    private final String installReferrer;

    public ReferrerDetails(String installReferrer) {
        this.installReferrer = installReferrer;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }

    /**
     * Always 0 here, unlike Play, which gives the real time.
     */
    public long getReferrerClickTimestampSeconds() {
        return 0L;
    }

    public long getInstallBeginTimestampSeconds() {
        return 0L;
    }
}
