/*
 * Holds three fixed lookup tables keyed by Class: presenter class to view-state provider, view
 * class to a list of presenter binders, and strategy class to one strategy instance. The static
 * block fills all three when the class is initialized, and the three getters only read them
 * afterwards, each with a single HashMap.get on the exact class passed in. A class that was never
 * registered gets null from every getter rather than an exception, and no lookup walks up to a
 * superclass. Registering another presenter, view or strategy takes an import and a put line in
 * the static block.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.telvavik.deliveryguru.ui.about.FeedbackActivity;
import com.telvavik.deliveryguru.ui.about.FeedbackActivity$$PresentersBinder;
import com.telvavik.deliveryguru.ui.about.FeedbackPresenter;
import com.telvavik.deliveryguru.ui.about.FeedbackPresenter$$ViewStateProvider;
import com.telvavik.deliveryguru.ui.auth.AuthActivity;
import com.telvavik.deliveryguru.ui.auth.AuthActivity$$PresentersBinder;
import com.telvavik.deliveryguru.ui.auth.AuthPresenter;
import com.telvavik.deliveryguru.ui.auth.AuthPresenter$$ViewStateProvider;
import com.telvavik.deliveryguru.ui.base.NavigationActivityPresenter;
import com.telvavik.deliveryguru.ui.base.NavigationActivityPresenter$$ViewStateProvider;
import com.telvavik.deliveryguru.ui.bonuspoints.BonusPointsHistoryActivity;
import com.telvavik.deliveryguru.ui.bonuspoints.BonusPointsHistoryActivity$$PresentersBinder;
import com.telvavik.deliveryguru.ui.bonuspoints.BonusPointsHistoryPresenter;
import com.telvavik.deliveryguru.ui.bonuspoints.BonusPointsHistoryPresenter$$ViewStateProvider;
import com.telvavik.deliveryguru.ui.cardpayment.CardPaymentActivity;
import com.telvavik.deliveryguru.ui.cardpayment.CardPaymentActivity$$PresentersBinder;
import com.telvavik.deliveryguru.ui.cardpayment.CardPaymentPresenter;
import com.telvavik.deliveryguru.ui.cardpayment.CardPaymentPresenter$$ViewStateProvider;
import com.telvavik.deliveryguru.ui.cart.CartActivity;
import com.telvavik.deliveryguru.ui.cart.CartActivity$$PresentersBinder;
import com.telvavik.deliveryguru.ui.cart.CartPresenter;
import com.telvavik.deliveryguru.ui.cart.CartPresenter$$ViewStateProvider;
import com.telvavik.deliveryguru.ui.cart.orderbutton.CartOrderButtonPresenter;
import com.telvavik.deliveryguru.ui.cart.orderbutton.CartOrderButtonPresenter$$ViewStateProvider;
import com.telvavik.deliveryguru.ui.cart.recommended.RecommendedPresenter;
import com.telvavik.deliveryguru.ui.cart.recommended.RecommendedPresenter$$ViewStateProvider;
import com.telvavik.deliveryguru.ui.checkout.CheckoutActivity;
import com.telvavik.deliveryguru.ui.checkout.CheckoutActivity$$PresentersBinder;
import com.telvavik.deliveryguru.ui.checkout.CheckoutPresenter;
import com.telvavik.deliveryguru.ui.checkout.CheckoutPresenter$$ViewStateProvider;
import com.telvavik.deliveryguru.ui.checkout.CheckoutSuccessActivity;
import com.telvavik.deliveryguru.ui.checkout.CheckoutSuccessActivity$$PresentersBinder;
import com.telvavik.deliveryguru.ui.checkout.CheckoutSuccessPresenter;
import com.telvavik.deliveryguru.ui.checkout.CheckoutSuccessPresenter$$ViewStateProvider;
import com.telvavik.deliveryguru.ui.checkout.paymentmethod.PaymentMethodActivity;
import com.telvavik.deliveryguru.ui.checkout.paymentmethod.PaymentMethodActivity$$PresentersBinder;
import com.telvavik.deliveryguru.ui.checkout.paymentmethod.PaymentMethodPresenter;
import com.telvavik.deliveryguru.ui.checkout.paymentmethod.PaymentMethodPresenter$$ViewStateProvider;
import com.telvavik.deliveryguru.ui.checkout.shipping.DeliveryAddressActivity;
import com.telvavik.deliveryguru.ui.checkout.shipping.DeliveryAddressActivity$$PresentersBinder;
import com.telvavik.deliveryguru.ui.checkout.shipping.DeliveryAddressPresenter;
import com.telvavik.deliveryguru.ui.checkout.shipping.DeliveryAddressPresenter$$ViewStateProvider;
import com.telvavik.deliveryguru.ui.checkout.shipping.search_address.AddressSearchActivity;
import com.telvavik.deliveryguru.ui.checkout.shipping.search_address.AddressSearchActivity$$PresentersBinder;
import com.telvavik.deliveryguru.ui.checkout.shipping.search_address.AddressSearchPresenter;
import com.telvavik.deliveryguru.ui.checkout.shipping.search_address.AddressSearchPresenter$$ViewStateProvider;
import com.telvavik.deliveryguru.ui.dish.ItemDetailActivity;
import com.telvavik.deliveryguru.ui.dish.ItemDetailActivity$$PresentersBinder;
import com.telvavik.deliveryguru.ui.dish.ItemDetailActivityPresenter;
import com.telvavik.deliveryguru.ui.dish.ItemDetailActivityPresenter$$ViewStateProvider;
import com.telvavik.deliveryguru.ui.dish.ItemDetailFragmentPresenter;
import com.telvavik.deliveryguru.ui.dish.ItemDetailFragmentPresenter$$ViewStateProvider;
import com.telvavik.deliveryguru.ui.events.EventsActivity;
import com.telvavik.deliveryguru.ui.events.EventsActivity$$PresentersBinder;
import com.telvavik.deliveryguru.ui.events.EventsPresenter;
import com.telvavik.deliveryguru.ui.events.EventsPresenter$$ViewStateProvider;
import com.telvavik.deliveryguru.ui.events.eventcard.EventCardPresenter;
import com.telvavik.deliveryguru.ui.events.eventcard.EventCardPresenter$$ViewStateProvider;
import com.telvavik.deliveryguru.ui.groups.MenuGroupsPresenter;
import com.telvavik.deliveryguru.ui.groups.MenuGroupsPresenter$$ViewStateProvider;
import com.telvavik.deliveryguru.ui.menu.MenuActivity;
import com.telvavik.deliveryguru.ui.menu.MenuActivity$$PresentersBinder;
import com.telvavik.deliveryguru.ui.menu.MenuFragmentPresenter;
import com.telvavik.deliveryguru.ui.menu.MenuFragmentPresenter$$ViewStateProvider;
import com.telvavik.deliveryguru.ui.menu.MenuPresenter;
import com.telvavik.deliveryguru.ui.menu.MenuPresenter$$ViewStateProvider;
import com.telvavik.deliveryguru.ui.menu.search.ItemSearchPresenter;
import com.telvavik.deliveryguru.ui.menu.search.ItemSearchPresenter$$ViewStateProvider;
import com.telvavik.deliveryguru.ui.modifiers.EditModifiersActivity;
import com.telvavik.deliveryguru.ui.modifiers.EditModifiersActivity$$PresentersBinder;
import com.telvavik.deliveryguru.ui.modifiers.EditModifiersPresenter;
import com.telvavik.deliveryguru.ui.modifiers.EditModifiersPresenter$$ViewStateProvider;
import com.telvavik.deliveryguru.ui.order.OrderActivity;
import com.telvavik.deliveryguru.ui.order.OrderActivity$$PresentersBinder;
import com.telvavik.deliveryguru.ui.order.OrderPresenter;
import com.telvavik.deliveryguru.ui.order.OrderPresenter$$ViewStateProvider;
import com.telvavik.deliveryguru.ui.orders.OrdersActivity;
import com.telvavik.deliveryguru.ui.orders.OrdersActivity$$PresentersBinder;
import com.telvavik.deliveryguru.ui.orders.OrdersPresenter;
import com.telvavik.deliveryguru.ui.orders.OrdersPresenter$$ViewStateProvider;
import com.telvavik.deliveryguru.ui.restaurant.RestaurantActivity;
import com.telvavik.deliveryguru.ui.restaurant.RestaurantActivity$$PresentersBinder;
import com.telvavik.deliveryguru.ui.restaurant.RestaurantActivityPresenter;
import com.telvavik.deliveryguru.ui.restaurant.RestaurantActivityPresenter$$ViewStateProvider;
import com.telvavik.deliveryguru.ui.restaurant.RestaurantViewPresenter;
import com.telvavik.deliveryguru.ui.restaurant.RestaurantViewPresenter$$ViewStateProvider;
import com.telvavik.deliveryguru.ui.restaurants.RestaurantsActivity;
import com.telvavik.deliveryguru.ui.restaurants.RestaurantsActivity$$PresentersBinder;
import com.telvavik.deliveryguru.ui.restaurants.RestaurantsPresenter;
import com.telvavik.deliveryguru.ui.restaurants.RestaurantsPresenter$$ViewStateProvider;
import com.telvavik.deliveryguru.ui.select_order_type.SelectOrderTypeActivity;
import com.telvavik.deliveryguru.ui.select_order_type.SelectOrderTypeActivity$$PresentersBinder;
import com.telvavik.deliveryguru.ui.select_order_type.SelectOrderTypePresenter;
import com.telvavik.deliveryguru.ui.select_order_type.SelectOrderTypePresenter$$ViewStateProvider;
import com.telvavik.deliveryguru.ui.settings.SettingsContactActivity;
import com.telvavik.deliveryguru.ui.settings.SettingsContactActivity$$PresentersBinder;
import com.telvavik.deliveryguru.ui.settings.SettingsContactPresenter;
import com.telvavik.deliveryguru.ui.settings.SettingsContactPresenter$$ViewStateProvider;
import com.telvavik.deliveryguru.ui.splash.SplashActivity;
import com.telvavik.deliveryguru.ui.splash.SplashActivity$$PresentersBinder;
import com.telvavik.deliveryguru.ui.splash.SplashPresenter;
import com.telvavik.deliveryguru.ui.splash.SplashPresenter$$ViewStateProvider;
import com.telvavik.deliveryguru.ui.tags.TagsActivity;
import com.telvavik.deliveryguru.ui.tags.TagsActivity$$PresentersBinder;
import com.telvavik.deliveryguru.ui.tags.TagsPresenter;
import com.telvavik.deliveryguru.ui.tags.TagsPresenter$$ViewStateProvider;
import com.telvavik.deliveryguru.ui.widget.cartview.CartViewPresenter;
import com.telvavik.deliveryguru.ui.widget.cartview.CartViewPresenter$$ViewStateProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The registry that Moxy's annotation processor would generate: MvpPresenter looks up its view state
 * here, MvpProcessor the presenter binders of a view class, ViewCommands the instance of a strategy.
 * A view class maps to the binders of itself and of its superclasses.
 */
