/*
 * Binds the restaurant_view layout into typed fields for the name, address, metro, description and
 * working-hours texts, the call and direction buttons, a ViewPager2 with a CirclePageIndicator,
 * and several containers and spacers. inflate adds the layout's content to a required parent and
 * then binds that parent, so getRoot returns the caller's container. bind looks up the seventeen
 * views in field order and stops at the first one missing. The bottomDivider view is wrapped in
 * its own StandardDividerBinding, so that field is a nested binding rather than a view.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.widget.CirclePageIndicator;

public final class RestaurantViewBinding implements ViewBinding {
    /**
     * After inflate this is the parent the layout was added to; bind stores whatever view it is
     * given, uncast.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView addressView;

    /**
     * Nested binding for the divider. Its own views are reached through this object, not through
     * fields of this class.
     */
    @NonNull
    public final StandardDividerBinding bottomDivider;

    @NonNull
    public final View bottomSheetHandle;

    @NonNull
    public final FrameLayout callButton;

    @NonNull
    public final LinearLayout descriptionBox;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final FrameLayout directionButton;

    @NonNull
    public final CirclePageIndicator indicator;

    @NonNull
    public final TextView metroView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final FrameLayout photosContainer;

    @NonNull
    public final View photosMargin;

    @NonNull
    public final TextView pickupLabel;

    @NonNull
    public final LinearLayout topViewsContainer;

    @NonNull
    public final LinearLayout workingHoursContainer;

    @NonNull
    public final TextView workingHoursView;

    /**
     * Private, so instances come only from bind, after every argument has been found and the
     * divider has been wrapped.
     */
    private RestaurantViewBinding(@NonNull View rootView, @NonNull TextView addressView,
            @NonNull StandardDividerBinding bottomDivider, @NonNull View bottomSheetHandle,
            @NonNull FrameLayout callButton, @NonNull LinearLayout descriptionBox,
            @NonNull TextView descriptionView, @NonNull FrameLayout directionButton,
            @NonNull CirclePageIndicator indicator, @NonNull TextView metroView,
            @NonNull TextView nameView, @NonNull ViewPager2 pager,
            @NonNull FrameLayout photosContainer, @NonNull View photosMargin,
            @NonNull TextView pickupLabel, @NonNull LinearLayout topViewsContainer,
            @NonNull LinearLayout workingHoursContainer, @NonNull TextView workingHoursView) {
        this.rootView = rootView;
        this.addressView = addressView;
        this.bottomDivider = bottomDivider;
        this.bottomSheetHandle = bottomSheetHandle;
        this.callButton = callButton;
        this.descriptionBox = descriptionBox;
        this.descriptionView = descriptionView;
        this.directionButton = directionButton;
        this.indicator = indicator;
        this.metroView = metroView;
        this.nameView = nameView;
        this.pager = pager;
        this.photosContainer = photosContainer;
        this.photosMargin = photosMargin;
        this.pickupLabel = pickupLabel;
        this.topViewsContainer = topViewsContainer;
        this.workingHoursContainer = workingHoursContainer;
        this.workingHoursView = workingHoursView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RestaurantViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is both the inflation target and the bind root, so null is refused up front with
        // a NullPointerException that names it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the content to parent and returns parent. That result
        // is dropped and parent is bound directly.
        inflater.inflate(R.layout.restaurant_view, parent);
        return bind(parent);
    }

    @NonNull
    public static RestaurantViewBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be named in the error.
        int id;
        // Each lookup sets id before searching, so a break leaves id at the first view not found.
        // For example, if pager is missing, the lookups for addressView through nameView have
        // already passed, the break fires with id set to R.id.pager, and the error names pager.
        missingId: {
            id = R.id.addressView;
            TextView addressView = ViewBindings.findChildViewById(rootView, id);
            if (addressView == null) {
                break missingId;
            }

            id = R.id.bottomDivider;
            // The divider is first found as a plain View so the null check runs before it is
            // handed to the nested binding.
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }
            // The nested binding is built here, before the remaining lookups. An exception it
            // throws therefore propagates out of bind before any later view is checked.
            StandardDividerBinding bottomDivider1 = StandardDividerBinding.bind(bottomDivider);

            id = R.id.bottomSheetHandle;
            View bottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHandle == null) {
                break missingId;
            }

            id = R.id.callButton;
            FrameLayout callButton = ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) {
                break missingId;
            }

            id = R.id.descriptionBox;
            LinearLayout descriptionBox = ViewBindings.findChildViewById(rootView, id);
            if (descriptionBox == null) {
                break missingId;
            }

            id = R.id.descriptionView;
            TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }

            id = R.id.directionButton;
            FrameLayout directionButton = ViewBindings.findChildViewById(rootView, id);
            if (directionButton == null) {
                break missingId;
            }

            id = R.id.indicator;
            CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.metroView;
            TextView metroView = ViewBindings.findChildViewById(rootView, id);
            if (metroView == null) {
                break missingId;
            }

            id = R.id.nameView;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.photosContainer;
            FrameLayout photosContainer = ViewBindings.findChildViewById(rootView, id);
            if (photosContainer == null) {
                break missingId;
            }

            id = R.id.photosMargin;
            View photosMargin = ViewBindings.findChildViewById(rootView, id);
            if (photosMargin == null) {
                break missingId;
            }

            id = R.id.pickupLabel;
            TextView pickupLabel = ViewBindings.findChildViewById(rootView, id);
            if (pickupLabel == null) {
                break missingId;
            }

            id = R.id.topViewsContainer;
            LinearLayout topViewsContainer = ViewBindings.findChildViewById(rootView, id);
            if (topViewsContainer == null) {
                break missingId;
            }

            id = R.id.workingHoursContainer;
            LinearLayout workingHoursContainer = ViewBindings.findChildViewById(rootView, id);
            if (workingHoursContainer == null) {
                break missingId;
            }

            id = R.id.workingHoursView;
            TextView workingHoursView = ViewBindings.findChildViewById(rootView, id);
            if (workingHoursView == null) {
                break missingId;
            }

            // All seventeen lookups passed. The divider goes in as the nested binding
            // bottomDivider1, not as the raw view.
            return new RestaurantViewBinding(rootView, addressView, bottomDivider1, bottomSheetHandle,
                    callButton, descriptionBox, descriptionView, directionButton, indicator,
                    metroView, nameView, pager, photosContainer, photosMargin, pickupLabel,
                    topViewsContainer, workingHoursContainer, workingHoursView);
        }
        // Reached only through a break. The stored id is turned into its resource name so the
        // exception names the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
