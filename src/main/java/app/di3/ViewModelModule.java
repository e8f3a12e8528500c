/*
 * AppModuleDefinitions.invoke fills the module it receives with five definitions, all under the
 * root qualifier CacheTree.ROOT_SEGMENT and with no secondary types. Each singleton definition is
 * wrapped in a SingleInstanceFactory, saved under a name built from its type and qualifier, and
 * queued as an eager instance only when the module is created at start. Each factory definition is
 * handed to DefinitionRegistrar under a key from KeyFactory. The static module field is assigned
 * once, when the class is first initialised.
 */
package app.di3;

import app.cache.CacheTree;
import app.di.BeanDefinition;
import app.media.BeanNames;
import app.media.Intrinsics;
import app.media.KeyFactory;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import com.lyft.kronos.KronosClock;
import instance.SingleInstanceFactory;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.Kind;
import org.koin.core.qualifier.StringQualifier;
import registry.Module;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The module the application starts as di.appModule (its providers name it ViewModelModule.module):
 * the definitions that the network and api modules use but don't register. The Kronos clock and
 * Retrofit are singletons; Gson, its converter factory and the coroutine call adapter are factories.
 */
public final class ViewModelModule {
    /**
     * Assigned only in the static initializer below.
     */
    public static final Module module;

    public static final class AppModuleDefinitions extends Lambda implements Function1 {
        public static final AppModuleDefinitions INSTANCE = new AppModuleDefinitions();

        public AppModuleDefinitions() {
            // Arity 1: invoke takes just the module being filled.
            super(1);
        }

        @Override
        public Object invoke(Object moduleArg) {
            Module module = (Module) moduleArg;
            Intrinsics.checkNotNullParameter(module, "$this$module");
            // Each type is registered once; two registrations of the same type under the same root
            // qualifier would produce the same mapping name or key.
            single(module, KronosClock.class, KronosClockProvider.INSTANCE);
            single(module, Retrofit.class, RetrofitProvider.INSTANCE);
            factory(module, Gson.class, GsonProvider.INSTANCE);
            factory(module, GsonConverterFactory.class, GsonConverterFactoryProvider.INSTANCE);
            factory(module, CoroutineCallAdapterFactory.class, CoroutineCallAdapterProvider.INSTANCE);
            return Unit.INSTANCE;
        }

        /**
         * Builds a Singleton-kind definition; the SingleInstanceFactory is added to eagerInstances
         * only when the module's _createdAtStart flag is set, and otherwise the factory is only
         * saved in the mapping.
         */
        private static void single(Module module, Class<?> type, Function2 definition) {
            StringQualifier root = CacheTree.ROOT_SEGMENT;
            BeanDefinition beanDefinition = new BeanDefinition(
                    root, Reflection.getOrCreateKotlinClass(type), null, definition, Kind.Singleton, EmptyList.INSTANCE);
            SingleInstanceFactory factory = new SingleInstanceFactory(beanDefinition);
            module.saveMapping(BeanNames.beanName(beanDefinition.primaryType, null, root), factory, false);
            if (module._createdAtStart) {
                module.eagerInstances.add(factory);
            }
        }

        /**
         * Unlike single, this builds no factory object itself; it passes the Factory-kind
         * definition and a key from the same type, null and root inputs to DefinitionRegistrar.
         */
        private static void factory(Module module, Class<?> type, Function2 definition) {
            StringQualifier root = CacheTree.ROOT_SEGMENT;
            BeanDefinition beanDefinition = new BeanDefinition(
                    root, Reflection.getOrCreateKotlinClass(type), null, definition, Kind.Factory, EmptyList.INSTANCE);
            DefinitionRegistrar.registerDefinition(beanDefinition, module, KeyFactory.createKey(beanDefinition.primaryType, null, root), false);
        }
    }

    static {
        // Runs once, when the class is first initialised, so every read of module sees the same
        // instance.
        module = androidx.appcompat.widget.o_2.r(false, AppModuleDefinitions.INSTANCE, 1);
    }
}
