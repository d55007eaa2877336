/*
 * Handles an image long-click in an H5 page by showing an option dialog, then runs the picked
 * option (save, share, favorite) or opens a scanned QR string for the current image URL.
 * handleEvent must run first: it stores the page, its activity and the event, which loadPage,
 * loadResponse and the dialog all use afterwards. initDialog builds the labels, fills an
 * OptionListAdapter, creates a ScanQrRunnable, submits an ImageLoadTask on the URGENT executor and
 * shows the dialog. Most state is kept in package-private fields, which the helper objects built
 * with this instance can reach; onRelease drops the page, activity and scan task.
 */
package com.alipay.mobile.nebulabiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Flag;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.h5container.service.UcService;
import com.alipay.mobile.nebula.appcenter.api.H5ContentProvider;
import com.alipay.mobile.nebula.provider.H5LoginProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5SecurityUtil;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;
import com.alipay.mobile.personalbase.service.FavoriteService;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows an option dialog when an image in an H5 page is long-clicked.
 */
public class H5LongClickOptionPlugin extends H5SimplePlugin {
    public static final String TAG = "H5LongClickOptionPlugin";
    Activity activity;
    /**
     * Read by dealWithQrClick; when it is null or empty that method does nothing.
     */
    String scanQrCode;
    H5Page h5Page;
    String imgUrl;
    /**
     * Option labels rebuilt by getList on each long click; they are added to the adapter in this
     * order.
     */
    ArrayList<String> list = new ArrayList<String>();
    private H5Event h5Event;
    private MultimediaImageService multimediaImageService;
    ScanQrRunnable scanTask = null;
    /**
     * Built once per plugin instance and reused as the item listener for every dialog it shows.
     */
    private DialogInterface.OnClickListener dialogListener = new LongClickItemListener(this);
    JSONObject logResult = new JSONObject();

    public H5LongClickOptionPlugin() {
    }

    /**
     * Returns null for an empty action; otherwise the new event keeps the original event's target,
     * so the action reaches the same page.
     */
    private H5Event buildEvent(String actionType, H5Event event, JSONObject pa) {
        if (TextUtils.isEmpty(actionType)) {
            return null;
        }
        H5Event.Builder builder = new H5Event.Builder();
        builder.action(actionType).target(event.getTarget()).param(pa);
        return builder.build();
    }


    final void dealWithQrClick() {
        if (!TextUtils.isEmpty(scanQrCode)) {
            // 1.判断url是否是http，https开头
            if (scanQrCode.startsWith("http://") || scanQrCode.startsWith("https://")) {
                loadPage(scanQrCode, h5Event);
            }

            // 2.判断是否是alipays开头的url
            else if (scanQrCode.startsWith("alipays")) {
                Uri alipaysUrl = H5UrlHelper.parseUrl(scanQrCode);
                if (alipaysUrl == null) {
                    H5Log.w(TAG, "load url intercepted for failed to parse url.");
                    return;
                }

                // A return value of 0 counts as processed; the result is only logged and nothing
                // else acts on it.
                boolean processed = NebulaBiz.goToSchemeService(alipaysUrl) == 0;
                H5Log.d(TAG, "scheme service processed " + processed + " [url] " + alipaysUrl);
            }


            // 3.都不是就下掉
            else {
                H5Log.d(TAG, "not support url:" + scanQrCode);
            }
        }
    }

