/*
 * Receives the time item, battery item and pay type picked in a billing dialog, and opens the
 * billing confirmation screen through ARouter. The time and battery strings are taken from the
 * time item first and fall back to the battery item one field at a time. Vehicle data comes from
 * the captured CarInfoBean, and venue data comes from the PlaceCarAdapter's state and label text.
 */
package com.garvarel.sj.adapter;

import com.alibaba.android.arouter.launcher.ARouter;

import com.garvarel.sj.bean.BillingItem;
import com.garvarel.sj.bean.CarInfoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class BillingConfirmNavigator implements Function3<Object, Object, Object, Unit> {
    public final CarInfoBean bean;
    public final PlaceCarAdapter adapter;

    public BillingConfirmNavigator(CarInfoBean carInfoBean, PlaceCarAdapter placeCarAdapter) {
        bean = carInfoBean;
        adapter = placeCarAdapter;
    }

    @Override
    public final Unit invoke(Object p0, Object p1, Object p2) {
        BillingItem timeItem = (BillingItem) p0;
        BillingItem batteryItem = (BillingItem) p1;
        // Unboxing expects p2 to be a non-null Integer; a null would throw here.
        int payType = (Integer) p2;
        int i = PlaceCarAdapter.ITEM_TYPE;
        // key_type is 1 when a time item was chosen and 2 otherwise.
        int i2 = timeItem != null ? 1 : 2;
        String time = null;
        String time2 = null;
        String time3;
        // Each field falls back on its own. A time item whose time is null still takes the time
        // from the battery item if there is one, and when both items are null the extra stays
        // null.
        if (timeItem != null && (time3 = timeItem.getTime()) != null) {
            time = time3;
        } else if (batteryItem != null) {
            time = batteryItem.getTime();
        }
        String battery;
        if (timeItem != null && (battery = timeItem.getBattery()) != null) {
            time2 = battery;
        } else if (batteryItem != null) {
            time2 = batteryItem.getBattery();
        }
        String id = bean.getId();
        String name = bean.getVehicle_name();
        String transmitterId = bean.getApp_transmitter_id();
        // Venue id and name are read from the adapter when the callback runs, not when this
        // navigator was built.
        String venueId = adapter.getStateText();
        String venueName = adapter.getLabelText();
        ARouter.getInstance().getClass();
        ARouter.getInstance().build("/app/BillingConfirmActivity").withInt("key_type", i2).withInt("key_pay_type", payType).withString("key_time", time).withString("key_battery", time2).withString("key_vehicle_id", id).withString("key_vehicle_name", name).withString("key_app_transmitter_id", transmitterId).withString("key_venue_id", venueId).withString("key_venue_name", venueName).navigation();
        return Unit.INSTANCE;
    }
}
