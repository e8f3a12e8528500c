package app.media;

import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Stand-in under the name the code uses for Koin's indexKey
 * (org.koin.core.definition.BeanDefinitionKt.indexKey).
 */
public final class KeyBuilder {
    private KeyBuilder() {
    }

    public static String keyOf(KClass<?> clazz, Qualifier qualifier, Qualifier scopeQualifier) {
        return BeanDefinitionKt.indexKey(clazz, qualifier, scopeQualifier);
    }
}
