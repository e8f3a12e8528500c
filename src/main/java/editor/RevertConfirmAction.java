/*
 * Confirms a revert: it sends POPUP_REVERT_CLICK_REVERT with the session id, then launches a
 * RevertLambda for the editor's view model. Instead of calling AnalyticsHolder.get, it reads
 * AnalyticsHolder.analytics directly. If that shared field is still null, it creates the instance
 * from the default FirebaseApp, so both the event and the revert rely on state held outside this
 * object.
 */
package editor;

import android.os.Bundle;

import analytics.AnalyticsHolder;

import app.media.CoroutineBuilders;
import app.media.CoroutineResults;
import app.media.Intrinsics;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.util.Objects;

import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class RevertConfirmAction extends Lambda implements Function0 {
    public final /* synthetic */ EditPhotoActivity this$0;

    public RevertConfirmAction(EditPhotoActivity editPhotoActivity) {
        super(0);
        this.this$0 = editPhotoActivity;
    }

    @Override
    public Object invoke() {
        String sessionId = this.this$0.getSessionId();
        Bundle bundle = new Bundle();
        if (sessionId == null) {
            sessionId = "";
        }
        bundle.putString("session_id", sessionId);
        // Lazily create the shared analytics instance with double-checked locking
        if (AnalyticsHolder.analytics == null) {
            synchronized (AnalyticsHolder.lock) {
                // Checked again under the lock because another thread may have created the
                // instance while this one was waiting.
                if (AnalyticsHolder.analytics == null) {
                    FirebaseApp app = FirebaseApp.getInstance();
                    app.checkNotDeleted();
                    AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.applicationContext);
                }
            }
        }
        FirebaseAnalytics analytics = AnalyticsHolder.analytics;
        Intrinsics.checkNotNull(analytics);
        analytics.a.c(null, "POPUP_REVERT_CLICK_REVERT", bundle, false, true, null);
        EditPhotoViewModel viewModel = this.this$0.getViewModel();
        Objects.requireNonNull(viewModel);
        // The revert runs in a coroutine on the view model's scope with the IO dispatcher, so this
        // callback returns without waiting for it.
        CoroutineBuilders.launch(CoroutineResults.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new RevertLambda(viewModel, null), 2, null);
        return Unit.INSTANCE;
    }
}
