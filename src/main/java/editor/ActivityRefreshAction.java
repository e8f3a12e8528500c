/*
 * Adapts EditPhotoActivity.refreshScreen to a no-argument Kotlin function, so code that takes a
 * Function0 callback can trigger the activity's refresh and get Unit back once it has run.
 */
package editor;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

/**
 * Redraws the editor screen.
 */
public final class ActivityRefreshAction extends Lambda implements Function0 {
    public final /* synthetic */ EditPhotoActivity this$0;

    public ActivityRefreshAction(EditPhotoActivity editPhotoActivity) {
        super(0);
        this.this$0 = editPhotoActivity;
    }

    @Override
    public Object invoke() {
        EditPhotoActivity editPhotoActivity = this.this$0;
        editPhotoActivity.refreshScreen();
        return Unit.INSTANCE;
    }
}
