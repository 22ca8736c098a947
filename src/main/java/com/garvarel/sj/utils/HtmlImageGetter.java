/*
 * Supplies images to Html.fromHtml. A source that java.net.URL rejects, or that has no host, is
 * decoded as base64 inline data; any other source is downloaded on the calling thread. Either way
 * the drawable's bounds are set to fit the screen width less 30dp, keeping the aspect ratio,
 * because Html takes those bounds as the image size. A null source, bad base64 or any download
 * failure yields null.
 */
package com.garvarel.sj.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Base64;
import android.view.WindowManager;
import android.widget.TextView;

import com.garvarel.mylibrary.utils.DensityUtilKt;

import java.io.InputStream;
import java.net.URL;

/**
 * html标签中的图片处理类
 */

public final class HtmlImageGetter implements Html.ImageGetter {
    public final TextView view;

    public HtmlImageGetter(TextView textView) {
        this.view = textView;
    }

    @Override
    public final Drawable getDrawable(String str) {
        Drawable bitmapDrawable = null;
        if (str != null) {
            boolean noHost = false;
            try {
                URL url = new URL(str);
                if (url.getHost() == null) {
                    noHost = true;
                }
            } catch (Exception e) {
                noHost = true;
            }
            if (noHost) {
                // 是base64编码
                byte[] imgBytes;
                try {
                    // Decoding starts after the "base64," marker, as in a
                    // data:image/png;base64,... source; without the marker indexOf gives -1, so
                    // decoding starts at character 6.
                    imgBytes = Base64.decode(str.substring(str.indexOf("base64,") + 7), Base64.DEFAULT);
                } catch (IllegalArgumentException e) {
                    // Malformed base64 makes Base64.decode throw IllegalArgumentException, and
                    // this image is skipped with null.
                    return null;
                }
                Bitmap bitMap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
                bitmapDrawable = new BitmapDrawable(view.getContext().getResources(), bitMap);
                WindowManager wm = (WindowManager) view.getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                Point outSize = new Point();
                wm.getDefaultDisplay().getRealSize(outSize);
                // The limit is the full display width, system bars included, minus 30dp converted
                // to pixels.
                int maxWidth = outSize.x - DensityUtilKt.dpToPxInt(view.getContext(), 30);
                if (bitmapDrawable.getIntrinsicWidth() > maxWidth) {
                    // Wider images shrink to the limit, with the height scaled by the same ratio
                    // and multiplied before dividing; for example 1980x1000 with a 990px limit
                    // becomes 990x500.
                    bitmapDrawable.setBounds(0, 0, maxWidth, bitmapDrawable.getIntrinsicHeight() * maxWidth / bitmapDrawable.getIntrinsicWidth());
                } else {
                    // Narrower images keep their intrinsic size; they are never enlarged.
                    bitmapDrawable.setBounds(0, 0, bitmapDrawable.getIntrinsicWidth(), bitmapDrawable.getIntrinsicHeight());
                }
            } else {
                // 是网络图片
                try {
                    Context ctx = view.getContext();
                    InputStream in = new URL(str).openStream();
                    Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        // Runs even if decoding throws.
                        in.close();
                    }
                    bitmapDrawable = new BitmapDrawable(ctx.getResources(), bitmap);
                    WindowManager wm = (WindowManager) ctx.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                    Point outSize = new Point();
                    wm.getDefaultDisplay().getRealSize(outSize);
                    int maxWidth = outSize.x - DensityUtilKt.dpToPxInt(ctx, 30);
                    if (bitmapDrawable.getIntrinsicWidth() > maxWidth) {
                        bitmapDrawable.setBounds(0, 0, maxWidth, bitmapDrawable.getIntrinsicHeight() * maxWidth / bitmapDrawable.getIntrinsicWidth());
                    } else {
                        bitmapDrawable.setBounds(0, 0, bitmapDrawable.getIntrinsicWidth(), bitmapDrawable.getIntrinsicHeight());
                    }
                } catch (Exception e) {
                    // Any failure in this branch, including a bad URL or an I/O error, is printed
                    // and null is returned.
                    e.printStackTrace();
                    bitmapDrawable = null;
                }
            }
        }
        return bitmapDrawable;
    }
}
