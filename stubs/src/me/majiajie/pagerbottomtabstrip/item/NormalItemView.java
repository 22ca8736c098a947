// Stand-in for PagerBottomTabStrip's NormalItemView: a bottom tab of an icon over a title, which
// switches icon and text color with its checked state.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NormalItemView extends LinearLayout {
    private final ImageView icon;
    private final TextView title;
    private int checkedIconRes;
    private int defaultIconRes;
    private int defaultColor = 0xFF56575C;
    private int checkedColor = 0xFF009688;
    private boolean checked;

    public NormalItemView(Context context) {
        this(context, null);
    }

    public NormalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        title = new TextView(context);
        title.setTextSize(12);
        addView(icon);
        addView(title);
    }

    public void initialize(int checkedIconRes, int defaultIconRes, String titleText) {
        this.checkedIconRes = checkedIconRes;
        this.defaultIconRes = defaultIconRes;
        title.setText(titleText);
        setChecked(checked);
    }

    public void setTextDefaultColor(int color) {
        defaultColor = color;
        setChecked(checked);
    }

    public void setTextCheckedColor(int color) {
        checkedColor = color;
        setChecked(checked);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        int res = checked ? checkedIconRes : defaultIconRes;
        if (res != 0) {
            icon.setImageResource(res);
        }
        title.setTextColor(checked ? checkedColor : defaultColor);
    }
}
