/*
 * Binds the photo-editing screen layout: a FrameLayout root with fourteen required children, among
 * them IxveLioPadView, EditToolsView, DetectedObjectsView and a ViewStub. inflate creates the tree
 * without letting the inflater attach it and then calls bind. bind resolves every child through
 * the private require helper in declaration order, so the first absent ID stops binding with a
 * NullPointerException. The constructor only stores the references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.DetectedObjectsView;
import ixvelio.app.remove.customview.EditToolsView;
import ixvelio.app.remove.customview.IxveLioPadView;

/**
 * View binding for res/layout/edit_photo.xml (EditPhotoActivity), written the way view binding generates it.
 */
public final class EditPhotoBinding {
    public final FrameLayout root;
    public final ImageButton btnBack;
    public final TextView btnUndo;
    public final TextView btnRedo;
    public final TextView btnRevert;
    public final Button btnSave;
    public final IxveLioPadView ixveLioPad;
    public final Button compareButton;
    public final Button actionButton;
    public final View aiToolTipAnchor;
    public final EditToolsView editTools;
    public final DetectedObjectsView detectedObjectsView;
    public final View brushPreview;
    public final View aiTutorialView;
    /**
     * A ViewStub removes itself from the hierarchy once inflated, so bind must run before the stub
     * is inflated, or this required lookup fails.
     */
    public final ViewStub tutorialStub;

    public EditPhotoBinding(FrameLayout root, ImageButton btnBack, TextView btnUndo, TextView btnRedo, TextView btnRevert, Button btnSave, IxveLioPadView ixveLioPad, Button compareButton, Button actionButton, View aiToolTipAnchor, EditToolsView editTools, DetectedObjectsView detectedObjectsView, View brushPreview, View aiTutorialView, ViewStub tutorialStub) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnUndo = btnUndo;
        this.btnRedo = btnRedo;
        this.btnRevert = btnRevert;
        this.btnSave = btnSave;
        this.ixveLioPad = ixveLioPad;
        this.compareButton = compareButton;
        this.actionButton = actionButton;
        this.aiToolTipAnchor = aiToolTipAnchor;
        this.editTools = editTools;
        this.detectedObjectsView = detectedObjectsView;
        this.brushPreview = brushPreview;
        this.aiTutorialView = aiTutorialView;
        this.tutorialStub = tutorialStub;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static EditPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return edit_photo's own root, which bind requires to be a
        // FrameLayout; any attaching is done by the addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.edit_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditPhotoBinding bind(View rootView) {
        // btnBack is an ImageButton in this layout while other bindings type the same ID as
        // TextView; each binding's lookup is scoped to its own root, and the layout must match the
        // local type here.
        ImageButton btnBack = require(rootView, R.id.btnBack);
        TextView btnUndo = require(rootView, R.id.btnUndo);
        TextView btnRedo = require(rootView, R.id.btnRedo);
        TextView btnRevert = require(rootView, R.id.btnRevert);
        Button btnSave = require(rootView, R.id.btnSave);
        IxveLioPadView ixveLioPad = require(rootView, R.id.ixveLioPad);
        Button compareButton = require(rootView, R.id.compareButton);
        Button actionButton = require(rootView, R.id.actionButton);
        View aiToolTipAnchor = require(rootView, R.id.aiToolTipAnchor);
        EditToolsView editTools = require(rootView, R.id.editTools);
        DetectedObjectsView detectedObjectsView = require(rootView, R.id.detectedObjectsView);
        View brushPreview = require(rootView, R.id.brushPreview);
        View aiTutorialView = require(rootView, R.id.aiTutorialView);
        ViewStub tutorialStub = require(rootView, R.id.tutorialStub);
        return new EditPhotoBinding((FrameLayout) rootView, btnBack, btnUndo, btnRedo, btnRevert, btnSave, ixveLioPad, compareButton, actionButton, aiToolTipAnchor, editTools, detectedObjectsView, brushPreview, aiTutorialView, tutorialStub);
    }

    /**
     * Unchecked because T is erased; a mismatched view type only fails as ClassCastException when
     * bind assigns the result, not inside this method.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
