/*
 * Turns the car's UDP messages into driving page state. The command code is read on the socket
 * callback thread, then each message is handled on the UI thread through the activity's
 * runOnUiThread. There, every message first marks the car online and restarts the offline watch.
 * Command 16 is then decoded into speed and voltage text and the battery display. Socket errors
 * are only logged and touch no state.
 */
package com.garvarel.sj.ui.driving;

import android.annotation.SuppressLint;
import android.util.Log;

import com.garvarel.sj.ui.driving.utils.CMDUtils;
import com.garvarel.sj.ui.driving.utils.CarConstant;
import com.garvarel.sj.ui.driving.utils.SocketUtils;
import com.garvarel.sj.utils.PercentTextUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * The UDP listener of DrivingPageActivity: any packet means the car is online; a 0x16 report
 * carries the voltage and the speed.
 */
class DrivingPageUdpMessageListener implements SocketUtils.OnMsgReturnedListener {
    final DrivingPageActivity this$0;

    public DrivingPageUdpMessageListener(DrivingPageActivity activity) {
        this.this$0 = activity;
    }

    @Override // com.garvarel.sj.ui.driving.utils.SocketUtils.OnMsgReturnedListener
    @SuppressLint("SetTextI18n")
    public void onMsgReturned(String str) {
        String cmdCode = CMDUtils.getCmdCode(str);
        this.this$0.runOnUiThread(() -> handleMessage(cmdCode, str));
    }

    void handleMessage(String cmdCode, String str) {
        // These three calls run for every message whatever its command, so any packet restarts the
        // offline watch.
        this.this$0.resetUdpOfflineWatch();
        this.this$0.markEverOnline();
        this.this$0.updateCarConnectionState(true);
        if ("16".equals(cmdCode)) {
            int length = str.length();
            // length counts hex characters, so hexLen is the byte count: a 100-character message
            // is 50 bytes.
            int hexLen = length / 2;
            String substring1 = "";
            if (length < 34) {
                Log.w("DrivingBattery", "UDP 0x16 报文过短: hexLen=" + length + " need>=34, raw=" + str);
            }
            // The payload drops a 30-character head and a 4-character tail: for a 100-character
            // message it is characters 30 to 95, 66 long.
            String substring = str.length() >= 34 ? str.substring(30, str.length() - 4) : substring1;
            BigDecimal decimal;
            try {
                // Speed is payload characters 56 to 59 read as hex, which is characters 86 to 89
                // of the message. A shorter payload, including the empty one from a short message,
                // throws here, and the speed falls back to 0.
                int deca = Integer.valueOf(substring.substring(56, 60), 16).intValue();
                decimal = new BigDecimal(String.valueOf(deca));
            } catch (Exception e) {
                decimal = new BigDecimal("0");
            }
            BigDecimal decimal2 = decimal;
            // Mode 1 divides by 1000 rounding half up, so raw 3000 shows 3km/h. Any other mode
            // divides by 3600, so 3000 (0.83) shows 1m/s.
            if (CarConstant.speedMode == 1) {
                String speedString = decimal2.divide(new BigDecimal("1000"), 0, RoundingMode.HALF_UP).intValue() + "km/h";
                this.this$0.drivePageBinding.tvDriveSpeed.setText(speedString);
            } else {
                String speedString = decimal2.divide(new BigDecimal("3600"), 0, RoundingMode.HALF_UP).intValue() + "m/s";
                this.this$0.drivePageBinding.tvDriveSpeed.setText(speedString);
            }
            // 电压：msg[30,34) 的 hex 值除以 100（例 0x01F9=505 → 5.05V）
            int rawU16;
            try {
                // A message shorter than 34 characters throws here, and the raw value falls back
                // to 0.
                rawU16 = Integer.valueOf(str.substring(30, 34), 16);
            } catch (Exception e3) {
                Log.e("DrivingBattery", "解析电压 hex 失败: " + e3.getMessage() + " msg=" + str);
                rawU16 = 0;
            }
            BigDecimal decimal4 = PercentTextUtil.divideSafely(PercentTextUtil.parseDecimal("" + rawU16), PercentTextUtil.parseDecimal("100"));
            String voltText = "";
            if (decimal4 != null) {
                try {
                    // Zero becomes plain 0. Other values lose trailing zeros and avoid exponent
                    // form, so 50.00 prints 50 rather than 5E+1, and 5.00 prints 5. This text is
                    // used only in the log below.
                    voltText = (decimal4.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : decimal4.stripTrailingZeros()).toPlainString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.d("DrivingBattery", "UDP 0x16 cmd=16 bytes=" + hexLen
                    + " voltHex[30,34)=" + (length >= 34 ? str.substring(30, 34) : "N/A")
                    + " rawInt=" + rawU16
                    + " voltV=" + voltText
                    + " carInfoNull=" + (this.this$0.carInfo == null)
                    + " batteryType=" + (this.this$0.carInfo != null ? this.this$0.carInfo.getBatteryType() : -1));
            if (decimal4.intValue() < 10) {
                this.this$0.drivePageBinding.tvCarBattery.setTextColor(-1);
            } else {
                this.this$0.drivePageBinding.tvCarBattery.setTextColor(-1);
            }
            // Formatted with one decimal in the default locale, so raw 505 (5.05) shows as 5.1v,
            // and as 5,1v in comma-decimal locales.
            this.this$0.drivePageBinding.tvCarVolt.setText(String.format(Locale.getDefault(), "%.1fv", Float.valueOf(decimal4.floatValue())));
            // The same float value drives the activity's battery display.
            this.this$0.updateBatteryDisplay(decimal4.floatValue());
        }
    }

    @Override // com.garvarel.sj.ui.driving.utils.SocketUtils.OnMsgReturnedListener
    public void onError(Exception exc) {
        // Errors change no state, so they neither reset the offline watch nor mark the car
        // offline.
        Log.i("TAG", exc.toString());
    }
}
