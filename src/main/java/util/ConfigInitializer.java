package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** The app's own mail helper: opens the user's mail app with a message to the support address. */
public final class ConfigInitializer {
    private ConfigInitializer() {
    }

    /** Opens a mail app with a new message to {@code to} with this subject; does nothing without a mail app. */
    public static void sendEmail(Context context, String to, String subject) {
        // SENDTO with a bare mailto: leaves only mail apps to choose from.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {to});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Without a mail app, startActivity throws; the user sees nothing.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No mail app: nothing to open.
        }
    }
}
