// Stands in for Epoxy's EpoxyModel members under the names the code uses: h() is getDefaultLayout, e bind, r unbind,
// j / k / l the id setters, o onMutation, c addTo, d addWithDebugValidation, s validateStateHasNotChangedSinceAdded,
// and b_2 its SpanSizeOverrideCallback. Every model the code builds has a holder, so it sits on the real
// EpoxyModelWithHolder (t_2 adds that class's own members).
package com.airbnb.epoxy;

public abstract class s_2<T extends EpoxyHolder> extends EpoxyModelWithHolder<T> {

    /** EpoxyModel.SpanSizeOverrideCallback.getSpanSize. */
    public interface b_2 {
        int b(int totalSpanCount, int position, int itemCount);
    }

    public abstract int h();

    @Override
    protected int getDefaultLayout() {
        return h();
    }

    public void e(T holder) {
    }

    @Override
    public void bind(T holder) {
        e(holder);
    }

    public void r(Object object) {
    }

    @Override
    public void unbind(T holder) {
        r((Object) holder);
    }

    public s_2<T> j(long id) {
        id(id);
        return this;
    }

    public s_2<T> k(CharSequence key) {
        id(key);
        return this;
    }

    public s_2<T> l(CharSequence key, CharSequence... otherKeys) {
        id(key, otherKeys);
        return this;
    }

    public final void o() {
        onMutation();
    }

    public void c(n controller) {
        controller.addInternal(this);
    }

    @Override
    public void addTo(EpoxyController controller) {
        c(new n(controller));
    }

    public final void d(n controller) {
        addWithDebugValidation(controller.controller);
    }

    public final void s(String descriptionOfChange, int modelPosition) {
        validateStateHasNotChangedSinceAdded(descriptionOfChange, modelPosition);
    }
}
