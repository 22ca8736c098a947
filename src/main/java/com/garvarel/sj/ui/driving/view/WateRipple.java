/*
 * Custom view that draws one circle with a given or default Paint, sized to the smaller of its
 * width and height.
 */
package com.garvarel.sj.ui.driving.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class WateRipple extends View {
  private Paint mPaint;

  public WateRipple(Context context, Paint paint) {
    super(context);
    if (paint == null) {
      mPaint = new Paint();
    } else {
      mPaint = paint;
    }
    // Only this constructor starts the view hidden, while the one-argument constructor keeps the
    // default visibility.
    this.setVisibility(View.INVISIBLE);
  }

  public WateRipple(Context context) {
    super(context);
    mPaint = new Paint();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int width = getWidth();
    int height = getHeight();
    // A 200×100 view gives min 100, centre (50, 50) and radius 50, so on a non-square view the
    // circle sits at the top-left rather than in the middle.
    int min = Math.min(width, height);
    int cx = min / 2;
    int cy = min / 2;
    int radius = min / 2;
    canvas.drawCircle(cx, cy, radius, mPaint);
  }
}
