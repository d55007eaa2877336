/*
 * Carries out one share request that arrives in a Bundle. On start it reads the share type, a biz
 * string and a serializable ShareContent from the saved bundle. Type 4 opens WeiboEditActivity.
 * Every other type goes to share(), which receives the top activity wrapped in
 * BundleResourceContext. share() switches on the type to do one of these: start an SMS intent,
 * copy the URL to the clipboard, pass the content to a per-target API class, pass it to a
 * ShareService contact or group listener, or send it through the DD share API. The ShareService
 * action listener fetched in onStart is held in a field and passed to the targets so they can
 * report completion or errors. At the end of share(), the app destroys itself when it has no top
 * activity, unless an early return skipped that step.
 */
package com.alipay.android.shareassist;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.android.shareassist.api.ContactApi;
import com.alipay.android.shareassist.api.DingDingApi;
import com.alipay.android.shareassist.api.SelrovelApi;
import com.alipay.android.shareassist.api.QQShareApi;
import com.alipay.android.shareassist.api.QZoneShare;
import com.alipay.android.shareassist.api.WeixinApi;
import com.alipay.android.shareassist.ui.WeiboEditActivity;
import com.alipay.android.shareassist.utils.LoggerUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.share.ContactShareListener;
import com.alipay.mobile.common.share.GroupShareListener;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.framework.service.impl.ShareConstant;
import com.alipay.mobile.share.R;
import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.message.DDImageMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDTextMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDZhiFuBaoMesseage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.sdk.platformtools.Log;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 分享后台拉起类(分享助手)
 * @ClassName: ShareAssistApp
 */
public class ShareAssistApp extends ActivityApplication {

    /**
     * Holds the latest bundle given to onCreate, onRestart or onDestroy. onStart reads the share
     * request from it, and a null value means onStart only refreshes the listener.
     */
    private Bundle savedState;
    /**
     * Set only when onStart finds a ShareService, so it can stay null or keep the value from an
     * earlier start. It is handed to the target APIs and called directly for SMS and clipboard
     * shares.
     */
    private ShareService.ShareActionListener shareListener;

