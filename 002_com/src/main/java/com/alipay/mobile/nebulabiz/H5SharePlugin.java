/*
 * Serves the page's share requests. share and startShare both open the share flow of H5ShareUtil,
 * and shareToChannel calls its share with true. wechatShare builds an image file itself and hands
 * it to ShareService for the friends or timeline target. No state is kept between calls.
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
 * share card support
 */
public class H5SharePlugin extends H5SimplePlugin {
    public static final String TAG = "H5SharePlugin";

    public static final String SHARE = "share";
    public static final String WECHAT_SHARE = "wechatShare";
    public static final String SHARE_TO_CHANNEL = "shareToChannel";

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {
        return false;
    }

    /**
     * Returns true for any action, matched or not.
     */
    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        String action = event.getAction();
        if (SHARE.equals(action)) {
            share(event, bridgeContext);
        } else if (WECHAT_SHARE.equals(action)) {
            wechatShare(event, bridgeContext);
        } else if ("startShare".equals(action)) {
            startShare(event, bridgeContext);
        } else if (SHARE_TO_CHANNEL.equals(action)) {
            shareToChannel(event, bridgeContext);
        }
        return true;
    }

    private void share(H5Event event, H5BridgeContext bridgeContext) {
        H5ShareUtil shareUtil = new H5ShareUtil();
        Activity activity = event.getActivity();

        H5Log.d(TAG, "share process");

        shareUtil.startShare(event, activity, bridgeContext);
    }

    private void startShare(H5Event event, H5BridgeContext bridgeContext) {
        H5ShareUtil shareUtil = new H5ShareUtil();
        Activity activity = event.getActivity();

        H5Log.d(TAG, "startShare process");

        shareUtil.startShare(event, activity, bridgeContext);
    }

    private void shareToChannel(H5Event event, H5BridgeContext bridgeContext) {
        H5ShareUtil shareUtil = new H5ShareUtil();
        Activity activity = event.getActivity();

        shareUtil.share(event, activity, bridgeContext, true);
    }

    /**
     * Picks an image source in priority order: decoded imageData first, then the fileURL path if
     * it exists outside the app's data directory, then a screen capture when captureScreen is
     * true. shareType 0 goes to friends and 1 to timeline. Other types, a missing activity or
     * service, or no usable source fail with INVALID_PARAM.
     */
    private void wechatShare(H5Event event, H5BridgeContext bridgeContext) {
        JSONObject param = event.getParam();
        int shareType = H5Utils.getInt(param, "shareType");
        String fileURL = H5Utils.getString(param, "fileURL");
        String imageData = H5Utils.getString(param, "imageData");
        boolean captureScreen = H5Utils.getBoolean(param, "captureScreen", false);
        ShareService shareService = (ShareService) NebulaBiz.getExtServiceByInterface(ShareService.class.getName());
        Activity activity = event.getActivity();

        // validate parameters
        if (activity == null || shareService == null
                || (shareType < 0 || shareType > 1)
                || (TextUtils.isEmpty(imageData) && TextUtils.isEmpty(fileURL) && !captureScreen)) {
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);

            return;
        }

        // get bitmap and file
        Bitmap image = null;
        String filePath = null;

        if (!TextUtils.isEmpty(imageData)) {
            image = H5ImageUtil.base64ToBitmap(imageData);
        }

        // The file path is tried only when imageData is absent or fails to decode.
        if (image == null && !TextUtils.isEmpty(fileURL)) {
            Uri uri = H5UrlHelper.parseUrl(fileURL);
            if (uri != null && H5FileUtil.exists(uri.getPath())
                    && !isInAppDataDir(activity, uri.getPath())) {
                filePath = uri.getPath();
            }
        }

        // if imageData and file are null, then try to capture the activity
        if (image == null && TextUtils.isEmpty(filePath) && captureScreen) {
            image = NebulaBiz.captureActivity(activity);
        }

        // handle data
        if (TextUtils.isEmpty(filePath) && image == null) {
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);

            return;
        } else if (image != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String path = "/sdcard/DCIM/Camera/IMG_" + sdf.format(new Date()) + ".png";
            if (H5FileUtil.create(path, true)) {
                H5ImageUtil.writeImage(image, Bitmap.CompressFormat.PNG, path);
                filePath = path;
            }
        }

        if (TextUtils.isEmpty(filePath)) {
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);

            return;
        }

        Uri uri = Uri.fromFile(new File(filePath));
        if (uri == null) {
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);

            return;
        } else {
            H5Log.d(TAG, "wechatShare uri " + uri.getPath());
        }

        // finally, share to MM
        if (shareType == 0) {
            shareService.shareMMFriendsByIntent(activity, uri, null);
        } else if (shareType == 1) {
            shareService.shareMMTimelineByIntent(activity, uri, null);
        }

        // Success is sent right after the ShareService call returns.
        bridgeContext.sendBridgeResult("success", true);
    }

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

    /**
     * Compares canonical paths, which resolve .. and symbolic links, so dataDir/../x is judged by
     * where it really lands. The separator suffix keeps a sibling such as /data/data/app2 from
     * matching /data/data/app. An IOException counts as inside, so that file is not used.
     */
    private static boolean isInAppDataDir(Activity activity, String path) {
        try {
            String dataDir = new File(activity.getApplicationInfo().dataDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.equals(dataDir) || target.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            H5Log.e(TAG, "exception detail", e);
            return true;
        }
    }
}
