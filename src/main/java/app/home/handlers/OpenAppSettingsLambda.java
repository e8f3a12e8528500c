/*
 * Zero-argument callback that opens the system app-details settings screen for this app, using an
 * APPLICATION_DETAILS_SETTINGS intent whose data is the activity's own package URI.
 */
package app.home.handlers;

import android.content.Intent;
import android.net.Uri;

import app.media.ez;

import ixvelio.app.remove.screen.home.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenAppSettingsLambda extends Lambda implements Function0 {

    public final HomeActivity activity;

    public OpenAppSettingsLambda(HomeActivity homeActivity) {
        super(0);
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // fromParts with scheme "package" and a null fragment yields package: followed by the
        // package name, which is the form the settings screen uses to pick the app.
        Uri uri = Uri.fromParts("package", this.activity.getPackageName(), null);
        ez.h(uri, "fromParts(\"package\", packageName, null)");
        intent.setData(uri);
        this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
