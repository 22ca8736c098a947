/*
 * Shows a percentage bar made of a rounded outline, a fill up to progress out of 100, and centred
 * percentage text that turns white where the fill covers it. The fill is drawn through an
 * off-screen bitmap with a moving wave image on top. The first onMeasure creates the paints, the
 * rectangle, the bitmaps and a background thread that shifts the wave and requests a redraw every
 * 20 ms, so onDraw depends on a measure having happened first. Reaching 100 through setProgress,
 * or calling setStop(true), switches to the stop color, hides the text and ends the wave loop;
 * setStop(false) or reattaching starts a new thread.
 */
package com.garvarel.sj.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.garvarel.sj.R;

public class FileProgressBar extends View implements Runnable {

    /**
     * SRC_ATOP paints the wave only over pixels already drawn on the shader bitmap, that is, over
     * the fill.
     */
    public final PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
    public final float maxProgress;
    public final int progressColor;
    public final int stopColor;
    /**
     * In dp; onMeasure converts it with the display density.
     */
    public final int minHeight = 35;
    public final int strokeWidth;
    public final int cornerRadius;
    public final int textSize;
    /**
     * Switches between progressColor and stopColor and colors the outline, the fill and the text.
     */
    public int currentColor;
    /**
     * Read by the animation thread as its loop condition.
     */
    public boolean stopped;
    public float progress;
    public RectF progressRect;
    public Rect textBounds;
    public Bitmap waveBitmap;
    public Paint progressPaint;
    public Paint textPaint;
    public Paint borderPaint;
    /**
     * Holds the fill and the wave; onDraw wraps it in a BitmapShader to paint the rounded
     * rectangle.
     */
    public Bitmap shaderBitmap;
    public Canvas shaderCanvas;
    public Thread animThread;
    public boolean finished;
    /**
     * Left x of the wave image on the shader bitmap; it starts one image width off the left edge.
     */
    public float waveOffset;
    public String progressText;

    public FileProgressBar(Context context) {
        this(context, (AttributeSet) null);
    }

