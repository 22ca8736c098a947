// Stand-in for BGAQRCode's QRCodeView: a camera preview (b) with a scan box (c) over it. A camera
// is a device, so no camera (a) is opened and nothing is decoded: e() (start camera), f() (start
// spotting, e_4) and h() (stop camera) only set state, and a result is handed in through
// deliverResult, which passes it to the delegate (d_3) while spotting. j is the barcode type.
// Without a camera there is no flashlight to switch, so those calls do nothing.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import qrscan.i_2;

public class QRCodeView extends RelativeLayout implements Camera.PreviewCallback {
    public Camera a;
    public CameraPreview b;
    public View c;
    public i_2 d_3;
    public boolean e_4;
    public int j;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        b = new CameraPreview(context);
        addView(b, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int side = Math.round(200 * getResources().getDisplayMetrics().density);
        GradientDrawable box = new GradientDrawable();
        box.setStroke(Math.max(1, side / 100), 0xFFFFFFFF);
        c = new View(context);
        c.setBackground(box);
        c.setVisibility(GONE);
        LayoutParams params = new LayoutParams(side, side);
        params.addRule(CENTER_IN_PARENT);
        addView(c, params);
    }

    public void setDelegate(i_2 delegate) {
        d_3 = delegate;
    }

    /** Starts the camera preview. */
    public void e() {
        b.previewing = true;
    }

    /** Starts spotting: the next result goes to the delegate, and the scan box shows. */
    public void f() {
        e_4 = true;
        c.setVisibility(VISIBLE);
    }

    /** Stops spotting and the camera preview. */
    public void h() {
        e_4 = false;
        b.previewing = false;
        c.setVisibility(GONE);
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    /** Hands a scanned text to the delegate while spotting; spotting then stops, as after one scan. */
    public void deliverResult(String result) {
        if (e_4 && d_3 != null) {
            e_4 = false;
            d_3.k(result);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
    }
}
