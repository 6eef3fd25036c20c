/*
 * Feeds a RecyclerView pager with promo banners and turns each banner's template into styled text
 * before binding it. onBindViewHolder picks one of three text builders by banner type. Each
 * builder replaces placeholder tokens with values from the banner's constants and records where
 * each value starts. It then lays whole-text appearance, typeface and alignment spans, and adds
 * narrower spans over the values. Fonts and alignment come from text appearance styles through
 * getSpecificFontPath and getSpanAlignment. One rounded-corner image transformation, built in the
 * constructor, is shared by every bound holder.
 */
package com.telvavik.deliveryguru.ui.menu.banners;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AlignmentSpan;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.Transformation;
import com.telvavik.deliveryguru.App;
import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.data.api.models.Banner;
import com.telvavik.deliveryguru.entity.BannerType;
import com.telvavik.deliveryguru.utils.ViewUtils;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BannerPagerAdapter extends RecyclerView.Adapter<BannerViewHolder> {

    private final Context context;
    private final Listener listener;
    /**
     * Built once from R.dimen.banner_image_corner_radius in pixels, with a margin of 0, and passed
     * to every holder on bind.
     */
    private final Transformation<Bitmap> imgTransform;
    /**
     * Starts empty, so getItemCount is 0 until setBanners runs; setBanners keeps the caller's list
     * reference rather than copying it.
     */
    private List<Banner> banners = new ArrayList<>();

    /**
     * Handed to every view holder created in onCreateViewHolder; it receives the banner together
     * with its adapter position.
     */
    public interface Listener {
        void onClick(Banner banner, int position);
    }

    public BannerPagerAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
        int corners = context.getResources().getDimensionPixelSize(R.dimen.banner_image_corner_radius);
        imgTransform = new RoundedCornersTransformation(corners, 0);
    }

    /**
     * Replaces the whole list and redraws every item. A null list is not accepted, because
     * getItemCount calls size() on it.
     */
    public void setBanners(List<Banner> banners) {
        this.banners = banners;
        notifyDataSetChanged();
    }

    public List<Banner> getBanners() {
        return banners;
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Every item uses the same holder kind; viewType is ignored.
        return new BannerViewHolder(viewGroup, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
        Banner banner = banners.get(position);
        // The styled text is rebuilt on every bind, so the style resources are read again each
        // time a banner is bound.
        holder.bind(banner, getText(banner), imgTransform);
    }


    @Override
    public int getItemCount() {
        return banners.size();
    }

    /**
     * FIRST_ORDER and FREE_DELIVERY get their own builders; any other type, including null, falls
     * through to the next-order builder.
     */
    private SpannableStringBuilder getText(Banner banner) {
        if (banner.getType() == BannerType.FIRST_ORDER) {
            return getFirstOrderText(banner);
        } else if (banner.getType() == BannerType.FREE_DELIVERY) {
            return getFreeDeliveryText(banner);
        } else {
            return getNextOrderText(banner);
        }
    }

    private static final String PLACEHOLDER_PERCENT = "%{percent}";

    /**
     * discountPos is taken before replacement, and that is exact because no text before the first
     * token changes. Only the first occurrence is styled if the template repeats the token.
     * Example: template "Get %{percent} off" with percent "20%" gives "Get 20% off" and a discount
     * span over 4..7.
     */
    private SpannableStringBuilder getFirstOrderText(Banner banner) {
        String text = banner.getTemplate() != null ? banner.getTemplate() : "";
        String discount = banner.getConstants().getPercent();

        int discountPos = text.indexOf(PLACEHOLDER_PERCENT);
        text = text.replace(PLACEHOLDER_PERCENT, discount);

        // The whole-text spans go on first, and the discount spans are added after them so they
        // apply on top over that range. INCLUSIVE_EXCLUSIVE extends a span over text inserted at
        // its start but not at its end.
        SpannableStringBuilder span = new SpannableStringBuilder(text);
        span.setSpan(
                new TextAppearanceSpan(context, R.style.FirstOrderPromoBannerDescriptionText),
                0,
                text.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        addTypefaceSpan(span, R.style.FirstOrderPromoBannerDescriptionText, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(
                new AlignmentSpan.Standard(getSpanAlignment(R.style.FirstOrderPromoBannerDescriptionText)),
                0,
                text.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );

        // With no token in the template, the whole text keeps the description style only.
        if (discountPos >= 0) {
            span.setSpan(
                    new TextAppearanceSpan(context, R.style.FirstOrderPromoBannerDiscountText),
                    discountPos,
                    discountPos + discount.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );
            // Null when the discount style has no fontPath attribute; the discount then keeps the
            // typeface from the whole-text span.
            String discountFontPath = getSpecificFontPath(R.style.FirstOrderPromoBannerDiscountText);
            if (discountFontPath != null) {
                span.setSpan(
                        new CalligraphyTypefaceSpan(TypefaceUtils.load(context.getAssets(), discountFontPath)),
                        discountPos, discountPos + discount.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    /**
     * tempFontId is a style id. The typeface is looked up through ViewUtils with the application
     * instance rather than the adapter's context, and no span is added when that lookup returns
     * null.
     */
    private void addTypefaceSpan(SpannableStringBuilder span, int tempFontId, int start, int end, int spanInclusiveExclusive) {
        Typeface discountFont = ViewUtils.getTypeFace(App.instance(), tempFontId);
        if (discountFont != null) {
            span.setSpan(
                    new CalligraphyTypefaceSpan(discountFont),
                    start,
                    end,
                    spanInclusiveExclusive);
        }
    }

    private static final String PLACEHOLDER_DAYS_LEFT = "%{days_left}";

    private SpannableStringBuilder getNextOrderText(Banner banner) {
        String text = banner.getTemplate() != null ? banner.getTemplate() : "";
        String discount = banner.getConstants().getPercent();
        int discountPos = text.indexOf(PLACEHOLDER_PERCENT);

        // String concatenation turns the days-left value into text, and its length sets the end of
        // the days span.
        String daysLeft = "" + banner.getConstants().getDaysLeft();
        // The placeholder that comes first is replaced first, and the other position is looked up
        // after that substitution, so it already reflects any change in length. A percent "15"
        // replacing "%{percent}" (10 characters) before the days moves that position 8 characters left.
        int daysLeftPos = text.indexOf(PLACEHOLDER_DAYS_LEFT);
        // A missing token has index -1, which still picks a working branch. With no days token, -1
        // is less than discountPos, so the days replace does nothing and the percent position is
        // looked up again. With neither token present, -1 < -1 is false, and the else branch
        // replaces nothing. The position found first needs no new lookup, since it lies before the
        // other token.
        if (daysLeftPos < discountPos) {
            text = text.replace(PLACEHOLDER_DAYS_LEFT, daysLeft);
            discountPos = text.indexOf(PLACEHOLDER_PERCENT);
            text = text.replace(PLACEHOLDER_PERCENT, discount);
        } else {
            text = text.replace(PLACEHOLDER_PERCENT, discount);
            daysLeftPos = text.indexOf(PLACEHOLDER_DAYS_LEFT);
            text = text.replace(PLACEHOLDER_DAYS_LEFT, daysLeft);
        }

        // Positions are final here: discountPos is over "15" and daysLeftPos is over the days
        // text, both measured in the substituted string.
        SpannableStringBuilder span = new SpannableStringBuilder(text);

        span.setSpan(
                new TextAppearanceSpan(context, R.style.NextOrderPromoBannerDescriptionText),
                0,
                text.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        addTypefaceSpan(span, R.style.NextOrderPromoBannerDescriptionText, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(
                new AlignmentSpan.Standard(getSpanAlignment(R.style.NextOrderPromoBannerDescriptionText)),
                0,
                text.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );

        if (discountPos >= 0) {
            span.setSpan(
                    new TextAppearanceSpan(context, R.style.NextOrderPromoBannerDiscountText),
                    discountPos,
                    discountPos + discount.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );
            String discountFontPath = getSpecificFontPath(R.style.NextOrderPromoBannerDiscountText);
            if (discountFontPath != null) {
                span.setSpan(
                        new CalligraphyTypefaceSpan(TypefaceUtils.load(context.getAssets(), discountFontPath)),
                        discountPos, discountPos + discount.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        // Styled separately from the discount, so the two values can use different appearances and
        // fonts.
        if (daysLeftPos >= 0) {
            span.setSpan(
                    new TextAppearanceSpan(context, R.style.NextOrderPromoBannerDaysLeftText),
                    daysLeftPos,
                    daysLeftPos + daysLeft.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );
            String daysLeftFontPath = getSpecificFontPath(R.style.NextOrderPromoBannerDaysLeftText);
            if (daysLeftFontPath != null) {
                span.setSpan(
                        new CalligraphyTypefaceSpan(TypefaceUtils.load(context.getAssets(), daysLeftFontPath)),
                        daysLeftPos, daysLeftPos + daysLeft.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    private static final String PLACEHOLDER_DELIVERY_TIME = "%{delivery_time}";
    private static final String PLACEHOLDER_MIN_DELIVERY_PRICE = "%{min_delivery_price}";

    /**
     * Uses the same order-dependent substitution as the next-order builder, so each recorded
     * position points into the final text. Example: "Free from %{min_delivery_price} in
     * %{delivery_time}" has the price first, so the else branch replaces the price, and the
     * delivery time position is then found in the shortened string.
     */
    private SpannableStringBuilder getFreeDeliveryText(Banner banner) {
        String text = banner.getTemplate() != null ? banner.getTemplate() : "";
        String deliveryTime = banner.getConstants().getDeliveryTime();
        String minDeliveryPrice = banner.getConstants().getMinDeliveryPrice();

        int deliveryTimePos = text.indexOf(PLACEHOLDER_DELIVERY_TIME);
        int minDeliveryPricePos = text.indexOf(PLACEHOLDER_MIN_DELIVERY_PRICE);

        // If both tokens are absent, both indices are -1 and the else branch runs, replacing
        // nothing.
        if (deliveryTimePos < minDeliveryPricePos) {
            text = text.replace(PLACEHOLDER_DELIVERY_TIME, deliveryTime);
            minDeliveryPricePos = text.indexOf(PLACEHOLDER_MIN_DELIVERY_PRICE);
            text = text.replace(PLACEHOLDER_MIN_DELIVERY_PRICE, minDeliveryPrice);
        } else {
            text = text.replace(PLACEHOLDER_MIN_DELIVERY_PRICE, minDeliveryPrice);
            deliveryTimePos = text.indexOf(PLACEHOLDER_DELIVERY_TIME);
            text = text.replace(PLACEHOLDER_DELIVERY_TIME, deliveryTime);
        }

        SpannableStringBuilder span = new SpannableStringBuilder(text);
        span.setSpan(
                new TextAppearanceSpan(context, R.style.FreeDeliveryPromoBannerDescriptionText),
                0,
                text.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        addTypefaceSpan(span, R.style.FreeDeliveryPromoBannerDescriptionText, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(
                new AlignmentSpan.Standard(getSpanAlignment(R.style.FreeDeliveryPromoBannerDescriptionText)),
                0,
                text.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        // Unlike the other two builders, this one also lays the description style's fontPath
        // typeface over the whole text. It sits on top of the ViewUtils typeface span added just
        // before.
        String deliveryTextFontPath = getSpecificFontPath(R.style.FreeDeliveryPromoBannerDescriptionText);
        if (deliveryTextFontPath != null) {
            span.setSpan(
                    new CalligraphyTypefaceSpan(TypefaceUtils.load(context.getAssets(), deliveryTextFontPath)),
                    0, text.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // The delivery time and minimum price spans come after the whole-text spans, so their
        // styles apply on top over their own ranges.
        if (deliveryTimePos >= 0) {
            span.setSpan(
                    new TextAppearanceSpan(context, R.style.FreeDeliveryPromoBannerDeliveryTimeText),
                    deliveryTimePos,
                    deliveryTimePos + deliveryTime.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );
            String deliveryTimeFontPath = getSpecificFontPath(R.style.FreeDeliveryPromoBannerDeliveryTimeText);
            if (deliveryTimeFontPath != null) {
                span.setSpan(
                        new CalligraphyTypefaceSpan(TypefaceUtils.load(context.getAssets(), deliveryTimeFontPath)),
                        deliveryTimePos,
                        deliveryTimePos + deliveryTime.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                );
            }
        }

        if (minDeliveryPricePos >= 0) {
            span.setSpan(
                    new TextAppearanceSpan(context, R.style.FreeDeliveryPromoBannerMinimumDeliveryPriceText),
                    minDeliveryPricePos,
                    minDeliveryPricePos + minDeliveryPrice.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );
            String minDeliveryPriceFontPath = getSpecificFontPath(R.style.FreeDeliveryPromoBannerMinimumDeliveryPriceText);
            if (minDeliveryPriceFontPath != null) {
                span.setSpan(
                        new CalligraphyTypefaceSpan(TypefaceUtils.load(context.getAssets(), minDeliveryPriceFontPath)),
                        minDeliveryPricePos, minDeliveryPricePos + minDeliveryPrice.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    private View inflate(Context context, int layout) {
        // With a null root, the layout's own root layout_ attributes are not resolved against any
        // parent.
        return LayoutInflater.from(context).inflate(layout, null, false);
    }

    /**
     * Reads the custom fontPath attribute from the given style and returns null when the style
     * does not set it. The string is read out before the TypedArray is recycled, since the array
     * must not be used after recycle.
     */
    private String getSpecificFontPath(@StyleRes int textAppearanceId) {
        int[] attrs = {R.attr.fontPath};
        TypedArray ta = context.obtainStyledAttributes(textAppearanceId, attrs);
        String fontPath = ta.getString(0);
        ta.recycle();
        return fontPath;
    }

    /**
     * Reads android:gravity as an int, defaulting to 0 when unset. Only exact START, END or CENTER
     * values map to their alignments. Combined values such as START plus CENTER_VERTICAL, and 0,
     * all fall to ALIGN_NORMAL. Example: gravity="center" equals Gravity.CENTER, which gives
     * ALIGN_CENTER.
     */
    private Layout.Alignment getSpanAlignment(@StyleRes int textAppearanceId) {
        int[] attrs = {android.R.attr.gravity};
        TypedArray ta = context.obtainStyledAttributes(textAppearanceId, attrs);
        int gravity = ta.getInt(0, 0);
        ta.recycle();
        switch (gravity) {
            case Gravity.START:
                return Layout.Alignment.ALIGN_NORMAL;
            case Gravity.END:
                return Layout.Alignment.ALIGN_OPPOSITE;
            case Gravity.CENTER:
                return Layout.Alignment.ALIGN_CENTER;
            default:
                return Layout.Alignment.ALIGN_NORMAL;
        }
    }
}
