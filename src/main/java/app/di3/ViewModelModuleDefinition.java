/*
 * Registers the app's seven view model definitions in one module, each pairing a view model class
 * with the factory object that constructs it. All seven share the root qualifier, the Factory kind
 * and an empty options list, and each is keyed by its class plus that qualifier. Construction, and
 * the by-type lookups of each view model's dependencies, happen only when the container is later
 * asked for one of these classes.
 */
package app.di3;

import kotlin.jvm.internal.Lambda;
import app.cache.CacheTree;
import app.di.BeanDefinition;
import app.home.handlers.HomeViewModel;
import app.media.KeyFactory;
import app.remove.base.BaseViewModel;
import restyle.RestyleViewModel;
import app.media.ez;
import editor.EditPhotoViewModel;
import enhance.EnhanceImageViewModel;
import org.koin.core.qualifier.Qualifier;
import imagepicker.ImagePickerViewModel;
import plans.PremiumViewModel;
import kotlin.Unit;
import registry.FactoryRegistry;
import kotlin.jvm.functions.Function1;

public final class ViewModelModuleDefinition extends Lambda implements Function1 {
    public static final ViewModelModuleDefinition INSTANCE = new ViewModelModuleDefinition();

    public ViewModelModuleDefinition() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        FactoryRegistry module = (FactoryRegistry) obj;
        ez.i(module, "$this$module");
        BaseViewModelFactory baseViewModelFactory = BaseViewModelFactory.INSTANCE;
        // These three values are shared by every definition below, so changing the qualifier here
        // changes the key of every view model at once; a lookup that still uses the old qualifier
        // would no longer find them.
        Qualifier qualifier = CacheTree.ROOT_SEGMENT;
        org.koin.core.definition.Kind scope = org.koin.core.definition.Kind.Factory;
        kotlin.collections.EmptyList definitionOptions = kotlin.collections.EmptyList.INSTANCE;
        BeanDefinition beanDefinition = new BeanDefinition(qualifier, af.s_2.a(BaseViewModel.class), null, baseViewModelFactory, scope, definitionOptions);
        // Every registration here follows the same three steps: take the factory's single
        // instance, wrap it with the class token in a BeanDefinition, then register it under a key
        // built from the class and the qualifier.
        DefinitionRegistrar.registerDefinition(beanDefinition, module, KeyFactory.createKey(beanDefinition.primaryType, null, qualifier), false);
        HomeViewModelFactory homeViewModelFactory = HomeViewModelFactory.INSTANCE;
        BeanDefinition beanDefinition2 = new BeanDefinition(qualifier, af.s_2.a(HomeViewModel.class), null, homeViewModelFactory, scope, definitionOptions);
        DefinitionRegistrar.registerDefinition(beanDefinition2, module, KeyFactory.createKey(beanDefinition2.primaryType, null, qualifier), false);
        EditPhotoViewModelFactory editPhotoViewModelFactory = EditPhotoViewModelFactory.INSTANCE;
        BeanDefinition beanDefinition3 = new BeanDefinition(qualifier, af.s_2.a(EditPhotoViewModel.class), null, editPhotoViewModelFactory, scope, definitionOptions);
        DefinitionRegistrar.registerDefinition(beanDefinition3, module, KeyFactory.createKey(beanDefinition3.primaryType, null, qualifier), false);
        PremiumViewModelFactory premiumViewModelFactory = PremiumViewModelFactory.INSTANCE;
        BeanDefinition beanDefinition4 = new BeanDefinition(qualifier, af.s_2.a(PremiumViewModel.class), null, premiumViewModelFactory, scope, definitionOptions);
        DefinitionRegistrar.registerDefinition(beanDefinition4, module, KeyFactory.createKey(beanDefinition4.primaryType, null, qualifier), false);
        ImagePickerViewModelFactory imagePickerViewModelFactory = ImagePickerViewModelFactory.INSTANCE;
        BeanDefinition beanDefinition5 = new BeanDefinition(qualifier, af.s_2.a(ImagePickerViewModel.class), null, imagePickerViewModelFactory, scope, definitionOptions);
        DefinitionRegistrar.registerDefinition(beanDefinition5, module, KeyFactory.createKey(beanDefinition5.primaryType, null, qualifier), false);
        EnhanceImageViewModelFactory enhanceImageViewModelFactory = EnhanceImageViewModelFactory.INSTANCE;
        // The enhance factory asks for an ImageLoaderBuilder, which the network module binds.
        // Without that module, or some other binding of the type, creating this view model fails.
        BeanDefinition beanDefinition6 = new BeanDefinition(qualifier, af.s_2.a(EnhanceImageViewModel.class), null, enhanceImageViewModelFactory, scope, definitionOptions);
        DefinitionRegistrar.registerDefinition(beanDefinition6, module, KeyFactory.createKey(beanDefinition6.primaryType, null, qualifier), false);
        RestyleViewModelFactory restyleViewModelFactory = RestyleViewModelFactory.INSTANCE;
        // The restyle factory needs a bitmap handler, subscription repository, context and API
        // service, and none of them are bound in this module.
        BeanDefinition beanDefinition7 = new BeanDefinition(qualifier, af.s_2.a(RestyleViewModel.class), null, restyleViewModelFactory, scope, definitionOptions);
        DefinitionRegistrar.registerDefinition(beanDefinition7, module, KeyFactory.createKey(beanDefinition7.primaryType, null, qualifier), false);
        return Unit.INSTANCE;
    }
}
