/*
 * Reacts to each screen state of the enhance activity by updating its views and dialogs and the
 * counters stored in the snap_edit shared preferences. invoke builds a fresh handler for each
 * emitted state, stores the state in it and calls invokeSuspend directly, so the work runs
 * synchronously on the caller's thread. create builds a handler the same way for the coroutine
 * machinery. invokeSuspend compares the state against the singleton states and runs at most one
 * branch, mostly calling back into the activity through showError, showLoading, hideLoading and
 * navigateToResult.
 */
package enhance;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import common.ActivityActions;
import compat.ContextHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import databinding.EnhanceImageBinding;
import app.dialog.CommonDialog;
import kotlin.jvm.functions.Function2;
import runtime.RuntimeChecks;
import state.EnhanceImageState;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.enhance.FacesController;

/**
 * Handles each EnhanceImageState emitted to the activity; every branch ends by returning
 * Unit, so the block never suspends.
 */
@DebugMetadata(c = "ixvelio.app.remove.screen.enhance.EnhanceImageActivity$setupEvent$1", f = "EnhanceImageActivity.kt", l = {}, m = "invokeSuspend")
public final class SetupEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the state this handler instance processes. invoke and create set it on the new
    // instance they build, not on the receiver.
    public Object state;
    public final EnhanceImageActivity activity;

    public SetupEventHandler(EnhanceImageActivity activity, Continuation<? super SetupEventHandler> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object event, Object continuation) {
        EnhanceImageState enhanceImageState = (EnhanceImageState) event;
        SetupEventHandler handler = new SetupEventHandler(activity, (Continuation) continuation);
        handler.state = enhanceImageState;
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded, and invoke always returns Unit.
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SetupEventHandler handler = new SetupEventHandler(activity, (Continuation) continuation);
        handler.state = obj;
        return (Continuation<Unit>) (Continuation) handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);
        final EnhanceImageState state = (EnhanceImageState) this.state;
        final EnhanceImageActivity activity = this.activity;
        // Processing shows blockView and hides the retry button, and Processed later hides
        // blockView again.
        if (RuntimeChecks.areEqual(state, EnhanceImageState.Processing.INSTANCE)) {
            EnhanceImageBinding binding = activity.binding;
            RuntimeChecks.checkNotNull(binding);
            View blockView = binding.blockView;
            RuntimeChecks.checkNotNullExpressionValue(blockView, "binding.blockView");
            blockView.setVisibility(View.VISIBLE);
            EnhanceImageBinding retryBinding = activity.binding;
            RuntimeChecks.checkNotNull(retryBinding);
            View btnRetry = retryBinding.btnRetry;
            RuntimeChecks.checkNotNullExpressionValue(btnRetry, "binding.btnRetry");
            btnRetry.setVisibility(View.GONE);
        } else if (RuntimeChecks.areEqual(state, EnhanceImageState.Processed.INSTANCE)) {
            EnhanceImageBinding binding = activity.binding;
            RuntimeChecks.checkNotNull(binding);
            View blockView = binding.blockView;
            RuntimeChecks.checkNotNullExpressionValue(blockView, "binding.blockView");
            blockView.setVisibility(View.GONE);
            // The task is reported finished before the tutorial check, so the early return below
            // does not skip it.
            ActivityActions.onTaskFinished(activity);
            Context context = IxveLioApplication.instance;
            if (context == null) {
                RuntimeChecks.throwUninitialized("instance");
                throw null;
            }
            // The tutorial is skipped only once both tutorials have been shown
            if (context.getSharedPreferences("snap_edit", 0).getBoolean("SHOWN_ENHANCE_SLIDER_TUTORIAL", false)) {
                Context appContext = IxveLioApplication.instance;
                if (appContext == null) {
                    RuntimeChecks.throwUninitialized("instance");
                    throw null;
                }
                if (appContext.getSharedPreferences("snap_edit", 0).getBoolean("SHOWN_ENHANCE_MODELS_TUTORIAL", false)) {
                    return Unit.INSTANCE;
                }
            }
            EnhanceImageBinding tutorialBinding = activity.binding;
            RuntimeChecks.checkNotNull(tutorialBinding);
            // The listener is attached before inflate, so it is in place when the stub inflates.
            tutorialBinding.tutorialStub.setOnInflateListener(new TutorialInflateListener(activity));
            // The stub is inflated only while the activity has no tutorialView, so once
            // tutorialView is set, later Processed states leave the stub alone.
            if (activity.tutorialView == null) {
                EnhanceImageBinding stubBinding = activity.binding;
                RuntimeChecks.checkNotNull(stubBinding);
                stubBinding.tutorialStub.inflate();
            }
        } else if (RuntimeChecks.areEqual(state, EnhanceImageState.Failed.INSTANCE)) {
            // Failed and SaveFailed both end in showError, while RetryRequired shows the retry UI
            // instead.
            activity.showError();
        } else if (RuntimeChecks.areEqual(state, EnhanceImageState.RetryRequired.INSTANCE)) {
            activity.showRetry();
        } else if (!RuntimeChecks.areEqual(state, EnhanceImageState.Initial.INSTANCE) && !RuntimeChecks.areEqual(state, EnhanceImageState.Idle.INSTANCE)) {
            if (RuntimeChecks.areEqual(state, EnhanceImageState.Saving.INSTANCE)) {
                // Saving shows a loading indicator with the save message, and SaveCancelled or
                // Saved later hide it.
                final String string = activity.getString(R.string.popup_loading_save_image);
                RuntimeChecks.checkNotNullExpressionValue(string, "getString(R.string.popup_loading_save_image)");
                activity.showLoading(string);
            } else if (RuntimeChecks.areEqual(state, EnhanceImageState.SaveFailed.INSTANCE)) {
                activity.showError();
            } else if (RuntimeChecks.areEqual(state, EnhanceImageState.SaveCancelled.INSTANCE)) {
                activity.hideLoading();
            } else if (RuntimeChecks.areEqual(state, EnhanceImageState.Saved.INSTANCE)) {
                // When skipSaveCount is set, both the general saved-image counter and
                // afterImageSaved are skipped, but the enhance counter below still increases.
                if (!activity.skipSaveCount) {
                    Context context = IxveLioApplication.instance;
                    if (context == null) {
                        RuntimeChecks.throwUninitialized("instance");
                        throw null;
                    }
                    // Mode 0 is MODE_PRIVATE. A missing key reads as 0, so the first counted save
                    // stores 1, and a stored 4 becomes 5.
                    int savedCount = context.getSharedPreferences("snap_edit", 0).getInt("SAVED_IMAGE_COUNT", 0);
                    savedCount++;
                    Context appContext = IxveLioApplication.instance;
                    if (appContext == null) {
                        RuntimeChecks.throwUninitialized("instance");
                        throw null;
                    }
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so afterImageSaved already sees the new count if it reads it.
                    appContext.getSharedPreferences("snap_edit", 0).edit().putInt("SAVED_IMAGE_COUNT", savedCount).apply();
                    activity.afterImageSaved();
                }
                Context context = IxveLioApplication.instance;
                if (context == null) {
                    RuntimeChecks.throwUninitialized("instance");
                    throw null;
                }
                // Counts every save that reaches this branch, regardless of skipSaveCount, using
                // the same read, add one, write pattern.
                int enhanceCount = context.getSharedPreferences("snap_edit", 0).getInt("SAVED_ENHANCE_IMAGE_COUNT", 0);
                enhanceCount++;
                Context appContext = IxveLioApplication.instance;
                if (appContext == null) {
                    RuntimeChecks.throwUninitialized("instance");
                    throw null;
                }
                appContext.getSharedPreferences("snap_edit", 0).edit().putInt("SAVED_ENHANCE_IMAGE_COUNT", enhanceCount).apply();
                activity.hideLoading();
                // Loading is hidden before navigating. The image passed is whatever the view model
                // holds at this moment, and both text arguments are empty.
                activity.navigateToResult(activity.getViewModel().getResultImage().getValue(), "", "");
            } else if (RuntimeChecks.areEqual(state, EnhanceImageState.NoFacesDetected.INSTANCE)) {
                // All option views get the ink400 colour, and then a dialog with the no-faces
                // message and a single OK action appears.
                for (TextView textView : activity.optionViews) {
                    textView.setTextColor(ContextHelper.ColorAccess.getColor(activity, R.color.ink400));
                }
                final String message = activity.getString(R.string.popup_no_detected_faces_body);
                RuntimeChecks.checkNotNullExpressionValue(message, "getString(R.string.popup_no_detected_faces_body)");
                final OkDialogCallback okCallback = new OkDialogCallback(activity);
                CommonDialog noFacesDialog = new CommonDialog();
                noFacesDialog.title = "";
                noFacesDialog.message = message;
                noFacesDialog.title = "";
                noFacesDialog.negativeAction = null;
                noFacesDialog.positiveAction = okCallback;
                // With cancelation off and no negative action, OK is the dialog's one button for
                // closing it.
                noFacesDialog.setCancelable(false);
                noFacesDialog.iconRes = null;
                noFacesDialog.gravity = Gravity.CENTER;
                noFacesDialog.onDismissCallback = null;
                // A null tag means the dialog cannot later be looked up by tag.
                noFacesDialog.show(activity.getSupportFragmentManager(), null);
            } else if (RuntimeChecks.areEqual(state, EnhanceImageState.FacesReset.INSTANCE)) {
                // faceController must be initialised before FacesReset arrives, or
                // throwUninitialized is reached.
                final FacesController faceController = activity.faceController;
                if (faceController == null) {
                    RuntimeChecks.throwUninitialized("faceController");
                    throw null;
                }
                // Clearing the controller and resetting the selection together keep the UI and the
                // view model in step.
                faceController.clear();
                activity.getViewModel().resetSelection();
            }
        }
        return Unit.INSTANCE;
    }
}
