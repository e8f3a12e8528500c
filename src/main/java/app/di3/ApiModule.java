/*
 * Registers one Singleton definition, for ApiService, whose instances come from
 * RestServerInterfaceFactory. The definitions lambda is handed to o_2.r, and the result is kept in
 * the static apiModule field. When the lambda runs against a Module, it builds a BeanDefinition
 * and derives the definition's key from the primary type and the root qualifier. It then saves the
 * mapping and, if the module's flag asks for it, queues the factory for eager creation.
 */
package app.di3;

import app.cache.CacheTree;
import app.di.BeanDefinition;
import org.koin.core.definition.Kind;
import app.media.BeanNames;
import app.media.Intrinsics;
import app.remove.network.ApiService;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import instance.SingleInstanceFactory;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import org.koin.core.qualifier.StringQualifier;
import registry.Module;

public final class ApiModule {
    public static final Module apiModule;

    /**
     * A one-argument Kotlin lambda (arity 1, set by super(1)); its single INSTANCE is what the
     * static block passes on.
     */
    public static final class ApiModuleDefinitions extends Lambda implements Function1 {
        public static final ApiModuleDefinitions INSTANCE = new ApiModuleDefinitions();

        public ApiModuleDefinitions() {
            super(1);
        }

        @Override
        public Object invoke(Object moduleArg) {
            Module module = (Module) moduleArg;
            Intrinsics.checkNotNullParameter(module, "$this$module");

            RestServerInterfaceFactory restServerInterfaceFactory = RestServerInterfaceFactory.INSTANCE;
            Kind singleton = Kind.Singleton;
            CacheTree main = CacheTree.INSTANCE;
            StringQualifier rootName = CacheTree.ROOT_SEGMENT;
            EmptyList emptyList = EmptyList.INSTANCE;
            // The arguments are the root qualifier as scope, ApiService as the primary type, no
            // qualifier of its own, RestServerInterfaceFactory as the definition, kind Singleton
            // and an empty list.
            BeanDefinition beanDefinition = new BeanDefinition(
                    rootName, Reflection.getOrCreateKotlinClass(ApiService.class), null, restServerInterfaceFactory, singleton, emptyList);

            String name = BeanNames.beanName(beanDefinition.primaryType, null, rootName);
            SingleInstanceFactory factory = new SingleInstanceFactory(beanDefinition);
            module.saveMapping(name, factory, false);
            // Only when the module's _createdAtStart flag is set is the factory also added to
            // eagerInstances; otherwise it sits in the mapping alone.
            if (module._createdAtStart) {
                module.eagerInstances.add(factory);
            }
            // Returning Unit completes the Function1 contract; the saved mapping is the actual
            // effect.
            return Unit.INSTANCE;
        }
    }

    static {
        apiModule = androidx.appcompat.widget.o_2.r(  false, ApiModuleDefinitions.INSTANCE, 1);
    }
}
