/*
 * Adds change tracking to FaceModel. Every setter calls onMutation before writing its field. The
 * pre-bind and post-bind hooks check that the state has not changed since the model was added, so
 * a later edit fails with the given message. equals and hashCode cover the bound fields, which
 * lets Epoxy's diffing rebind only faces whose image, selection or clickability changed.
 */
package faceitems;

import android.graphics.Bitmap;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/** FaceModel with its setters, written the way Epoxy's processor generates them. */
public class GeneratedFaceModel extends FaceModel implements GeneratedModel<FaceModel.Holder> {

    @Override
    protected FaceModel.Holder createNewHolder(ViewParent parent) {
        return new FaceModel.Holder();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, FaceModel.Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(FaceModel.Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public GeneratedFaceModel faceId(int faceId) {
        onMutation();
        this.faceId = faceId;
        return this;
    }

    public GeneratedFaceModel bitmap(Bitmap bitmap) {
        onMutation();
        this.bitmap = bitmap;
        return this;
    }

    public GeneratedFaceModel imagePath(String imagePath) {
        onMutation();
        this.imagePath = imagePath;
        return this;
    }

    public GeneratedFaceModel selected(boolean selected) {
        onMutation();
        this.selected = selected;
        return this;
    }

    public GeneratedFaceModel selectable(boolean selectable) {
        onMutation();
        this.selectable = selectable;
        return this;
    }

    /** The click reaches listener with this model, its holder, the view and its position. */
    public GeneratedFaceModel clickListener(OnModelClickListener<GeneratedFaceModel, FaceModel.Holder> listener) {
        onMutation();
        // A null listener stores null rather than a wrapper, so FaceModel.bind then removes the
        // view's click handler.
        this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    public GeneratedFaceModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GeneratedFaceModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // super.equals first compares what the base model holds, such as its id, before this
        // class's own fields.
        if (!(o instanceof GeneratedFaceModel) || !super.equals(o)) {
            return false;
        }
        GeneratedFaceModel that = (GeneratedFaceModel) o;
        if (faceId != that.faceId || selected != that.selected || selectable != that.selectable) {
            return false;
        }
        // Bitmap does not override equals, so this is an identity check: a new bitmap with the
        // same pixels counts as a change and rebinds.
        if (bitmap != null ? !bitmap.equals(that.bitmap) : that.bitmap != null) {
            return false;
        }
        if (imagePath != null ? !imagePath.equals(that.imagePath) : that.imagePath != null) {
            return false;
        }
        // Only whether a listener is present is compared, because each call to clickListener makes
        // a new wrapper. Swapping one listener for another does not by itself count as a change.
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + faceId;
        result = 31 * result + (bitmap != null ? bitmap.hashCode() : 0);
        result = 31 * result + (imagePath != null ? imagePath.hashCode() : 0);
        result = 31 * result + (selected ? 1 : 0);
        result = 31 * result + (selectable ? 1 : 0);
        // Matches equals: the listener adds only its presence, 1 or 0, so models that are equal
        // also hash equally.
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GeneratedFaceModel{faceId=" + faceId + ", selected=" + selected + ", selectable=" + selectable + "}" + super.toString();
    }
}