public final class MoxyReflector {
  /**
   * Keyed by presenter class. Each value is one provider made in the static block and reused by
   * every getViewState call. Values are typed Object, and getViewState casts them to
   * ViewStateProvider when they are read.
   */
  private static final Map<Class<?>, Object> sViewStateProviders = new HashMap<>();

  /**
   * Keyed by view class. Each value comes from Arrays.asList, which gives a fixed-size list:
   * setting an element works, but add or remove throws UnsupportedOperationException. Every caller
   * for a view class gets the same list and binder objects.
   */
  private static final Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();

  /**
   * Keyed by strategy class. The single instance stored here is handed to every caller, so any
   * state a strategy kept would be seen by all of them.
   */
  private static final Map<Class<?>, Object> sStrategies = new HashMap<>();

  static {
    // Presenters are registered one per line, each key once. A presenter class absent from this
    // block makes getViewState return null. Line order has no effect, since a HashMap keeps no
    // order and no key here is put twice.
    sViewStateProviders.put(FeedbackPresenter.class, new FeedbackPresenter$$ViewStateProvider());
    sViewStateProviders.put(AuthPresenter.class, new AuthPresenter$$ViewStateProvider());
    // The two tables are looked up independently. A presenter gets its view state without any view
    // class of its own appearing in sPresenterBinders, as NavigationActivityPresenter does here.
    sViewStateProviders.put(NavigationActivityPresenter.class, new NavigationActivityPresenter$$ViewStateProvider());
    sViewStateProviders.put(BonusPointsHistoryPresenter.class, new BonusPointsHistoryPresenter$$ViewStateProvider());
    sViewStateProviders.put(CardPaymentPresenter.class, new CardPaymentPresenter$$ViewStateProvider());
    sViewStateProviders.put(CartPresenter.class, new CartPresenter$$ViewStateProvider());
    // Lookup does not depend on which kind of view a presenter serves. CartOrderButtonPresenter
    // and RecommendedPresenter have no activity of the same name in the table below, yet they are
    // keyed exactly like the activity presenters.
    sViewStateProviders.put(CartOrderButtonPresenter.class, new CartOrderButtonPresenter$$ViewStateProvider());
    sViewStateProviders.put(RecommendedPresenter.class, new RecommendedPresenter$$ViewStateProvider());
    sViewStateProviders.put(CheckoutPresenter.class, new CheckoutPresenter$$ViewStateProvider());
    sViewStateProviders.put(CheckoutSuccessPresenter.class, new CheckoutSuccessPresenter$$ViewStateProvider());
    sViewStateProviders.put(PaymentMethodPresenter.class, new PaymentMethodPresenter$$ViewStateProvider());
    sViewStateProviders.put(DeliveryAddressPresenter.class, new DeliveryAddressPresenter$$ViewStateProvider());
    sViewStateProviders.put(AddressSearchPresenter.class, new AddressSearchPresenter$$ViewStateProvider());
    // ItemDetailActivityPresenter and ItemDetailFragmentPresenter are separate keys with separate
    // provider objects. Asking for one never returns the other's view state, even though both live
    // in the same package.
    sViewStateProviders.put(ItemDetailActivityPresenter.class, new ItemDetailActivityPresenter$$ViewStateProvider());
    sViewStateProviders.put(ItemDetailFragmentPresenter.class, new ItemDetailFragmentPresenter$$ViewStateProvider());
    sViewStateProviders.put(EventsPresenter.class, new EventsPresenter$$ViewStateProvider());
    sViewStateProviders.put(EventCardPresenter.class, new EventCardPresenter$$ViewStateProvider());
    sViewStateProviders.put(MenuGroupsPresenter.class, new MenuGroupsPresenter$$ViewStateProvider());
    // MenuFragmentPresenter and MenuPresenter likewise get separate providers. A lookup must pass
    // the exact presenter class, not a shared supertype.
    sViewStateProviders.put(MenuFragmentPresenter.class, new MenuFragmentPresenter$$ViewStateProvider());
    sViewStateProviders.put(MenuPresenter.class, new MenuPresenter$$ViewStateProvider());
    sViewStateProviders.put(ItemSearchPresenter.class, new ItemSearchPresenter$$ViewStateProvider());
    sViewStateProviders.put(EditModifiersPresenter.class, new EditModifiersPresenter$$ViewStateProvider());
    sViewStateProviders.put(OrderPresenter.class, new OrderPresenter$$ViewStateProvider());
    sViewStateProviders.put(OrdersPresenter.class, new OrdersPresenter$$ViewStateProvider());
    sViewStateProviders.put(RestaurantActivityPresenter.class, new RestaurantActivityPresenter$$ViewStateProvider());
    sViewStateProviders.put(RestaurantViewPresenter.class, new RestaurantViewPresenter$$ViewStateProvider());
    sViewStateProviders.put(RestaurantsPresenter.class, new RestaurantsPresenter$$ViewStateProvider());
    sViewStateProviders.put(SelectOrderTypePresenter.class, new SelectOrderTypePresenter$$ViewStateProvider());
    sViewStateProviders.put(SettingsContactPresenter.class, new SettingsContactPresenter$$ViewStateProvider());
    sViewStateProviders.put(SplashPresenter.class, new SplashPresenter$$ViewStateProvider());
    sViewStateProviders.put(TagsPresenter.class, new TagsPresenter$$ViewStateProvider());
    // CartViewPresenter is the last provider entry; after this line the table holds 32 presenters.
    sViewStateProviders.put(CartViewPresenter.class, new CartViewPresenter$$ViewStateProvider());

    // Each view class maps to a one-element list holding a binder made here, and the explicit
    // <Object> makes that a List<Object>, the map's value type. A view class absent from this
    // block gets null, and so does a subclass of a listed activity, because Class does not
    // override equals and HashMap.get therefore matches by identity.
    sPresenterBinders.put(FeedbackActivity.class, Arrays.<Object>asList(new FeedbackActivity$$PresentersBinder()));
    sPresenterBinders.put(AuthActivity.class, Arrays.<Object>asList(new AuthActivity$$PresentersBinder()));
    sPresenterBinders.put(BonusPointsHistoryActivity.class, Arrays.<Object>asList(new BonusPointsHistoryActivity$$PresentersBinder()));
    sPresenterBinders.put(CardPaymentActivity.class, Arrays.<Object>asList(new CardPaymentActivity$$PresentersBinder()));
    sPresenterBinders.put(CartActivity.class, Arrays.<Object>asList(new CartActivity$$PresentersBinder()));
    sPresenterBinders.put(CheckoutActivity.class, Arrays.<Object>asList(new CheckoutActivity$$PresentersBinder()));
    sPresenterBinders.put(CheckoutSuccessActivity.class, Arrays.<Object>asList(new CheckoutSuccessActivity$$PresentersBinder()));
    sPresenterBinders.put(PaymentMethodActivity.class, Arrays.<Object>asList(new PaymentMethodActivity$$PresentersBinder()));
    sPresenterBinders.put(DeliveryAddressActivity.class, Arrays.<Object>asList(new DeliveryAddressActivity$$PresentersBinder()));
    sPresenterBinders.put(AddressSearchActivity.class, Arrays.<Object>asList(new AddressSearchActivity$$PresentersBinder()));
    sPresenterBinders.put(ItemDetailActivity.class, Arrays.<Object>asList(new ItemDetailActivity$$PresentersBinder()));
    sPresenterBinders.put(EventsActivity.class, Arrays.<Object>asList(new EventsActivity$$PresentersBinder()));
    sPresenterBinders.put(MenuActivity.class, Arrays.<Object>asList(new MenuActivity$$PresentersBinder()));
    // SplashActivity sits out of package order among these lines; its position has no effect on
    // lookup.
    sPresenterBinders.put(SplashActivity.class, Arrays.<Object>asList(new SplashActivity$$PresentersBinder()));
    sPresenterBinders.put(EditModifiersActivity.class, Arrays.<Object>asList(new EditModifiersActivity$$PresentersBinder()));
    sPresenterBinders.put(OrderActivity.class, Arrays.<Object>asList(new OrderActivity$$PresentersBinder()));
    sPresenterBinders.put(OrdersActivity.class, Arrays.<Object>asList(new OrdersActivity$$PresentersBinder()));
    sPresenterBinders.put(RestaurantActivity.class, Arrays.<Object>asList(new RestaurantActivity$$PresentersBinder()));
    sPresenterBinders.put(RestaurantsActivity.class, Arrays.<Object>asList(new RestaurantsActivity$$PresentersBinder()));
    sPresenterBinders.put(SelectOrderTypeActivity.class, Arrays.<Object>asList(new SelectOrderTypeActivity$$PresentersBinder()));
    sPresenterBinders.put(SettingsContactActivity.class, Arrays.<Object>asList(new SettingsContactActivity$$PresentersBinder()));
    // After this line the table holds 22 view classes, each with exactly one binder in its list.
    sPresenterBinders.put(TagsActivity.class, Arrays.<Object>asList(new TagsActivity$$PresentersBinder()));

    // AddToEndStrategy is the only strategy registered, so getStrategy returns null for any other
    // strategy class. Its instance is created once, during class initialization.
    sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
  }

