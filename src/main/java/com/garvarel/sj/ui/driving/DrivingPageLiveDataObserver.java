/*
 * One observer class serves eight LiveData sources. The int given at construction fixes which
 * DrivingPageActivity method each update reaches, and the update value is cast to that method's
 * parameter type.
 */
package com.garvarel.sj.ui.driving;

import androidx.lifecycle.Observer;

import com.garvarel.sj.bean.driving.CarOnlookerData;
import com.garvarel.sj.ui.driving.utils.CarInfoBean;

// Routes LiveData updates to the DrivingPageActivity handler picked by the type
public final class DrivingPageLiveDataObserver implements Observer<Object> {
    public final int type;
    public final DrivingPageActivity activity;

    public DrivingPageLiveDataObserver(DrivingPageActivity drivingPageActivity, int i) {
        this.type = i;
        this.activity = drivingPageActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Types 0, 1, 2, 5 and any value outside 0 to 6 expect a Boolean, 3 a CarOnlookerData, 4
        // an InfoDTO and 6 a String. A value of another type throws ClassCastException when it is
        // cast here.
        switch (this.type) {
            case 0:
                this.activity.applyLightStatusBar((Boolean) obj);
                return;
            case 1:
                this.activity.onRestoreDefault((Boolean) obj);
                return;
            case 2:
                this.activity.onCzReady((Boolean) obj);
                return;
            case 3:
                this.activity.onOnlookerData((CarOnlookerData) obj);
                return;
            case 4:
                this.activity.updateCarInfo((CarInfoBean.InfoDTO) obj);
                return;
            case 5:
                this.activity.onExitConfirmed((Boolean) obj);
                return;
            case 6:
                this.activity.showDrivingError((String) obj);
                return;
            default:
                this.activity.onSaveParamResult((Boolean) obj);
                return;
        }
    }
}
