/*
 * Supports the payment success page with a share menu and with links to AA payment and rating.
 * showSharePopMenu picks a random PNG name and registers a ShareMenuClickListener for the menu,
 * plus a ShareActionCallback that deletes that file afterwards. The menu listener calls
 * captureView, saveBitmapToFile and buildShareContent. The share service holds a single action
 * listener, which clearShareListener removes after each share or failure. launchAaPay and
 * launchRating build scheme URLs, log a click, and hand the URL to the app's scheme handling.
 */
package com.alipay.mobile.onsitepay.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.share.ShareItem;
import com.alipay.mobile.common.share.SharePopMenuHelper;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.onsitepay.OnsitePayStrings;
import com.alipay.mobile.onsitepay9.payer.AdInfo;
import com.alipay.mobile.onsitepay9.utils.AppServices;
import com.alipay.mobile.onsitepay9.utils.DebugLog;

import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * 支付成功页的分享功能
 */
public final class ShareHelper {

    private static Bitmap pendingBitmap = null;

    private static Bitmap lastShareBitmap = null;

    /**
     * Rebuilds the URI with the same query parameters in the same order, swapping only paramName's
     * value; e.g. a?x=1&url=old&y=2 with url set to new gives a?x=1&url=new&y=2. Only the first
     * value of a repeated parameter survives, a name that is not present is not added, and each
     * value is encoded again by appendQueryParameter.
     */
    private static Uri replaceQueryParam(Uri oldValue, String paramName, String newParamValue) {
        if (oldValue == null)
            return null;

        Uri.Builder builder = oldValue.buildUpon();
        builder.clearQuery();

        Set<String> paramNames = oldValue.getQueryParameterNames();
        for (String currParamName : paramNames) {
            if (currParamName.equals(paramName))
                builder.appendQueryParameter(paramName, newParamValue);
            else
                builder.appendQueryParameter(currParamName, oldValue.getQueryParameter(currParamName));
        }
        return builder.build();
    }

