/*
 * Runs the share micro application: the launch bundle carries a numeric share type, a business tag
 * and a serialized ShareContent, and each start turns them into one share action. onCreate and
 * onRestart store the bundle in the arguments field, and onStart reads it back, so arguments must
 * be set before onStart runs. onStart also refreshes the shareListener field from ShareService,
 * and share() reads that field to report completion or failure. Type 4 is sent to
 * WeiboEditActivity after any raw image bytes are written to a cache file. Every other type goes
 * to share(), which sends the content to an SMS intent, the clipboard, a contact or group
 * listener, or one of the api classes, and destroys the app if no activity is left on top.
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
import com.alipay.android.shareassist.api.WeixinExtApi;
import com.alipay.android.shareassist.api.WeixinExtApi$1;
import com.alipay.android.shareassist.ui.WeiboEditActivity;
import com.alipay.android.shareassist.utils.LoggerUtils;
import com.alipay.android.shareassist.utils.ShareIsNeedToast;
import com.alipay.android.shareassist.utils.WeixinUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.share.ContactShareListener;
import com.alipay.mobile.common.share.GroupShareListener;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.framework.service.common.ImageLoaderService;
import com.alipay.mobile.share.R;
import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.message.DDImageMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDTextMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDZhiFuBaoMesseage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/**
 * The micro application framework calls the lifecycle methods, and each start or restart with a
 * bundle triggers one share; getEntryClassName returns null, so no entry activity is named here.
 */
public class ShareAssistApp extends ActivityApplication {
    /**
     * Callback used to report completion or failure to the ShareService host. It is overwritten
     * only when the service is found, so a missing service leaves the value from an earlier start
     * in place.
     */
    private ShareService.ShareActionListener shareListener;
    /**
     * Holds the bundle from the most recent onCreate, onRestart or onDestroy; onStart does nothing
     * when it is null.
     */
    private Bundle arguments;

    @Override
    protected void onCreate(Bundle startParams) {
        arguments = startParams;
    }

    @Override
    protected void onStart() {
        // The service is looked up by its interface name on every start, so a host that registers
        // a new listener between launches is picked up on the next onStart.
        ShareService shareService = (ShareService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext()
                .getExtServiceByInterface(ShareService.class.getName());

        if (shareService != null) {
            shareListener = shareService.getShareActionListener();
        }

        if (arguments != null) {
            // Bundle.getInt returns 0 for a missing key; 0 matches no case in share(), so that
            // launch only logs and runs the top-activity check.
            int shareType = arguments.getInt("share_type");

            String biz = arguments.getString("biz");

            ShareContent shareContent = (ShareContent) arguments.getSerializable("share_content");
            if (shareType == 4) {
                // 微博分享

                byte[] tempImage = shareContent.getImage();
                // When the content already has a local image path, the bytes are dropped without
                // writing a file and the existing path is kept.
                if (tempImage != null) {
                    if (TextUtils.isEmpty(shareContent.getLocalImageUrl())) {
                        shareContent.setLocalImageUrl(saveImageToCache(
                                LauncherApplicationAgent.getInstance().getApplicationContext(),
                                tempImage));
                    }

                    // The byte array is cleared after caching, so the intent below carries only
                    // the file path to WeiboEditActivity and not the raw image.
                    shareContent.setImage(null);
                    tempImage = null;
                }

                Intent intent = new Intent(getMicroApplicationContext()
                        .getApplicationContext(), WeiboEditActivity.class);
                intent.putExtra("share_content", shareContent);
                LoggerUtils.logShareBehavior(4, biz);

                getMicroApplicationContext().startActivity(this, intent);
            } else {
                // The top-activity holder can yield null; in that case nothing is shared and no
                // callback is made.
                Activity activity = getMicroApplicationContext().getTopActivity().get();
                if (activity != null) {
                    // The activity is wrapped in an ActivityContext so that share() can read its
                    // package manager and resources and start intents from it.
                    share(new ActivityContext(activity), shareType, shareContent, biz);
                }
            }
        }
    }

    @Override
    protected void onStop() {

    }

    @Override
    protected void onDestroy(Bundle destroyParams) {
        // The destroy bundle replaces the stored arguments, so a later onRestart(null) followed by
        // onStart shares nothing.
        arguments = destroyParams;
    }

    @Override
    protected void onRestart(Bundle restartParams) {
        // Each restart replaces the arguments and reruns onStart, so a relaunch with a new bundle
        // performs a new share.
        arguments = restartParams;
        onStart();
    }

    @Override
    public String getEntryClassName() {
        return null;
    }

    /**
     * Writes the bytes to a new JPEG-named file and returns its absolute path, or null for empty
     * input or any I/O failure. Only the most recent file is tracked in preferences, and each call
     * deletes the previously tracked file.
     */
    private static String saveImageToCache(Context context, byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            LoggerFactory.getTraceLogger().debug("share", "bytes == null || bytes.length == 0");
            return null;
        }

        File file = null;
        try {
            File cacheDir;

            // Mounted external storage is preferred; below FROYO the external cache path is built
            // by hand from the package name. Otherwise the internal cache directory is used.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    cacheDir = context.getExternalCacheDir();
                } else {
                    cacheDir = new File(Environment.getExternalStorageDirectory(), "/Android/data/"
                            + context.getApplicationInfo().packageName + "/cache/");
                }
            } else {
                cacheDir = context.getCacheDir();
            }

