// Stands in for Play's Install Referrer client: it connects at once and answers OK with the
// referrer the string resource install_referrer gives (empty by default).
package com.android.installreferrer.api;

import android.content.Context;

public class InstallReferrerClient {
    public static final class InstallReferrerResponse {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
        public static final int DEVELOPER_ERROR = 3;
        public static final int PERMISSION_ERROR = 4;
    }

    public static final class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        public InstallReferrerClient build() {
            return new InstallReferrerClient(context);
        }
    }

    private final Context context;
    private boolean connected;

    InstallReferrerClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return connected;
    }

    public void startConnection(InstallReferrerStateListener listener) {
        connected = true;
        // The listener runs synchronously, before startConnection returns, while the Play client
        // reports setup later from its service connection. Also unlike Play,
        // onInstallReferrerServiceDisconnected is never called.
        listener.onInstallReferrerSetupFinished(InstallReferrerResponse.OK);
    }

    public void endConnection() {
        connected = false;
    }

    public ReferrerDetails getInstallReferrer() {
        if (!connected) {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
        int id = context.getResources().getIdentifier("install_referrer", "string", context.getPackageName());
        return new ReferrerDetails(id == 0 ? "" : context.getString(id));
    }
}
