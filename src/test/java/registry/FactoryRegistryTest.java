/*
 * Checks FactoryRegistry's override rule for one key: the first registration is stored, a second
 * without override throws DefinitionOverrideException and leaves the first in place, and a second
 * with override replaces it without adding an entry. The factories are SingleInstanceFactory
 * objects over hand-built singleton String definitions that differ only in the value their lambda
 * returns.
 */
package registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.cache.CacheTree;
import app.di.BeanDefinition;

import instance.SingleInstanceFactory;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.koin.core.definition.Kind;
import org.koin.core.error.DefinitionOverrideException;

public class FactoryRegistryTest {
    private static SingleInstanceFactory<String> factory(String value) {
        // A Singleton definition of kotlin String in the CacheTree.ROOT_SEGMENT scope, with no
        // qualifier and no secondary types; its lambda ignores scope and parameters.
        return new SingleInstanceFactory<>(new BeanDefinition<String>(CacheTree.ROOT_SEGMENT,
                Reflection.getOrCreateKotlinClass(String.class), null, (scope, parameters) -> value,
                Kind.Singleton, EmptyList.INSTANCE));
    }

    @Test
    public void registersAndRefusesADuplicateUnlessOverride() {
        FactoryRegistry registry = new FactoryRegistry();
        SingleInstanceFactory<String> first = factory("first");
        SingleInstanceFactory<String> second = factory("second");

        // All three registrations share this key.
        registry.register("java.lang.String::_", first, false);
        assertSame(first, registry.factories.get("java.lang.String::_"));

        try {
            registry.register("java.lang.String::_", second, false);
            fail("a duplicate without override must be refused");
        } catch (Exception expected) {
            assertTrue(expected instanceof DefinitionOverrideException);
            assertSame(first, registry.factories.get("java.lang.String::_"));
        }

        registry.register("java.lang.String::_", second, true);
        assertSame(second, registry.factories.get("java.lang.String::_"));
        // Overriding replaces the entry in place, so the map still holds one entry.
        assertEquals(1, registry.factories.size());
    }
}