  /**
   * Returns what the provider's own getViewState gives for an exact presenter class, or null if
   * that class has no entry. Whether each call yields a fresh view state is decided by the
   * provider, not here.
   */
  public static Object getViewState(Class<?> presenterClass) {
    // The cast relies on every value in sViewStateProviders being a ViewStateProvider. A value of
    // any other type would throw ClassCastException here, at lookup time, not when the static
    // block ran.
    ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
    // Null covers both an unregistered presenter class and a null argument. No null key was put,
    // so HashMap.get(null) returns null.
    if (viewStateProvider == null) {
      return null;
    }
    // Example: getViewState(CartPresenter.class) finds the CartPresenter$$ViewStateProvider stored
    // in the static block and returns the result of calling getViewState on it.
    return viewStateProvider.getViewState();
  }

  /**
   * Returns the shared list registered for the exact view class, or null, so callers must check
   * for null before iterating. Example: getPresenterBinders(CartActivity.class) gives a list of
   * one CartActivity$$PresentersBinder, while an activity missing from the static block gives
   * null.
   */
  public static List<Object> getPresenterBinders(Class<?> delegated) {
    return sPresenterBinders.get(delegated);
  }

  /**
   * Returns the stored instance for an exact strategy class, or null. Example:
   * getStrategy(AddToEndStrategy.class) gives the one AddToEndStrategy built in the static block,
   * the same object on every call.
   */
  public static Object getStrategy(Class<?> strategyClass) {
    return sStrategies.get(strategyClass);
  }
}
