package app.home.handlers;

/**
 * A shared callback that does nothing and returns the unit value.
 */
public final class NoOpLambda extends af.i_2 implements ze.a_2 {

    public static final NoOpLambda INSTANCE = new NoOpLambda();

    public NoOpLambda() {
        super(0);
    }

    @Override
    public final Object a() {
        return oe.l_2.a;
    }
}
