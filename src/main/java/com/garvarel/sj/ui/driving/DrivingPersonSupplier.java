package com.garvarel.sj.ui.driving;

/** 按 routeId 返回对应方法的执行结果。 */
public final class DrivingPersonSupplier implements q8.a_2 {

    public final int routeId;
    public final DrivingExcavatorHydraulicPersonActivity activity;

    public DrivingPersonSupplier(DrivingExcavatorHydraulicPersonActivity activity, int routeId) {
        this.routeId = routeId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Each route returns its handler's result unchanged. Routes 0–6 are fixed, and every other
        // value, negatives included, runs onInitCream. Similar names are separate routes, so wire
        // by number.
        switch (routeId) {
            case 0: return DrivingExcavatorHydraulicPersonActivity.onChangeViewLocation(activity);
            case 1: return DrivingExcavatorHydraulicPersonActivity.onViewLocationChanged(activity);
            case 2: return DrivingExcavatorHydraulicPersonActivity.initClickHandler(activity);
            case 3: return DrivingExcavatorHydraulicPersonActivity.onInitClickDone(activity);
            case 4: return DrivingExcavatorHydraulicPersonActivity.runInitClickCallback(activity);
            case 5: return DrivingExcavatorHydraulicPersonActivity.onCreamReady(activity);
            case 6: return DrivingExcavatorHydraulicPersonActivity.runInitCreamCallback(activity);
            default: return DrivingExcavatorHydraulicPersonActivity.onInitCream(activity);
        }
    }
}
