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
        // The type fixes the cast applied to each value, so an observer attached to LiveData with
        // a different payload type throws ClassCastException on the first update.
        switch (this.type) {
            case 0:
                DrivingPageActivity.applyLightStatusBar(this.activity, (Boolean) obj);
                return;
            case 1:
                DrivingPageActivity.onRestoreDefault(this.activity, (Boolean) obj);
                return;
            case 2:
                DrivingPageActivity.onCzReady(this.activity, (Boolean) obj);
                return;
            case 3:
                DrivingPageActivity.onOnlookerData(this.activity, (CarOnlookerData) obj);
                return;
            case 4:
                DrivingPageActivity.updateCarInfo(this.activity, (CarInfoBean.InfoDTO) obj);
                return;
            case 5:
                DrivingPageActivity.onExitConfirmed(this.activity, (Boolean) obj);
                return;
            case 6:
                DrivingPageActivity.showDrivingError(this.activity, (String) obj);
                return;
            // Any type outside 0 to 6 lands here, so unknown types are treated as save-parameter
            // results.
            default:
                DrivingPageActivity.onSaveParamResult(this.activity, (Boolean) obj);
                return;
        }
    }
}
