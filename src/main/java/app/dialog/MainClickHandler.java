/*
 * Routes clicks from three unrelated screens through one listener type: the int given at
 * construction picks the branch, and the Object is cast to that branch's host, so a mismatched
 * pair fails with a ClassCastException on the first click. Type 0 forwards to a save-finish
 * dialog's go-home callback. Type 1 starts object removal in the photo editor by showing a loading
 * popup and exporting the drawing pad's bitmap. Any other value logs a home-page restyle event and
 * then opens a feature on the home screen.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsHolder;
import kotlin.Unit;
import databinding.EditPhotoBinding;
import editor.BitmapResultAction;
import com.google.firebase.FirebaseApp;
import kotlin.jvm.functions.Function0;
import logging.CrashLogger;
import app.media.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class MainClickHandler implements View.OnClickListener {
    /**
     * Branch selector: 0 and 1 have their own cases, and any other value, negative ones included,
     * takes the home-screen branch.
     */
    public final int type;
    public final Object target;

    public MainClickHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SaveFinishDialogFragment saveFinishDialogFragment = (SaveFinishDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(saveFinishDialogFragment, "this$0");
                // With no go-home callback set, the click does nothing.
                Function0<Unit> function0 = saveFinishDialogFragment.onGoHome;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 1:
                EditPhotoActivity editPhotoActivity = (EditPhotoActivity) this.target;
                Intrinsics.checkNotNullParameter(editPhotoActivity, "this$0");
                String str = editPhotoActivity.tag;
                Intrinsics.checkNotNullParameter(str, "tag");
                CrashLogger.Logger logger = CrashLogger.LOGGER;
                // The click is recorded under the editor's own tag before any work starts.
                logger.tag(str);
                logger.log("vRemove click");
                String string = editPhotoActivity.getString(R.string.popup_loading_remove_objects);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.popup_loading_remove_objects)");
                // The loading popup is already showing by the time the export is requested below.
                editPhotoActivity.showLoading(string);
                EditPhotoBinding editPhotoBinding = editPhotoActivity.binding;
                if (editPhotoBinding != null) {
                    // The exported bitmap is handed to a BitmapResultAction built with this
                    // activity, so the result goes back to the same editor.
                    editPhotoBinding.ixveLioPad.exportBitmap(new BitmapResultAction(editPhotoActivity));
                    return;
                } else {
                    // An unset binding throws here, so the export is never silently skipped.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                HomeActivity homeActivity = (HomeActivity) this.target;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Bundle bundle = new Bundle();
                // The analytics instance is created once, on the first click that needs it; the
                // second null check under the lock keeps two threads from each creating one.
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
                // The event carries an empty bundle, so only its name is recorded.
                firebaseAnalytics.measurement.logEventInternal(null, "HOMEPAGE_CLICK_BUTTON_RESTYLE", bundle, false, true, null);
                // The feature starts only after the restyle click has been logged.
                homeActivity.openFeature(3);
                return;
        }
    }
}
