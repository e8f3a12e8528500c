/*
 * Five click actions chosen by kind: selecting edit tool 2 with eraser mode on, starting a new
 * image from the save-finish dialog, redoing the last undone edit, opening settings from home, and
 * going back from the premium plan screen. Redo is the counterpart of ActionClickListener2's undo.
 * View-model redo passes an EDITOR_CLICK_REDO event to analytics and then launches RedoCoroutine
 * on the worker dispatcher. Pad redo moves a stroke from the drawing view's redo stack back onto
 * its undo stack.
 */
package app.remove.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.dialog.SaveFinishDialogFragment;

import app.media.CoroutineBuilders;
import app.media.CoroutineResults;
import app.media.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsHolder;

import coroutines.Dispatchers;

import kotlin.Unit;

import databinding.DrawingBinding;
import databinding.EditPhotoBinding;

import editor.EditPhotoViewModel;
import editor.RedoCoroutine;

import com.google.firebase.FirebaseApp;

import ixvelio.app.remove.customview.EditToolsView;
import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The runtime type must match the cast in the kind's branch, or the click fails with
     * ClassCastException.
     */
    public final Object target;

    public NavigationClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditToolsView editToolsView = (EditToolsView) this.target;
                Intrinsics.checkNotNullParameter(editToolsView, "this$0");
                // Tool 2 with eraser true mirrors ActionClickListener2's kind 0, which selects
                // tool 1 with eraser false; updateActivatedState runs before the listener so the
                // selection is already refreshed.
                editToolsView.activeTool = 2;
                editToolsView.updateActivatedState();
                Function1<Boolean, Unit> function1 = editToolsView.eraserModeListener;
                if (function1 != null) {
                    function1.invoke(Boolean.TRUE);
                    break;
                }
                break;
            case 1:
                SaveFinishDialogFragment saveFinishDialogFragment = (SaveFinishDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(saveFinishDialogFragment, "this$0");
                // Unlike the cancel button, this branch does not dismiss the dialog itself. It
                // only runs the optional onNewImage callback.
                Function0<Unit> function0 = saveFinishDialogFragment.onNewImage;
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
            case 2:
                EditPhotoActivity editPhotoActivity = (EditPhotoActivity) this.target;
                Intrinsics.checkNotNullParameter(editPhotoActivity, "this$0");
                // The drawing panel's own redo stack takes priority, as undo takes the strokes
                // first; the view-model redo history is used only when that stack is empty.
                if (!editPhotoActivity.binding.ixveLioPad.getHasStrokes() && !editPhotoActivity.getViewModel().redoHistory.isEmpty()) {
                    EditPhotoViewModel viewModel = editPhotoActivity.getViewModel();
                    String sessionId = viewModel.sessionId;
                    String imageId = viewModel.imageId;
                    Bundle bundle = new Bundle();
                    // Null ids are sent as empty strings, as in the undo event, so both keys are
                    // always present.
                    bundle.putString("session_id", sessionId != null ? sessionId : "");
                    bundle.putString("image_id", imageId != null ? imageId : "");
                    if (AnalyticsHolder.instance == null) {
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.instance == null) {
                                FirebaseApp firebaseApp = FirebaseApp.getInstance();
                                firebaseApp.checkNotDeleted();
                                AnalyticsHolder.instance = FirebaseAnalytics.getInstance(firebaseApp.applicationContext);
                            }
                        }
                    }
                    FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.instance;
                    Intrinsics.checkNotNull(firebaseAnalytics);
                    // The redo event is passed before redoHistory is checked again, so it goes out
                    // for every click that reached this branch.
                    firebaseAnalytics.a.c(null, "EDITOR_CLICK_REDO", bundle, false, true, null);
                    // redoHistory was already found non-empty above, and this second check guards
                    // the launch itself. The redo then runs asynchronously in the scope obtained
                    // for the view model.
                    if (!viewModel.redoHistory.isEmpty()) {
                        CoroutineBuilders.launch(CoroutineResults.viewModelScope(viewModel), Dispatchers.worker, 0, new RedoCoroutine(viewModel, null), 2, null);
                    }
                } else {
                    EditPhotoBinding editPhotoBinding = editPhotoActivity.binding;
                    if (editPhotoBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (editPhotoBinding.ixveLioPad.getHasStrokes()) {
                        EditPhotoBinding editPhotoBinding2 = editPhotoActivity.binding;
                        if (editPhotoBinding2 != null) {
                            DrawingBinding drawingBinding = editPhotoBinding2.ixveLioPad.binding;
                            if (drawingBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            SnapDrawingView snapDrawingView = drawingBinding.vIxveLio;
                            // An empty pad redo stack leaves the pad unchanged. Otherwise the
                            // restored stroke goes back on the undo stack, so the next undo click
                            // can remove it again. The view then redraws and onBrushChange is
                            // notified.
                            if (!snapDrawingView.redoStack.isEmpty()) {
                                snapDrawingView.undoStack.add(snapDrawingView.redoStack.pop());
                                snapDrawingView.invalidate();
                                Function0<Unit> function02 = snapDrawingView.onBrushChange;
                                if (function02 != null) {
                                    function02.invoke();
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                break;
            case 3:
                HomeActivity homeActivity = (HomeActivity) this.target;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // Settings opens as a new activity, and home is not finished here, so it is still
                // there when settings closes.
                homeActivity.startActivity(new Intent(homeActivity, SettingActivity.class));
                break;
            default:
                PremiumPlanActivity premiumPlanActivity = (PremiumPlanActivity) this.target;
                Intrinsics.checkNotNullParameter(premiumPlanActivity, "this$0");
                // Back from the premium screen goes through onBackPressed, so any back handling
                // the activity defines also applies to this button.
                premiumPlanActivity.onBackPressed();
                break;
        }
    }
}
