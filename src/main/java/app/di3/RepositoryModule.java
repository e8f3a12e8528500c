/*
 * Declares the repository-layer singletons. A definitions lambda registers seven Singleton
 * BeanDefinitions on a Module, each under the root qualifier with an empty list as its last
 * argument. For each one it builds the BeanDefinition, derives the key with BeanNames.beanName,
 * wraps it in a SingleInstanceFactory and saves the mapping, adding the factory to eagerInstances
 * when _createdAtStart is set. The static block hands that lambda to o_2.r and keeps the result in
 * repositoryModule. The class also owns the one JsonConfig object that JsonConfigDefinition
 * returns.
 */
package app.di3;

import app.cache.CacheTree;
import app.di.BeanDefinition;
import org.koin.core.definition.Kind;
import app.media.BeanNames;
import app.media.Intrinsics;
import app.media2.DispatchAdapter;
import kotlin.collections.EmptyList;
import config.JsonConfig;
import kotlin.jvm.functions.Function1;
import instance.SingleInstanceFactory;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import org.koin.core.qualifier.StringQualifier;
import registry.Module;
import repository.BitmapHandler;
import repository.MediaRepository;
import repository.PreferenceStore;
import repository.SubscriptionRepository;
import settings.SettingsRepository;

public final class RepositoryModule {
    /**
     * Created during class initialisation, ahead of the static block below, because static
     * initialisers run in text order; JsonConfigDefinition returns this same object, so it is
     * shared by every lookup through that definition and by any direct reader of the field.
     */
    public static final JsonConfig jsonConfig = new JsonConfig();

    /**
     * A one-argument Kotlin lambda; its INSTANCE is the one passed to o_2.r.
     */
    public static final class RepositoryModuleDefinitions extends Lambda implements Function1 {
        public static final RepositoryModuleDefinitions INSTANCE = new RepositoryModuleDefinitions();

        public RepositoryModuleDefinitions() {
            super(1);
        }

        @Override
        public Object invoke(Object moduleArg) {
            Module module = (Module) moduleArg;
            Intrinsics.checkNotNullParameter(module, "$this$module");

            // The kind, qualifier and list set up here are reused by all seven definitions below.
            BitmapHandlerDefinition bitmapHandlerDefinition = BitmapHandlerDefinition.INSTANCE;
            Kind kind = Kind.Singleton;
            CacheTree main = CacheTree.INSTANCE;
            StringQualifier qualifier = CacheTree.ROOT_SEGMENT;
            EmptyList of = EmptyList.INSTANCE;
            // BitmapHandler instances come from BitmapHandlerDefinition.
            BeanDefinition beanDefinition = new BeanDefinition(
                    qualifier, Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, bitmapHandlerDefinition, kind, of);
            // All keys share the same root qualifier, so they differ only by primary type; the
            // seven primary types here are all distinct.
            String name = BeanNames.beanName(beanDefinition.primaryType, null, qualifier);
            SingleInstanceFactory factory = new SingleInstanceFactory(beanDefinition);
            module.saveMapping(name, factory, false);
            // With _createdAtStart unset, the factory stays in the mapping only; the same check
            // follows each of the other six definitions.
            if (module._createdAtStart) {
                module.eagerInstances.add(factory);
            }

            BeanDefinition beanDefinition2 = new BeanDefinition(
                    qualifier, Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, SettingsRepositoryDefinition.INSTANCE, kind, of);
            String name2 = BeanNames.beanName(beanDefinition2.primaryType, null, qualifier);
            SingleInstanceFactory factory2 = new SingleInstanceFactory(beanDefinition2);
            module.saveMapping(name2, factory2, false);
            if (module._createdAtStart) {
                module.eagerInstances.add(factory2);
            }

            // JsonConfigDefinition returns RepositoryModule.jsonConfig rather than building an
            // object, so this Singleton wraps an instance that already exists.
            BeanDefinition beanDefinition3 = new BeanDefinition(
                    qualifier, Reflection.getOrCreateKotlinClass(JsonConfig.class), null, JsonConfigDefinition.INSTANCE, kind, of);
            String name3 = BeanNames.beanName(beanDefinition3.primaryType, null, qualifier);
            SingleInstanceFactory factory3 = new SingleInstanceFactory(beanDefinition3);
            module.saveMapping(name3, factory3, false);
            if (module._createdAtStart) {
                module.eagerInstances.add(factory3);
            }

            BeanDefinition beanDefinition4 = new BeanDefinition(
                    qualifier, Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, PreferenceStoreDefinition.INSTANCE, kind, of);
            String name4 = BeanNames.beanName(beanDefinition4.primaryType, null, qualifier);
            SingleInstanceFactory factory4 = new SingleInstanceFactory(beanDefinition4);
            module.saveMapping(name4, factory4, false);
            if (module._createdAtStart) {
                module.eagerInstances.add(factory4);
            }

            BeanDefinition beanDefinition5 = new BeanDefinition(
                    qualifier, Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, SubscriptionRepositoryDefinition.INSTANCE, kind, of);
            String name5 = BeanNames.beanName(beanDefinition5.primaryType, null, qualifier);
            SingleInstanceFactory factory5 = new SingleInstanceFactory(beanDefinition5);
            module.saveMapping(name5, factory5, false);
            if (module._createdAtStart) {
                module.eagerInstances.add(factory5);
            }


            BeanDefinition beanDefinition6 = new BeanDefinition(
                    qualifier, Reflection.getOrCreateKotlinClass(MediaRepository.class), null, MediaRepositoryDefinition.INSTANCE, kind, of);
            String name6 = BeanNames.beanName(beanDefinition6.primaryType, null, qualifier);
            SingleInstanceFactory factory6 = new SingleInstanceFactory(beanDefinition6);
            module.saveMapping(name6, factory6, false);
            if (module._createdAtStart) {
                module.eagerInstances.add(factory6);
            }

            // The DispatchAdapter type is bound to ProfileRepositoryDefinition, which builds the
            // adapter from the Application.
            BeanDefinition beanDefinition7 = new BeanDefinition(
                    qualifier, Reflection.getOrCreateKotlinClass(DispatchAdapter.class), null, ProfileRepositoryDefinition.INSTANCE, kind, of);
            String name7 = BeanNames.beanName(beanDefinition7.primaryType, null, qualifier);
            SingleInstanceFactory factory7 = new SingleInstanceFactory(beanDefinition7);
            module.saveMapping(name7, factory7, false);
            if (module._createdAtStart) {
                module.eagerInstances.add(factory7);
            }

            // Returning Unit completes the Function1 contract; the seven saved mappings are the
            // actual effect.
            return Unit.INSTANCE;
        }
    }

    public static final Module repositoryModule;

    static {
        // false is passed as the first argument to o_2.r; the definitions lambda reads the
        // module's own _createdAtStart field when it decides on eager instances.
        boolean createdAtStart = false;
        repositoryModule = androidx.appcompat.widget.o_2.r(createdAtStart, RepositoryModuleDefinitions.INSTANCE, 1);
    }
}
