package format;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * joinToString transform for the face/model pairs of the enhance save event: "first:second".
 */
public final class PairFormatter extends Lambda<CharSequence> implements Function1<Object, CharSequence> {
    /**
     * The formatter keeps no state, so one shared instance serves every join.
     */
    public static final PairFormatter INSTANCE = new PairFormatter();

    private PairFormatter() {
        super(1);
    }

    @Override
    public CharSequence invoke(Object item) {
        // Every element must be a kotlin Pair; anything else throws ClassCastException.
        Pair<?, ?> pair = (Pair<?, ?>) item;
        // Pair(2, 1) gives "2:1", and a null side prints as "null".
        return pair.getFirst() + ":" + pair.getSecond();
    }
}
