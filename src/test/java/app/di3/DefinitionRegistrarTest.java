/*
 * Checks that DefinitionRegistrar.registerDefinition puts a factory BeanDefinition into a registry
 * Module under a key built by KeyFactory, refuses a second definition under the same key with
 * DefinitionOverrideException when the last argument is false, and that a Koin built from that
 * module makes a new StringBuilder for each lookup.
 */
package app.di3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.cache.CacheTree;
import app.di.BeanDefinition;
import app.media.KeyFactory;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.junit.Test;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.definition.Kind;
import org.koin.core.error.DefinitionOverrideException;

import registry.Module;

public class DefinitionRegistrarTest {
    /**
     * Each definition is a Factory for StringBuilder with a null qualifier and no secondary types;
     * its lambda returns a new builder holding the given text, and its first argument is
     * CacheTree.ROOT_SEGMENT.
     */
    private static BeanDefinition<StringBuilder> definition(String text) {
        return new BeanDefinition<>(CacheTree.ROOT_SEGMENT, Reflection.getOrCreateKotlinClass(StringBuilder.class),
                null, (scope, parameters) -> new StringBuilder(text), Kind.Factory, EmptyList.INSTANCE);
    }

    @Test
    public void registersAFactorySoEachLookupIsNew() {
        Module module = new Module(false);
        BeanDefinition<StringBuilder> definition = definition("made");
        // The key comes from the definition's own type, a null qualifier and ROOT_SEGMENT, so a
        // second StringBuilder definition lands on the same key.
        String key = KeyFactory.createKey(definition.primaryType, null, CacheTree.ROOT_SEGMENT);
        DefinitionRegistrar.registerDefinition(definition, module, key, false);
        try {
            // With false as the last argument, a second definition on an existing key must throw
            // rather than replace the first.
            DefinitionRegistrar.registerDefinition(definition("again"), module, key, false);
            fail("a second definition under the same key must be refused");
        } catch (Exception expected) {
            assertTrue(expected instanceof DefinitionOverrideException);
        }

        // KoinApplication.init builds a standalone Koin without starting the global context, so
        // nothing needs stopping afterwards.
        Koin koin = KoinApplication.Companion.init().modules(module.getKoinModule()).getKoin();
        KClass<?> type = Reflection.getOrCreateKotlinClass(StringBuilder.class);
        StringBuilder first = koin.get(type, null, null);
        StringBuilder second = koin.get(type, null, null);
        assertEquals("made", first.toString());
        // The factory kind runs the lambda again on each get: the first definition's text, but a
        // distinct object each time.
        assertNotSame(first, second);
    }
}
