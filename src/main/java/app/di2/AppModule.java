/*
 * Builds a dependency registration when invoked on a FactoryRegistry. It wraps ContextSingleton in
 * a singleton-scoped BeanDefinition for the Context type and registers one SingleInstanceFactory
 * under the Context key. It then adds Application to that definition's secondaryTypes and
 * registers the same factory object under an Application key. Both lookups therefore reach one
 * factory, which returns the Context given to the constructor.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import app.cache.CacheTree;
import app.di.BeanDefinition;
import app.di.Scope;
import app.media.Intrinsics;
import app.media.KeyBuilder;

import collections.CollectionsExt;
import kotlin.collections.EmptyList;

import kotlin.Unit;

import instance.InstanceFactory;
import instance.SingleInstanceFactory;

import kotlin.jvm.functions.Function1;

import java.util.HashSet;

import org.koin.core.qualifier.Qualifier;

import registry.FactoryRegistry;

import kotlin.jvm.internal.Lambda;
import runtime.ReflectionFactory;

import kotlin.reflect.KClass;

public final class AppModule extends Lambda implements Function1 {

    public final Context context;

    public AppModule(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public Object invoke(Object obj) {
        final FactoryRegistry factoryRegistry = (FactoryRegistry) obj;
        Intrinsics.checkNotNullParameter(factoryRegistry, "$this$module");
        ContextSingleton contextSingleton = new ContextSingleton(this.context);
        Scope scope = Scope.Singleton;
        CacheTree cacheTree = CacheTree.INSTANCE;
        Qualifier qualifier = CacheTree.ROOT_SEGMENT;
        EmptyList emptyList = EmptyList.INSTANCE;
        // The definition starts with an empty secondary-type list. Application is added to it only
        // after the Context registration is done.
        final BeanDefinition beanDefinition = new BeanDefinition<>(qualifier, ReflectionFactory.kotlinClass(Context.class), null, contextSingleton, scope, emptyList);
        String keyOf = KeyBuilder.keyOf(beanDefinition.clazz, null, qualifier);
        InstanceFactory singleInstanceFactory = new SingleInstanceFactory<>(beanDefinition);
        factoryRegistry.register(keyOf, singleInstanceFactory, false);
        // When the registry's overwrite flag is set, the factory is also recorded in its entries
        // set, which is cast here to HashSet.
        if (factoryRegistry.overwrite) {
            ((HashSet) factoryRegistry.entries).add(singleInstanceFactory);
        }
        KClass applicationClass = ReflectionFactory.kotlinClass(Application.class);
        BeanDefinition definition = singleInstanceFactory.definition;
        definition.secondaryTypes = CollectionsExt.plus(definition.secondaryTypes, applicationClass);
        BeanDefinition updatedDefinition = singleInstanceFactory.definition;
        // Passes true as the last argument, where the Context registration passed false. The key
        // is built from Application plus the qualifier and scope qualifier read back from the
        // definition.
        factoryRegistry.register(KeyBuilder.keyOf(applicationClass, updatedDefinition.qualifier, updatedDefinition.scopeQualifier), singleInstanceFactory, true);
        return Unit.INSTANCE;
    }
}
