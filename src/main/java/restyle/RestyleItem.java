/*
 * Concrete Epoxy model for one style choice: it supplies the layout and a new Holder, registers
 * itself with a controller, and compares models by thumbnail, label, selection and whether a click
 * listener is present. All binding work is inherited from RestyleItemBase. equals and hashCode
 * must agree, so a model counts as changed only when one of these shown values changes.
 */
package restyle;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.n;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.s_2;

import ixvelio.app.remove.R;

public class RestyleItem extends RestyleItemBase implements GeneratedModel {

    @Override
    public void handlePostBind(Object object, int position) {
        // Both bind hooks pass s a message naming the step along with the position; only the
        // message text differs between them.
        s("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        s("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void c(n controller) {
        // The model adds itself to the controller before d is called with that controller.
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RestyleItem)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RestyleItem that = (RestyleItem) o;
        if (styleThumbnail != null ? !styleThumbnail.equals(that.styleThumbnail) : that.styleThumbnail != null) {
            return false;
        }
        if (label != null ? !label.equals(that.label) : that.label != null) {
            return false;
        }
        if (selected != that.selected) {
            return false;
        }
        // Listeners are compared only by presence, so swapping one non-null listener for another
        // is not a change; hashCode mirrors this with 1 or 0.
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int h() {
        return R.layout.view_epx_restyle_item;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each zero term only multiplies the running result by 31, so these four lines scale
        // super.hashCode() by 31^4 before the field terms are added.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (styleThumbnail != null ? styleThumbnail.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (selected ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public s_2 j(long id) {
        // Returns this rather than the superclass result, so callers keep a RestyleItem for
        // further chained calls.
        super.j(id);
        return this;
    }

    @Override
    public void r(Object object) {
    }

    @Override
    public String toString() {
        return new StringBuilder("RestyleView_{styleThumbnail=").append(styleThumbnail).append(", label=").append(label)
                .append(", selected=").append(selected).append(", clickListener=").append(clickListener).append("}")
                .append(super.toString()).toString();
    }

    @Override
    public Holder u(ViewParent parent) {
        return new Holder();
    }

    @Override
    public void r(EpoxyHolder holder) {
    }
}
