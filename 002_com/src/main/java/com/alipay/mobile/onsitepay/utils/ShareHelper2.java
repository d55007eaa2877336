/*
 * Supports the payment success page's outbound actions: sharing a view as an image, and opening
 * the AA payment and rating pages by scheme URL. For sharing, showSharePopMenu picks a random PNG
 * name, shows a menu of share targets and registers a ShareActionCallback. A menu click in
 * SharePopMenuItemClickListener then renders the view with renderViewToBitmap, writes it to a file
 * or encodes it to bytes, and calls the share service. The callback afterwards deletes the file
 * and clears the listener. The one file name ties the click handler and the callback together.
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
import com.alipay.mobile.common.utils.IOUtil;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.share.ShareItem;
import com.alipay.mobile.common.share.SharePopMenuHelper;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.onsitepay.StringIds;
import com.alipay.mobile.onsitepay9.payer.widgets.AdData;
import com.alipay.mobile.onsitepay9.utils.DebugLog;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;

/**
 * Helper class for sharing bitmap.
 */
public final class ShareHelper2 {
    private static Bitmap cachedImage = null;

    private static Bitmap cachedPreview = null;

    /**
     * Draw the first child of a view group to a bitmap.
     */
    static Bitmap renderViewToBitmap(View container) {
        // container must be a ViewGroup with at least one child; otherwise the cast throws
        // ClassCastException, or getChildAt returns null and measure throws.
        ViewGroup viewGroup = (ViewGroup) container;
        View view = viewGroup.getChildAt(0);

        DeviceInfo deviceInfo = DeviceInfo.getInstance();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(deviceInfo.getmScreenWidth(), View.MeasureSpec.EXACTLY);
        // Width is forced to the screen width while height is left unconstrained, so the child
        // reports its full natural height even when it is taller than the screen.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);

        // Example: a screen width of 1080 and a content height of 1500 give a 1080x1500 ARGB_8888
        // bitmap of about 6.5 MB at 4 bytes per pixel. A measured height of 0 makes createBitmap
        // throw IllegalArgumentException.
        Bitmap bmpScreentSahot = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpScreentSahot);

        LoggerFactory
                .getTraceLogger()
                .debug(
                        "ShareHelp",
                        String.format("1==> layout view at (%d,%d)x(%d,%d)", 0, 0,
                                view.getMeasuredWidth(), view.getMeasuredHeight()));
        // Layout must come after measure and before draw, since draw paints at the laid-out
        // bounds; the child is laid out at the origin, not at its position in the real parent.
        view.layout(0, 0, deviceInfo.getmScreenWidth(), view.getMeasuredHeight());
        LoggerFactory.getTraceLogger().debug("ShareHelp", "1==> layout done");
        view.draw(canvas);

