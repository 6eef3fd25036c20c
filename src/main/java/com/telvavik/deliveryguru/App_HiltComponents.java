/*
 * Declares a Dagger component tree made of one root @Component and seven @Subcomponent classes.
 * Small modules link each parent to its child: each module names one subcomponent and binds that
 * subcomponent's Builder to a library builder interface. The chain runs root, then
 * retained-activity, then activity, then fragment, then view-with-fragment. View hangs off
 * activity, view-model off retained-activity, and service off root. A child sees all bindings of
 * its ancestors, so a binding from AppModule reaches every level, while one from ActivityModule
 * reaches only the activity, fragment and view levels.
 */
package com.telvavik.deliveryguru;

import com.telvavik.deliveryguru.ui.about.AboutAppActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.about.FeedbackActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.auth.AuthActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.bonuspoints.BonusPointsHistoryActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.cardpayment.CardPaymentActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.cart.CartActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.cart.orderbutton.CartOrderButton_GeneratedInjector;
import com.telvavik.deliveryguru.ui.cart.recommended.RecommendedView_GeneratedInjector;
import com.telvavik.deliveryguru.ui.checkout.CheckoutActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.checkout.CheckoutSuccessActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.checkout.paymentmethod.PaymentMethodActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.checkout.shipping.DeliveryAddressActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.checkout.shipping.search_address.AddressSearchActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.debugsettings.DebugSettingsActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.di.ActivityModule;
import com.telvavik.deliveryguru.ui.di.AppActivityComponent;
import com.telvavik.deliveryguru.ui.di.AppComponent;
import com.telvavik.deliveryguru.ui.di.AppModule;
import com.telvavik.deliveryguru.ui.di.AppViewComponent;
import com.telvavik.deliveryguru.ui.dish.CartItemDetailActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.dish.ItemDetailActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.dish.ItemDetailFragment_GeneratedInjector;
import com.telvavik.deliveryguru.ui.events.EventsActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.events.eventcard.EventCardDialog_GeneratedInjector;
import com.telvavik.deliveryguru.ui.groups.MenuGroupsFragment_GeneratedInjector;
import com.telvavik.deliveryguru.ui.menu.MenuActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.menu.MenuFragment_GeneratedInjector;
import com.telvavik.deliveryguru.ui.menu.search.ItemSearchFragment_GeneratedInjector;
import com.telvavik.deliveryguru.ui.modifiers.EditModifiersActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.order.OrderActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.orders.OrdersActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.restaurant.RestaurantActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.restaurant.RestaurantView_GeneratedInjector;
import com.telvavik.deliveryguru.ui.restaurants.RestaurantsActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.select_order_type.SelectOrderTypeActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.settings.SettingsActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.settings.SettingsContactActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.splash.SplashActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.tags.TagsActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.webview.WebViewActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.widget.cartview.CartView_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holds only nested component types and modules, with no instance state. Dagger supplies a
 * concrete implementation for each abstract nested class from its annotations.
 */
public final class App_HiltComponents {
  /**
   * Private and empty, so the holder is never instantiated and only its nested types are used.
   */
  private App_HiltComponents() {
  }

