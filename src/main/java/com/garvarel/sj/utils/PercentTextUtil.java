/*
 * Formats and computes battery percentages. computeBatteryPercent maps a voltage onto a range
 * chosen by battery type and returns a clamped "N%" string. setPercentText parses that form back
 * to pick the text colour and the level of the start drawable. Two BigDecimal helpers return a
 * zero value instead of throwing on bad input.
 */
package com.garvarel.sj.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PercentTextUtil {

    /**
     * 设置带百分号的文本，并根据数值动态变色。
     * - 数值在 0~20 时使用红色，否则使用白色
     * - 使用 CompoundDrawablesRelative[0] 的 level 显示电量
     */
    public static void setPercentText(TextView textView, String text) {
        if (textView == null) return;
        textView.setText(text);
        // -1 marks text with no usable number: null, blank, "12.5%" or "%50" all keep it, which
        // gives white text and a full level.
        int percent = -1;
        try {
            if (text != null) {
                String src = text.trim();
                if (!src.isEmpty()) {
                    int idx = src.indexOf('%');
                    // Only a '%' after at least one character is cut off, and the space before it
                    // is trimmed, so "85 %" parses as 85.
                    if (idx > 0) {
                        src = src.substring(0, idx).trim();
                    }
                    percent = Integer.parseInt(src);
                    // Clamped to 0..100, so "150%" becomes 100 and "-5%" becomes 0.
                    if (percent < 0) percent = 0;
                    else if (percent > 100) percent = 100;
                }
            }
        } catch (Exception ignore) {
        }

        int red = Color.parseColor("#EE4040");
        int textColor;
        // Both ends are inclusive, so 20 is red and 21 white; -1 is the int value of opaque white.
        if (percent >= 0 && percent <= 20) textColor = red;
        else textColor = -1;

        textView.setTextColor(textColor);
        // 更新到 compound drawable 的色调
        TextViewCompat.setCompoundDrawableTintList(textView, ColorStateList.valueOf(textColor));

        // 取出第一个 compound drawable 并调整其 level
        Drawable[] drawables = TextViewCompat.getCompoundDrawablesRelative(textView);
        if (drawables != null && drawables.length >= 1) {
            Drawable left = drawables[0];
            // The drawable is mutated before its level is set, so this view gets its own drawable
            // state and other views that share the same resource keep their level.
            if (left != null) {
                // mutate
                Drawable mutable = left.mutate();
                int level = 10000;
                if (percent >= 0) {
                    // Level runs 0..10000, so 37% gives 3700; unparsed text keeps 10000.
                    level = Math.max(0, Math.min(10000, percent * 100));
                }
                mutable.setLevel(level);

                // 如果 layerDrawable，则对各层 layer 也应用 level
                if (mutable instanceof LayerDrawable) {
                    LayerDrawable ld = (LayerDrawable) mutable;
                    for (int i = 0; i < ld.getNumberOfLayers(); i++) {
                        Drawable d = ld.getDrawable(i);
                        if (d != null) {
                            d.mutate().setLevel(level);
                        }
                    }
                }

                // 重新设置 compound drawables（保留其它三个）
                Drawable right = drawables.length > 1 ? drawables[1] : null;
                Drawable topDr = drawables.length > 2 ? drawables[2] : null;
                Drawable bottomDr = drawables.length > 3 ? drawables[3] : null;
                // The relative order is start, top, end, bottom, and the other three go back in
                // that same order whatever their variable names, so each keeps its side; every
                // bound is reset to intrinsic size.
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textView, mutable, right, topDr, bottomDr);
            }
        }
    }

    /**
     * Types 0 and 2 span 9 to 12.2 V, types 3 and 4 span 12 to 15.8 V, and type 1 or any other
     * value spans 6.0 to 7.6 V.
     */
    public static String computeBatteryPercent(float curV, int batteryType) {
        // 读取电压范围
        float minV;
        float maxV;

        if (batteryType == 0 || batteryType == 2) {
            minV = 9f;
            maxV = 12.2f;
        } else if (batteryType == 3 || batteryType == 4) {
            minV = 12f;
            maxV = 15.8f;
        } else if (batteryType == 1) {
            // 2S - 这里用 6.0 / 7.6
            minV = 6.0f;
            maxV = 7.6f;
        } else {
            // 默认处理为 2S，但同时打印未识别的原始值，便于排查
            Log.w("BatteryPct", "computePowerPercentage 未识别 batteryType apiType=" + batteryType + " effectiveType=" + batteryType + " curV=" + curV + "，按 2S 处理");
            minV = 6.0f;
            maxV = 7.6f;
        }

        // Floats go through String.valueOf, so their short decimal form is divided. UP rounds any
        // remainder away from zero at two places: a ratio of 0.501 gives 0.51, that is 51%, and
        // -0.031 gives -0.04 before clamping to 0. A NaN or infinite curV makes the BigDecimal
        // constructor throw NumberFormatException.
        float range = maxV - minV;
        float diff = curV - minV;
        // 计算百分比
        float percentRaw = new BigDecimal(String.valueOf(diff)).divide(new BigDecimal(String.valueOf(range)), 2, RoundingMode.UP).floatValue();
        int finalVal = new BigDecimal(String.valueOf(percentRaw)).multiply(new BigDecimal("100")).intValue();

        // 打印计算关键值，便于排查
        Log.d("BatteryPct", "computePowerPercentage apiType=" + batteryType + " effectiveType=" + batteryType + " force2S=" + false + " curV=" + curV + " range=[" + minV + "," + maxV + "] diff=" + diff + " percentRaw=" + percentRaw + " finalVal=" + finalVal);

        // 最后钳位为 0-100
        if (finalVal > 100) finalVal = 100;
        else if (finalVal < 0) finalVal = 0;

        return finalVal + "%";
    }


    public static BigDecimal divideSafely(BigDecimal value, BigDecimal divisor) {
        BigDecimal result = null;
        try {
            // Divides to four decimals with rounding mode 4, BigDecimal.ROUND_HALF_UP, so 2/3
            // gives 0.6667. A zero divisor or a null argument is caught and gives 0.00, which has
            // two decimals rather than four.
            result = value.divide(divisor, 4, 4);
        } catch (Exception e) {
            result = new BigDecimal("0.00");
        }
        return result;
    }


    public static BigDecimal parseDecimal(String param) {
        BigDecimal bigDecimal = null;
        try {
            // Null or empty gives 0.0000; text that BigDecimal rejects, such as "abc" or " 12"
            // with a space, prints a stack trace and also gives 0.0000.
            boolean isEmpty = param == null || param.length() == 0 ? true : false;
            if (isEmpty) {
                bigDecimal = new BigDecimal("0.0000");
            } else {
                bigDecimal = new BigDecimal(param);
            }
        } catch (Exception e) {
            e.printStackTrace();
            bigDecimal = new BigDecimal("0.0000");
        }
        return bigDecimal;
    }
}
