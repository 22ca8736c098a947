/*
 * Lets the user draw freehand strokes with a finger. Each touch gesture builds a smoothed Path,
 * which onDraw shows live over a backing bitmap. On release, the path is painted into the bitmap
 * through its canvas, and a marker object for the stroke is added both to the shared static list
 * and to this view's own list. The backing bitmap is created in onSizeChanged, so touch handling
 * relies on the view having been sized first, and getBitmap hands it out only after at least one
 * finished stroke.
 */
package com.garvarel.sj.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public class HandwritingBoardView extends View {
    /**
     * Static, so it is shared by every instance and created by the first instance that initialises.
     */
    public static ArrayList strokes;
    /**
     * Holds one marker per stroke finished on this view; only its size is read, by getBitmap.
     */
    private final ArrayList<Object> ownStrokes = new ArrayList<>();
    public Canvas canvas;
    public Path path;
    public Bitmap bitmap;
    /**
     * A plain Object marking the stroke in progress; both lists store these markers, not the
     * paths.
     */
    public Object currentStroke;
    public float lastX;
    public float lastY;
    /**
     * Stroke width in pixels, applied to paint by initPaint and setPenSize.
     */
    public int penSize = 10;
    public int penColor = Color.BLACK;
    public Paint bitmapPaint;
    /**
     * Fills the background in onDraw and each new backing bitmap; transparent by default.
     */
    public int panelColor = Color.TRANSPARENT;
    public Paint paint;

    public HandwritingBoardView(Context context) {
        super(context);
        this.initPaint();
    }

    public HandwritingBoardView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initPaint();
    }

    public HandwritingBoardView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.initPaint();
    }

    public final void initPaint() {
        // Flag 4 is dither, used when the backing bitmap is drawn.
        this.bitmapPaint = new Paint(4);
        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(this.penSize);
        paint.setColor(this.penColor);
        // Only the first instance creates the list; later instances add to the same one.
        if (strokes == null) {
            strokes = new ArrayList<>();
        }
    }

    public Bitmap getBitmap() {
        // Returns null until this view has finished a stroke, even if the bitmap already exists.
        return ownStrokes.size() == 0 ? null : bitmap;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawColor(this.panelColor);
        if (this.bitmap != null) {
            canvas.drawBitmap(this.bitmap, 0.0F, 0.0F, this.bitmapPaint);
        }
        // The path is non-null only between down and up, so this draws the stroke that is not yet
        // in the bitmap.
        if (this.path != null) {
            canvas.drawPath(this.path, this.paint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero width or height would make createBitmap throw, so such sizes are skipped and the
        // old bitmap is kept.
        if (w <= 0 || h <= 0) {
            return;
        }
        this.getWidth();
        this.getHeight();
        // Recreated on every size change; the drawn pixels are copied onto the new bitmap. The
        // strokes list keeps its entries.
        Bitmap oldBitmap = this.bitmap;
        this.bitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
        this.canvas = new Canvas(this.bitmap);
        this.canvas.drawColor(this.panelColor);
        if (oldBitmap != null) {
            this.canvas.drawBitmap(oldBitmap, 0.0F, 0.0F, this.bitmapPaint);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.path = new Path();
                this.currentStroke = new Object();
                this.path.moveTo(x, y);
                this.lastX = x;
                this.lastY = y;
                this.invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                float fabsX = Math.abs(x - this.lastX);
                float fabsY = Math.abs(y - this.lastY);
                // Moves under 4 px on both axes are skipped, which thins out jitter points; the
                // redraw still happens.
                if (fabsX >= 4.0F || fabsY >= 4.0F) {
                    // Curves through the last point to the midpoint: from (0,0) to (10,0) it ends
                    // at (5,0), and the next curve starts there, which keeps the line smooth.
                    this.path.quadTo(this.lastX, this.lastY, (x + this.lastX) / 2.0F, (y + this.lastY) / 2.0F);
                    this.lastX = x;
                    this.lastY = y;
                }
                this.invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Closes the gap from the last midpoint to the last accepted point.
                this.path.lineTo(this.lastX, this.lastY);
                // Drawn with the current paint, so later pen changes do not alter finished
                // strokes.
                this.canvas.drawPath(this.path, this.paint);
                strokes.add(this.currentStroke);
                ownStrokes.add(this.currentStroke);

                // Cleared so that onDraw stops drawing the stroke on top of the bitmap, where it
                // now lives.
                this.path = null;
                this.invalidate();
                break;
        }

        return true;
    }

    public void setPanelColor(@ColorInt int panelColor) {
        // Not followed by invalidate; it takes effect in onDraw at the next redraw, and in the
        // backing bitmap only at the next size change.
        this.panelColor = panelColor;
    }

    public void setPenColor(int penColor) {
        this.penColor = penColor;
        if (this.paint != null) {
            // Also changes a stroke in progress, because the live path is drawn with this same
            // paint.
            this.paint.setColor(penColor);
        }

    }

    public void setPenSize(int penSize) {
        this.penSize = penSize;
        if (this.paint != null) {
            this.paint.setStrokeWidth((float) penSize);
        }

    }

}
