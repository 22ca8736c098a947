/*
 * Wraps the WeChat open SDK behind one static instance that initWxUtils creates and registers;
 * login, share and payment requests then go out through its IWXAPI. Every share variant builds a
 * media object and ends in the five-argument share, which fills a WXMediaMessage, turns the
 * thumbnail into JPEG bytes and sends it to the chosen scene. Until initWxUtils runs, getInstance
 * returns null. Bitmaps handed to the share methods are recycled and must not be used afterwards.
 */
package com.garvarel.sj.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.widget.Toast;

import com.garvarel.sj.ui.driving.utils.WxPayBean;
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.tencent.mm.opensdk.diffdev.OAuthListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WxUtil {
    private static final String TAG = "WxUtil";

    /**
     * Public and assignable; once created, initWxUtils reuses it.
     */
    public static WxUtil weChatShareUtils;

    public static WxUtil getInstance() {
        return weChatShareUtils;
    }

    private Context context;
    private IWXAPI api;
    private static final int TIMELINE_SUPPORTED_VERSION = 0x27000D00;  //微信朋友圈支持的版本号

    private static final String id = "xxxxxx"; //跳转微信小程序原始id

    private static final String pageUrl = "xxxxxx";

    /**
     * 初始化 WxUtil 实例
     *
     * @param context
     */
    public static void initWxUtils(Context context) {
        if (weChatShareUtils == null) {
            weChatShareUtils = new WxUtil();
        }
        // On a repeat call the old IWXAPI is unregistered before a new one is made with the new
        // context.
        if (weChatShareUtils.api != null) {
            weChatShareUtils.api.unregisterApp();
        }
        // The context must be set before regToWx, which passes it to createWXAPI; longinWx also
        // uses it for its toast.
        weChatShareUtils.context = context;
        weChatShareUtils.regToWx();
    }

    /**
     * 注册到微信
     */
    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
       String appID = "WX_APP_ID_PLACEHOLDER";
        api = WXAPIFactory.createWXAPI(context, appID, true);
        //将应用的appId注册到微信
        api.registerApp(appID);
    }

    public boolean isSupportWX() {
        // True when the installed client's reported support level is at or above
        // TIMELINE_SUPPORTED_VERSION; this needs initWxUtils first, because api is null until
        // then.
        return api.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION;
    }

    public void longinWx() {
        // Without an installed client, a short toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The fixed state string is carried back in the auth response, where it can be matched to
        // this request.
        req.state = "com.android.yz";
        api.sendReq(req);
    }

    private void ConnectWechat(IDiffDevOAuth oAuth, OAuthListener listener) {
        new Thread(new WxAuthTask(oAuth, listener)).start();
    }

    /**
     * 分享微信小程序
     *
     * @param path
     * @param title
     * @param bitmap
     * @param describe
     * @param wxSceneType
     */
    public boolean shareMiniProgram(String path, String title, Bitmap bitmap, String describe, int wxSceneType) {
        WXMiniProgramObject object = new WXMiniProgramObject();
        object.webpageUrl = pageUrl;
        object.miniprogramType = 1;

        object.userName = id;
        object.path = path;
        // The thumbnail is forced to 300x300 whatever the source aspect ratio, and the caller's
        // bitmap is recycled.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 300, 300, true);
        bitmap.recycle();
        return share(object, title, thumbBmp, describe, wxSceneType);
    }

    /**
     * 分享图片
     *
     * @param bitmap
     * @param wxSceneType
     */
    public boolean sharePic(Bitmap bitmap, int wxSceneType) {
        WXImageObject object = new WXImageObject(bitmap);
        // A 300×300 thumbnail is attached. The WXImageObject carries the full image data, taken
        // before the source is recycled.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 300, 300, true);
        bitmap.recycle();
        return share(object, thumbBmp, wxSceneType);
    }

    /**
     * 分享链接
     *
     * @param webpageUrl
     * @param title
     * @param bitmap
     * @param describe
     * @param wxSceneType
     */
    public boolean shareUrl(String webpageUrl, String title, Bitmap bitmap, String describe, int wxSceneType) {
        WXWebpageObject object = new WXWebpageObject();
        object.webpageUrl = webpageUrl;
        // Links get a smaller 150x150 thumbnail; the source bitmap is recycled here too.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        bitmap.recycle();
        return share(object, title, thumbBmp, describe, wxSceneType);
    }

    /**
     * 分享文字
     */
    public boolean shareText(String content, int wxSceneType) {
        WXTextObject object = new WXTextObject();
        object.text = content;
        // The three-argument overload passes content as the description, so the text also fills
        // the message description, with no title or thumbnail.
        return share(object, content, wxSceneType);
    }


    private boolean share(WXMediaMessage.IMediaObject mediaObject, Bitmap bitmap, int wxSceneType) {
        // The shorter overloads pass null for what they lack, and the full share skips null
        // fields.
        return share(mediaObject, null, bitmap, null, wxSceneType);
    }

    private boolean share(WXMediaMessage.IMediaObject mediaObject, String describe, int wxSceneType) {
        return share(mediaObject, null, null, describe, wxSceneType);
    }

    private boolean share(WXMediaMessage.IMediaObject mediaObject, String title, Bitmap bitmap, String describe, int wxSceneType) {
        WXMediaMessage mediaMessage = new WXMediaMessage(mediaObject);
        if (title != null) {
            mediaMessage.title = title;
        }
        if (describe != null) {
            mediaMessage.description = describe;
        }
        if (bitmap != null) {
            // needRecycle is true, so the thumbnail is recycled after conversion.
            mediaMessage.thumbData = bmpToByteArray(bitmap, true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds names the transaction, so two requests in the same
        // millisecond share one name.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = mediaMessage;
        // The scene is one of the SDK's SendMessageToWX.Req scene constants, such as
        // WXSceneSession or WXSceneTimeline.
        req.scene = wxSceneType;

        return api.sendReq(req);

    }

    private byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        int w;
        int h;
        // 裁成以短边为边长的正方形
        if (bitmap.getHeight() > bitmap.getWidth()) {
            w = bitmap.getWidth();
            h = bitmap.getWidth();
        } else {
            w = bitmap.getHeight();
            h = bitmap.getHeight();
        }
        // RGB_565 has no alpha channel, so transparent pixels come out opaque; a 400x300 source
        // yields its top-left 300x300 region.
        Bitmap storeBmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(storeBmp);
        while (true) {
            canvas.drawBitmap(bitmap, new Rect(0, 0, w, h), new Rect(0, 0, w, h),
                    null);
            if (needRecycle) {
                bitmap.recycle();
            }
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // Encodes as JPEG at quality 100, and the square is recycled once its bytes are in the
            // stream.
            storeBmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
            storeBmp.recycle();
            byte[] result = output.toByteArray();
            try {
                output.close();
                return result;
            } catch (Exception ex) {
                w = bitmap.getHeight();
                h = bitmap.getHeight();
            }
        }
    }



    public void wxPay(WxPayBean.KeyValuesDTO requestBean) {
        final PayReq req = new PayReq();
        // Each server-supplied field is copied unchanged; packageValue comes from getPackageX.
        req.appId = requestBean.getAppid();
        req.partnerId = requestBean.getPartnerid();
        req.prepayId = requestBean.getPrepayid();
        req.packageValue = requestBean.getPackageX();
        req.nonceStr = requestBean.getNoncestr();
        req.timeStamp = requestBean.getTimestamp();
        req.sign = requestBean.getSign();
        // The boolean from sendReq is discarded, and unlike longinWx no check for an installed
        // client is made first.
        api.sendReq(req);
    }
}
