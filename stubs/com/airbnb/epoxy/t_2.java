// Stands in for Epoxy's EpoxyModelWithHolder under the name the code uses: u is createNewHolder, and r(EpoxyHolder) the
// holder's unbind, which unbind(Object) (r(Object)) hands on to; the EpoxyModel members are s_2's.
package com.airbnb.epoxy;

import android.view.ViewParent;

public abstract class t_2<T extends EpoxyHolder> extends s_2<T> {

    public abstract T u(ViewParent parent);

    @Override
    protected final T createNewHolder(ViewParent parent) {
        return u(parent);
    }

    @Override
    public void r(Object object) {
        if (object instanceof EpoxyHolder) {
            r((EpoxyHolder) object);
        }
    }

    public void r(EpoxyHolder holder) {
    }
}