  @Component(
      modules = {
          AppModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
                                                     AppComponent,
                                                     FragmentGetContextFix.FragmentGetContextFixEntryPoint,
                                                     HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
                                                     ServiceComponentManager.ServiceComponentBuilderEntryPoint,
                                                     SingletonComponent,
                                                     GeneratedComponent {
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
                                                            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
                                                            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
                                                            GeneratedComponent {
    // Declares no methods of its own, so the methods used to create ActivityRetainedC are those of
    // ActivityRetainedComponentBuilder, which ActivityRetainedCBuilderModule binds to this type.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC, so it sees retained and singleton bindings along with its own
   * modules, ActivityModule among them. Each *_GeneratedInjector interface it extends contributes
   * abstract methods for Dagger to implement against the bindings visible here. FragmentC and
   * ViewC can only be built from an instance of this class, because their builder modules are
   * installed here.
   */
  @Subcomponent(
      modules = {
          ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements AboutAppActivity_GeneratedInjector,
                                                    FeedbackActivity_GeneratedInjector,
                                                    AuthActivity_GeneratedInjector,
                                                    BonusPointsHistoryActivity_GeneratedInjector,
                                                    CardPaymentActivity_GeneratedInjector,
                                                    CartActivity_GeneratedInjector,
                                                    CheckoutActivity_GeneratedInjector,
                                                    CheckoutSuccessActivity_GeneratedInjector,
                                                    PaymentMethodActivity_GeneratedInjector,
                                                    DeliveryAddressActivity_GeneratedInjector,
                                                    AddressSearchActivity_GeneratedInjector,
                                                    DebugSettingsActivity_GeneratedInjector,
                                                    AppActivityComponent,
                                                    CartItemDetailActivity_GeneratedInjector,
                                                    ItemDetailActivity_GeneratedInjector,
                                                    EventsActivity_GeneratedInjector,
                                                    MenuActivity_GeneratedInjector,
                                                    EditModifiersActivity_GeneratedInjector,
                                                    OrderActivity_GeneratedInjector,
                                                    OrdersActivity_GeneratedInjector,
                                                    RestaurantActivity_GeneratedInjector,
                                                    RestaurantsActivity_GeneratedInjector,
                                                    SelectOrderTypeActivity_GeneratedInjector,
                                                    SettingsActivity_GeneratedInjector,
                                                    SettingsContactActivity_GeneratedInjector,
                                                    SplashActivity_GeneratedInjector,
                                                    TagsActivity_GeneratedInjector,
                                                    WebViewActivity_GeneratedInjector,
                                                    ActivityComponent,
                                                    DefaultViewModelFactories.ActivityEntryPoint,
                                                    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
                                                    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
                                                    ViewComponentManager.ViewComponentBuilderEntryPoint,
                                                    GeneratedComponent {
    // Builder for ActivityC, reached through the builder entry point that ActivityRetainedC
    // implements and bound to ActivityComponentBuilder by ActivityCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of ActivityC, so the fragment injectors it extends resolve against activity, retained
   * and singleton bindings. Its only module makes ViewWithFragmentC its child, and the entry point
   * it implements exposes that child's builder.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements ItemDetailFragment_GeneratedInjector,
                                                    EventCardDialog_GeneratedInjector,
                                                    MenuGroupsFragment_GeneratedInjector,
                                                    MenuFragment_GeneratedInjector,
                                                    ItemSearchFragment_GeneratedInjector,
                                                    FragmentComponent,
                                                    DefaultViewModelFactories.FragmentEntryPoint,
                                                    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
                                                    GeneratedComponent {
    /**
     * Builder for FragmentC, bound to FragmentComponentBuilder by FragmentCBuilderModule in
     * ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of FragmentC with no modules of its own, so every binding it offers comes from FragmentC
   * and the components above it. It extends no *_GeneratedInjector interface.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
                                                            GeneratedComponent {
    /**
     * Builder for ViewWithFragmentC, bound to ViewWithFragmentComponentBuilder by
     * ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC with no modules, so the four view injectors it extends resolve against
   * activity, retained and singleton bindings. Unlike ViewWithFragmentC, they cannot use
   * fragment-level bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements CartOrderButton_GeneratedInjector,
                                                RecommendedView_GeneratedInjector,
                                                AppViewComponent,
                                                RestaurantView_GeneratedInjector,
                                                CartView_GeneratedInjector,
                                                ViewComponent,
                                                GeneratedComponent {
    /**
     * Builder for ViewC, bound to ViewComponentBuilder by ViewCBuilderModule in ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC, not of ActivityC, so view-model bindings see retained and
   * singleton bindings but nothing from ActivityModule. Its one module and the factories entry
   * point tie it to HiltViewModelFactory.
   */
  @Subcomponent(
      modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class
  )
  public abstract static class ViewModelC implements ViewModelComponent,
                                                     HiltViewModelFactory.ViewModelFactoriesEntryPoint,
                                                     GeneratedComponent {
    /**
     * Builder for ViewModelC, bound to ViewModelComponentBuilder by ViewModelCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Direct child of SingletonC with no modules or injectors, so it exposes only bindings inherited
   * from the root.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Builder for ServiceC, obtained from SingletonC through its
     * ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Naming ActivityRetainedC under subcomponents makes it a child of whichever component installs
   * this module, which here is SingletonC. Without this module there, ActivityRetainedC would be
   * unreachable.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is built beneath a retained component.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Maps ActivityComponentBuilder to ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityC, making FragmentC its child.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Maps FragmentComponentBuilder to FragmentC.Builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, which places ViewWithFragmentC below a fragment rather than directly
   * below an activity.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Maps ViewWithFragmentComponentBuilder to ViewWithFragmentC.Builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC next to FragmentCBuilderModule, so ViewC and FragmentC are siblings.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Maps ViewComponentBuilder to ViewC.Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC next to ActivityCBuilderModule, so ViewModelC and ActivityC are
   * siblings sharing the retained scope.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Maps ViewModelComponentBuilder to ViewModelC.Builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ServiceC a sibling of ActivityRetainedC.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Maps ServiceComponentBuilder to ServiceC.Builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
