/*
 * Handles share bridge actions from H5 pages. share and startShare both run
 * H5ShareUtil.startShare, and shareToChannel runs H5ShareUtil.share with its flag set to true.
 * wechatShare picks one image source in priority order: base64 imageData, then a fileURL path
 * outside the app's data directory, then a capture of the current activity. A bitmap is first
 * written as a PNG, and the file is handed to ShareService as a file Uri for share type 0 or 1.
 * The plugin keeps no instance state and builds a new H5ShareUtil for each call.
 */
package com.alipay.mobile.nebulabiz;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5FileUtil;
import com.alipay.mobile.nebula.util.H5ImageUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.H5ShareUtil;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * wechatShare image sources: imageData (base64 encoded image), fileURL, or a capture of the current screen.
 */
public class H5SharePlugin extends H5SimplePlugin {
    public static final String TAG = "H5SharePlugin";

    public static final String WECHAT_SHARE = "wechatShare";

    public static final String SHARE = "share";
    
    public static final String SHARE_TO_CHANNEL = "shareToChannel";

    /**
     * Behaves exactly like startShare: both build a fresh H5ShareUtil and call startShare with the
     * event's activity.
     */
    private void share(H5Event event, H5BridgeContext h5Context) {
    	H5ShareUtil util = new H5ShareUtil();
    	Activity activity = event.getActivity();
    	H5Log.d(TAG,"share process");
    	util.startShare(event, activity, h5Context);
    }
    
    /**
     * Passes true as the last argument to H5ShareUtil.share, which decides what that flag changes.
     */
    private void shareToChannel(H5Event event, H5BridgeContext h5BridgeContext){
    	H5ShareUtil util = new H5ShareUtil();
    	Activity activity = event.getActivity();
    	util.share(event, activity, h5BridgeContext, true);
    }
    
    private void startShare(H5Event event, H5BridgeContext h5Context){
        H5ShareUtil util = new H5ShareUtil();
        Activity activity = event.getActivity();
		H5Log.d(TAG, "startShare process");
        util.startShare(event, activity, h5Context);
    }

    /**
     * Rejected up front with INVALID_PARAM: no activity, no ShareService, a shareType outside
     * 0..1, or no imageData, no fileURL and captureScreen off.
     */
    private void wechatShare(H5Event event, H5BridgeContext h5BridgeContext) {
        JSONObject params = event.getParam();
        int shareMode = H5Utils.getInt(params, "shareType");
        String fileUrl = H5Utils.getString(params, "fileURL");
        String imageData = H5Utils.getString(params, "imageData");
        boolean captureScreen = H5Utils.getBoolean(params, "captureScreen", false);

        ShareService shareService = (ShareService) NebulaBiz.getExtServiceByInterface(ShareService.class.getName());
        Activity activity = event.getActivity();

        if (null == activity || null == shareService || shareMode < 0 || shareMode > 1 ||
                (TextUtils.isEmpty(imageData) && TextUtils.isEmpty(fileUrl) && !captureScreen)) {
            h5BridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }

        Bitmap bitmap = null;

        // If decoding yields no bitmap, the fileURL is tried next.
        if (!TextUtils.isEmpty(imageData)) {
            bitmap = H5ImageUtil.base64ToBitmap(imageData);
        }

        String file = null;

        if (null == bitmap && !TextUtils.isEmpty(fileUrl)) {
            Uri uri = H5UrlHelper.parseUrl(fileUrl);

            // A path is accepted only if it exists and isPrivateFile says it lies outside the
            // app's data directory. Otherwise file stays null.
            if (null != uri && H5FileUtil.exists(uri.getPath()) && !isPrivateFile(activity, uri.getPath())) {
                file = uri.getPath();
            }
        }

        // Screen capture is the last resort, used only when neither imageData nor fileURL produced
        // an image.
        if (null == bitmap && TextUtils.isEmpty(file) && captureScreen) {
            bitmap = NebulaBiz.captureActivity(activity);
        }

        if (TextUtils.isEmpty(file) && null == bitmap) {
            h5BridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }

        // The bitmap is saved as a PNG named after the current time to the second
        // (IMG_yyyyMMdd_HHmmss.png). If the file cannot be created, file stays null for a bitmap
        // source and the check below rejects the call.
        if (null != bitmap) {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String imageTag = format.format(new Date());
            String imagePath = "/sdcard/DCIM/Camera/IMG_" + imageTag + ".png";
            if (H5FileUtil.create(imagePath, true)) {
                H5ImageUtil.writeImage(bitmap, Bitmap.CompressFormat.PNG, imagePath);
                file = imagePath;
            }
        }

        if (TextUtils.isEmpty(file)) {
            h5BridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }

        File imageFile = new File(file);

        Uri shareUri = Uri.fromFile(imageFile);

        if (null == shareUri) {
            h5BridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }

        H5Log.d(TAG, "wechatShare uri " + shareUri.getPath());

        // Share type 0 goes to friends and 1 to the timeline. The earlier range check rules out
        // other values.
        if (shareMode == 0) {
            shareService.shareMMFriendsByIntent(activity, shareUri, null);
        } else if (shareMode == 1) {
            shareService.shareMMTimelineByIntent(activity, shareUri, null);
        }

        // The reply {"success": true} is sent once the intent is handed off, without waiting for
        // the share's outcome.
        h5BridgeContext.sendBridgeResult("success", true);
    }

    /**
     * Returns true for every event, even an action it did not match.
     */
    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext h5BridgeContext) {
        String action = event.getAction();
        if (SHARE.equals(action)) {
            share(event, h5BridgeContext);
        } else if (WECHAT_SHARE.equals(action)) {
            wechatShare(event, h5BridgeContext);
        } else if ("startShare".equals(action)) {
            startShare(event, h5BridgeContext);
        } else if (SHARE_TO_CHANNEL.equals(action)) {
            shareToChannel(event, h5BridgeContext);
        }

        return true;
    }

    /**
     * Canonical paths resolve ".." and links before comparing. With dataDir "/data/data/pkg",
     * "/data/data/pkg/files/a.png" is private, but "/data/data/pkg2/a.png" is not, because of the
     * separator suffix. An IOException counts as private, so the file is refused.
     */
    private static boolean isPrivateFile(Activity activity, String path) {
        try {
            String dataDir = new File(activity.getApplicationInfo().dataDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.equals(dataDir) || target.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }

    /**
     * Never intercepts: share actions are handled only through handleEvent.
     */
    @Override
    public boolean interceptEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        return false;
    }

    /**
     * Registers the four share actions that handleEvent dispatches.
     */
    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(SHARE);
        filter.addAction(WECHAT_SHARE);
        filter.addAction("startShare");
        filter.addAction(SHARE_TO_CHANNEL);
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }
}
