package app.di;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import org.koin.core.definition.Kind;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;

/**
 * Stand-in for Koin's BeanDefinition (org.koin.core.definition.BeanDefinition) under the name the
 * code uses: its properties as fields (primaryType also as clazz), handing on to a real definition.
 */
public final class BeanDefinition<T> {
    public final Qualifier scopeQualifier;
    public final KClass<?> primaryType;
    public final KClass<?> clazz;
    public Qualifier qualifier;
    public final Function2 definition;
    public final Kind kind;
    public List<KClass<?>> secondaryTypes;

    private final org.koin.core.definition.BeanDefinition<T> koinDefinition;

    public BeanDefinition(Qualifier scopeQualifier, KClass<?> primaryType, Qualifier qualifier,
            Function2 definition, Kind kind, List<? extends KClass<?>> secondaryTypes) {
        this.scopeQualifier = scopeQualifier;
        this.primaryType = primaryType;
        this.clazz = primaryType;
        this.qualifier = qualifier;
        this.definition = definition;
        this.kind = kind;
        this.secondaryTypes = (List<KClass<?>>) secondaryTypes;
        this.koinDefinition = new org.koin.core.definition.BeanDefinition<T>(
                scopeQualifier, primaryType, qualifier,
                (Function2<? super org.koin.core.scope.Scope, ? super ParametersHolder, ? extends T>) definition,
                kind, secondaryTypes);
    }

    /** The kind given as the enum app.di.Scope, whose constants are Kind's. */
    public BeanDefinition(Qualifier scopeQualifier, KClass<?> primaryType, Qualifier qualifier,
            Function2 definition, Scope kind, List<? extends KClass<?>> secondaryTypes) {
        this(scopeQualifier, primaryType, qualifier, definition, Kind.valueOf(kind.name()), secondaryTypes);
    }

    /** The real definition, with the secondary types as they stand now. */
    public org.koin.core.definition.BeanDefinition<T> toKoin() {
        // Only secondaryTypes is copied over here, so a qualifier set on this object after
        // construction never reaches the Koin definition.
        koinDefinition.setSecondaryTypes(secondaryTypes);
        return koinDefinition;
    }

    @Override
    public String toString() {
        return toKoin().toString();
    }
}