    /**
     * Renders the first child of target off-screen at full screen width and its natural height, so
     * the image can be taller than the visible area; target must be a ViewGroup with at least one
     * child.
     */
    static Bitmap captureView(View target) {
        ViewGroup vg = (ViewGroup) target;
        View content = vg.getChildAt(0);

        DeviceInfo di = DeviceInfo.getInstance();
        int width = di.getmScreenWidth();
        int height = 0; // 高度为0达到WRAP_CONTENT效果

        // 1. measure测量控件的宽高
        content.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED));

        // 2. 初始化bitmap，给新建的bitmap指定宽高
        int msw = content.getMeasuredWidth();
        int msh = content.getMeasuredHeight();
        // ARGB_8888 uses 4 bytes per pixel; e.g. 1080 x 3000 needs about 13 MB.
        Bitmap bmp = Bitmap.createBitmap(msw, msh, Bitmap.Config.ARGB_8888);

        // 3. 初始化canvas，给画布指定宽高
        Canvas canvas = new Canvas(bmp);

        // 4. layout根据之前测量的宽高规定content的位置
        LoggerFactory.getTraceLogger().debug("ShareHelp", String.format("1==> layout view at (%d,%d)x(%d,%d)", 0, 0, content.getMeasuredWidth(), content.getMeasuredHeight()));
        // Laying out at the measured height makes the draw below fill the whole bitmap.
        content.layout(0, 0, di.getmScreenWidth(), content.getMeasuredHeight());
        LoggerFactory.getTraceLogger().debug("ShareHelp", "1==> layout done");

        // 5. draw出来呈现控件content显示，这步才真正显示
        content.draw(canvas);

        return bmp;
    }

    /**
     * ad and ad.ext must be non-null; a missing share_desc entry leaves the content null. The
     * image itself is attached later by ShareMenuClickListener as a file path or as bytes.
     */
    static ShareContent buildShareContent(final AdInfo ad) {
        ShareContent sc = new ShareContent();
        sc.setContent(ad.ext.get("share_desc"));
        sc.setTitle(ad.getShareTitle());
        sc.setContentType("image");
        return sc;
    }

    /**
     * Called after each share finishes or fails, so the service drops the ShareActionCallback tied
     * to one temporary file.
     */
    public static void clearShareListener() {
        ShareService shareSvc = AppServices.getShareService();
        shareSvc.setShareActionListener(null);
    }

    /**
     * Writes a PNG into app-private storage under a bare file name; PNG is lossless, so the
     * quality value has no effect. On any failure it closes the stream and returns false, so the
     * caller can free the bitmap and stop.
     */
    static boolean saveBitmapToFile(final String savePathFileName, final Bitmap currentBitmap) {
        FileOutputStream st = null;
        try {
            st = AlipayApplication.getInstance().getApplicationContext()
                      .openFileOutput(savePathFileName, Context.MODE_PRIVATE);

            LoggerFactory.getTraceLogger().debug("ShareHelp", "dump sharing bitmap to file " + savePathFileName);
            currentBitmap.compress(Bitmap.CompressFormat.PNG, 100, st);
            st.flush();
            st.close();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug("ShareHelp", "dump sharing bitmap failed " + e);
            if (st != null) {
                try {
                    st.close();
                } catch (Exception ignored) {
                }
            }
            return false;
        }
        return true;
    }

    public static void showSharePopMenu(final Context context, final View target, final AdInfo payer) {
        ShareService shareSvc = AppServices.getShareService();

        // The same random name goes to both the menu listener and the cleanup callback, and keeps
        // files from separate share attempts apart.
        final String saveFile = UUID.randomUUID().toString() + ".png";

        boolean hasWeibo = AppServices.isWeiboInstalled();
        // The type 1024 item is always first and the type 4 item second when present, matching
        // positions 0 and 1 in ShareMenuClickListener.
        List<ShareItem> shareTypeList = new ArrayList<ShareItem>();

        {
            ShareItem item = new ShareItem();
            item.setShareType(1024);
            shareTypeList.add(item);
        }
        if (hasWeibo) {
            ShareItem item = new ShareItem();
            item.setShareType(4);
            shareTypeList.add(item);
        }

        APPopMenu popMenu = new APPopMenu(context, SharePopMenuHelper.getSharePopList(context, shareTypeList));
        popMenu.showAsDropDownTitleCenter(target,
                context.getResources().getString(OnsitePayStrings.share));
        popMenu.setOnItemClickListener(new ShareMenuClickListener(payer, target, saveFile, shareSvc));

        // The cleanup listener is registered when the menu opens, before any item is chosen, so it
        // is in place when silentShare reports back.
        shareSvc.setShareActionListener(new ShareActionCallback(saveFile));
    }

    /**
     * amount and tradeNo are appended without URL encoding.
     */
    public static void launchAaPay(String amount, String tradeNo) {
        String aaScheme = new StringBuilder(128)
                .append("alipays://platformapi/startapp?appId=20000215&actionType=form&actionId=aa&sourceId=koubeio2o&amount=")
                .append(amount).append("&tradeNo=").append(tradeNo).toString();

        DebugLog.logDebug("invoke with url " + aaScheme);

        BehaviorTracker.logClickWithLevel("UC-DMF-20151208-2", "OSPSuccAAClick", amount, tradeNo,
                "-", 1);

        AppServices.getSchemeService().process(Uri.parse(aaScheme));
    }

    /**
     * Picks the URL to open: with no rateUrl, a default scheme carrying tradeNo, starValue and
     * source; with a rateUrl that has a url parameter, that parameter decoded with the starValue
     * suffix; otherwise rateUrl itself with the suffix.
     */
    public static void launchRating(String rateUrl, String tradeNo, String starValue, String source) {
        String invokeUrl = "alipays://platformapi/startapp?appId=20000238&target=publishComment&tradeNo=" + tradeNo
                + "&starValue=" + starValue + "&source=" + source + "&from=paySuccView";
        if (!TextUtils.isEmpty(rateUrl)) {
            String hackResult = "&starValue=" + starValue;	// user rated stars is special hack
            Uri rateUrlUri = Uri.parse(rateUrl);
            String rateUrlStr = rateUrlUri.getQueryParameter("url");
            if (!TextUtils.isEmpty(rateUrlStr)) {
                try {
                    // 如果传过来的目标url也是scheme
                    String decodeUrlStr = URLDecoder.decode(rateUrlStr, "UTF-8");
                    invokeUrl = replaceQueryParam(rateUrlUri, "url", decodeUrlStr + hackResult).toString();
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error("ShareHelp", "fail to build rating scheme: scheme=" + rateUrl);
                    // if failed, use default url
                }
            } else {
                invokeUrl = rateUrl + hackResult;
            }
        }

        DebugLog.logDebug("invoke rating with url " + invokeUrl);

        BehaviorTracker.logClickWithLevel("UC-DMF-20151208-4", "OSPSuccPromotionClick", tradeNo, starValue,
                source, 1);

        AppServices.openUrlOrScheme(invokeUrl);
    }

}
