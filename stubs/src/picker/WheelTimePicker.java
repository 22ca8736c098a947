// Stand-in for Android-PickerView's time picker view (the app names it picker.WheelTimePicker):
// a bottom panel over a dimmed rootView with cancel, title and confirm, and one wheel per field
// the config's type turns on. The caller adds rootView to config.decorView and plays inAnimation
// on contentContainer. Confirm removes the panel and passes the picked date to the listener;
// cancel or a tap on the dimmed area only removes it.
package picker;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WheelTimePicker {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    public ViewGroup rootView;
    public boolean showing;
    public ViewGroup contentContainer;
    public Animation inAnimation;
    private final TimePickerConfig config;
    private final WheelView[] wheels = new WheelView[FIELDS.length];

    public WheelTimePicker(TimePickerConfig config) {
        this.config = config;
        if (config.decorView == null) {
            config.decorView = ((Activity) config.context).findViewById(android.R.id.content);
        }
        FrameLayout root = new FrameLayout(config.context);
        root.setBackgroundColor(0x60000000);
        root.setClickable(true);
        root.setFocusable(true);
        root.setOnClickListener(v -> dismiss());
        rootView = root;

        LinearLayout content = new LinearLayout(config.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(config.backgroundColor);
        content.setClickable(true);
        content.addView(buildBar(), new LinearLayout.LayoutParams(-1, dp(44)));
        content.addView(buildWheels());
        root.addView(content, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        contentContainer = content;

        inAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        inAnimation.setDuration(300);
    }

    private View buildBar() {
        LinearLayout bar = new LinearLayout(config.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text("取消", config.cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = text(config.titleText, config.titleColor);
        title.setGravity(Gravity.CENTER);
        View confirm;
        if (config.submitIcon != null) {
            ImageView icon = new ImageView(config.context);
            icon.setImageDrawable(config.submitIcon);
            icon.setPadding(dp(16), 0, dp(16), 0);
            confirm = icon;
        } else {
            confirm = text("确定", config.confirmColor);
        }
        confirm.setOnClickListener(v -> confirm());
        bar.addView(cancel, new LinearLayout.LayoutParams(-2, -1));
        bar.addView(title, new LinearLayout.LayoutParams(0, -1, 1f));
        bar.addView(confirm, new LinearLayout.LayoutParams(-2, -1));
        return bar;
    }

    private View buildWheels() {
        LinearLayout row = new LinearLayout(config.context);
        Calendar now = Calendar.getInstance();
        float textPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.textSize,
                config.context.getResources().getDisplayMetrics());
        for (int i = 0; i < FIELDS.length; i++) {
            if (!config.type[i]) {
                continue;
            }
            List<String> items = new ArrayList<>();
            // Each day wheel lists 01 to 31 whatever month is picked, unlike Android-PickerView,
            // which resizes the day wheel as year or month change; confirm clamps instead, so day
            // 31 with February 2023 gives 28 February.
            for (int value = MIN[i]; value <= MAX[i]; value++) {
                items.add(String.format(Locale.ROOT, i == 0 ? "%d" : "%02d", value));
            }
            WheelView wheel = new WheelView(config.context);
            wheel.setTextSize(textPx);
            wheel.setDividerColor(config.dividerColor);
            wheel.setItemsVisibleCount(config.itemsVisibleCount);
            wheel.setItems(items);
            int value = now.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0);
            wheel.setCurrentItem(value - MIN[i]);
            row.addView(wheel, new LinearLayout.LayoutParams(0, -2, 1f));
            wheels[i] = wheel;
        }
        return row;
    }

    private void confirm() {
        Calendar calendar = Calendar.getInstance();
        int day = wheels[2] != null ? 1 + wheels[2].getCurrentItem() : calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // The day is set last, clamped to the length of the picked month.
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null || FIELDS[i] == Calendar.DAY_OF_MONTH) {
                continue;
            }
            int value = MIN[i] + wheels[i].getCurrentItem();
            calendar.set(FIELDS[i], FIELDS[i] == Calendar.MONTH ? value - 1 : value);
        }
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        dismiss();
        if (config.timeSelectListener != null) {
            config.timeSelectListener.onTimeSelected(calendar.getTime());
        }
    }

    /**
     * The panel is removed at once, unlike Android-PickerView, which plays an out animation before
     * removing it.
     */
    private void dismiss() {
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        showing = false;
    }

    private TextView text(String value, int color) {
        TextView view = new TextView(config.context);
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(dp(16), 0, dp(16), 0);
        return view;
    }

    private int dp(int value) {
        return Math.round(value * config.context.getResources().getDisplayMetrics().density);
    }
}
