// Stands in for an R8-merged lambda class under the name the code uses: C is the Epoxy span-size callback (s_2.b_2)
// that gives a model the whole row.
package com.facebook.appevents;

import com.airbnb.epoxy.s_2;

public final class w_2 {
    public static final s_2.b_2 C = (totalSpanCount, position, itemCount) -> totalSpanCount;

    private w_2() {
    }
}
