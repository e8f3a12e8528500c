// Stands in for Epoxy's EpoxyHolder under the name the code uses (the holder type of the models' unbind, r(q_2)).
package com.airbnb.epoxy;

public abstract class q_2 extends EpoxyHolder {
}
