package serial.objectid;

import t5.k0_2;
import t5.n0_2;
import t5.p0_2;

public class ObjectIdInfo
{
    /**
     * The default has property E, Object scope, no generator, alwaysAsId off, and resolver p0_2
     * through the constructor's fallback.
     */
    public final static ObjectIdInfo f = new ObjectIdInfo(d6.x_2.E, Object.class, null, false, null);

    public final d6.x_2 propName;

    public final Class<?> scope;

    public final Class<? extends k0_2<?>> generatorType;

    public final boolean alwaysAsId;

    // Falls back to p0_2 when no type is given.
    public final Class<? extends n0_2> c;

    public ObjectIdInfo(d6.x_2 prop, Class<?> scope, Class<? extends k0_2<?>> gen, boolean alwaysAsId,
            Class<? extends n0_2> resolver)
    {
        this.propName = prop;
        this.scope = scope;
        this.generatorType = gen;
        this.alwaysAsId = alwaysAsId;
        // This keeps c non-null for every instance.
        this.c = (resolver == null) ? p0_2.class : resolver;
    }

    @Override
    public String toString() {
        // The resolver c is left out of the text.
        return "ObjectIdInfo: propName=" + propName
                +", scope="+w6.g_2.E(scope)
                +", generatorType="+w6.g_2.E(generatorType)
                +", alwaysAsId="+alwaysAsId
                ;
    }
}
