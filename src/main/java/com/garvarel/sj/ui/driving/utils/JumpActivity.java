/*
 * Opens the two driving screens by packing arguments into Intent extras. Each shorter overload
 * passes null for carInfoJson to the full one, so that extra is always present, possibly null. The
 * extra keys are string literals, and the receiving screens must read them with the same spelling.
 */
package com.garvarel.sj.ui.driving.utils;

import android.content.Context;
import android.content.Intent;

import com.garvarel.sj.ui.driving.DrivingExcavatorHydraulicActivity;
import com.garvarel.sj.ui.driving.DrivingExcavatorHydraulicPersonActivity;

public class JumpActivity {

    public static void jumpDrivingExcavatorHydraulicActivity(Context context, String carId,
                                                             String appointmentId, int billingType, int driveTime,int cell, int payCurrencyType){
        jumpDrivingExcavatorHydraulicActivity(context, carId, appointmentId, billingType, driveTime, cell, payCurrencyType, null);
    }

    public static void jumpDrivingExcavatorHydraulicActivity(Context context, String carId,
                                                             String appointmentId, int billingType, int driveTime,int cell, int payCurrencyType, String carInfoJson){
        // The int arguments go in as int extras and the strings as string extras, each under a key
        // that matches its parameter name.
        Intent intent=new Intent(context, DrivingExcavatorHydraulicActivity.class);
        intent.putExtra("carId",carId);
        intent.putExtra("appointmentId",appointmentId);
        intent.putExtra("billingType",billingType);
        intent.putExtra("driveTime",driveTime);
        intent.putExtra("cell",cell);
        intent.putExtra("payCurrencyType",payCurrencyType);
        intent.putExtra("carInfoJson",carInfoJson);
        // Starts the screen from whatever context is passed; no intent flags are set here.
        context.startActivity(intent);
    }


    public static void jumpDrivingExcavatorHydraulicPersonActivity(Context context,String carId, String id){
        jumpDrivingExcavatorHydraulicPersonActivity(context,carId, id, null);
    }

    public static void jumpDrivingExcavatorHydraulicPersonActivity(Context context, String carId, String id, String carInfoJson){
        Intent intent=new Intent(context, DrivingExcavatorHydraulicPersonActivity.class);
        // The key here is the lowercase "carid", unlike the "carId" key used for the other screen.
        intent.putExtra("carid",carId);
        intent.putExtra("id",id);
        intent.putExtra("carInfoJson",carInfoJson);
        context.startActivity(intent);
    }

}
