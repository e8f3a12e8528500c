/*
 * Toggles the edit tools view in and out of brush mode, or, for any kind other than 0, sets the
 * rate dialog's rating to five. The toggle first updates mode and the visible selection, then
 * reports the resulting mode to the optional mode listener.
 */
package app.remove.ui;

import android.view.View;

import app.dialog.RateAppDialogFragment;

import app.media.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import ixvelio.app.remove.customview.EditToolsView;

public final class BrushToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BrushToggleClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditToolsView editToolsView = (EditToolsView) this.target;
                Intrinsics.checkNotNullParameter(editToolsView, "this$0");
                // A second click on brush clears the mode to NONE. Entering brush also resets the
                // active tool to 1 and deselects AI detection, so that selection is not left on
                // alongside brush.
                if (editToolsView.mode == EditToolsView.EditMode.BRUSH) {
                    editToolsView.mode = EditToolsView.EditMode.NONE;
                    editToolsView.deselectBrushMode();
                } else {
                    editToolsView.mode = EditToolsView.EditMode.BRUSH;
                    editToolsView.activeTool = 1;
                    editToolsView.selectBrushMode();
                    editToolsView.deselectAiDetect();
                }
                // The listener receives the mode as it stands after the toggle. For example, going
                // from BRUSH to NONE reports NONE.
                Function1<EditToolsView.EditMode, Unit> function1 = editToolsView.modeListener;
                if (function1 != null) {
                    function1.invoke(editToolsView.mode);
                    break;
                }
                break;
            default:
                RateAppDialogFragment rateAppDialogFragment = (RateAppDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(rateAppDialogFragment, "this$0");
                rateAppDialogFragment.setRating(5);
                break;
        }
    }
}
