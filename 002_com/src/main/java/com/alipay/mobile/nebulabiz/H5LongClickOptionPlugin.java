/*
 * Shows an option dialog when an "h5PageLongClick" event carries an image URL on an H5 page. The
 * options come from getList, and one LongClickDialogClickListener instance handles the choices.
 * Alongside the dialog, a LoadImageTask runs on the "URGENT" executor, and a QrListRefreshTask is
 * built over the dialog adapter. The package-private methods save the image, share it through
 * ShareService, add it to FavoriteService, or open the URL held in scanQrCode. loadResponse
 * supplies image bytes from the UC cache, then the session's content provider, then the network.
 * The fields h5Page, activity, imgUrl, scanQrCode and h5Event are shared state between the event
 * and these helpers.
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
import com.alipay.mobile.nebula.util.H5ServiceUtils;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;
import com.alipay.mobile.personalbase.service.FavoriteService;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class H5LongClickOptionPlugin extends H5SimplePlugin {

    public static final String TAG = "H5LongClickOptionPlugin";
    /**
     * Assigned only when the page context is an Activity; otherwise it keeps its earlier value.
     * The dialog builder uses it.
     */
    Activity activity;
    H5Page h5Page;
    /**
     * Raw list of option labels, rebuilt by getList on every long press; its order gives the
     * adapter positions.
     */
    ArrayList list;
    /**
     * dealWithQrClick decides how to open this value by its prefix.
     */
    String scanQrCode;
    String imgUrl;
    /**
     * Replaced for each dialog and nulled on release.
     */
    QrListRefreshTask scanTask = null;
    /**
     * The last handled event is kept so that loadPage can reuse its target page.
     */
    private H5Event h5Event;
    private MultimediaImageService multimediaImageService;
    private DialogInterface.OnClickListener dialogListener;
    JSONObject logResult = new JSONObject();

    public H5LongClickOptionPlugin() {
        list = new ArrayList();
        // A single listener instance is shared by every dialog this plugin shows.
        dialogListener = new LongClickDialogClickListener(this);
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
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        if (!initH5Page(event)) {
            H5Log.e(TAG, "failed to init payment page info.");
            context.sendError(event, H5Event.Error.INVALID_PARAM);
            return false;
        }
        h5Event = event;

        String action = event.getAction();
        JSONObject param = event.getParam();
        if ("h5PageLongClick".equals(action)) {
            initDialog(H5Utils.getString(param, "imgUrl"));
        }

        // Returns true for every event whose target is a page, whatever the action.
        return true;
    }

    /**
     * Stores the URL in the field, rebuilds the option labels, fills the adapter in list order,
     * and starts the background load before the dialog is shown.
     */
    private void initDialog(String imgUrl) {
        this.imgUrl = imgUrl;
        getList();
        OptionListAdapter adapter = new OptionListAdapter(this, activity);
        for (int i = 0; i < list.size(); i++) {
            adapter.add((String) list.get(i));
        }
        scanTask = new QrListRefreshTask(this, adapter);
        H5Utils.getExecutor("URGENT").execute(new LoadImageTask(this));

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setAdapter(adapter, dialogListener)
                .setOnCancelListener(new ScanCancelListener(this))
                .create();

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Builds an IMAGE favorite keyed by the MD5 of the image URL, with uid and logId from the
     * login provider or empty strings. Nothing is queued when FavoriteService is absent or the URL
     * is empty; otherwise a FavoriteTask runs on the "URGENT" executor.
     */
    final void sendFavorites(String imgUrl) {
        String uid = "";
        String logId = "";
        H5LoginProvider baseService = (H5LoginProvider) H5Utils.getProvider(H5LoginProvider.class.getName());
        if (baseService != null) {
            uid = baseService.getUserId();
            logId = baseService.getLoginId();
        }
        FavoriteService favoriteService = (FavoriteService) NebulaBiz.getExtServiceByInterface(
                FavoriteService.class.getName());
        if (null != favoriteService) {
            FavoriteCallback favCallback = new FavoriteCallback(this);
            Map<String, String> logContent = new HashMap<String, String>();
            String identify = H5SecurityUtil.getMD5(imgUrl);
            logContent.put("identify", identify);
            logContent.put("type", "IMAGE");
            logContent.put("i", imgUrl);
            logContent.put("uid", uid);
            logContent.put("logId", logId);
            logContent.put("gid", "");
            logContent.put("fromSource", "H5container");
            logContent.put("extra", "");
            if (!TextUtils.isEmpty(imgUrl)) {
                H5Utils.getExecutor("URGENT").execute(new FavoriteTask(this, imgUrl, logContent, favoriteService, favCallback));
            }
        }
    }

    /**
     * Besides storing the page, this caches the Activity for building the dialog.
     */
    private boolean initH5Page(H5Event event) {
        if (!(event.getTarget() instanceof H5Page)) {
            H5Log.w(TAG, "target not page.");
            return false;
        }
        h5Page = (H5Page) event.getTarget();
        Context context = h5Page.getContext().getContext();
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        return true;
    }

    /**
     * Null or empty does nothing. An http or https URL is loaded into the current page. An
     * "alipays" URL is parsed and passed to the scheme service, and a return value of 0 is logged
     * as processed. Any other URL is only logged.
     */
    final void dealWithQrClick() {
        if (!TextUtils.isEmpty(scanQrCode)) {
            if (scanQrCode.startsWith("http://") || scanQrCode.startsWith("https://")) {
                loadPage(scanQrCode, h5Event);
            } else if (scanQrCode.startsWith("alipays")) {
                Uri url = H5UrlHelper.parseUrl(scanQrCode);
                if (null == url) {
                    H5Log.w(TAG, "load url intercepted for failed to parse url.");
                    return;
                }
                boolean result = NebulaBiz.goToSchemeService(url) == 0;
                H5Log.d(TAG, "scheme service processed " + result + " [url] " + url);
            } else {
                H5Log.d(TAG, "not support url:" + scanQrCode);
            }
        }
    }

    /**
     * The new event carries the original event's target, so H5Service loads the URL into the same
     * page.
     */
    private void loadPage(String page, H5Event e) {
        JSONObject params = new JSONObject();
        params.put("url", page);
        H5Event event = buildEvent("h5PageLoadUrl", e, params);
        H5Service service = (H5Service) NebulaBiz.findServiceByInterface(H5Service.class.getName());
        service.sendEvent(event);
    }

    /**
     * Returns null for an empty action; src must be non-null since its target is copied.
     */
    private H5Event buildEvent(String action, H5Event src, JSONObject params) {
        if (TextUtils.isEmpty(action)) {
            return null;
        }
        H5Event event = new H5Event.Builder().action(action).target(
                src.getTarget()).param(params).build();
        return event;
    }

    /**
     * Looked up on first use and cached for later calls.
     */
    public MultimediaImageService getMultimediaImageService() {
        if (multimediaImageService == null) {
            multimediaImageService = (MultimediaImageService) NebulaBiz
                    .findServiceByInterface(MultimediaImageService.class.getName());
        }

        return multimediaImageService;
    }

    /**
     * Inside the wallet in the main process this gives three labels, inside the wallet in another
     * process two, and outside the wallet only "save to phone".
     */
    final void getList() {
        list.clear();
        if (H5Utils.isInWallet()) {
            String s1 = NebulaBiz.getResources().getString(R.string.save_to_phone);
            String s2 = NebulaBiz.getResources().getString(R.string.send_to_contact);
            String s3 = NebulaBiz.getResources().getString(R.string.send_to_favorites);

            list.add(s1);
            list.add(s2);
            if (H5Utils.isMainProcess()) {
                list.add(s3);
            }
        } else {
            String s1 = NebulaBiz.getResources().getString(R.string.save_to_phone);
            list.add(s1);
        }
    }

    @Override
    public void onRelease() {
        this.h5Page = null;
        this.activity = null;
        this.scanTask = null;
    }

    /**
     * Tries the UC cache only when UC is ready; a cached response with null data falls through.
     * Next it tries the session's web provider, passing null as the MIME type. Last it fetches
     * from the network through ImageByteCallback, and any throwable results in onStream(null,
     * null).
     */
    final void loadResponse(final String url, final StreamCallback scb) {
        WebResourceResponse response = null;
        UcService ucService = H5ServiceUtils.getUcService();
        if (ucService != null && H5Flag.ucReady) {
            response = ucService.getResponse(url);
        }
        if (response != null && response.getData() != null) {
            H5Log.d(TAG, "load response from uc cache");
            scb.onStream(response.getData(), response.getMimeType());
        } else {
            if (h5Page != null && h5Page.getSession() != null) {
                H5ContentProvider provider = h5Page.getSession().getWebProvider();
                if (provider != null) {
                    response = provider.getContent(url);
                    if (response != null) {
                        H5Log.d(TAG, "get from H5pkg " + url);
                        scb.onStream(response.getData(), null);
                        return;
                    }
                }
            }
            H5Log.d(TAG, "load response from net");
            try {
                NebulaBiz.getImageData(url, new ImageByteCallback(this, scb));
            } catch (Throwable e) {
                H5Log.e(TAG, "load response exception", e);
                scb.onStream(null, null);
            }
        }
    }

    final void saveImage(String imgUrl) {
        final String url = imgUrl;
        // The save runs on the "URGENT" executor rather than the caller's thread.
        H5Utils.getExecutor("URGENT").execute(new SaveImageTask(this, url));
    }

    final void showMessage(boolean isSuccess, String msg) {
        // report the result on the main thread
        H5Utils.runOnMain(new SaveToastTask(this, isSuccess, msg));
    }

    /**
     * Compresses to JPEG at quality q and retries 5 lower while the output exceeds s bytes and q-5
     * stays above 0. For example, q=20 tries 20, 15, 10 and 5; at 5 it stops and returns that
     * result even if it is still larger than s.
     */
    static byte[] getBitmapArray(Bitmap bitmap, int q, int s) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, q, bos);
        byte[] bao = bos.toByteArray();
        if (bao.length > s && (q - 5) > 0) {
            bao = getBitmapArray(bitmap, q - 5, s);
        }

        return bao;
    }

    /**
     * Scales by width only. If the width exceeds longSide, both axes are scaled so that the width
     * becomes longSide; for example, 2000x1000 with longSide 1000 gives factor 0.5 and 1000x500.
     * Otherwise the same instance is returned, and null input returns null.
     */
    static Bitmap scaleBitmap(Bitmap image, int longSide) {
        if (null == image) {
            return null;
        }
        Bitmap scaledImage;
        int width = image.getWidth();
        if (width > longSide) {
            Matrix m = new Matrix();
            float bFactor = (float) longSide / width;
            m.postScale(bFactor, bFactor);
            scaledImage = Bitmap.createBitmap(image, 0, 0, width, image.getHeight(), m, false);
        } else {
            scaledImage = image;
        }

        return scaledImage;
    }

    /**
     * Builds image-type ShareContent and loads the image through MultimediaImageService under the
     * "NebulaImage" tag. The ShareImageDisplayer receives the content, the share service and the
     * contact map. Nothing happens when ShareService is absent or the URL is empty, and exceptions
     * from building or loading are logged.
     */
    final void sendShareMsg(String imgUrl) {
        ShareService shareService = (ShareService) NebulaBiz.getExtServiceByInterface(ShareService.class.getName());
        Map<String, String> contactMap = new HashMap<String, String>();
        if (null != shareService) {
            ShareContent shareContent = new ShareContent();
            shareContent.setContentType("image");
            shareContent.setImgUrl(imgUrl);
            if (!TextUtils.isEmpty(imgUrl)) {
                try {
                    DisplayImageOptions globalImageOptions = new DisplayImageOptions.Builder().width(0)
                            .height(0)
                            .displayer(new ShareImageDisplayer(this, contactMap, shareContent, shareService))
                            .build();
                    H5Log.d(TAG, "start share with imageService.");
                    getMultimediaImageService().loadImage(imgUrl, null, globalImageOptions,
                            new EmptyDownloadCallback(this), "NebulaImage");
                } catch (Exception e) {
                    H5Log.e(TAG, " " + e);
                }
            }
        }
    }

}
