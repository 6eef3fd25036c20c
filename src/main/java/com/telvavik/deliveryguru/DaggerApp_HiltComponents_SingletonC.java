/*
 * Builds and wires the app's object graph with Dagger's Hilt Android components. A singleton
 * component is built from an ApplicationContextModule. Activity-retained, activity, fragment,
 * view, view-with-fragment, view-model and service components are then built from it through
 * nested builders. Each component implementation keeps references to its parents and reads their
 * provider fields directly, so one activity-scoped DialogsController is shared by the activity,
 * its fragments and its views, while repositories come from singleton providers. Scoped objects
 * are cached behind DoubleCheck or SingleCheck wrappers around id-switched providers; presenters,
 * interactors and helpers such as ErrorMapper are built anew on each call. Components must be
 * created top-down: singleton, then retained, then activity, then fragment or view.
 */
package com.telvavik.deliveryguru;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.squareup.moshi.Moshi;
import com.telvavik.deliveryguru.cartmanager.CartManager;
import com.telvavik.deliveryguru.data.api.ApiService;
import com.telvavik.deliveryguru.data.api.AuthApi;
import com.telvavik.deliveryguru.data.database.AppDatabase;
import com.telvavik.deliveryguru.data.database.CartRecordDao;
import com.telvavik.deliveryguru.data.database.DatabaseTypesConverter;
import com.telvavik.deliveryguru.data.database.MenuItemDao;
import com.telvavik.deliveryguru.data.interactors.CartValidationInteractor;
import com.telvavik.deliveryguru.data.interactors.RegionSettingsInteractor;
import com.telvavik.deliveryguru.data.interactors.StartupInteractor;
import com.telvavik.deliveryguru.data.repositories.AuthRepository;
import com.telvavik.deliveryguru.data.repositories.AuthSigner;
import com.telvavik.deliveryguru.data.repositories.BannersRepository;
import com.telvavik.deliveryguru.data.repositories.BonusPointsRepository;
import com.telvavik.deliveryguru.data.repositories.EventsRepository;
import com.telvavik.deliveryguru.data.repositories.FeedbackRepository;
import com.telvavik.deliveryguru.data.repositories.GeoCoderRepository;
import com.telvavik.deliveryguru.data.repositories.GeoZoneRepository;
import com.telvavik.deliveryguru.data.repositories.OrderCreationRequestBuilder;
import com.telvavik.deliveryguru.data.repositories.OrderRepository;
import com.telvavik.deliveryguru.data.repositories.PromoCodesRepository;
import com.telvavik.deliveryguru.data.repositories.RegionRepository;
import com.telvavik.deliveryguru.data.repositories.RestaurantRepository;
import com.telvavik.deliveryguru.data.repositories.SearchQueryRepository;
import com.telvavik.deliveryguru.data.repositories.TagsRepository;
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository;
import com.telvavik.deliveryguru.data.repositories.menu.MenuStorage;
import com.telvavik.deliveryguru.ui.about.AboutAppActivity;
import com.telvavik.deliveryguru.ui.about.FeedbackActivity;
import com.telvavik.deliveryguru.ui.about.FeedbackPresenter;
import com.telvavik.deliveryguru.ui.auth.AuthActivity;
import com.telvavik.deliveryguru.ui.auth.AuthPresenter;
import com.telvavik.deliveryguru.ui.base.BaseActivity;
import com.telvavik.deliveryguru.ui.base.BaseMoxyActivity_MembersInjector;
import com.telvavik.deliveryguru.ui.base.NavigationActivityPresenter;
import com.telvavik.deliveryguru.ui.base.NavigationActivity_MembersInjector;
import com.telvavik.deliveryguru.ui.bonuspoints.BonusPointsHistoryActivity;
import com.telvavik.deliveryguru.ui.bonuspoints.BonusPointsHistoryPresenter;
import com.telvavik.deliveryguru.ui.cardpayment.CardPaymentActivity;
import com.telvavik.deliveryguru.ui.cardpayment.CardPaymentPresenter;
import com.telvavik.deliveryguru.ui.cart.CartActivity;
import com.telvavik.deliveryguru.ui.cart.CartPresenter;
import com.telvavik.deliveryguru.ui.cart.RepeatOrderInteractor;
import com.telvavik.deliveryguru.ui.cart.orderbutton.CartOrderButton;
import com.telvavik.deliveryguru.ui.cart.orderbutton.CartOrderButtonPresenter;
import com.telvavik.deliveryguru.ui.cart.orderbutton.CartOrderButton_MembersInjector;
import com.telvavik.deliveryguru.ui.cart.recommended.RecommendedPresenter;
import com.telvavik.deliveryguru.ui.cart.recommended.RecommendedView;
import com.telvavik.deliveryguru.ui.cart.recommended.RecommendedView_MembersInjector;
import com.telvavik.deliveryguru.ui.checkout.CheckoutActivity;
import com.telvavik.deliveryguru.ui.checkout.CheckoutInteractor;
import com.telvavik.deliveryguru.ui.checkout.CheckoutPresenter;
import com.telvavik.deliveryguru.ui.checkout.CheckoutSuccessActivity;
import com.telvavik.deliveryguru.ui.checkout.CheckoutSuccessPresenter;
import com.telvavik.deliveryguru.ui.checkout.CreateOrderInteractor;
import com.telvavik.deliveryguru.ui.checkout.paymentmethod.GooglePaymentRouter;
import com.telvavik.deliveryguru.ui.checkout.paymentmethod.PaymentMethodActivity;
import com.telvavik.deliveryguru.ui.checkout.paymentmethod.PaymentMethodActivity_MembersInjector;
import com.telvavik.deliveryguru.ui.checkout.paymentmethod.PaymentMethodPresenter;
import com.telvavik.deliveryguru.ui.checkout.shipping.DeliveryAddressActivity;
import com.telvavik.deliveryguru.ui.checkout.shipping.DeliveryAddressPresenter;
import com.telvavik.deliveryguru.ui.checkout.shipping.search_address.AddressSearchActivity;
import com.telvavik.deliveryguru.ui.checkout.shipping.search_address.AddressSearchPresenter;
import com.telvavik.deliveryguru.ui.debugsettings.DebugSettingsActivity;
import com.telvavik.deliveryguru.ui.debugsettings.DebugSettingsActivity_MembersInjector;
import com.telvavik.deliveryguru.ui.di.ActivityModule_AppCompatActivityFactory;
import com.telvavik.deliveryguru.ui.di.ActivityModule_BaseActivityFactory;
import com.telvavik.deliveryguru.ui.di.ActivityModule_LifecycleFactory;
import com.telvavik.deliveryguru.ui.di.AppModule;
import com.telvavik.deliveryguru.ui.di.AppModule_ApiServiceFactory;
import com.telvavik.deliveryguru.ui.di.AppModule_AppDatabaseFactory;
import com.telvavik.deliveryguru.ui.di.AppModule_AuthApiFactory;
import com.telvavik.deliveryguru.ui.di.AppModule_CartRecordDaoFactory;
import com.telvavik.deliveryguru.ui.di.AppModule_MenuItemDaoFactory;
import com.telvavik.deliveryguru.ui.di.AppModule_MoshiFactory;
import com.telvavik.deliveryguru.ui.dialogs.DialogsController;
import com.telvavik.deliveryguru.ui.dish.CartItemDetailActivity;
import com.telvavik.deliveryguru.ui.dish.ItemDetailActivity;
import com.telvavik.deliveryguru.ui.dish.ItemDetailActivityPresenter;
import com.telvavik.deliveryguru.ui.dish.ItemDetailFragment;
import com.telvavik.deliveryguru.ui.dish.ItemDetailFragmentPresenter;
import com.telvavik.deliveryguru.ui.dish.ItemDetailFragment_MembersInjector;
import com.telvavik.deliveryguru.ui.events.EventsActivity;
import com.telvavik.deliveryguru.ui.events.EventsPresenter;
import com.telvavik.deliveryguru.ui.events.eventcard.EventCardDialog;
import com.telvavik.deliveryguru.ui.events.eventcard.EventCardDialog_MembersInjector;
import com.telvavik.deliveryguru.ui.events.eventcard.EventCardPresenter;
import com.telvavik.deliveryguru.ui.groups.MenuGroupsFragment;
import com.telvavik.deliveryguru.ui.groups.MenuGroupsFragment_MembersInjector;
import com.telvavik.deliveryguru.ui.groups.MenuGroupsPresenter;
import com.telvavik.deliveryguru.ui.menu.MenuActivity;
import com.telvavik.deliveryguru.ui.menu.MenuActivity_MembersInjector;
import com.telvavik.deliveryguru.ui.menu.MenuFragment;
import com.telvavik.deliveryguru.ui.menu.MenuFragmentPresenter;
import com.telvavik.deliveryguru.ui.menu.MenuFragment_MembersInjector;
import com.telvavik.deliveryguru.ui.menu.MenuGroupSelector;
import com.telvavik.deliveryguru.ui.menu.MenuPresenter;
import com.telvavik.deliveryguru.ui.menu.ShippingMethodValidator;
import com.telvavik.deliveryguru.ui.menu.search.ItemSearchFragment;
import com.telvavik.deliveryguru.ui.menu.search.ItemSearchFragment_MembersInjector;
import com.telvavik.deliveryguru.ui.menu.search.ItemSearchPresenter;
import com.telvavik.deliveryguru.ui.modifiers.EditModifiersActivity;
import com.telvavik.deliveryguru.ui.modifiers.EditModifiersPresenter;
import com.telvavik.deliveryguru.ui.order.OrderActivity;
import com.telvavik.deliveryguru.ui.order.OrderPresenter;
import com.telvavik.deliveryguru.ui.orders.OrdersActivity;
import com.telvavik.deliveryguru.ui.orders.OrdersPresenter;
import com.telvavik.deliveryguru.ui.restaurant.RestaurantActivity;
import com.telvavik.deliveryguru.ui.restaurant.RestaurantActivityPresenter;
import com.telvavik.deliveryguru.ui.restaurant.RestaurantView;
import com.telvavik.deliveryguru.ui.restaurant.RestaurantViewPresenter;
import com.telvavik.deliveryguru.ui.restaurant.RestaurantView_MembersInjector;
import com.telvavik.deliveryguru.ui.restaurants.RestaurantsActivity;
import com.telvavik.deliveryguru.ui.restaurants.RestaurantsPresenter;
import com.telvavik.deliveryguru.ui.select_order_type.SelectOrderTypeActivity;
import com.telvavik.deliveryguru.ui.select_order_type.SelectOrderTypePresenter;
import com.telvavik.deliveryguru.ui.settings.SettingsActivity;
import com.telvavik.deliveryguru.ui.settings.SettingsContactActivity;
import com.telvavik.deliveryguru.ui.settings.SettingsContactPresenter;
import com.telvavik.deliveryguru.ui.splash.SplashActivity;
import com.telvavik.deliveryguru.ui.splash.SplashPresenter;
import com.telvavik.deliveryguru.ui.tags.TagsActivity;
import com.telvavik.deliveryguru.ui.tags.TagsPresenter;
import com.telvavik.deliveryguru.ui.utils.ActivityBlockingController;
import com.telvavik.deliveryguru.ui.utils.ActivityLauncher;
import com.telvavik.deliveryguru.ui.utils.ActivityResultController;
import com.telvavik.deliveryguru.ui.utils.ErrorMapper;
import com.telvavik.deliveryguru.ui.utils.ErrorsController;
import com.telvavik.deliveryguru.ui.utils.PermissionRequestController;
import com.telvavik.deliveryguru.ui.utils.PlayServicesErrorHandler;
import com.telvavik.deliveryguru.ui.utils.TopSnackBarManager;
import com.telvavik.deliveryguru.ui.webview.WebViewActivity;
import com.telvavik.deliveryguru.ui.webview.WebViewActivity_MembersInjector;
import com.telvavik.deliveryguru.ui.widget.cartview.CartView;
import com.telvavik.deliveryguru.ui.widget.cartview.CartViewPresenter;
import com.telvavik.deliveryguru.ui.widget.cartview.CartView_MembersInjector;
import com.telvavik.deliveryguru.utils.AppLocationProvider;
import com.telvavik.deliveryguru.utils.AppSchedulers;
import com.telvavik.deliveryguru.utils.DataFileCacheFactory;
import com.telvavik.deliveryguru.utils.ResourceManager;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Holds the root component factory and every nested component type; the private constructor means
 * the class is only reached through the static builder() method, never instantiated itself.
 */