        return bmpScreentSahot;
    }

    /**
     * Sets a new value for given key if it is present.
     */
    private static Uri replaceQueryParameter(Uri uri, String key, String value) {
        if (null == uri)
            return null;

        // The query is cleared and rebuilt so the replaced key keeps its original position. A key
        // that is absent is not added. getQueryParameter returns only the first value, so a key
        // repeated in the query survives as a single entry. Example: a=1&url=x&b=2 with key url
        // and value y gives a=1&url=y&b=2, and appendQueryParameter re-encodes the value.
        Uri.Builder builder = uri.buildUpon();
        builder.clearQuery();

        // getQueryParameterNames throws UnsupportedOperationException for opaque URIs such as
        // mailto: ones.
        Set<String> params = uri.getQueryParameterNames();
        for (String k : params) {
            if (k.equals(key)) {
                builder.appendQueryParameter(key, value);
            } else {
                builder.appendQueryParameter(k, uri.getQueryParameter(k));
            }
        }

        return builder.build();
    }

    /**
     * Build share content.
     */
    static ShareContent buildShareContent(AdData adToShare) {

        // Only the description, title and type are set here; callers add either an image path or
        // image bytes. The share_desc extra is cast to String.
        ShareContent shareContent = new ShareContent();

        // 分享描述性信息
        shareContent.setContent((String) adToShare.extras.get("share_desc"));

        // 标题
        shareContent.setTitle(adToShare.getShareTitle());

        //设置类型
        shareContent.setContentType("image");

        return shareContent;
    }

    /**
     * Reset ShareActionListener to null.
     */
    public static void resetShareListener() {
        // Setting null detaches any ShareActionCallback, so it cannot delete a file that belongs
        // to a later share.
        ShareService shareService = ServiceUtil2.getShareService();
        shareService.setShareActionListener(null);
    }

    /**
     * Show share pop menu.
     *
     * @param context
     *            Android context.
     * @param shareTarget
     *            The view to share.
     * @param adToShare
     *            Metadata of view to share.
     */
    public static void showSharePopMenu(Context context, View shareTarget, AdData adToShare) {
        final ShareService shareService = ServiceUtil2.getShareService();
        // A fresh random name for each menu keeps repeated shares from reusing one temporary file.
        final String imageFileName = UUID.randomUUID().toString() + ".png";

        // Check whether Weibo is available.
        boolean isWeiboInstalled = ServiceUtil2.isWeiboInstalled();

        // Construct a list of ShareItem.
        ArrayList<ShareItem> shareItemList = new ArrayList<ShareItem>();
        // Add Alipay first.
        ShareItem shareItem = new ShareItem();
        shareItem.setShareType(1024);
        // Insertion order fixes the menu positions: this item is position 0 and the optional one
        // below is position 1, and SharePopMenuItemClickListener's switch relies on that.
        shareItemList.add(shareItem);

        // If Weibo is installed, add Weibo.
        if (isWeiboInstalled) {
            shareItem = new ShareItem();
            shareItem.setShareType(4);
            shareItemList.add(shareItem);
        }

        final ArrayList popMenuItems = SharePopMenuHelper.getSharePopList(context, shareItemList);

        // Construct pop menu.
        APPopMenu popMenu = new APPopMenu(context, popMenuItems);
        popMenu.showAsDropDownTitleCenter(shareTarget, context.getResources().getString(StringIds.share));
        popMenu.setOnItemClickListener(new SharePopMenuItemClickListener(adToShare, shareTarget, imageFileName, shareService));

        // Set a callback for sharing.
        ShareService.ShareActionListener shareActionListener = new ShareActionCallback(imageFileName);
        // The listener is set on the shared service after the menu is shown but before any item is
        // chosen; the callback of the last menu opened is the one in effect.
        shareService.setShareActionListener(shareActionListener);
    }

    /**
     * Show the AA payment alipay page.
     *
     * @param bizNo
     *            The biz no.
     */
    public static void openAAPayment(String amount, String bizNo) {
        StringBuilder sb = new StringBuilder();
        // The inner target url is already percent-encoded here, while bizNo and amount are
        // appended raw, so they must not contain characters such as & or %. Example: bizNo 123 and
        // amount 10.00 yield ...tradeNo%3d123%26amount%3d10.00.
        sb.append("alipays://platformapi/startapp?appId=60000154&");
        sb.append("url=%2fwww%2findex%2fcreate.htm%3fsource%3dkoubei%26tradeNo%3d");
        sb.append(bizNo);
        sb.append("%26amount%3d");
        sb.append(amount);

        // AA
        String url = sb.toString();
        DebugLog.logDebug("invoke with url " + url);

        //点击日志
        BehaviorLogUtils.logClickWithLevel("UC-DMF-20151208-2", "OSPSuccAAClick", amount, bizNo, "-", 1);
        ServiceUtil2.getSchemeService().process(Uri.parse(url));


    }

    /**
     * 用户未评价前 打开评价
     * @param rateAddr 业务方配置的评价地址，没有的话本地拼装
     */
    public static void openRatingPage(String rateAddr, String bizNo, String ratingScore, String wallet){

            //评价召回
            String scheme1="alipays://platformapi/startapp?appId=20000238&appClearTop=false&target=publishComment"+
            "&tradeNo="+bizNo + "&starValue="+ratingScore+"&source="+wallet+"&from=paySuccView";
            // This default scheme is used when rateAddr is empty, and as the fallback when
            // rebuilding the inner url fails.
            String scheme = scheme1;
            if(!TextUtils.isEmpty(rateAddr)){
                //在原有的url中添加starValue
                String starRate = "&starValue="+ratingScore;
                Uri origin = Uri.parse(rateAddr);


                // There are three cases. A rateAddr with a url parameter gets &starValue appended
                // inside that inner url; a rateAddr without one gets it appended to the whole
                // address; an empty rateAddr uses scheme1. Example: with rating 5, an inner url
                // decoding to /r?id=1 becomes /r?id=1&starValue=5, re-encoded into the outer
                // address.
                String url = origin.getQueryParameter("url");
                if(!TextUtils.isEmpty(url)){ //是否有url，如果没有的话就放到scheme后面
                    try {
                        String u = URLDecoder.decode(url, "UTF-8");
                        u += starRate;//拼上starValue,然后重新设置url的query
                        scheme = replaceQueryParameter(origin, "url", u).toString();

                    } catch (Exception e){
                        scheme = scheme1;
                        LoggerFactory.getTraceLogger().error("ShareHelp", "fail to build rating scheme: scheme="+rateAddr);
                    }
                }else{
                    // The ampersand is appended as-is, so the result is a query parameter only
                    // when rateAddr already carries a query.
                    scheme = rateAddr + starRate;
                }
            }


            DebugLog.logDebug("invoke rating with url " + scheme);
            BehaviorLogUtils.logClickWithLevel("UC-DMF-20151208-4", "OSPSuccPromotionClick", bizNo, ratingScore, wallet, 1);//点击埋点
            ServiceUtil2.openUrl(scheme);


    }

    /**
     * Save bitmap to local storage.
     */
    static boolean saveBitmapToFile(String fileName, Bitmap bitmap) {
        FileOutputStream fos = null;
        try {
            Context context = AlipayApplication.getInstance().getApplicationContext();
            // MODE_PRIVATE writes to the app's internal files directory and replaces any file of
            // the same name; getFileStreamPath later resolves the same location.
            fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            LoggerFactory.getTraceLogger().debug("ShareHelp", "dump sharing bitmap to file " + fileName);
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

            return true;
        } catch (Exception exp) {
            LoggerFactory.getTraceLogger().debug("ShareHelp", "dump sharing bitmap failed " + exp);

            // Any failure, including a null bitmap, returns false; the caller then deletes the
            // possibly partial file.
            return false;
        } finally {
            IOUtil.closeStream(fos);
        }
    }
}
