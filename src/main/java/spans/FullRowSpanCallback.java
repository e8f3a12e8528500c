package spans;

import com.airbnb.epoxy.s_2;

/** Span size of a model that fills a whole row of the grid, whatever its position. */
public final class FullRowSpanCallback implements s_2.b_2 {
    /**
     * Holds no state, so one instance serves every grid.
     */
    public static final FullRowSpanCallback INSTANCE = new FullRowSpanCallback();

    private FullRowSpanCallback() {
    }

    @Override
    public int b(int totalSpanCount, int position, int itemCount) {
        // Every position spans the full row, so the model always stands alone on its row.
        return totalSpanCount;
    }
}
