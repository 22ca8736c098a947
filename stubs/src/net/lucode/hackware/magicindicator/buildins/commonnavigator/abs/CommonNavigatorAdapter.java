// Stand-in for MagicIndicator's CommonNavigatorAdapter: supplies the number of tabs and a title
// view for each.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.view.View;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract View getTitleView(Context context, int index);
}
