/*
 * Handles two clicks, chosen by the constructor's int: 0 submits the rating dialog's choice, and
 * any other value dismisses the enhance screen's tutorial spotlight. The rating branch splits on
 * selectedRating. A rating of 5 logs a like and opens the store listing, 1 to 4 log a dislike and
 * open an email, and 0 or below only shows a toast and leaves the dialog open. Both submit paths
 * store submitted_rating in the snap_edit preferences, call the dialog's onSubmitCallback and
 * dismiss it. Each analytics event goes through the shared AnalyticsHolder instance, which is
 * created on first use under its lock.
 */
package app.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import analytics.AnalyticsHolder;
import kotlin.Unit;
import com.google.firebase.FirebaseApp;
import kotlin.jvm.functions.Function0;
import app.media.Intrinsics;
import util.ConfigInitializer;

import com.google.firebase.analytics.FirebaseAnalytics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

public final class OnClickHandler implements View.OnClickListener {
    /**
     * 0 selects the rating-submit branch; any other value selects the spotlight branch, and target
     * must then be an EnhanceImageActivity.
     */
    public final int type;
    public final Object target;

    public OnClickHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                RateAppDialogFragment rateAppDialogFragment = (RateAppDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(rateAppDialogFragment, "this$0");
                // selectedRating starts at 0 in RateAppDialogFragment, so pressing rate before
                // tapping any star falls through to the toast below.
                int i2 = rateAppDialogFragment.selectedRating;
                if (i2 == 5) {
                    Bundle bundle = new Bundle();
                    // Double-checked creation of the shared analytics instance: the outer check
                    // skips the lock once it exists, and the inner check stops a second creation
                    // by a thread that was waiting.
                    if (AnalyticsHolder.analytics == null) {
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.analytics == null) {
                                FirebaseApp firebaseApp = FirebaseApp.getInstance();
                                firebaseApp.checkNotDeleted();
                                AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.applicationContext);
                            }
                        }
                    }
                    FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
                    Intrinsics.checkNotNull(firebaseAnalytics);
                    firebaseAnalytics.measurement.logEventInternal(null, "POPUP_RATE_APP_CLICK_LIKE", bundle, false, true, null);
                    try {
                        // The store app's market URI is tried first. If no installed app handles
                        // it, the catch opens the same listing as a web page.
                        rateAppDialogFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=ixvelio.app.remove")));
                    } catch (ActivityNotFoundException unused) {
                        rateAppDialogFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=ixvelio.app.remove")));
                    }
                    // An unset application instance throws here, before the preference write.
                    Context context = IxveLioApplication.Companion.getInstance();
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                    // Mode 0 is private to the app; apply() writes in the background. Storing the
                    // flag before the callback runs lets the host read it from inside that
                    // callback.
                    context.getSharedPreferences("snap_edit", 0).edit().putBoolean("submitted_rating", true).apply();
                    Function0<Unit> function0 = rateAppDialogFragment.onSubmitCallback;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    rateAppDialogFragment.dismiss();
                } else if (i2 > 0) {
                    Bundle bundle2 = new Bundle();
                    if (AnalyticsHolder.analytics == null) {
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.analytics == null) {
                                FirebaseApp firebaseApp2 = FirebaseApp.getInstance();
                                firebaseApp2.checkNotDeleted();
                                AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp2.applicationContext);
                            }
                        }
                    }
                    FirebaseAnalytics firebaseAnalytics2 = AnalyticsHolder.analytics;
                    Intrinsics.checkNotNull(firebaseAnalytics2);
                    firebaseAnalytics2.measurement.logEventInternal(null, "POPUP_RATE_APP_CLICK_DISLIKE", bundle2, false, true, null);
                    Function0<Unit> function02 = rateAppDialogFragment.onSubmitCallback;
                    if (function02 != null) {
                        function02.invoke();
                    }
                    Context context2 = IxveLioApplication.Companion.getInstance();
                    if (context2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                    context2.getSharedPreferences("snap_edit", 0).edit().putBoolean("submitted_rating", true).apply();
                    Context context3 = rateAppDialogFragment.requireContext();
                    // The subject is a formatted string resource with the version text filled in,
                    // so support mail says which build sent it.
                    String subject = rateAppDialogFragment.getString(R.string.rating_email_subject, "3.1.0");
                    Intrinsics.checkNotNullExpressionValue(subject, "getString(R.string.ratin…BuildConfig.VERSION_NAME)");
                    // The email is composed with the dialog's own context, taken from
                    // requireContext, which throws if the fragment is detached.
                    ConfigInitializer.sendEmail(context3, "support@company.example", subject);
                    rateAppDialogFragment.dismiss();
                } else {
                    // Length 1 is Toast.LENGTH_LONG. No dismiss happens, so the user can still
                    // pick a star and press rate again.
                    Toast.makeText(rateAppDialogFragment.requireActivity(), R.string.popup_rating_toast_no_rating, 1).show();
                }
                return;
            default:
                EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) this.target;
                Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
                // The spotlight is hidden before the event is logged, so an analytics failure
                // cannot leave it on screen.
                enhanceImageActivity.hideSpotlight();
                Bundle bundle3 = new Bundle();
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.analytics == null) {
                            FirebaseApp firebaseApp3 = FirebaseApp.getInstance();
                            firebaseApp3.checkNotDeleted();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp3.applicationContext);
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics3 = AnalyticsHolder.analytics;
                Intrinsics.checkNotNull(firebaseAnalytics3);
                firebaseAnalytics3.measurement.logEventInternal(null, "TUTORIAL_VIEW_SELECT_MODEL_CLICK_SPOTLIGHT", bundle3, false, true, null);
                return;
        }
    }
}