    @Override
    public String getEntryClassName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Only stores the bundle; the share itself runs when onStart reads it.
        savedState = bundle;
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        savedState = bundle;
    }

    @Override
    protected void     onRestart(Bundle bundle) {
        savedState = bundle;
        // Stores the new bundle first and then calls onStart directly, so a relaunch runs the
        // request it carries.
        onStart();
    }

    @Override
    protected void onStart() {
        // The service is looked up on every start. When it is missing, shareListener keeps
        // whatever it held before.
        ShareService shareService = (ShareService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(ShareService.class.getName());
        if (null!=shareService) {
            shareListener = shareService.getShareActionListener();
        }
        if (savedState!=null) {
            // getInt gives 0 for a missing key. 0 matches no case in share(), so nothing is sent.
            int type = savedState.getInt("share_type");
            String oauthType = savedState.getString("biz");
            // This is null when the key is absent; share() returns at once for null content.
            ShareContent shareContent = (ShareContent) savedState.getSerializable("share_content");
            // For type 4 the image bytes are swapped for a cache file path before the content goes
            // into the intent, so the intent carries a path instead of the raw bytes.
            if (type == 4) {
                byte[] imageBytes = shareContent.getImage();
                if(imageBytes!=null) {
                    // A file is written only when no local path is set yet. A failed save stores a
                    // null path. The bytes are cleared in every case where they were present.
                    if(TextUtils.isEmpty(shareContent.getLocalImageUrl())){
                        String path = saveImageToCache(LauncherApplicationAgent.getInstance().getApplicationContext(), imageBytes);
                        shareContent.setLocalImageUrl(path);
                    }
                    shareContent.setImage(null);
                }
                Intent intent = new Intent(getMicroApplicationContext().getApplicationContext(), WeiboEditActivity.class);
                intent.putExtra("share_content", shareContent);
                LoggerUtils.logShareBehavior(4, oauthType);
                getMicroApplicationContext().startActivity(this, intent);
            } else {
                // If get() yields null, nothing is shared and the destroy check in share() never
                // runs.
                Activity topActivity = getMicroApplicationContext().getTopActivity().get();
                if(null!=topActivity){
                	// The wrapper makes share() load its strings and other resources from the
                	// share bundle when that bundle is available.
                	BundleResourceContext context = new BundleResourceContext(topActivity);
                    share(context, type, shareContent,oauthType);
                }
            }
        }
    }

    /**
     * Returns the absolute path of a new cache file holding the bytes, or null for null or empty
     * input or on any exception. The file goes in the external cache when external storage is
     * mounted and in the internal cache otherwise. Before API 8 the external cache path is built
     * by hand.
     */
    private static String saveImageToCache(Context context, byte[] bytes) {
        if(bytes==null || bytes.length==0) {
            LoggerFactory.getTraceLogger().debug("share", "bytes == null || bytes.length == 0");
            return null;
        }
        String path = null;
        File dir = null;
        File file = null;
        FileOutputStream outStream = null;
        try {
            if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    dir = context.getExternalCacheDir();
                } else {
                    dir = new File(Environment.getExternalStorageDirectory(), "/Android/data/" + context.getApplicationInfo().packageName + "/cache/");
                }
            }else {
                dir = context.getCacheDir();
            }
            // If getExternalCacheDir returns null, dir.exists() throws and the catch below returns
            // null.
            if(!dir.exists()){
                dir.mkdirs();
            }
            // The name is the current time in milliseconds plus .jpg, so a time of 1234 gives
            // 1234.jpg. Two saves in the same millisecond share a name, and the second overwrites
            // the first.
            file = new File(dir, System.currentTimeMillis() + ".jpg");
            file.createNewFile();
            outStream = new FileOutputStream(file);

            // The inner finally closes the stream even when write fails. The exception still
            // reaches the outer catch, which returns null.
            try {
                outStream.write(bytes);
            } finally {
                outStream.close();
            }

            path = file.getAbsolutePath();
            // only the most recent temp image is kept
            SharedPreferences sp = context.getSharedPreferences("share_temp_file", Context.MODE_PRIVATE);
            String lastPath = sp.getString("path", null);
            // The previous file is deleted only when its path differs from the new one, so a
            // same-millisecond save does not delete the file it just wrote.
            if(lastPath!=null && !lastPath.equals(path)){
                File lastFile = new File(lastPath);
                if(lastFile.exists()){
                    lastFile.delete();
                }
            }

            SharedPreferences.Editor editor = sp.edit();
            editor.putString("path", path);
            // commit writes synchronously, so the next save reads this path as the one to delete.
            editor.commit();
            return path;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug("share", e.toString());
            return null;
        }
    }

    @Override
    protected void onStop() {
    }



    /**
     * Dispatches one share by type. context supplies the package manager, the resources and the
     * base for the target APIs. Null content returns before anything else, including the final
     * destroy check.
     */
    public void share(Context context, int type, final ShareContent shareContent,String oauthType) {
    	if(shareContent!=null){
    		shareContent.toString();
	        LoggerFactory.getTraceLogger().debug("share", shareContent.toString());
    	}
        if (shareContent==null) {
            return;
        }
        // Each handled type is a single power of two. A value with several bits set, such as 24,
        // matches no case and falls to default.
        switch (type) {
            case 2: { //短信
                LoggerUtils.logShareBehavior(2, oauthType);
                // smsto: with no recipient opens a messaging app. The text goes into both
                // EXTRA_TEXT and sms_body so either key can pick it up.
                Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:"));
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                final String smsPrefix = "";
                // The message is the content, then a space, then the URL. Content "hi" with URL
                // "u" gives "hi u". A URL alone gives " u" with a leading space.
                String msg = smsPrefix;
                if (shareContent.getContent() != null) {
                    msg += shareContent.getContent();
                }
                if (shareContent.getUrl() != null) {
                    msg += " ";
                    msg += shareContent.getUrl();
                }
                // The message is empty only when there is neither a URL nor non-empty content;
                // then a failure toast shows and the method returns before the destroy check.
                if (TextUtils.isEmpty(msg)) {
                    LoggerFactory.getTraceLogger().info("share", "msg is empty!");
                    Toast.makeText(getMicroApplicationContext().getApplicationContext(),
                            R.string.share_fail,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
                sendIntent.putExtra("sms_body", msg);
                try {
                    // resolveActivity checks that a handler exists before starting. onComplete
                    // fires once the activity is started, not once the message is sent. A failure
                    // in the start call is caught below and shows the same toast.
                    if (sendIntent.resolveActivity(context.getPackageManager()) != null) {
                        getMicroApplicationContext().startExtActivity(this, sendIntent);
                        if (shareListener != null) {
                            shareListener.onComplete(type);
                        }
                    } else {
                        Toast.makeText(getMicroApplicationContext().getApplicationContext(),
                                R.string.share_fail,
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getMicroApplicationContext().getApplicationContext(),
                            R.string.share_fail,
                            Toast.LENGTH_SHORT).show();
                }

                break;
            }

            case 32: { // 复制链接
                LoggerUtils.logShareBehavior(32, oauthType);
                // The URL can be null and is copied as it is. This case skips
                // fillDefaultShareFields.
                String url = shareContent.getUrl();

                // Before Honeycomb only the android.text ClipboardManager exists. Later versions
                // use the android.content one with a ClipData.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    ClipboardManager clipboard = (ClipboardManager) getMicroApplicationContext().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(url);
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getMicroApplicationContext().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Text", url);
                    clipboard.setPrimaryClip(clip);
                }
                // The listener is told of completion before the success toast, whether or not a
                // URL was present.
                if (shareListener != null) {
                    shareListener.onComplete(type);
                }

                Toast.makeText(getMicroApplicationContext().getApplicationContext(),
                        R.string.link_copy_success,
                        Toast.LENGTH_SHORT).show();
                break;
            }
            // Cases 16 and 8 differ only in the boolean passed to WeixinApi.share. Both fill a
            // default URL and title first.
            case 16: {//朋友圈
                LoggerUtils.logShareBehavior(16, oauthType);
                fillDefaultShareFields(shareContent);
                WeixinApi weixinApi = new WeixinApi();
                weixinApi.share(context, shareContent, true, shareListener,type);
                break;
            }

            case 8: {//微信
                LoggerUtils.logShareBehavior(8, oauthType);
                fillDefaultShareFields(shareContent);
                WeixinApi weixinApi = new WeixinApi();
                weixinApi.share(context, shareContent, false, shareListener,type);
                break;
            }

            // Cases 64 and 128 mirror the WeixinApi pair: the same call on SelrovelApi with false
            // and true.
            case 64: { //来往
                LoggerUtils.logShareBehavior(64, oauthType);
                fillDefaultShareFields(shareContent);
                SelrovelApi selrovelApi = new SelrovelApi();
                selrovelApi.share(context, shareContent, false, shareListener,type);
                break;
            }

            case 128: {
                LoggerUtils.logShareBehavior(128, oauthType);
                fillDefaultShareFields(shareContent);
                SelrovelApi selrovelApi = new SelrovelApi();
                selrovelApi.share(context, shareContent, true, shareListener,type);
                break;
            }
            // The Tencent instance is stored in a static field of QQShareApi, so every QQShareApi
            // object shares it. The request goes to the current top activity rather than to
            // context. Any Throwable is only logged, and shareListener is not called on this path.
            case 512: { //qq分享
                LoggerUtils.logShareBehavior(512, oauthType);
                fillDefaultShareFields(shareContent);
                QQShareApi qqShareApi = new QQShareApi();
                if (context != null && shareContent != null) {
                    try {
                        qqShareApi.context = context;
                        QQShareApi.tencent = Tencent.createInstance(QQShareApi.appId, qqShareApi.context);
                        qqShareApi.qqShare = new QQShare(QQShareApi.tencent.a.a_3);
                        Bundle params = new Bundle();
                        params.putString("appName", ShareConstant.appName);
                        // A null content type sends nothing.
                        if (shareContent.getContentType() == null) {
                            LoggerFactory.getTraceLogger().debug("share", "ContentType == null");
                        } else {
                            // "url" sends req_type 1 with title, summary, target and image URLs.
                            // "image" sends req_type 5 with a local path from
                            // QQShareApi.saveImageToLocal. Any other type still sends a bundle
                            // holding only appName and cflag.
                            if (shareContent.getContentType().equals("url")) {
                                params.putInt("req_type", 1);
                                params.putString("title", shareContent.getTitle());
                                params.putString("summary", shareContent.getContent());
                                params.putString("targetUrl", shareContent.getUrl());
                                params.putString("imageUrl", shareContent.getImgUrl());
                                LoggerFactory.getTraceLogger().debug("share", "share url");
                            } else if (shareContent.getContentType().equals("image")) {
                                params.putInt("req_type", 5);
                                params.putString("imageLocalUrl", QQShareApi.saveImageToLocal(context, shareContent.getImage()));
                                LoggerFactory.getTraceLogger().debug("share", "share image");
                            }
                            params.putInt("cflag", 0);
                            Activity topActivity = LauncherApplicationAgent.getInstance()
                                    .getMicroApplicationContext().getTopActivity().get();
                            if (topActivity == null) {
                                LoggerFactory.getTraceLogger().debug("share", "topContent == null");
                            } else {
                                try {
                                    qqShareApi.qqShare.a(topActivity, params, createShareUiListener());
                                } catch (Throwable e) {
                                    LoggerFactory.getTraceLogger().debug("share", e.toString());
                                }
                            }
                        }
                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().debug("share", e.toString());
                    }
                } else {
                    LoggerFactory.getTraceLogger().debug("share", "context == null || shareContent == null");
                }
                break;
            }
            // Mirrors the QQ case through a static Tencent field on QZoneShare, always using
            // req_type 1. shareToQzone runs on a new background thread. Errors are dropped and
            // shareListener is never told.
            case 256:{//qq空间
                LoggerUtils.logShareBehavior(256, oauthType);
                fillDefaultShareFields(shareContent);
                final QZoneShare qZoneShare = new QZoneShare();
                if (context != null) {
                    try {
                        qZoneShare.context = context;
                        QZoneShare.tencent = Tencent.createInstance(QZoneShare.appId, qZoneShare.context);
                        qZoneShare.qzoneShare = new QzoneShare(QZoneShare.tencent.a.a_3);
                        final Bundle params = new Bundle();
                        params.putInt("req_type", 1);
                        params.putString("title", shareContent.getTitle());
                        params.putString("summary", shareContent.getContent());
                        Log.c("share", "6   " + shareContent.getUrl() + "   " + shareContent.getImgUrl()
                                + "   " + shareContent.getLocalImageUrl());
                        // fillDefaultShareFields has just set a URL when this one was null or
                        // empty.
                        if (shareContent.getUrl() != null) {
                            params.putString("targetUrl", shareContent.getUrl());
                        }
                        // The image list has exactly one entry: the content's image URL when it is
                        // non-empty, or else a fixed fallback image address.
                        if (shareContent.getImgUrl() != null && !shareContent.getImgUrl().isEmpty()) {
                            ArrayList<String> imageUrls = new ArrayList<>();
                            imageUrls.add(shareContent.getImgUrl());
                            params.putStringArrayList("imageUrl", imageUrls);
                        } else {
                            ArrayList<String> imageUrls = new ArrayList<>();
                            imageUrls.add("https://images.example/i/mobileapp/png/201410/3dIQjERc5F.png");
                            params.putStringArrayList("imageUrl", imageUrls);
                        }
                        final Activity topActivity = LauncherApplicationAgent.getInstance()
                                .getMicroApplicationContext().getTopActivity().get();
                        if (topActivity != null) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    qZoneShare.qzoneShare.shareToQzone(topActivity, params, createShareUiListener());
                                }
                            }).start();
                        }
                    } catch (Throwable e) {
                        // failures are ignored
                    }
                }
                break;
            }
            // When a contact listener is registered, it gets the content with "ShareScene" set to
            // the type; type 2048 stores 2048. The existing extraInfo map is changed in place.
            // Without a listener, ContactApi is called with 0 for 1024 and 16384 and with 1 for
            // 2048. Nothing happens when ShareService is missing.
            case 1024:
            case 16384:
            case 2048: {
                LoggerUtils.logShareBehavior(type, oauthType);
                ShareService shareService = (ShareService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(ShareService.class.getName());
                if (null!=shareService) {
                    ContactShareListener contactShareListener = shareService.getContactShareListener();
                    if (null!=contactShareListener) {
                        HashMap<String, Object> extraInfo = shareContent.getExtraInfo();
                        if(null==extraInfo){
                            extraInfo = new HashMap<String, Object>();
                        }
                        extraInfo.put("ShareScene",type);
                        shareContent.setExtraInfo(extraInfo);
                        contactShareListener.shareMessage(shareContent);
                    } else{
                        if(type==1024 || type==16384){
                            ContactApi contactApi = new ContactApi();
                            contactApi.share(context, shareContent, shareListener, type, 0);
                        }else if(type==2048 || type==16384){
                            ContactApi contactApi = new ContactApi();
                            contactApi.share(context, shareContent, shareListener, type, 1);
                        }
                    }
                }
                break;
            }
            // The content goes to the group listener only when both the service and the listener
            // exist. Default fields are not filled here, and any exception is logged as an error.
            case 8192:{
                try {
                    LoggerUtils.logShareBehavior(8192, oauthType);
                    ShareService shareService = (ShareService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(ShareService.class.getName());
                    if (null!=shareService) {
                        GroupShareListener groupShareListener = shareService.getGroupShareListener();
                        if(null!=groupShareListener){
                            groupShareListener.shareMessage(shareContent);
                        }
                    }
                } catch (Exception exp) {
                    LoggerFactory.getTraceLogger().error("share", exp);
                }
                break;
            }
            // The DD API is created, then two checks run: is the app installed, and does it
            // support the API. A failed check shows a toast, reports onException to shareListener,
            // and breaks out of the switch, so the destroy check still runs. The uninstalled case
            // adds the share_uninstall text and code 40501.
            case 4096: { //钉钉
                LoggerUtils.logShareBehavior(4096, oauthType);
                fillDefaultShareFields(shareContent);
                DingDingApi dingDingApi = new DingDingApi();
                if (context != null && shareContent != null) {
                    try {
                        dingDingApi.context = context;
                        dingDingApi.shareActionListener = shareListener;
                        dingDingApi.shareType = type;
                        dingDingApi.ddShareApi = DDShareApiFactory.createDDShareApi(dingDingApi.context, DingDingApi.appId, true);
                        boolean ddAppInstalled = dingDingApi.ddShareApi.isDDAppInstalled();
                        LoggerFactory.getTraceLogger().info(DingDingApi.TAG, "ding ding app installed ?= " + ddAppInstalled);
                        if (!ddAppInstalled) {
                            Toast.makeText(context, R.string.dingding_not_install, Toast.LENGTH_SHORT).show();
                            if (dingDingApi.shareActionListener != null) {
                                dingDingApi.shareActionListener.onException(dingDingApi.shareType,
                                        new ShareException(context.getResources().getString(R.string.share_uninstall), 40501));
                            }
                            LoggerFactory.getTraceLogger().debug("share", "dingding not install");
                            break;
                        }
                        boolean ddSupportAPI = dingDingApi.ddShareApi.isDDSupportAPI();
                        LoggerFactory.getTraceLogger().info(DingDingApi.TAG, "ding ding version supported ?= " + ddSupportAPI);
                        if (!ddSupportAPI) {
                            Toast.makeText(context, R.string.dingding_not_support_api, Toast.LENGTH_SHORT).show();
                            if (dingDingApi.shareActionListener != null) {
                                dingDingApi.shareActionListener.onException(dingDingApi.shareType, new ShareException());
                            }
                            LoggerFactory.getTraceLogger().debug("share", "dingding not support");
                            break;
                        }
                        // The content type is compared without regard to case. A null or
                        // unrecognized type sends no request.
                        String contentType = shareContent.getContentType();
                        if (contentType == null) {
                            LoggerFactory.getTraceLogger().debug("share", "contentType == null");
                        } else if (contentType.equalsIgnoreCase("text")) {
                            String text = shareContent.getContent();
                            if (text == null) {
                                LoggerFactory.getTraceLogger().debug("share", "text == null");
                            } else {
                                DDTextMessage textMessage = new DDTextMessage();
                                textMessage.mText = text;
                                DDMediaMessage mediaMessage = new DDMediaMessage();
                                mediaMessage.mMediaObject = textMessage;
                                SendMessageToDD.Req req = new SendMessageToDD.Req();
                                req.mMediaMessage = mediaMessage;
                                dingDingApi.ddShareApi.sendReq(req);
                            }
                            LoggerFactory.getTraceLogger().info(DingDingApi.TAG, "share text");
                        } else if (contentType.equalsIgnoreCase("url")) {
                            String url = shareContent.getUrl();
                            if (url == null) {
                                LoggerFactory.getTraceLogger().debug("share", "url == null");
                            } else {
                                DDWebpageMessage webpageMessage = new DDWebpageMessage();
                                webpageMessage.mUrl = url;
                                DDMediaMessage mediaMessage = new DDMediaMessage();
                                mediaMessage.mMediaObject = webpageMessage;
                                String title = shareContent.getTitle();
                                mediaMessage.mTitle = title == null ? "" : title;
                                String text = shareContent.getContent();
                                mediaMessage.mContent = text == null ? "" : text;
                                String imgUrl = shareContent.getImgUrl();
                                mediaMessage.mThumbUrl = imgUrl;
                                // The thumbnail comes from the image bytes only when there is no
                                // image URL. decodeByteArray gives null for bytes it cannot
                                // decode.
                                if (TextUtils.isEmpty(imgUrl)) {
                                    byte[] image = shareContent.getImage();
                                    if (image != null) {
                                        mediaMessage.setThumbImage(BitmapFactory.decodeByteArray(image, 0, image.length));
                                    }
                                }
                                SendMessageToDD.Req req = new SendMessageToDD.Req();
                                req.mMediaMessage = mediaMessage;
                                dingDingApi.ddShareApi.sendReq(req);
                            }
                            LoggerFactory.getTraceLogger().info(DingDingApi.TAG, "share url");
                        } else if (contentType.equalsIgnoreCase("image_byte")) {
                            byte[] image = shareContent.getImage();
                            if (image == null) {
                                LoggerFactory.getTraceLogger().debug("share", "img == null");
                            } else {
                                // The bitmap is recycled right after the DDImageMessage is built
                                // from it. Code that uses the bitmap must therefore come before
                                // the recycle call.
                                Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
                                DDImageMessage imageMessage = new DDImageMessage(bitmap);
                                if (bitmap != null) {
                                    bitmap.recycle();
                                }
                                DDMediaMessage mediaMessage = new DDMediaMessage();
                                mediaMessage.mMediaObject = imageMessage;
                                SendMessageToDD.Req req = new SendMessageToDD.Req();
                                req.mMediaMessage = mediaMessage;
                                dingDingApi.ddShareApi.sendReq(req);
                            }
                            LoggerFactory.getTraceLogger().info(DingDingApi.TAG, "share image_byte");
                        } else if (contentType.equalsIgnoreCase("image_url")) {
                            String imgUrl = shareContent.getImgUrl();
                            if (imgUrl == null) {
                                LoggerFactory.getTraceLogger().debug("share", "imgUrl == null");
                            } else {
                                DDImageMessage imageMessage = new DDImageMessage();
                                imageMessage.mImageUrl = imgUrl;
                                DDMediaMessage mediaMessage = new DDMediaMessage();
                                mediaMessage.mMediaObject = imageMessage;
                                SendMessageToDD.Req req = new SendMessageToDD.Req();
                                req.mMediaMessage = mediaMessage;
                                dingDingApi.ddShareApi.sendReq(req);
                            }
                            LoggerFactory.getTraceLogger().info(DingDingApi.TAG, "share image_url");
                        } else if (contentType.equalsIgnoreCase("image_local")) {
                            String localImageUrl = shareContent.getLocalImageUrl();
                            if (localImageUrl == null) {
                                LoggerFactory.getTraceLogger().debug("share", "path == null");
                            } else if (!new File(localImageUrl).exists()) {
                                Toast.makeText(dingDingApi.context, "no pic" + " path = " + localImageUrl, Toast.LENGTH_LONG).show();
                                LoggerFactory.getTraceLogger().debug("share", "no pic" + " path = " + localImageUrl);
                            } else {
                                DDImageMessage imageMessage = new DDImageMessage();
                                imageMessage.mImagePath = localImageUrl;
                                DDMediaMessage mediaMessage = new DDMediaMessage();
                                mediaMessage.mMediaObject = imageMessage;
                                SendMessageToDD.Req req = new SendMessageToDD.Req();
                                req.mMediaMessage = mediaMessage;
                                dingDingApi.ddShareApi.sendReq(req);
                            }
                            LoggerFactory.getTraceLogger().info(DingDingApi.TAG, "share image_local");
                        } else if (contentType.equalsIgnoreCase("contact")) {
                            // Unlike the url case, the URL is not checked for null here. Title and
                            // content default to empty strings, and the thumbnail comes from the
                            // image bytes when they are present.
                            String url = shareContent.getUrl();
                            DDZhiFuBaoMesseage contactMessage = new DDZhiFuBaoMesseage();
                            contactMessage.mUrl = url;
                            DDMediaMessage mediaMessage = new DDMediaMessage();
                            mediaMessage.mMediaObject = contactMessage;
                            String title = shareContent.getTitle();
                            mediaMessage.mTitle = title == null ? "" : title;
                            String text = shareContent.getContent();
                            mediaMessage.mContent = text == null ? "" : text;
                            byte[] image = shareContent.getImage();
                            if (image != null) {
                                mediaMessage.setThumbImage(BitmapFactory.decodeByteArray(image, 0, image.length));
                            }
                            SendMessageToDD.Req req = new SendMessageToDD.Req();
                            req.mMediaMessage = mediaMessage;
                            dingDingApi.ddShareApi.sendReq(req);
                            LoggerFactory.getTraceLogger().info(DingDingApi.TAG, "share contact");
                        }
                    } catch (Exception e) {
                        LoggerFactory.getTraceLogger().error(DingDingApi.TAG, "share fsiled : " + e.toString());
                    }
                } else {
                    LoggerFactory.getTraceLogger().debug("share", "context == null || shareContent == null");
                }
                break;
            }
            default:
                break;
        }

        // Once the switch is done, destroy(null) ends this app when it has no top activity. The
        // early returns above skip this step.
        if (getTopActivity() == null) {
            destroy(null);
        }
    }

    /** Listener for Tencent share results; results are only traced. */
    private static IUiListener createShareUiListener() {
        // Each of the three callbacks only writes a trace line, so QQ and QZone results never
        // reach shareListener.
        return new IUiListener() {
            @Override
            public void a(Object response) {
                LoggerFactory.getTraceLogger().debug("share", "onComplete");
            }

            @Override
            public void a(UiError error) {
                LoggerFactory.getTraceLogger().debug("share", "onError");
            }

            @Override
            public void a() {
                LoggerFactory.getTraceLogger().debug("share", "onCancel");
            }
        };
    }

    /**
     * Changes the given content in place. A null or empty URL becomes a fixed share page address,
     * and a null or empty title becomes a fixed escaped string. The caller's object keeps these
     * values after the share.
     */
    private static void fillDefaultShareFields(ShareContent shareContent) {
        if (shareContent.getUrl()==null || shareContent.getUrl().length()<=0) {
            shareContent.setUrl("https://share.example/share/index.htm");
        }
        if (shareContent.getTitle()==null || shareContent.getTitle().length()<=0) {
            shareContent.setTitle("\u5206\u4eab\u4e00\u4e0b");
        }
    }


}
