// Stand-in for Google Play services' CastSeekBar: a view showing the playback position.
package com.google.android.gms.cast.framework.media.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CastSeekBar extends View {
    public CastSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
