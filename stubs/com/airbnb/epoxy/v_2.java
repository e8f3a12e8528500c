// Stands in for Epoxy's EpoxyViewHolder under the name the code uses, as GeneratedModel.handlePreBind (w_2.b) passes
// it: the view holder being bound.
package com.airbnb.epoxy;

public final class v_2 {
    public final EpoxyViewHolder holder;

    public v_2(EpoxyViewHolder holder) {
        this.holder = holder;
    }
}