public final class DaggerApp_HiltComponents_SingletonC {
  private DaggerApp_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a fresh Builder, so two calls followed by build() produce two independent
   * singleton graphs with separate caches, for example two CartManager instances that share no
   * state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules needed before the singleton component can exist; only
   * applicationContextModule carries state into the graph, because every other singleton binding
   * here is reached through static factory methods or constructors.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * The module is the only source of the application Context in this graph; ResourceManager,
     * AuthSigner, AppLocationProvider and AppDatabase all obtain it through
     * ApplicationContextModule_ProvideContextFactory.provideContext on this module. A null
     * argument fails here with NullPointerException rather than later inside a provider.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
            HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Produces the root component; callers must have supplied applicationContextModule first,
     * otherwise build() fails fast instead of returning a graph whose context-based providers
     * would break on first use.
     */
    public App_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule when the setter was never
      // called, before any provider is created.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Creates the component for a View hosted inside a fragment; it carries all four parent
   * components so that the resulting component can read singleton, activity and fragment bindings
   * without lookups.
   */
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Rejects a null view immediately; build() later checks that this setter was called at all.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // The view is the only seed value, so build() cannot succeed until view(...) has been called
      // with a non-null View.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Creates the component for a View whose host is an activity; unlike the fragment variant it has
   * no fragment parent, so only singleton and activity bindings are reachable from the views it
   * injects.
   */
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Collects the two seed values a view-model component needs; both setters must be called before
   * build(), in either order, or build() throws IllegalStateException for the first one missing.
   */
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // SavedStateHandle is checked before ViewModelLifecycle, so when both are missing the
      // reported error names SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Creates a component for an Android Service; its only parent is the singleton component, so a
   * service can reach app-wide bindings but none of the activity-scoped controllers.
   */
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Creates a fragment component under a given activity component; because the activity component
   * is passed in, fragments built from the same activity share that activity's cached
   * DialogsController and MenuGroupSelector.
   */
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Creates an activity component under a retained component; the Activity supplied here becomes
   * the object from which AppCompatActivity, BaseActivity and Lifecycle are derived for every
   * activity-level binding.
   */
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Needs no seed value, so build() cannot fail; each call creates a new retained component with
   * its own cached ActivityRetainedLifecycle.
   */
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Component for views attached through a fragment; it stores its parents but declares no
   * injection methods or bindings of its own in this class.
   */
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * A self-reference kept in the same shape as the other components, which pass their own
     * instance down to child builders and switching providers.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Component for views hosted by an activity; every presenter it builds is a new instance per
   * call, while cart state and activity controllers come from the cached providers of its parents.
   */
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * A new CartOrderButtonPresenter is built each time, but its CartManager and RegionRepository
     * are the singleton instances, so every order button sees the same cart state.
     */
    private CartOrderButtonPresenter cartOrderButtonPresenter() {
      return new CartOrderButtonPresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.cartManagerProvider.get(), singletonCImpl.regionRepositoryProvider.get());
    }

    private RecommendedPresenter recommendedPresenter() {
      return new RecommendedPresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.cartManagerProvider.get(), singletonCImpl.menuRepositoryProvider.get());
    }

    /**
     * Mixes scopes: AppSchedulers is app-wide, PlayServicesErrorHandler is cached per activity,
     * and ActivityLauncher and AppLocationProvider are new objects built from the current activity
     * and application context.
     */
    private RestaurantViewPresenter restaurantViewPresenter() {
      return new RestaurantViewPresenter(singletonCImpl.appSchedulersProvider.get(), activityCImpl.activityLauncher(), activityCImpl.playServicesErrorHandlerProvider.get(), activityCImpl.appLocationProvider());
    }

    @Override
    public void injectCartOrderButton(CartOrderButton cartOrderButton) {
      injectCartOrderButton2(cartOrderButton);
    }

    @Override
    public void injectRecommendedView(RecommendedView recommendedView) {
      injectRecommendedView2(recommendedView);
    }

    /**
     * Exposed as a public entry point as well as used for injection; each call builds a new
     * presenter bound to the host activity's Lifecycle, so two CartView instances in one activity
     * get two presenters observing the same lifecycle and the same CartManager.
     */
    @Override
    public CartViewPresenter cartViewPresenter() {
      return new CartViewPresenter(singletonCImpl.cartManagerProvider.get(), singletonCImpl.appSchedulersProvider.get(), activityCImpl.lifecycle());
    }

    @Override
    public void injectRestaurantView(RestaurantView restaurantView) {
      injectRestaurantView2(restaurantView);
    }

    @Override
    public void injectCartView(CartView cartView) {
      injectCartView2(cartView);
    }

    /**
     * Sets the presenter and the CartManager as separate members; the CartManager passed here is
     * the same singleton instance that the presenter received.
     */
    private CartOrderButton injectCartOrderButton2(CartOrderButton instance) {
      CartOrderButton_MembersInjector.injectPresenter(instance, cartOrderButtonPresenter());
      CartOrderButton_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      return instance;
    }

    private RecommendedView injectRecommendedView2(RecommendedView instance) {
      RecommendedView_MembersInjector.injectPresenter(instance, recommendedPresenter());
      RecommendedView_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      return instance;
    }

    /**
     * The blocking controller is new per injection, while DialogsController and
     * PermissionRequestController are the activity's cached instances, so dialogs and permission
     * requests from this view go through the same objects the activity uses.
     */
    private RestaurantView injectRestaurantView2(RestaurantView instance) {
      RestaurantView_MembersInjector.injectPresenter(instance, restaurantViewPresenter());
      RestaurantView_MembersInjector.injectActivityBlockingController(instance, activityCImpl.activityBlockingController());
      RestaurantView_MembersInjector.injectDialogsController(instance, activityCImpl.dialogsControllerProvider.get());
      RestaurantView_MembersInjector.injectPermissionRequestController(instance, activityCImpl.permissionRequestControllerProvider.get());
      return instance;
    }

    private CartView injectCartView2(CartView instance) {
      CartView_MembersInjector.injectPresenter(instance, cartViewPresenter());
      return instance;
    }
  }

  /**
   * Component for one fragment; it builds fragment presenters per call and reads activity-scoped
   * controllers from the parent activity component, so all fragments in an activity share them.
   */
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    private ItemDetailFragmentPresenter itemDetailFragmentPresenter() {
      return new ItemDetailFragmentPresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.menuRepositoryProvider.get());
    }

    private EventCardPresenter eventCardPresenter() {
      return new EventCardPresenter(singletonCImpl.eventsRepositoryProvider.get(), singletonCImpl.appSchedulersProvider.get(), activityCImpl.errorMapper());
    }

    private MenuGroupsPresenter menuGroupsPresenter() {
      return new MenuGroupsPresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.menuRepositoryProvider.get());
    }

    /**
     * Takes seven dependencies; MenuGroupSelector is the activity's cached instance, which is how
     * this presenter and MenuGroupsFragment, both injected with that same selector, share the
     * current group selection within one activity.
     */
    private MenuFragmentPresenter menuFragmentPresenter() {
      return new MenuFragmentPresenter(singletonCImpl.menuRepositoryProvider.get(), singletonCImpl.appSchedulersProvider.get(), singletonCImpl.orderRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get(), activityCImpl.menuGroupSelectorProvider.get(), singletonCImpl.bannersRepositoryProvider.get(), singletonCImpl.regionRepositoryProvider.get());
    }

    private ItemSearchPresenter itemSearchPresenter() {
      return new ItemSearchPresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.tagsRepositoryProvider.get(), singletonCImpl.menuRepositoryProvider.get(), singletonCImpl.searchQueryRepositoryProvider.get());
    }

    /**
     * Fragments use the same view-model factory setup as their activity, so view-model keys and
     * builders are identical at both levels.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment component as the parent, so views created inside the fragment can reach
     * fragment, activity and singleton bindings.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectItemDetailFragment(ItemDetailFragment itemDetailFragment) {
      injectItemDetailFragment2(itemDetailFragment);
    }

    @Override
    public void injectEventCardDialog(EventCardDialog eventCardDialog) {
      injectEventCardDialog2(eventCardDialog);
    }

    @Override
    public void injectMenuGroupsFragment(MenuGroupsFragment menuGroupsFragment) {
      injectMenuGroupsFragment2(menuGroupsFragment);
    }

    @Override
    public void injectMenuFragment(MenuFragment menuFragment) {
      injectMenuFragment2(menuFragment);
    }

    @Override
    public void injectItemSearchFragment(ItemSearchFragment itemSearchFragment) {
      injectItemSearchFragment2(itemSearchFragment);
    }

    /**
     * The presenter is new per fragment, while CartManager is app-wide and DialogsController is
     * shared with the hosting activity.
     */
    private ItemDetailFragment injectItemDetailFragment2(ItemDetailFragment instance) {
      ItemDetailFragment_MembersInjector.injectPresenter(instance, itemDetailFragmentPresenter());
      ItemDetailFragment_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      ItemDetailFragment_MembersInjector.injectDialogsController(instance, activityCImpl.dialogsControllerProvider.get());
      return instance;
    }

    private EventCardDialog injectEventCardDialog2(EventCardDialog instance) {
      EventCardDialog_MembersInjector.injectPresenter(instance, eventCardPresenter());
      return instance;
    }

    /**
     * MenuGroupsFragment receives the activity's MenuGroupSelector here and MenuFragment's
     * presenter receives the same instance, which ties the two fragments' group selection
     * together.
     */
    private MenuGroupsFragment injectMenuGroupsFragment2(MenuGroupsFragment instance) {
      MenuGroupsFragment_MembersInjector.injectPresenter(instance, menuGroupsPresenter());
      MenuGroupsFragment_MembersInjector.injectMenuGroupSelector(instance, activityCImpl.menuGroupSelectorProvider.get());
      return instance;
    }

    private MenuFragment injectMenuFragment2(MenuFragment instance) {
      MenuFragment_MembersInjector.injectPresenter(instance, menuFragmentPresenter());
      MenuFragment_MembersInjector.injectDialogsController(instance, activityCImpl.dialogsControllerProvider.get());
      return instance;
    }

    private ItemSearchFragment injectItemSearchFragment2(ItemSearchFragment instance) {
      ItemSearchFragment_MembersInjector.injectPresenter(instance, itemSearchPresenter());
      ItemSearchFragment_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      ItemSearchFragment_MembersInjector.injectDialogsController(instance, activityCImpl.dialogsControllerProvider.get());
      return instance;
    }
  }

  /**
   * Component for one activity; it owns five activity-scoped providers and many factory methods
   * that build helpers, interactors and presenters on demand for each activity and for its
   * fragments and views.
   */
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final Activity activity;

    private final ActivityCImpl activityCImpl = this;

    /**
     * Activity-scoped providers, assigned in initialize(); each caches one instance for the life
     * of this component, and child fragment and view components read these fields directly to
     * share those instances.
     */
    private Provider<ActivityResultController> activityResultControllerProvider;

    private Provider<PermissionRequestController> permissionRequestControllerProvider;

    /**
     * The cached DialogsController is injected into the activity, its fragments and views, and
     * into PlayServicesErrorHandler and ShippingMethodValidator, so all of them show dialogs
     * through one object.
     */
    private Provider<DialogsController> dialogsControllerProvider;

    private Provider<MenuGroupSelector> menuGroupSelectorProvider;

    private Provider<PlayServicesErrorHandler> playServicesErrorHandlerProvider;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;

      initialize(activityParam);

    }

    /**
     * Unscoped: every call builds a new ErrorMapper over the singleton ResourceManager, so during
     * one activity injection the activity, its TopSnackBarManager and its ErrorsController each
     * hold a different ErrorMapper instance.
     */
    private ErrorMapper errorMapper() {
      return new ErrorMapper(singletonCImpl.resourceManagerProvider.get());
    }

    /**
     * Builds a snack bar manager tied to the raw Activity and a fresh ErrorMapper; nothing caches
     * it, so each injected activity gets its own.
     */
    private TopSnackBarManager topSnackBarManager() {
      return new TopSnackBarManager(activity, errorMapper());
    }

    private BaseActivity baseActivity() {
      return ActivityModule_BaseActivityFactory.baseActivity(activity);
    }

    /**
     * The controller is built over the BaseActivity view of the bound activity, so injection into
     * an activity that ActivityModule cannot treat as a BaseActivity fails here.
     */
    private ActivityBlockingController activityBlockingController() {
      return new ActivityBlockingController(baseActivity());
    }

    private AppCompatActivity appCompatActivity() {
      return ActivityModule_AppCompatActivityFactory.appCompatActivity(activity);
    }

    private ActivityLauncher activityLauncher() {
      return new ActivityLauncher(activity);
    }

    /**
     * Combines four helpers, three of them new objects from this call (AppCompatActivity view,
     * ActivityLauncher and ErrorMapper) plus the singleton ResourceManager.
     */
    private ErrorsController errorsController() {
      return new ErrorsController(appCompatActivity(), activityLauncher(), errorMapper(), singletonCImpl.resourceManagerProvider.get());
    }

    private NavigationActivityPresenter navigationActivityPresenter() {
      return new NavigationActivityPresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.regionRepositoryProvider.get());
    }

    /**
     * Shares the cached ActivityResultController with the activity, so results routed through the
     * payment router arrive at the same controller the activity was injected with; Moshi is the
     * singleton instance.
     */
    private GooglePaymentRouter googlePaymentRouter() {
      return new GooglePaymentRouter(baseActivity(), activityResultControllerProvider.get(), singletonCImpl.moshiProvider.get());
    }

    private RegionSettingsInteractor regionSettingsInteractor() {
      return new RegionSettingsInteractor(singletonCImpl.apiServiceProvider.get());
    }

    private GeoZoneRepository geoZoneRepository() {
      return new GeoZoneRepository(singletonCImpl.apiServiceProvider.get());
    }

    /**
     * A new RestaurantRepository per call, built with a new DataFileCacheFactory; the ApiService
     * and RegionRepository behind it are singletons.
     */
    private RestaurantRepository restaurantRepository() {
      return new RestaurantRepository(singletonCImpl.apiServiceProvider.get(), singletonCImpl.regionRepositoryProvider.get(), singletonCImpl.dataFileCacheFactory());
    }

    private RepeatOrderInteractor repeatOrderInteractor() {
      return new RepeatOrderInteractor(singletonCImpl.cartManagerProvider.get(), singletonCImpl.menuRepositoryProvider.get(), singletonCImpl.orderRepositoryProvider.get());
    }

    /**
     * Builds a new MenuStorage and a new StartupInteractor on each call, so each validation
     * interactor owns its own storage object even though the TagsRepository, AppDatabase and
     * MenuItemDao inside it are singletons.
     */
    private CartValidationInteractor cartValidationInteractor() {
      return new CartValidationInteractor(singletonCImpl.apiServiceProvider.get(), singletonCImpl.menuStorage(), singletonCImpl.cartManagerProvider.get(), singletonCImpl.menuRepositoryProvider.get(), singletonCImpl.moshiProvider.get(), singletonCImpl.startupInteractor());
    }

    /**
     * Nests a new CartValidationInteractor, so each CheckoutInteractor triggers a fresh
     * MenuStorage and StartupInteractor through that call chain.
     */
    private CheckoutInteractor checkoutInteractor() {
      return new CheckoutInteractor(singletonCImpl.cartManagerProvider.get(), singletonCImpl.promoCodesRepositoryProvider.get(), cartValidationInteractor(), singletonCImpl.apiServiceProvider.get());
    }

    private CreateOrderInteractor createOrderInteractor() {
      return new CreateOrderInteractor(singletonCImpl.menuRepositoryProvider.get(), singletonCImpl.promoCodesRepositoryProvider.get(), singletonCImpl.moshiProvider.get(), singletonCImpl.cartManagerProvider.get(), singletonCImpl.orderRepositoryProvider.get());
    }

    /**
     * Uses the application context rather than the activity, so the location provider does not
     * hold the activity it was built for.
     */
    private AppLocationProvider appLocationProvider() {
      return new AppLocationProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.appSchedulersProvider.get());
    }

    private BonusPointsRepository bonusPointsRepository() {
      return new BonusPointsRepository(singletonCImpl.apiServiceProvider.get());
    }

    private ShippingMethodValidator shippingMethodValidator() {
      return new ShippingMethodValidator(activity, dialogsControllerProvider.get());
    }

    /**
     * The Lifecycle is derived from the AppCompatActivity view of the bound activity;
     * CartViewPresenter receives it so that a view's presenter follows the host activity's
     * lifecycle.
     */
    private Lifecycle lifecycle() {
      return ActivityModule_LifecycleFactory.lifecycle(appCompatActivity());
    }

    /**
     * Only wraps providers and performs no get(), so nothing is built here; each controller is
     * created on its first request. The ids select the switch branch in SwitchingProvider.get and
     * match its cases 0 to 4.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Activity activityParam) {
      // DoubleCheck caches the first built instance with synchronized, double-checked creation, so
      // concurrent first requests on one activity component still yield a single
      // ActivityResultController.
      this.activityResultControllerProvider = DoubleCheck.provider(new SwitchingProvider<ActivityResultController>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
      this.permissionRequestControllerProvider = DoubleCheck.provider(new SwitchingProvider<PermissionRequestController>(singletonCImpl, activityRetainedCImpl, activityCImpl, 1));
      this.dialogsControllerProvider = DoubleCheck.provider(new SwitchingProvider<DialogsController>(singletonCImpl, activityRetainedCImpl, activityCImpl, 2));
      this.menuGroupSelectorProvider = DoubleCheck.provider(new SwitchingProvider<MenuGroupSelector>(singletonCImpl, activityRetainedCImpl, activityCImpl, 3));
      this.playServicesErrorHandlerProvider = DoubleCheck.provider(new SwitchingProvider<PlayServicesErrorHandler>(singletonCImpl, activityRetainedCImpl, activityCImpl, 4));
    }

    /**
     * Builds the factory holder from the view-model key set and a new view-model component
     * builder; since the key set is empty, no key maps to a Hilt view model in this graph.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Returns an empty set, consistent with ViewModelCImpl.getHiltViewModelMap returning an empty
     * map; both must agree for view-model lookups.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return Collections.<String>emptySet();
    }

    /**
     * Each call returns a new builder bound to this activity's retained component, so view-model
     * components share the retained parent but not each other.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectAboutAppActivity(AboutAppActivity aboutAppActivity) {
      injectAboutAppActivity2(aboutAppActivity);
    }

    @Override
    public void injectFeedbackActivity(FeedbackActivity feedbackActivity) {
      injectFeedbackActivity2(feedbackActivity);
    }

    @Override
    public void injectAuthActivity(AuthActivity authActivity) {
      injectAuthActivity2(authActivity);
    }

    @Override
    public void injectBonusPointsHistoryActivity(
        BonusPointsHistoryActivity bonusPointsHistoryActivity) {
      injectBonusPointsHistoryActivity2(bonusPointsHistoryActivity);
    }

    @Override
    public void injectCardPaymentActivity(CardPaymentActivity cardPaymentActivity) {
      injectCardPaymentActivity2(cardPaymentActivity);
    }

    @Override
    public void injectCartActivity(CartActivity cartActivity) {
      injectCartActivity2(cartActivity);
    }

    @Override
    public void injectCheckoutActivity(CheckoutActivity checkoutActivity) {
      injectCheckoutActivity2(checkoutActivity);
    }

    @Override
    public void injectCheckoutSuccessActivity(CheckoutSuccessActivity checkoutSuccessActivity) {
      injectCheckoutSuccessActivity2(checkoutSuccessActivity);
    }

    @Override
    public void injectPaymentMethodActivity(PaymentMethodActivity paymentMethodActivity) {
      injectPaymentMethodActivity2(paymentMethodActivity);
    }

    @Override
    public void injectDeliveryAddressActivity(DeliveryAddressActivity deliveryAddressActivity) {
      injectDeliveryAddressActivity2(deliveryAddressActivity);
    }

    @Override
    public void injectAddressSearchActivity(AddressSearchActivity addressSearchActivity) {
      injectAddressSearchActivity2(addressSearchActivity);
    }

    @Override
    public void injectDebugSettingsActivity(DebugSettingsActivity debugSettingsActivity) {
      injectDebugSettingsActivity2(debugSettingsActivity);
    }

    /**
     * Gathers seven dependencies; regionSettingsInteractor(), geoZoneRepository() and
     * startupInteractor() are new per call, while CartManager, OrderRepository and
     * RegionRepository are singletons.
     */
    @Override
    public SplashPresenter splashPresenter() {
      return new SplashPresenter(singletonCImpl.appSchedulersProvider.get(), regionSettingsInteractor(), geoZoneRepository(), singletonCImpl.cartManagerProvider.get(), singletonCImpl.orderRepositoryProvider.get(), singletonCImpl.startupInteractor(), singletonCImpl.regionRepositoryProvider.get());
    }

    @Override
    public RestaurantActivityPresenter restaurantActivityPresenter() {
      return new RestaurantActivityPresenter(singletonCImpl.appSchedulersProvider.get(), restaurantRepository());
    }

    @Override
    public TagsPresenter tagsPresenter() {
      return new TagsPresenter(singletonCImpl.tagsRepositoryProvider.get(), singletonCImpl.appSchedulersProvider.get());
    }

    @Override
    public OrdersPresenter ordersPresenter() {
      return new OrdersPresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.orderRepositoryProvider.get());
    }

    /**
     * The method name differs from the type it returns; the CartPresenter gets a fresh
     * RepeatOrderInteractor and CartValidationInteractor, but shares CartManager,
     * PromoCodesRepository and RegionRepository with the rest of the app.
     */
    @Override
    public CartPresenter cartActivityPresenter() {
      return new CartPresenter(singletonCImpl.cartManagerProvider.get(), singletonCImpl.appSchedulersProvider.get(), repeatOrderInteractor(), singletonCImpl.promoCodesRepositoryProvider.get(), singletonCImpl.regionRepositoryProvider.get(), cartValidationInteractor());
    }

    @Override
    public CheckoutPresenter checkoutPresenter() {
      // Builds the deepest graph in this component: checkoutInteractor() creates a
      // CartValidationInteractor with its own StartupInteractor and MenuStorage, and the presenter
      // also receives a separate startupInteractor(), so one CheckoutPresenter ends up with two
      // distinct StartupInteractor instances. The GooglePaymentRouter inside shares the activity's
      // cached ActivityResultController.
      return new CheckoutPresenter(singletonCImpl.appSchedulersProvider.get(), checkoutInteractor(), createOrderInteractor(), singletonCImpl.cartManagerProvider.get(), googlePaymentRouter(), singletonCImpl.promoCodesRepositoryProvider.get(), singletonCImpl.regionRepositoryProvider.get(), singletonCImpl.startupInteractor(), singletonCImpl.menuRepositoryProvider.get(), singletonCImpl.moshiProvider.get());
    }

    @Override
    public SelectOrderTypePresenter selectOrderTypePresenter() {
      // Builds GeoCoderRepository with a plain constructor and no dependencies;
      // RestaurantRepository, RegionSettingsInteractor, StartupInteractor and AppLocationProvider
      // are new per call, while GeoZoneRepository is also new and separate from the one in
      // splashPresenter().
      return new SelectOrderTypePresenter(singletonCImpl.appSchedulersProvider.get(), geoZoneRepository(), singletonCImpl.cartManagerProvider.get(), singletonCImpl.regionRepositoryProvider.get(), new GeoCoderRepository(), restaurantRepository(), singletonCImpl.resourceManagerProvider.get(), regionSettingsInteractor(), singletonCImpl.startupInteractor(), appLocationProvider());
    }

    @Override
    public OrderPresenter orderPresenter() {
      return new OrderPresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.menuRepositoryProvider.get(), singletonCImpl.orderRepositoryProvider.get(), singletonCImpl.regionRepositoryProvider.get());
    }

    @Override
    public SettingsContactPresenter settingsContactPresenter() {
      return new SettingsContactPresenter(singletonCImpl.authRepositoryProvider.get());
    }

    @Override
    public AddressSearchPresenter addressSearchPresenter() {
      return new AddressSearchPresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.regionRepositoryProvider.get(), new GeoCoderRepository());
    }

    @Override
    public BonusPointsHistoryPresenter bonusPointsHistoryPresenter() {
      return new BonusPointsHistoryPresenter(singletonCImpl.authRepositoryProvider.get(), regionSettingsInteractor(), singletonCImpl.appSchedulersProvider.get(), bonusPointsRepository());
    }

    @Override
    public CardPaymentPresenter cardPaymentPresenter() {
      return new CardPaymentPresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.orderRepositoryProvider.get(), singletonCImpl.apiServiceProvider.get());
    }

    @Override
    public RestaurantsPresenter restaurantsPresenter() {
      return new RestaurantsPresenter(singletonCImpl.appSchedulersProvider.get(), restaurantRepository(), appLocationProvider());
    }

    @Override
    public AuthPresenter authPresenter() {
      return new AuthPresenter(singletonCImpl.appSchedulersProvider.get(), regionSettingsInteractor(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.regionRepositoryProvider.get());
    }

    @Override
    public FeedbackPresenter feedbackPresenter() {
      return new FeedbackPresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.regionRepositoryProvider.get(), singletonCImpl.feedbackRepositoryProvider.get());
    }

    @Override
    public CheckoutSuccessPresenter checkoutSuccessPresenter() {
      return new CheckoutSuccessPresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.orderRepositoryProvider.get(), singletonCImpl.regionRepositoryProvider.get());
    }

    @Override
    public EditModifiersPresenter editModifiersPresenter() {
      return new EditModifiersPresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.menuRepositoryProvider.get());
    }

    @Override
    public ItemDetailActivityPresenter itemDetailActivityPresenter() {
      return new ItemDetailActivityPresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.menuRepositoryProvider.get());
    }

    /**
     * The method name differs from the returned DeliveryAddressPresenter, which takes no
     * dependencies and is built directly.
     */
    @Override
    public DeliveryAddressPresenter shippingPresenter() {
      return new DeliveryAddressPresenter();
    }

    @Override
    public PaymentMethodPresenter paymentMethodPresenter() {
      return new PaymentMethodPresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.regionRepositoryProvider.get(), singletonCImpl.apiServiceProvider.get());
    }

    @Override
    public MenuPresenter menuPresenter() {
      // Shares the activity's MenuGroupSelector with MenuGroupsFragment and MenuFragment's
      // presenter created under the same activity.
      return new MenuPresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.cartManagerProvider.get(), menuGroupSelectorProvider.get());
    }

    @Override
    public EventsPresenter eventsPresenter() {
      return new EventsPresenter(singletonCImpl.eventsRepositoryProvider.get(), singletonCImpl.appSchedulersProvider.get());
    }

    @Override
    public void injectCartItemDetailActivity(CartItemDetailActivity cartItemDetailActivity) {
      injectCartItemDetailActivity2(cartItemDetailActivity);
    }

    @Override
    public void injectItemDetailActivity(ItemDetailActivity itemDetailActivity) {
      injectItemDetailActivity2(itemDetailActivity);
    }

    @Override
    public void injectEventsActivity(EventsActivity eventsActivity) {
      injectEventsActivity2(eventsActivity);
    }

    @Override
    public void injectMenuActivity(MenuActivity menuActivity) {
      injectMenuActivity2(menuActivity);
    }

    @Override
    public void injectEditModifiersActivity(EditModifiersActivity editModifiersActivity) {
      injectEditModifiersActivity2(editModifiersActivity);
    }

    @Override
    public void injectOrderActivity(OrderActivity orderActivity) {
      injectOrderActivity2(orderActivity);
    }

    @Override
    public void injectOrdersActivity(OrdersActivity ordersActivity) {
      injectOrdersActivity2(ordersActivity);
    }

    @Override
    public void injectRestaurantActivity(RestaurantActivity restaurantActivity) {
      injectRestaurantActivity2(restaurantActivity);
    }

    @Override
    public void injectRestaurantsActivity(RestaurantsActivity restaurantsActivity) {
      injectRestaurantsActivity2(restaurantsActivity);
    }

    @Override
    public void injectSelectOrderTypeActivity(SelectOrderTypeActivity selectOrderTypeActivity) {
      injectSelectOrderTypeActivity2(selectOrderTypeActivity);
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
      injectSettingsActivity2(settingsActivity);
    }

    @Override
    public void injectSettingsContactActivity(SettingsContactActivity settingsContactActivity) {
      injectSettingsContactActivity2(settingsContactActivity);
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      injectSplashActivity2(splashActivity);
    }

    @Override
    public void injectTagsActivity(TagsActivity tagsActivity) {
      injectTagsActivity2(tagsActivity);
    }

    @Override
    public void injectWebViewActivity(WebViewActivity webViewActivity) {
      injectWebViewActivity2(webViewActivity);
    }

    /**
     * Injects the eight BaseMoxyActivity members first and the navigation presenter last;
     * activities that extend the navigation base receive this extra member, the others stop after
     * the base members.
     */
    private AboutAppActivity injectAboutAppActivity2(AboutAppActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      // topSnackBarManager() builds its own ErrorMapper, separate from the one set in the previous
      // statement.
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      // The three provider reads here and below return the activity-scoped cached instances, so
      // repeated injections on the same activity component receive the same controllers.
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      // Each injection gets a new NavigationActivityPresenter over the singleton AppSchedulers and
      // RegionRepository.
      NavigationActivity_MembersInjector.injectNavigationPresenter(instance, navigationActivityPresenter());
      return instance;
    }

    /**
     * Receives only the common base members; no navigation presenter is set for this activity.
     */
    private FeedbackActivity injectFeedbackActivity2(FeedbackActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      return instance;
    }

    private AuthActivity injectAuthActivity2(AuthActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      return instance;
    }

    private BonusPointsHistoryActivity injectBonusPointsHistoryActivity2(
        BonusPointsHistoryActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      NavigationActivity_MembersInjector.injectNavigationPresenter(instance, navigationActivityPresenter());
      return instance;
    }

    private CardPaymentActivity injectCardPaymentActivity2(CardPaymentActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      return instance;
    }

    private CartActivity injectCartActivity2(CartActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      return instance;
    }

    private CheckoutActivity injectCheckoutActivity2(CheckoutActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      return instance;
    }

    private CheckoutSuccessActivity injectCheckoutSuccessActivity2(
        CheckoutSuccessActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      return instance;
    }

    private PaymentMethodActivity injectPaymentMethodActivity2(PaymentMethodActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      // After the base members, sets a new GooglePaymentRouter that uses the same
      // ActivityResultController injected just above.
      PaymentMethodActivity_MembersInjector.injectGooglePaymentRouter(instance, googlePaymentRouter());
      return instance;
    }

    private DeliveryAddressActivity injectDeliveryAddressActivity2(
        DeliveryAddressActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      return instance;
    }

    private AddressSearchActivity injectAddressSearchActivity2(AddressSearchActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      return instance;
    }

    /**
     * The only activity here that receives none of the base members; it gets just the singleton
     * ResourceManager.
     */
    private DebugSettingsActivity injectDebugSettingsActivity2(DebugSettingsActivity instance) {
      DebugSettingsActivity_MembersInjector.injectResourceManager(instance, singletonCImpl.resourceManagerProvider.get());
      return instance;
    }

    private CartItemDetailActivity injectCartItemDetailActivity2(CartItemDetailActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      return instance;
    }

    private ItemDetailActivity injectItemDetailActivity2(ItemDetailActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      return instance;
    }

    private EventsActivity injectEventsActivity2(EventsActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      NavigationActivity_MembersInjector.injectNavigationPresenter(instance, navigationActivityPresenter());
      return instance;
    }

    /**
     * Receives the base members, a navigation presenter and, last, a new ShippingMethodValidator.
     */
    private MenuActivity injectMenuActivity2(MenuActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      NavigationActivity_MembersInjector.injectNavigationPresenter(instance, navigationActivityPresenter());
      // The validator is built with the raw Activity and the activity's cached DialogsController,
      // so its dialogs go through the same controller as the rest of the activity.
      MenuActivity_MembersInjector.injectShippingMethodValidator(instance, shippingMethodValidator());
      return instance;
    }

    private EditModifiersActivity injectEditModifiersActivity2(EditModifiersActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      return instance;
    }

    private OrderActivity injectOrderActivity2(OrderActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      return instance;
    }

    private OrdersActivity injectOrdersActivity2(OrdersActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      NavigationActivity_MembersInjector.injectNavigationPresenter(instance, navigationActivityPresenter());
      return instance;
    }

    private RestaurantActivity injectRestaurantActivity2(RestaurantActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      NavigationActivity_MembersInjector.injectNavigationPresenter(instance, navigationActivityPresenter());
      return instance;
    }

    private RestaurantsActivity injectRestaurantsActivity2(RestaurantsActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      NavigationActivity_MembersInjector.injectNavigationPresenter(instance, navigationActivityPresenter());
      return instance;
    }

    private SelectOrderTypeActivity injectSelectOrderTypeActivity2(
        SelectOrderTypeActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      return instance;
    }

    private SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      NavigationActivity_MembersInjector.injectNavigationPresenter(instance, navigationActivityPresenter());
      return instance;
    }

    private SettingsContactActivity injectSettingsContactActivity2(
        SettingsContactActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      return instance;
    }

    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      return instance;
    }

    private TagsActivity injectTagsActivity2(TagsActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      return instance;
    }

    /**
     * Gets the base members and navigation presenter, then a new ActivityLauncher distinct from
     * the one created inside errorsController().
     */
    private WebViewActivity injectWebViewActivity2(WebViewActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      NavigationActivity_MembersInjector.injectNavigationPresenter(instance, navigationActivityPresenter());
      // A second, separate ActivityLauncher over the same activity; the one held by
      // ErrorsController is a different object.
      WebViewActivity_MembersInjector.injectActivityLauncher(instance, activityLauncher());
      return instance;
    }

    /**
     * Builds activity-scoped objects by numeric id so that one class serves all five providers;
     * DoubleCheck wrappers in initialize() decide caching, while this class builds a new object on
     * every get().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      /**
       * Selects the switch branch; valid values are 0 to 4, matching the ids passed in
       * ActivityCImpl.initialize.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dependencies are read from activityCImpl at call time rather than at construction, which
        // is why initialize() can wrap all providers before any of them exists.
        switch (id) {
          case 0: // com.telvavik.deliveryguru.ui.utils.ActivityResultController 
          return (T) new ActivityResultController(activityCImpl.appCompatActivity());

          case 1: // com.telvavik.deliveryguru.ui.utils.PermissionRequestController 
          return (T) new PermissionRequestController(activityCImpl.appCompatActivity());

          case 2: // com.telvavik.deliveryguru.ui.dialogs.DialogsController 
          return (T) new DialogsController(activityCImpl.appCompatActivity());

          case 3: // com.telvavik.deliveryguru.ui.menu.MenuGroupSelector 
          // MenuGroupSelector has no dependencies; its only sharing comes from the DoubleCheck
          // wrapper, so each activity component holds one selector.
          return (T) new MenuGroupSelector();

          case 4: // com.telvavik.deliveryguru.ui.utils.PlayServicesErrorHandler 
          // Builds the handler from the raw Activity and the activity's cached
          // ActivityResultController and DialogsController; requesting it for the first time also
          // builds those two if they were not yet built.
          return (T) new PlayServicesErrorHandler(activityCImpl.activity, activityCImpl.activityResultControllerProvider.get(), activityCImpl.dialogsControllerProvider.get());

          // Reached only with an id outside 0 to 4, which initialize() never passes.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained component that sits between the singleton and activity components; activity
   * components are created from it and it caches one ActivityRetainedLifecycle.
   */
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes the lifecycle object unique per retained component, so
      // getActivityRetainedLifecycle() returns the same object on every call.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Delegates to the cached provider; the first call builds the lifecycle, later calls return
     * it.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch scheme as the activity component, with a single id for the retained
     * lifecycle.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle comes from Hilt's retained-component lifecycle module factory; caching
          // is done by the DoubleCheck wrapper, not here.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * View-model component; it stores its parents but binds no view models, so lookups through it
   * always see an empty map.
   */
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * An empty map means any lookup of a Hilt view model by key finds no provider in this graph.
     */
    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return Collections.<String, javax.inject.Provider<ViewModel>>emptyMap();
    }
  }

  /**
   * Service component holding only the singleton parent; it declares no injection methods in this
   * class.
   */
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root component for the whole app; it owns all app-wide providers, exposes several of them as
   * entry points, and is the parent reached by every other component here.
   */
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    /**
     * Source of the application Context; read on demand by the providers and factory methods that
     * need a context, never copied into a separate field.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * App-wide providers assigned in initialize(); all but ResourceManager and AppSchedulers are
     * DoubleCheck-wrapped and yield one instance per singleton component.
     */
    private Provider<AuthApi> authApiProvider;

    private Provider<ApiService> apiServiceProvider;

    private Provider<AuthRepository> authRepositoryProvider;

    private Provider<CartManager> cartManagerProvider;

    private Provider<MenuRepository> menuRepositoryProvider;

    private Provider<Moshi> moshiProvider;

    private Provider<EventsRepository> eventsRepositoryProvider;

    private Provider<ResourceManager> resourceManagerProvider;

    private Provider<OrderRepository> orderRepositoryProvider;

    private Provider<RegionRepository> regionRepositoryProvider;

    private Provider<FeedbackRepository> feedbackRepositoryProvider;

    private Provider<BannersRepository> bannersRepositoryProvider;

    private Provider<TagsRepository> tagsRepositoryProvider;

    private Provider<AppDatabase> appDatabaseProvider;

    private Provider<MenuItemDao> menuItemDaoProvider;

    private Provider<PromoCodesRepository> promoCodesRepositoryProvider;

    private Provider<CartRecordDao> cartRecordDaoProvider;

    private Provider<SearchQueryRepository> searchQueryRepositoryProvider;

    private Provider<AppSchedulers> appSchedulersProvider;

    /**
     * The module is stored before initialize() runs, although nothing in initialize() reads it;
     * providers read it later when first asked for an object.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Unscoped and used only when AuthRepository is first built, so in practice one AuthSigner
     * exists per cached AuthRepository.
     */
    private AuthSigner authSigner() {
      return new AuthSigner(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Every call builds a new DataFileCacheFactory, so each repository that takes one gets its own
     * factory object, all sharing the cached ResourceManager and Moshi.
     */
    private DataFileCacheFactory dataFileCacheFactory() {
      return new DataFileCacheFactory(resourceManagerProvider.get(), moshiProvider.get());
    }

    private DatabaseTypesConverter databaseTypesConverter() {
      return new DatabaseTypesConverter(moshiProvider.get());
    }

    /**
     * A new MenuStorage per call: the one inside MenuRepository and the one inside each
     * CartValidationInteractor are different objects over the same TagsRepository, AppDatabase and
     * MenuItemDao.
     */
    private MenuStorage menuStorage() {
      return new MenuStorage(tagsRepositoryProvider.get(), dataFileCacheFactory(), appDatabaseProvider.get(), menuItemDaoProvider.get());
    }

    private OrderCreationRequestBuilder orderCreationRequestBuilder() {
      return new OrderCreationRequestBuilder(cartManagerProvider.get());
    }

    /**
     * Only wraps providers and calls no get(), so assignment order does not matter for
     * construction; it matters only that all fields are set before any entry point is used. The
     * ids map to the switch in SwitchingProvider.get and differ from assignment order.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // SingleCheck caches without locking: concurrent first calls may each build a
      // ResourceManager, but once a value is stored every later call returns it.
      this.resourceManagerProvider = SingleCheck.provider(new SwitchingProvider<ResourceManager>(singletonCImpl, 1));
      this.authApiProvider = DoubleCheck.provider(new SwitchingProvider<AuthApi>(singletonCImpl, 2));
      this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 3));
      this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(singletonCImpl, 0));
      // AppSchedulers uses the same unsynchronized caching as ResourceManager, so it is not
      // strictly one instance under a concurrent first request.
      this.appSchedulersProvider = SingleCheck.provider(new SwitchingProvider<AppSchedulers>(singletonCImpl, 5));
      this.moshiProvider = DoubleCheck.provider(new SwitchingProvider<Moshi>(singletonCImpl, 8));
      // TagsRepository and MenuRepository depend on each other; the cycle is cut because
      // TagsRepository receives a lazy handle to MenuRepository instead of the instance itself.
      this.tagsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TagsRepository>(singletonCImpl, 7));
      this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 9));
      this.menuItemDaoProvider = DoubleCheck.provider(new SwitchingProvider<MenuItemDao>(singletonCImpl, 10));
      this.menuRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MenuRepository>(singletonCImpl, 6));
      // PromoCodesRepository and CartManager depend on each other in the same way; the cycle is
      // cut by the lazy CartManager handle built in case 11 of the switch.
      this.promoCodesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PromoCodesRepository>(singletonCImpl, 11));
      this.cartRecordDaoProvider = DoubleCheck.provider(new SwitchingProvider<CartRecordDao>(singletonCImpl, 12));
      // The first get() here builds CartManager by resolving eight providers in argument order,
      // including PromoCodesRepository, which at that point receives only a lazy handle to this
      // same provider.
      this.cartManagerProvider = DoubleCheck.provider(new SwitchingProvider<CartManager>(singletonCImpl, 4));
      this.eventsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EventsRepository>(singletonCImpl, 13));
      this.orderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OrderRepository>(singletonCImpl, 14));
      this.regionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RegionRepository>(singletonCImpl, 15));
      this.feedbackRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FeedbackRepository>(singletonCImpl, 16));
      this.bannersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BannersRepository>(singletonCImpl, 17));
      this.searchQueryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SearchQueryRepository>(singletonCImpl, 18));
    }

    @Override
    public void injectApp(App app) {
    }

    /**
     * An empty set means no module supplies a value for Hilt's fragment context flag, so the
     * library's default for that flag applies.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Each call creates a new retained-component builder over this singleton graph; the singleton
     * providers stay shared by all of them.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public AuthRepository authRepository() {
      return authRepositoryProvider.get();
    }

    @Override
    public CartManager cartManager() {
      return cartManagerProvider.get();
    }

    /**
     * A new LaunchServices on each call, always built over the single cached CartManager.
     */
    @Override
    public LaunchServices launchServices() {
      return new LaunchServices(cartManagerProvider.get());
    }

    @Override
    public MenuRepository menuRepository() {
      return menuRepositoryProvider.get();
    }

    @Override
    public Moshi moshi() {
      return moshiProvider.get();
    }

    @Override
    public EventsRepository eventsRepository() {
      return eventsRepositoryProvider.get();
    }

    @Override
    public ResourceManager resourceManager() {
      return resourceManagerProvider.get();
    }

    @Override
    public OrderRepository orderRepository() {
      return orderRepositoryProvider.get();
    }

    @Override
    public RegionRepository regionRepository() {
      return regionRepositoryProvider.get();
    }

    /**
     * Unscoped: each call builds a new StartupInteractor over the singleton ApiService,
     * RegionRepository, FeedbackRepository and ResourceManager, so callers do not share interactor
     * state.
     */
    @Override
    public StartupInteractor startupInteractor() {
      return new StartupInteractor(apiServiceProvider.get(), regionRepositoryProvider.get(), feedbackRepositoryProvider.get(), resourceManagerProvider.get());
    }

    /**
     * Builds app-wide objects by id; caching comes from the DoubleCheck and SingleCheck wrappers
     * around it, so get() on this class alone builds a new object every time.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dependencies are read from singletonCImpl fields when get() runs, so a provider may
        // depend on one assigned later in initialize(), as AuthRepository (id 0) does on ids 1 to
        // 3.
        switch (id) {
          case 0: // com.telvavik.deliveryguru.data.repositories.AuthRepository 
          // Resolves ResourceManager, AuthApi and ApiService through their cached providers and
          // builds a new AuthSigner; since AuthRepository itself is cached, this branch runs once
          // per singleton graph.
          return (T) new AuthRepository(singletonCImpl.resourceManagerProvider.get(), singletonCImpl.authApiProvider.get(), singletonCImpl.apiServiceProvider.get(), singletonCImpl.authSigner());

          case 1: // com.telvavik.deliveryguru.utils.ResourceManager 
          return (T) new ResourceManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.telvavik.deliveryguru.data.api.AuthApi 
          return (T) AppModule_AuthApiFactory.authApi();

          case 3: // com.telvavik.deliveryguru.data.api.ApiService 
          return (T) AppModule_ApiServiceFactory.apiService();

          case 4: // com.telvavik.deliveryguru.cartmanager.CartManager 
          // The first CartManager request walks the graph: menuRepositoryProvider builds
          // MenuRepository, which builds MenuStorage, which builds TagsRepository, AppDatabase and
          // MenuItemDao; then PromoCodesRepository receives a lazy CartManager, and CartRecordDao
          // reuses the already built AppDatabase.
          return (T) new CartManager(singletonCImpl.apiServiceProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.appSchedulersProvider.get(), singletonCImpl.menuRepositoryProvider.get(), singletonCImpl.moshiProvider.get(), singletonCImpl.promoCodesRepositoryProvider.get(), singletonCImpl.cartRecordDaoProvider.get(), singletonCImpl.appDatabaseProvider.get());

          case 5: // com.telvavik.deliveryguru.utils.AppSchedulers 
          return (T) new AppSchedulers();

          case 6: // com.telvavik.deliveryguru.data.repositories.menu.MenuRepository 
          // Builds a MenuStorage, which asks for TagsRepository; TagsRepository only stores a lazy
          // MenuRepository, so this branch does not re-enter the MenuRepository provider while it
          // is still building.
          return (T) new MenuRepository(singletonCImpl.apiServiceProvider.get(), singletonCImpl.menuStorage());

          case 7: // com.telvavik.deliveryguru.data.repositories.TagsRepository 
          // The lazy handle resolves MenuRepository on first use and then returns the cached
          // instance; resolving it inside the TagsRepository constructor would re-enter a provider
          // that may still be building.
          return (T) new TagsRepository(DoubleCheck.lazy(singletonCImpl.menuRepositoryProvider), singletonCImpl.dataFileCacheFactory());

          case 8: // com.squareup.moshi.Moshi 
          return (T) AppModule_MoshiFactory.moshi();

          case 9: // com.telvavik.deliveryguru.data.database.AppDatabase 
          // The database gets the application Context and a new DatabaseTypesConverter built over
          // the cached Moshi, so Moshi is created before the database if it did not yet exist.
          return (T) AppModule_AppDatabaseFactory.appDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.databaseTypesConverter());

          case 10: // com.telvavik.deliveryguru.data.database.MenuItemDao 
          // Both DAOs come from the cached AppDatabase, so MenuItemDao and CartRecordDao always
          // belong to the same database instance.
          return (T) AppModule_MenuItemDaoFactory.menuItemDao(singletonCImpl.appDatabaseProvider.get());

          case 11: // com.telvavik.deliveryguru.data.repositories.PromoCodesRepository 
          // Passing a lazy CartManager lets PromoCodesRepository be built as part of CartManager's
          // own construction; the handle yields that same cached CartManager once it exists.
          return (T) new PromoCodesRepository(singletonCImpl.apiServiceProvider.get(), DoubleCheck.lazy(singletonCImpl.cartManagerProvider));

          case 12: // com.telvavik.deliveryguru.data.database.CartRecordDao 
          return (T) AppModule_CartRecordDaoFactory.cartRecordDao(singletonCImpl.appDatabaseProvider.get());

          case 13: // com.telvavik.deliveryguru.data.repositories.EventsRepository 
          return (T) new EventsRepository(singletonCImpl.apiServiceProvider.get());

          case 14: // com.telvavik.deliveryguru.data.repositories.OrderRepository 
          // Receives its own DataFileCacheFactory and an OrderCreationRequestBuilder bound to the
          // cached CartManager, so order requests are built from the same cart the rest of the app
          // edits.
          return (T) new OrderRepository(singletonCImpl.apiServiceProvider.get(), singletonCImpl.dataFileCacheFactory(), singletonCImpl.orderCreationRequestBuilder());

          case 15: // com.telvavik.deliveryguru.data.repositories.RegionRepository 
          return (T) new RegionRepository(singletonCImpl.dataFileCacheFactory());

          case 16: // com.telvavik.deliveryguru.data.repositories.FeedbackRepository 
          return (T) new FeedbackRepository(singletonCImpl.resourceManagerProvider.get(), singletonCImpl.apiServiceProvider.get(), singletonCImpl.dataFileCacheFactory());

          case 17: // com.telvavik.deliveryguru.data.repositories.BannersRepository 
          return (T) new BannersRepository(singletonCImpl.apiServiceProvider.get(), singletonCImpl.dataFileCacheFactory());

          case 18: // com.telvavik.deliveryguru.data.repositories.SearchQueryRepository 
          return (T) new SearchQueryRepository(singletonCImpl.dataFileCacheFactory());

          // Reached only for ids outside 0 to 18, none of which initialize() passes.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