    /**
     * Compresses to JPEG and recurses with quality lowered by 5 while the output is larger than
     * maxSize. Starting at 100 it tries 100, 95, ... down to 5; at 5 the test 5 - 5 > 0 fails, so
     * that result is returned even if it is still too large. Each attempt compresses the original
     * bitmap again.
     */
    static byte[] getBitmapArray(Bitmap imgBmp, int quality, int maxSize) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        imgBmp.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        byte[] byteArray = bos.toByteArray();
        if (byteArray.length > maxSize && quality - 5 > 0) {
            byteArray = getBitmapArray(imgBmp, quality - 5, maxSize);
        }
        return byteArray;
    }

    final void getList() {
        // Clearing first keeps labels from piling up across repeated long clicks.
        list.clear();
        // In the wallet there are two or three options, with favorites only in the main process.
        // Outside it, only save-to-phone is offered.
        if (H5Utils.isInWallet()) {
            String saveToPhone = NebulaBiz.getResources()
                    .getString(R.string.save_to_phone);
            String sendToContact = NebulaBiz.getResources()
                    .getString(R.string.send_to_contact);
            String addToFavorites = NebulaBiz.getResources()
                    .getString(R.string.send_to_favorites);

            list.add(saveToPhone);
            list.add(sendToContact);
            if (H5Utils.isMainProcess()) {
                list.add(addToFavorites);
            }
        } else {
            String saveToPhone = NebulaBiz.getResources()
                    .getString(R.string.save_to_phone);
            list.add(saveToPhone);
        }
    }

    private void initDialog(String url) {
        // The URL is stored before the tasks and the dialog are created, so anything reading the
        // field afterwards sees this click's URL.
        this.imgUrl = url;
        getList();
        OptionListAdapter adapter = new OptionListAdapter(this, activity);
        for (int i = 0; i < list.size(); i++) {
            adapter.addItem(list.get(i));
        }

        // scanTask is assigned before ImageLoadTask is submitted, and it shares the same adapter
        // as the dialog.
        scanTask = new ScanQrRunnable(this, adapter);

        H5Utils.getExecutor("URGENT").execute(new ImageLoadTask(this));
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setAdapter(adapter, dialogListener)
                .setOnCancelListener(new ScanTaskCancelListener(this))
                .create();
        // Tapping outside cancels the dialog, which fires ScanTaskCancelListener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Returns false when the event target is not an H5Page. activity is set only when the page's
     * inner context is an Activity; otherwise it keeps its earlier value.
     */
    private boolean initH5Page(H5Event event) {
        Object h5Page = event.getTarget();
        if (!(h5Page instanceof H5Page)) {
            H5Log.w(TAG, "target not page.");
            return false;
        }
        this.h5Page = (H5Page) h5Page;

        Context rawContext = this.h5Page.getContext().getContext();
        if (rawContext instanceof Activity) {
            this.activity = (Activity) rawContext;
        }
        return true;
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        // A bad target is answered with INVALID_PARAM and reported as not handled.
        if (!initH5Page(event)) {
            H5Log.e(TAG, "failed to init payment page info.");
            context.sendError(event, H5Event.Error.INVALID_PARAM);
            return false;
        }
        this.h5Event = event;

        String action = event.getAction();
        JSONObject params = event.getParam();
        // Other actions that reach this method are still reported as handled but do nothing.
        if ("h5PageLongClick".equals(action)) {
            String imgUrl = H5Utils.getString(params, "imgUrl");
            initDialog(imgUrl);
        }
        return true;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction("h5PageLongClick");
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        return false;
    }

    @Override
    public void onRelease() {
        h5Page = null;
        activity = null;
        scanTask = null;
    }

    private void loadPage(String url, H5Event event) {
        JSONObject pa = new JSONObject();
        pa.put("url", url);
        H5Event e = buildEvent("h5PageLoadUrl", event, pa);
        final H5Service h5Service = (H5Service)
                NebulaBiz.findServiceByInterface(H5Service.class.getName());
        h5Service.sendEvent(e);
    }

    /**
     * Tries three sources in order: the UC cache (only if the service exists and H5Flag.ucReady is
     * set), the page session's package provider, then the network through NebulaBiz.getImageData.
     * Package hits pass a null MIME type. A throw from the network request is reported as
     * onStream(null, null).
     */
    public void loadResponse(String data, StreamCallback callback) {
        UcService ucService = (UcService) NebulaBiz.findServiceByInterface(UcService.class.getName());
        WebResourceResponse response = null;
        if (ucService != null && H5Flag.ucReady) {
            response = ucService.getResponse(data);
        }
        // A cached response with no data falls through to the package and network lookups.
        if (response != null && response.getData() != null) {
            H5Log.d(TAG, "load response from uc cache");
            callback.onStream(response.getData(), response.getMimeType());
            return;
        } else if (h5Page != null && h5Page.getSession() != null) {
            H5ContentProvider h5Loader = h5Page.getSession().getWebProvider();
            if (h5Loader != null) {
                response = h5Loader.getContent(data);
                if (response != null) {
                    H5Log.d(TAG, "get from H5pkg " + data);
                    callback.onStream(response.getData(), null);
                    return;
                }
            }
        }
        try {
            H5Log.d(TAG, "load response from net");
            NebulaBiz.getImageData(data, new ImageByteCallbackAdapter(this, callback));
        } catch (Throwable throwable) {
            H5Log.e(TAG, "load response exception", throwable);
            callback.onStream(null, null);
        }
    }

    final void saveImage(String imgUrl) {
        H5Utils.getExecutor("URGENT").execute(new SaveImageTask(this, imgUrl));
    }


    final void sendFavorites(String imgUrl) {
        // The user id and login id stay empty strings when no login provider is registered.
        String uid = "";
        String logId = "";
        H5LoginProvider h5LoginProvider = (H5LoginProvider) H5Utils.getProvider(H5LoginProvider.class.getName());
        if (h5LoginProvider != null) {
            uid = h5LoginProvider.getUserId();
            logId = h5LoginProvider.getLoginId();
        }
        FavoriteService favoriteService =
                (FavoriteService) NebulaBiz.getExtServiceByInterface(
                        FavoriteService.class.getName());
        if (favoriteService != null) {
            final FavoriteResultCallback callback = new FavoriteResultCallback(this);
            final HashMap<String, String> map = new HashMap<String, String>();
            // The MD5 of the image URL serves as the item's identify key.
            map.put("identify", H5SecurityUtil.getMD5(imgUrl));
            map.put("type", "IMAGE");
            map.put("i", imgUrl);
            map.put("uid", uid);
            map.put("logId", logId);
            map.put("gid", "");
            map.put("fromSource", "H5container");
            map.put("extra", "");
            // The favorite task runs only when a FavoriteService exists and the URL is not empty.
            if (!TextUtils.isEmpty(imgUrl)) {
                H5Utils.getExecutor("URGENT").execute(new FavoriteTask(this, imgUrl,
                        map, favoriteService, callback));
            }
        }
    }

    /**
     * Runs only when a ShareService exists and the URL is not empty. It loads the image through
     * MultimediaImageService with a ShareDisplayer, which receives the prepared ShareContent and
     * the service. An exception from building the options or starting the load is logged and
     * dropped.
     */
    final void sendShareMsg(String imgUrl) {
        ShareService shareService = (ShareService) NebulaBiz.getExtServiceByInterface(ShareService.class.getName());
        HashMap<String, String> imgParams = new HashMap<String, String>();
        if (shareService != null) {
            ShareContent shareContent = new ShareContent();
            shareContent.setContentType("image");
            shareContent.setImgUrl(imgUrl);
            final ShareService finalShareService = shareService;
            if (!TextUtils.isEmpty(imgUrl)) {
                try {
                    DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                            .width(0)
                            .height(0)
                            .displayer(new ShareDisplayer(this, imgParams, shareContent,
                                    finalShareService))
                            .build();
                    H5Log.d(TAG, "start share with imageService.");
                    getMultimediaImageService().loadImage(imgUrl, null, displayImageOptions,
                            new EmptyDownloadCallback(this), "NebulaImage");
                } catch (Exception e) {
                    H5Log.e(TAG, " " + e);
                }
            }
        }
    }

    final void showMessage(boolean isFirst, String info) {
        // Posted to the main thread, since the save, share and favorite work runs on executor
        // threads.
        H5Utils.runOnMain(new SaveImageToast(this, isFirst, info));
    }

    /**
     * Looked up on first use and cached; a null result is looked up again on the next call.
     */
    public MultimediaImageService getMultimediaImageService() {
        if (multimediaImageService == null) {
            multimediaImageService =
                    (MultimediaImageService) NebulaBiz.findServiceByInterface(
                            MultimediaImageService.class.getName());
        }
        return multimediaImageService;
    }

    /**
     * Shrinks only when the width exceeds ns and keeps the aspect ratio: a 1000x600 bitmap with ns
     * 500 gives a factor of 0.5 and a 500x300 result. A null or narrower source is returned as the
     * same object.
     */
    static Bitmap scaleBitmap(Bitmap source, int ns) {
        Bitmap scaledBitmap = source;
        if (source != null && source.getWidth() > ns) {
            Matrix matrix = new Matrix();
            float scaleFactor = (float) ns / source.getWidth();
            matrix.postScale(scaleFactor, scaleFactor);
            scaledBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                    source.getHeight(), matrix, false);
        }
        return scaledBitmap;

    }

}
