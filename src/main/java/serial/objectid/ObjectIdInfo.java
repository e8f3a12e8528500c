package serial.objectid;

import com.fasterxml.jackson.annotation.ObjectIdGenerator;
import com.fasterxml.jackson.annotation.ObjectIdResolver;
import com.fasterxml.jackson.annotation.SimpleObjectIdResolver;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.util.ClassUtil;

public class ObjectIdInfo
{
    /**
     * The default has property NO_NAME, Object scope, no generator, alwaysAsId off, and resolver SimpleObjectIdResolver
     * through the constructor's fallback.
     */
    public final static ObjectIdInfo EMPTY = new ObjectIdInfo(PropertyName.NO_NAME, Object.class, null, false, null);

    public final PropertyName propName;

    public final Class<?> scope;

    public final Class<? extends ObjectIdGenerator<?>> generatorType;

    public final boolean alwaysAsId;

    // Falls back to SimpleObjectIdResolver when no type is given.
    public final Class<? extends ObjectIdResolver> resolverType;

    public ObjectIdInfo(PropertyName prop, Class<?> scope, Class<? extends ObjectIdGenerator<?>> gen, boolean alwaysAsId,
            Class<? extends ObjectIdResolver> resolver)
    {
        this.propName = prop;
        this.scope = scope;
        this.generatorType = gen;
        this.alwaysAsId = alwaysAsId;
        // This keeps resolverType non-null for every instance.
        this.resolverType = (resolver == null) ? SimpleObjectIdResolver.class : resolver;
    }

    @Override
    public String toString() {
        // The resolver type is left out of the text.
        return "ObjectIdInfo: propName=" + propName
                +", scope="+ClassUtil.nameOf(scope)
                +", generatorType="+ClassUtil.nameOf(generatorType)
                +", alwaysAsId="+alwaysAsId
                ;
    }
}