    public FileProgressBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FileProgressBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        maxProgress = 100.0f;
        // Attributes are read by index in the styleable array: 0 stroke width, 1 progress color, 2
        // corner radius, 3 stop color, 4 text size; the dimension defaults are raw pixels.
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.FileProgressBar);
        try {
            textSize = (int) typedArray.getDimension(4, 12);
            progressColor = typedArray.getColor(1, Color.parseColor("#40c4ff"));
            stopColor = typedArray.getColor(3, Color.parseColor("#ff9800"));
            cornerRadius = (int) typedArray.getDimension(2, 0);
            strokeWidth = (int) typedArray.getDimension(0, 1);
        } finally {
            typedArray.recycle();
        }
    }

    private String getProgressText() {
        // Float concatenation gives text such as 42.0%; the text is empty once finished or
        // stopped, so nothing visible is drawn for it.
        return (finished || stopped) ? "" : this.progress + "%";
    }

    public float getProgress() {
        return this.progress;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        borderPaint.setColor(currentColor);
        canvas.drawRoundRect(progressRect, (float) cornerRadius, (float) cornerRadius, borderPaint);
        progressPaint.setColor(currentColor);
        // For example, a width of 200 and a progress of 25 give a 50 px fill.
        float progressWidth = (this.progress / maxProgress) * ((float) getMeasuredWidth());
        shaderCanvas.save();
        // Only the part left of the fill edge is colored, and the bitmap is not cleared between
        // frames.
        shaderCanvas.clipRect(0.0f, 0.0f, progressWidth, (float) getMeasuredHeight());
        shaderCanvas.drawColor(currentColor);
        shaderCanvas.restore();
        if (!stopped) {
            progressPaint.setXfermode(xfermode);
            shaderCanvas.drawBitmap(waveBitmap, waveOffset, 0.0f, progressPaint);
            progressPaint.setXfermode(null);
        }
        // CLAMP repeats the edge pixels where the rectangle extends past the shader bitmap, which
        // is smaller by strokeWidth.
        progressPaint.setShader(new BitmapShader(shaderBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint);
        textPaint.setColor(currentColor);
        String progressText = getProgressText();
        this.progressText = progressText;
        textPaint.getTextBounds(progressText, 0, progressText.length(), textBounds);
        int textWidth = textBounds.width();
        int textHeight = textBounds.height();
        // Integer division centres the text box; textY puts the baseline at half of the text
        // height plus the view height.
        float textX = (float) ((getMeasuredWidth() - textWidth) / 2);
        float textY = (float) ((textHeight + getMeasuredHeight()) / 2);
        canvas.drawText(this.progressText, textX, textY, textPaint);
        // Redraw the text in white where it overlaps the filled part
        textPaint.setColor(-1);
        int clipTextWidth = textBounds.width();
        int clipTextHeight = textBounds.height();
        float clipTextX = (float) ((getMeasuredWidth() - clipTextWidth) / 2);
        float clipTextY = (float) ((clipTextHeight + getMeasuredHeight()) / 2);
        float progressRight = (this.progress / maxProgress) * ((float) getMeasuredWidth());
        // Runs only when the fill reaches the start of the text: with a width of 200, text 40 wide
        // and progress 50, x from 80 to 100 is redrawn white, the left half of the text.
        if (progressRight > clipTextX) {
            canvas.save();
            canvas.clipRect(clipTextX, 0.0f, Math.min(((float) clipTextWidth) * 1.1f + clipTextX, progressRight), (float) getMeasuredHeight());
            canvas.drawText(this.progressText, clipTextX, clipTextY, textPaint);
            canvas.restore();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        // Integer.MIN_VALUE equals MeasureSpec.AT_MOST, which, like UNSPECIFIED (as in a scroll
        // container), gets a default height of 35dp.
        if (mode == Integer.MIN_VALUE || mode == MeasureSpec.UNSPECIFIED) {
            // At density 3, 35 dp becomes 105 px.
            size = (int) (minHeight * getContext().getResources().getDisplayMetrics().density);
        } else if (mode != MeasureSpec.UNSPECIFIED && mode != MeasureSpec.EXACTLY) {
            size = 0;
        }
        setMeasuredDimension(width, size);
        // Setup runs once only, so later measures keep the first rectangle and bitmap sizes.
        if (shaderBitmap == null) {
            // Flags 5 mean anti-alias plus dither; 1 means anti-alias alone.
            this.borderPaint = new Paint(5);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth((float) strokeWidth);
            this.progressPaint = new Paint(1);
            progressPaint.setStyle(Paint.Style.FILL);
            this.textPaint = new Paint(1);
            textPaint.setTextSize((float) textSize);
            this.textBounds = new Rect();
            float inset = (float) strokeWidth;
            progressRect = new RectF(inset, inset, ((float) getMeasuredWidth()) - inset, ((float) getMeasuredHeight()) - inset);
            if (stopped) {
                currentColor = stopColor;
            } else {
                currentColor = progressColor;
            }
            this.waveBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.shape_progress_short);
            // Starts fully off the left edge, so the wave slides in.
            this.waveOffset = (float) (-waveBitmap.getWidth());
            this.shaderBitmap = Bitmap.createBitmap(getMeasuredWidth() - strokeWidth, getMeasuredHeight() - strokeWidth, Bitmap.Config.ARGB_8888);
            this.shaderCanvas = new Canvas(shaderBitmap);
            this.animThread = new Thread(this);
            animThread.start();
        }
    }

    @Override
    public final void run() {
        // Runs off the UI thread, so it only changes waveOffset and asks for the redraw through
        // postInvalidate.
        int width = waveBitmap.getWidth();
        try {
            while (!stopped && !animThread.isInterrupted()) {
                // Steps 5 dp per 20 ms tick: at density 2 that is 10 px, or 500 px per second, and
                // the int cast drops fractions.
                waveOffset += (float) ((int) (getContext().getResources().getDisplayMetrics().density * 5.0f));
                // Once the wave's left edge reaches the fill edge, it jumps back to one image
                // width off screen, so the wave only sweeps the filled part.
                if (this.waveOffset >= (this.progress / maxProgress) * ((float) getMeasuredWidth())) {
                    waveOffset = (float) (-width);
                }
                postInvalidate();
                Thread.sleep(20);
            }
        } catch (InterruptedException interruptedException) {
            interruptedException.printStackTrace();
        }
    }

    /**
     * Ignored while stopped, so once the bar has finished, further values have no effect until
     * setStop(false). A value of 100 or more, such as 150, stores 100 and stops the bar.
     */
    public void setProgress(float value) {
        if (!stopped) {
            float max = this.maxProgress;
            if (value < max) {
                this.progress = value;
            } else {
                this.progress = max;
                finished = true;
                setStop(true);
            }
            invalidate();
        }
    }

    /**
     * Before the first measure there is no thread to interrupt yet.
     */
    public void setStop(boolean stop) {
        this.stopped = stop;
        if (stop) {
            this.currentColor = stopColor;
            if (animThread != null) animThread.interrupt();
        } else {
            this.currentColor = progressColor;
            // Each false call starts another thread on run, which reads waveBitmap, so this relies
            // on the first onMeasure having created it.
            this.animThread = new Thread(this);
            animThread.start();
        }
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attached again after a detach: the wave runs again, as before the detach.
        if (animThread != null && !stopped) setStop(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The loop would otherwise run on, holding the view and its context.
        if (animThread != null) animThread.interrupt();
    }
}