            // The mkdirs result is not checked; if the directory cannot be created, createNewFile
            // throws and the catch returns null.
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }

            // The file is named after the current milliseconds, for example 1234567890123.jpg, so
            // two calls in the same millisecond resolve to the same file.
            file = new File(cacheDir, System.currentTimeMillis() + ".jpg");
            file.createNewFile();

            FileOutputStream fileOutputStream = new FileOutputStream(file);

            // The finally block closes the stream even when the write throws; the exception then
            // reaches the outer catch and the method returns null.
            try {
                fileOutputStream.write(bytes);
            } finally {
                fileOutputStream.close();
            }

            String path = file.getAbsolutePath();

            // 清理其他的分享图片缓存
            SharedPreferences sharedPreferences = context.getSharedPreferences("share_temp_file",
                    Context.MODE_PRIVATE);
            // Example: the stored path is a.jpg and the new path is b.jpg, so a.jpg is deleted and
            // b.jpg is stored. If the stored path equals the new one, nothing is deleted.
            String oldPath = sharedPreferences.getString("path", null);
            if (oldPath != null && !oldPath.equals(path)) {
                File oldFile = new File(oldPath);
                if (oldFile.exists()) {
                    oldFile.delete();
                }
            }
            // commit writes synchronously, so the new path is persisted before it is returned to
            // the caller.
            sharedPreferences.edit().putString("path", path).commit();
            return path;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug("share", e.toString());
            return null;

        }
    }

    /**
     * The context argument is only checked for null; the toast itself is shown through the micro
     * application's application context. Any error from Toast is logged and swallowed.
     */
    private void showToast(final Context context, final int resId) {
        if (context == null) {
            LoggerFactory.getTraceLogger().error("share", "doToast context is null");
            return;
        }
        try {
            Toast.makeText(getMicroApplicationContext().getApplicationContext(), resId,
                    Toast.LENGTH_SHORT).show();
        } catch (Throwable throwable) {
            LoggerFactory.getTraceLogger().error("share", throwable);
        }
    }

    /**
     * Null and empty values count as missing for both url and title; other fields are left as they
     * are. Only some cases in share() call this method.
     */
    private static void fillDefaults(ShareContent content) {
        if (content.getUrl() == null || content.getUrl().length() <= 0) {
            content.setUrl("https://d.alipay.com/share/index.htm");
        }

        if (content.getTitle() == null || content.getTitle().length() <= 0) {
            content.setTitle("分享一下");
        }
    }

    /**
     * Dispatches on a power-of-two share type. Unknown types fall through to the top-activity
     * check at the end. A null content returns early and skips that check, so the app is not
     * destroyed on that path.
     */
    public void share(Context context, int shareType, ShareContent content, String biz) {
        if (content != null) {
            content.toString();
            LoggerFactory.getTraceLogger().debug("share", content.toString());
        }

        if (content == null) {
            return;
        }

        switch (shareType) {
            case 2: {
                LoggerUtils.logShareBehavior(2, biz);
                // The smsto URI has no recipient, so the messaging app opens with only the body
                // filled in.
                Uri uri = Uri.parse("smsto:");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Example: content "Hi" and url "u" give "Hi u". A null content with url "u" gives
                // " u". Both fields null give "", which takes the failure toast below.
                String msg = "";

                if (content.getContent() != null) {
                    msg += content.getContent();
                }

                if (content.getUrl() != null) {
                    msg += " ";
                    msg += content.getUrl();

                }

                if (TextUtils.isEmpty(msg)) {
                    LoggerFactory.getTraceLogger().info("share", "msg is empty!");
                    showToast(context, R.string.share_fail);
                    return;
                }

                // The text is set under both EXTRA_TEXT and sms_body, so messaging apps that read
                // either key get the body.
                intent.putExtra(Intent.EXTRA_TEXT, msg);
                intent.putExtra("sms_body", msg);

                try {
                    // If no activity can handle the intent, the user sees a failure toast and the
                    // listener receives no callback.
                    if (intent.resolveActivity(context.getPackageManager()) == null) {
                        showToast(context, R.string.share_fail);
                        return;
                    }

                    // onComplete fires once the SMS screen is launched, not when a message is
                    // actually sent.
                    getMicroApplicationContext().startExtActivity(this, intent);
                    if (shareListener != null) {
                        shareListener.onComplete(shareType);
                    }
                } catch (ActivityNotFoundException acfe) {
                    showToast(context, R.string.share_fail);
                }
                break;
            }
            // Types 8 and 16 run the same steps: defaults are filled in, then WeixinApi.share is
            // called statically with the content unchanged.
            case 8:
                LoggerUtils.logShareBehavior(8, biz);
                fillDefaults(content);
                new WeixinApi();
                WeixinApi.share(context, content);
                break;
            case 16:
                LoggerUtils.logShareBehavior(16, biz);
                fillDefaults(content);
                new WeixinApi();
                WeixinApi.share(context, content);
                break;
            case 32: {
                LoggerUtils.logShareBehavior(32, biz);
                // fillDefaults is not applied here, so the raw url is copied and may be null.
                String urlString = content.getUrl();
                // API levels below 11 only offer the text-only android.text.ClipboardManager;
                // later levels use ClipData with a plain-text label.
                if (Build.VERSION.SDK_INT < 11) {
                    ClipboardManager cmb = (ClipboardManager) getMicroApplicationContext().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(urlString);
                } else {
                    android.content.ClipboardManager cmb = (android.content.ClipboardManager) getMicroApplicationContext().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Text", urlString);
                    cmb.setPrimaryClip(clip);
                }

                // Completion is reported right after the clipboard write, before the confirmation
                // toast.
                if (shareListener != null) {
                    shareListener.onComplete(shareType);
                }

                showToast(context, R.string.link_copy_success);
                break;
            }
            case 64:
                LoggerUtils.logShareBehavior(64, biz);
                fillDefaults(content);
                new SelrovelApi();
                break;
            case 128:
                LoggerUtils.logShareBehavior(128, biz);
                fillDefaults(content);
                new SelrovelApi();
                break;
            case 256:
                LoggerUtils.logShareBehavior(256, biz);
                fillDefaults(content);
                new QZoneShare();
                break;
            case 512:
                LoggerUtils.logShareBehavior(512, biz);
                fillDefaults(content);
                // QQShareApi.share is static, so the instance created above is not used.
                new QQShareApi();
                QQShareApi.share(context, content);
                break;
            case 1024:
            case 2048:
            // Contact-style types all go first to a host ContactShareListener when one is
            // registered. If ShareService itself is missing, nothing happens for these types.
            case 16384: {
                LoggerUtils.logShareBehavior(shareType, biz);
                ShareService shareService = (ShareService) LauncherApplicationAgent.getInstance()
                        .getMicroApplicationContext()
                        .getExtServiceByInterface(ShareService.class.getName());

                if (shareService != null) {
                    ContactShareListener contactShareListener = shareService.getContactShareListener();
                    if (contactShareListener != null) {
                        // The share type is stored in extraInfo under "ShareScene", so the
                        // listener can tell the three types apart. Any existing extra entries are
                        // kept.
                        HashMap<String, Object> extraInfo = content.getExtraInfo();
                        if (extraInfo == null) {
                            extraInfo = new HashMap<String, Object>();
                        }
                        extraInfo.put("ShareScene", shareType);
                        content.setExtraInfo(extraInfo);

                        contactShareListener.shareMessage(content);
                    } else if (shareType == 1024 || shareType == 16384) {
                        ContactApi contactApi = new ContactApi();
                        contactApi.share(context, content, shareListener, shareType, 0);
                    } else if (shareType == 2048 || shareType == 16384) {
                        ContactApi contactApi = new ContactApi();
                        contactApi.share(context, content, shareListener, shareType, 1);
                    }
                }
                break;
            }
            case 4096: {
                LoggerUtils.logShareBehavior(4096, biz);
                fillDefaults(content);
                // The DingDingApi instance acts only as a holder for context, listener, type and
                // the SDK handle, which the steps below read back.
                DingDingApi dingDingApi = new DingDingApi();
                ShareService.ShareActionListener listener = shareListener;
                // content is already known to be non-null at this point, so in practice only a
                // null context stops here.
                if (context == null || content == null) {
                    LoggerFactory.getTraceLogger().debug("share", "context == null || shareContent == null");
                    break;
                }
                try {
                    dingDingApi.context = context;
                    dingDingApi.shareActionListener = listener;
                    dingDingApi.shareType = shareType;
                    // The SDK handle is created for each share using DingDingApi.APP_ID; every
                    // exception from here to the end of the case is caught below.
                    dingDingApi.ddShareApi = DDShareApiFactory.createDDShareApi(dingDingApi.context,
                            DingDingApi.APP_ID, true);

                    boolean ddAppInstalled = dingDingApi.ddShareApi.isDDAppInstalled();
                    LoggerFactory.getTraceLogger().info(DingDingApi.TAG,
                            "ding ding app installed ?= " + ddAppInstalled);
                    // A missing app produces a toast and an onException with code 40501 built from
                    // the share_uninstall string, then the case ends.
                    if (!ddAppInstalled) {
                        Toast.makeText(context, R.string.dingding_not_install, Toast.LENGTH_SHORT).show();
                        if (dingDingApi.shareActionListener != null) {
                            dingDingApi.shareActionListener.onException(dingDingApi.shareType,
                                    new ShareException(context.getResources().getString(R.string.share_uninstall),
                                            40501));
                        }
                        LoggerFactory.getTraceLogger().debug("share", "dingding not install");
                        break;
                    }

                    boolean ddSupportAPI = dingDingApi.ddShareApi.isDDSupportAPI();
                    LoggerFactory.getTraceLogger().info(DingDingApi.TAG,
                            "ding ding version supported ?= " + ddSupportAPI);
                    // An app that does not support the API gets a toast and a ShareException with
                    // no message or code.
                    if (!ddSupportAPI) {
                        Toast.makeText(context, R.string.dingding_not_support_api, Toast.LENGTH_SHORT).show();
                        if (dingDingApi.shareActionListener != null) {
                            dingDingApi.shareActionListener.onException(dingDingApi.shareType, new ShareException());
                        }
                        LoggerFactory.getTraceLogger().debug("share", "dingding not support");
                        break;
                    }

                    // Content types are matched without regard to case; a null or unrecognised
                    // type sends nothing and calls no listener.
                    String contentType = content.getContentType();
                    if (contentType == null) {
                        LoggerFactory.getTraceLogger().debug("share", "contentType == null");
                        break;
                    }

                    if (contentType.equalsIgnoreCase("text")) {
                        String text = content.getContent();
                        // A null text is only logged; the "share text" info line below is written
                        // either way.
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
                        String url = content.getUrl();
                        if (url == null) {
                            LoggerFactory.getTraceLogger().debug("share", "url == null");
                        } else {
                            DDWebpageMessage webpageMessage = new DDWebpageMessage();
                            webpageMessage.mUrl = url;
                            DDMediaMessage mediaMessage = new DDMediaMessage();
                            mediaMessage.mMediaObject = webpageMessage;
                            // Title and body fall back to empty strings rather than null, so the
                            // SDK message always has both fields set.
                            String title = content.getTitle();
                            if (title == null) {
                                title = "";
                            }
                            mediaMessage.mTitle = title;
                            String text = content.getContent();
                            if (text == null) {
                                text = "";
                            }
                            mediaMessage.mContent = text;
                            String imgUrl = content.getImgUrl();
                            mediaMessage.mThumbUrl = imgUrl;
                            // A thumbnail URL takes priority; the image bytes are decoded for a
                            // thumbnail only when the URL is null or empty.
                            if (TextUtils.isEmpty(imgUrl)) {
                                byte[] image = content.getImage();
                                if (image != null) {
                                    mediaMessage.setThumbImage(BitmapFactory.decodeByteArray(image, 0,
                                            image.length));
                                }
                            }
                            SendMessageToDD.Req req = new SendMessageToDD.Req();
                            req.mMediaMessage = mediaMessage;
                            dingDingApi.ddShareApi.sendReq(req);
                        }
                        LoggerFactory.getTraceLogger().info(DingDingApi.TAG, "share url");
                    } else if (contentType.equalsIgnoreCase("image_byte")) {
                        byte[] image = content.getImage();
                        if (image == null) {
                            LoggerFactory.getTraceLogger().debug("share", "img == null");
                        } else {
                            // decodeByteArray returns null for bytes it cannot decode, and that
                            // null is passed to the DDImageMessage constructor.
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
                        String imgUrl = content.getImgUrl();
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
                        // A set path to a missing file gets a long toast showing the path. A null
                        // path is only logged.
                        String localImageUrl = content.getLocalImageUrl();
                        if (localImageUrl == null) {
                            LoggerFactory.getTraceLogger().debug("share", "path == null");
                        } else if (!new File(localImageUrl).exists()) {
                            Toast.makeText(dingDingApi.context, "no pic" + " path = " + localImageUrl,
                                    Toast.LENGTH_LONG).show();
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
                        // The contact type sends a DDZhiFuBaoMesseage with the url as it stands,
                        // even when it is null. The thumbnail comes only from the image bytes.
                        String url = content.getUrl();
                        DDZhiFuBaoMesseage zhiFuBaoMessage = new DDZhiFuBaoMesseage();
                        zhiFuBaoMessage.mUrl = url;
                        DDMediaMessage mediaMessage = new DDMediaMessage();
                        mediaMessage.mMediaObject = zhiFuBaoMessage;
                        String title = content.getTitle();
                        if (title == null) {
                            title = "";
                        }
                        mediaMessage.mTitle = title;
                        String text = content.getContent();
                        if (text == null) {
                            text = "";
                        }
                        mediaMessage.mContent = text;
                        byte[] image = content.getImage();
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
                break;
            }
            // Group sharing is passed entirely to the host GroupShareListener. When the service or
            // listener is absent, nothing is shared and no error is reported.
            case 8192:
                try {
                    LoggerUtils.logShareBehavior(8192, biz);
                    ShareService groupShareService = (ShareService) LauncherApplicationAgent.getInstance()
                            .getMicroApplicationContext()
                            .getExtServiceByInterface(ShareService.class.getName());

                    if (groupShareService != null) {
                        GroupShareListener groupShareListener = groupShareService.getGroupShareListener();
                        if (groupShareListener != null) {
                            groupShareListener.shareMessage(content);
                        }
                    }
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error("share", e);
                }
                break;
            // WeixinExtApi receives the top activity rather than the context argument, and that
            // activity can be null.
            case 32768: {
                LoggerUtils.logShareBehavior(32768, biz);
                fillDefaults(content);
                WeixinExtApi shareApi = new WeixinExtApi();
                ShareService.ShareActionListener listener = shareListener;
                Activity activity = getMicroApplicationContext().getTopActivity().get();
                shareApi.shareType = shareType;
                shareApi.shareActionListener = listener;
                // The toast depends on ShareIsNeedToast, but the listener always receives
                // onException with code 40501 when the app is missing.
                if (!WeixinUtils.isWeixinInstalled(context)) {
                    if (ShareIsNeedToast.isNeedToast(content)) {
                        Toast.makeText(context, R.string.weixin_not_install, Toast.LENGTH_SHORT).show();
                    }
                    if (shareApi.shareActionListener != null) {
                        shareApi.shareActionListener.onException(shareApi.shareType,
                                new ShareException(context.getResources().getString(R.string.share_uninstall), 40501));
                    }
                    break;
                }

                // false only for contact content
                boolean notContact = true;
                if ("contact".equals(content.getContentType())) {
                    notContact = false;
                }

                // Image sources are tried in order: the local file path first, then the remote
                // imgUrl, then a share with no image.
                String localImageUrl = content.getLocalImageUrl();
                if (!TextUtils.isEmpty(localImageUrl)) {
                    WeixinExtApi.share(localImageUrl, content, notContact, activity);
                    break;
                }

                String imgUrl = content.getImgUrl();
                if (!TextUtils.isEmpty(imgUrl)) {
                    try {
                        ImageLoaderService imageLoaderService = (ImageLoaderService) LauncherApplicationAgent
                                .getInstance().getMicroApplicationContext()
                                .findServiceByInterface(ImageLoaderService.class.getName());
                        // The remote image loads asynchronously, and the WeixinExtApi$1 callback
                        // holds the api, content, flag and activity it needs to finish the share
                        // later. -1 is passed for both size arguments.
                        imageLoaderService.startLoad("BANK_ICON", null, imgUrl,
                                new WeixinExtApi$1(shareApi, context, content, notContact, activity), -1, -1);
                    } catch (Exception e) {
                        // loading failures are ignored
                    }
                    break;
                }

                WeixinExtApi.share(null, content, notContact, activity);
                break;
            }
            default:
                break;
        }

        // Once no activity is left on top, the micro application destroys itself, so a share that
        // launched no screen of its own does not leave the app alive.
        if (getTopActivity() == null) {
            destroy(null);
        }
    }
}
