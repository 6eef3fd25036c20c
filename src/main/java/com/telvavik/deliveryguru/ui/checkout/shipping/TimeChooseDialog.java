/*
 * Shows a bottom-sheet time picker for delivery or pickup, chosen by the IS_DELIVERY argument.
 * Once the view exists it loads the current region off the main thread and builds a DeliveryTime
 * from that region's order-on-time settings and working hours. It then hands the resulting map to
 * the picker on the main thread. The Done button is wired only after the map arrives; pressing it
 * passes the selected pair of times to the host activity, which must implement DateChangeListener,
 * and closes the sheet.
 */
package com.telvavik.deliveryguru.ui.checkout.shipping;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telvavik.deliveryguru.App;
import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.data.api.models.OrderOnTime;
import com.telvavik.deliveryguru.data.api.models.Region;
import com.telvavik.deliveryguru.data.api.models.StartupShippingMethod;
import com.telvavik.deliveryguru.data.api.models.WorkingHour;
import com.telvavik.deliveryguru.entity.ShippingType;
import com.telvavik.deliveryguru.utils.Prefs;
import com.telvavik.deliveryguru.utils.Utils;
import com.telvavik.deliveryguru.utils.deliverytotime.DeliveryTime;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.joda.time.DateTime;

import ru.deliveryguru.timepicker.TimePickerView;

import timber.log.Timber;

public class TimeChooseDialog extends BottomSheetDialogFragment {

    public static final String IS_DELIVERY = "IS_DELIVERY";

    private TimePickerView timePickerView;
    private Button timeDone;

    public interface DateChangeListener {
        void onChangeDate(Pair<DateTime, DateTime> pairDate);
    }

    private DateChangeListener listener;
    private boolean isDelivery = false;

    /**
     * Create through this method. onViewCreated reads IS_DELIVERY from getArguments(), which is
     * null for a fragment built without an arguments bundle.
     */
    public static TimeChooseDialog getInstance(boolean isDelivery) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_DELIVERY, isDelivery);
        TimeChooseDialog timeChooseDialog = new TimeChooseDialog();
        timeChooseDialog.setArguments(bundle);
        return timeChooseDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.delivery_bottom_sheet, container, false);
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Finds the sheet container once the dialog is shown and sets it to STATE_EXPANDED, so the
        // picker opens at full height rather than partly collapsed.
        dialog.setOnShowListener(d -> {
            BottomSheetDialog dialog1 = (BottomSheetDialog) d;
            FrameLayout bottomSheet = dialog1.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            dialog1.setCancelable(false);
            dialog1.setCanceledOnTouchOutside(true);
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        timePickerView = view.findViewById(R.id.timepicker);
        timeDone = view.findViewById(R.id.time_done);
        // Must be read before loadCurrentRegion, because calculateDeliveryTime uses isDelivery to
        // pick the shipping method.
        isDelivery = getArguments().getBoolean(IS_DELIVERY);
        timePickerView.setTextStyle(R.style.CA);
        loadCurrentRegion();
    }

    /**
     * Tells whether work is going on now in the region's local time, derived from its UTC offset.
     * With no shipping type saved in the order details, any shipping method working today counts.
     * With one saved, that type's hours for today are checked. A null region gives false.
     */
    private boolean isRestOpen(Region region) {
        ShippingType current = Prefs.getOrderDetails().getShippingType();
        if (current == null) {
            if (region == null) {
                return false;
            } else {
                DateTime currentTime = Utils.getCorrectCurrentTime(region.getUtcOffset());
                // Joda weekdays run from 1 for Monday to 7 for Sunday. A Wednesday gives dow 3,
                // the key looked up in the working-hours map.
                int dow = currentTime.getDayOfWeek();
                Timber.d("Current calculated time: %s; day of week: %d", currentTime.toString(), dow);

                for (StartupShippingMethod shippingMethod : region.getShippingMethods()) {
                    if (shippingMethod.workingHoursMap().get(dow).isWorking(currentTime)) {
                        return true;
                    }
                }

                return false;
            }
        } else {
            if (region == null) {
                return false;
            } else {
                DateTime currentTime = Utils.getCorrectCurrentTime(region.getUtcOffset());
                int dow = currentTime.getDayOfWeek();
                Timber.d("Current calculated time: %s; day of week: %d", currentTime.toString(), dow);

                for (StartupShippingMethod shippingMethod : region.getShippingMethods()) {
                    WorkingHour workingHour = region.getShippingMethod(current).workingHoursMap().get(dow);
                    if (workingHour.isWorking(currentTime)) {
                        return true;
                    }
                }

                return false;
            }
        }
    }

    /**
     * Returns early when order-on-time is off for the chosen method. The picker then gets no map
     * and Done gets no click handler.
     */
    private void calculateDeliveryTime(Region region) {
        final StartupShippingMethod shippingMethod = region.getShippingMethod(isDelivery ? ShippingType.DELIVERY : ShippingType.PICKUP);
        OrderOnTime orderOnTime = shippingMethod.getOrderOnTime();
        if (!orderOnTime.getEnabled()) {
            return;
        }

        // Passes the method's limits to the builder: days to offer, a disabled range, interval in
        // minutes, working hours, start offset and the region's UTC offset.
        DeliveryTime.Builder builder = new DeliveryTime.Builder();
        builder.countDays(orderOnTime.getCountDays())
                .disabledStart(orderOnTime.getRangeDisabledStart())
                .disabledEnd(orderOnTime.getRangeDisabledEnd())
                .interval(orderOnTime.getIntervalMinutes())
                .workingHours(shippingMethod.workingHoursMap())
                .startOffset(orderOnTime.getOffsetFromStart())
                .utcOffset(region.getUtcOffset());

        // isRestOpen runs on the main thread as an argument, before subscribeOn applies. The map
        // itself is built on an IO thread and delivered on the main thread, where the views are
        // touched.
        builder.build().getMapForUi(isRestOpen(region))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(map -> {
                    timePickerView.setTimeMap(map);

                    // Set only once a map exists, so Done cannot report a selection from an empty
                    // picker. With no listener the selection is dropped but the sheet still
                    // closes.
                    timeDone.setOnClickListener(v -> {
                        Pair<DateTime, DateTime> selectedDate = timePickerView.getSelected();
                        if (listener != null) {
                            listener.onChangeDate(selectedDate);
                        }

                        dismiss();
                    });

                }, Timber::e);
    }

    /**
     * The region lookup runs on an IO thread and its result is handled on the main thread; lookup
     * errors are only logged.
     */
    public void loadCurrentRegion() {
        App.instance().appComponent().regionRepository().getCurrentRegion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::calculateDeliveryTime, Timber::e);
    }

    /**
     * Binds the listener to the host activity at attach time. A host that does not implement
     * DateChangeListener makes attach fail with a ClassCastException naming that activity.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            listener = (DateChangeListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement DateChangeListener");
        }
    }
}
