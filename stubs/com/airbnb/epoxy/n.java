// Stands in for Epoxy's EpoxyController under the name the code uses, as the models' addTo (c) and
// addWithDebugValidation (d) take it: addInternal hands the model to the real controller.
package com.airbnb.epoxy;

public final class n {
    public final EpoxyController controller;

    public n(EpoxyController controller) {
        this.controller = controller;
    }

    public void addInternal(EpoxyModel<?> model) {
        controller.addInternal(model);
    }
}
