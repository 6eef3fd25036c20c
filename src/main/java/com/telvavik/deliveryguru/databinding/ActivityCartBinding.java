/*
 * Binds the cart screen's inflated layout to typed fields: the list of cart items, promo code
 * entry and chips, recommendations, the order button, and two included layouts (toolbar and order
 * total) wrapped in their own bindings. Each inflate path ends in bind. bind searches for every
 * required child in a fixed order. If a child is missing, it stops and throws with that child's
 * resource name, so a returned binding never has a null field. rootView and the public root field
 * are filled from the same view, so both always point to one FrameLayout.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.cart.orderbutton.CartOrderButton;
import com.telvavik.deliveryguru.ui.cart.recommended.RecommendedView;

public final class ActivityCartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton acceptCodeButton;

  @NonNull
  public final ToolbarBinding appBarLayout;

  @NonNull
  public final RecyclerView cartListView;

  @NonNull
  public final LinearLayout llayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CartOrderButton orderButton;

  @NonNull
  public final LinearLayout promoBox;

  @NonNull
  public final ChipGroup promoCodeContainer;

  @NonNull
  public final AppCompatEditText promoCodeView;

  @NonNull
  public final RecommendedView recommendedView;

  /**
   * The same object as rootView, cast to FrameLayout in bind, not a separate child that bind
   * searches for.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final OrderTotalBinding totalLayout;

  private ActivityCartBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton acceptCodeButton, @NonNull ToolbarBinding appBarLayout,
      @NonNull RecyclerView cartListView, @NonNull LinearLayout llayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull CartOrderButton orderButton,
      @NonNull LinearLayout promoBox, @NonNull ChipGroup promoCodeContainer,
      @NonNull AppCompatEditText promoCodeView, @NonNull RecommendedView recommendedView,
      @NonNull FrameLayout root, @NonNull OrderTotalBinding totalLayout) {
    this.rootView = rootView;
    this.acceptCodeButton = acceptCodeButton;
    this.appBarLayout = appBarLayout;
    this.cartListView = cartListView;
    this.llayout = llayout;
    this.nestedScrollView = nestedScrollView;
    this.orderButton = orderButton;
    this.promoBox = promoBox;
    this.promoCodeContainer = promoCodeContainer;
    this.promoCodeView = promoCodeView;
    this.recommendedView = recommendedView;
    this.root = root;
    this.totalLayout = totalLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view gets no parent layout params and is not attached
    // anywhere; the caller is expected to place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, even when attachToParent is true, so parent only
    // supplies layout params; the add below is the only attach, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id before searching, so a break leaves id at the view that was not found;
    // because lookups run in the order below, with both acceptCodeButton and cartListView absent
    // only acceptCodeButton is reported.
    missingId: {
      id = R.id.acceptCodeButton;
      MaterialButton acceptCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptCodeButton == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      // The toolbar include is found as a plain View and then handed to ToolbarBinding.bind, which
      // gives nested access to the include's own children through appBarLayout.
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_appBarLayout = ToolbarBinding.bind(appBarLayout);

      id = R.id.cartListView;
      RecyclerView cartListView = ViewBindings.findChildViewById(rootView, id);
      if (cartListView == null) {
        break missingId;
      }

      id = R.id.llayout;
      LinearLayout llayout = ViewBindings.findChildViewById(rootView, id);
      if (llayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.orderButton;
      CartOrderButton orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }

      id = R.id.promoBox;
      LinearLayout promoBox = ViewBindings.findChildViewById(rootView, id);
      if (promoBox == null) {
        break missingId;
      }

      id = R.id.promoCodeContainer;
      ChipGroup promoCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeContainer == null) {
        break missingId;
      }

      id = R.id.promoCodeView;
      AppCompatEditText promoCodeView = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeView == null) {
        break missingId;
      }

      id = R.id.recommendedView;
      RecommendedView recommendedView = ViewBindings.findChildViewById(rootView, id);
      if (recommendedView == null) {
        break missingId;
      }

      // rootView is cast rather than looked up, so a root that is a ViewGroup but not a
      // FrameLayout fails here with ClassCastException before totalLayout is searched.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.totalLayout;
      // The order total include is handled like the toolbar: found as a View, then wrapped by
      // OrderTotalBinding.bind into totalLayout.
      View totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }
      OrderTotalBinding binding_totalLayout = OrderTotalBinding.bind(totalLayout);

      // rootView is passed twice, once for the private rootView returned by getRoot and once as
      // the public root field; the arguments are positional, so their order must follow the
      // constructor's parameter list.
      return new ActivityCartBinding((FrameLayout) rootView, acceptCodeButton, binding_appBarLayout,
          cartListView, llayout, nestedScrollView, orderButton, promoBox, promoCodeContainer,
          promoCodeView, recommendedView, root, binding_totalLayout);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name for the message,
    // e.g. "<package>:id/promoCodeView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
