// Stands in for Epoxy's GeneratedModel under the name the code uses: b is handlePreBind, a handlePostBind.
package com.airbnb.epoxy;

public interface w_2<T> extends GeneratedModel<T> {
    void a(T object, int position);

    void b(v_2 holder, T object, int position);

    @Override
    default void handlePreBind(EpoxyViewHolder holder, T object, int position) {
        b(new v_2(holder), object, position);
    }

    @Override
    default void handlePostBind(T object, int position) {
        a(object, position);
    }
}
