/*
 * Builds share settings for one shop from a comment-success response and opens the share panel
 * with them. The constructor fills shareConfigs, keyed by integer channel type, from the merchant
 * data. Configs that take shareUrl are built while it is still null and are rebuilt once run
 * obtains a short URL. When shareUrl is empty, run queries it on a background executor, updates
 * the configs under the lock on this, and then posts the panel to the main looper. Otherwise it
 * shows the panel at once on the UI thread. onDestroy clears the same fields under that lock, and
 * each task checks activity before using it.
 */
package com.alipay.android.phone.o2o.comment.publish.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.o2ocommon.ui.O2oBaseActivity;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilecsa.common.service.rpc.model.merchant.MerchantShopInfo;
import com.alipay.mobilecsa.common.service.rpc.request.ShareInfoQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.response.ShareInfoQueryResponse;
import com.alipay.mobilecsa.common.service.rpc.response.comment.CommentSuccessResponse;
import com.alipay.mobilecsa.common.service.rpc.service.ShareService;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;
import com.lorrezo.android.o2oadapter.api.share.IShare;
import com.lorrezo.android.o2oadapter.api.share.O2OShare;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * 分享相关助手
 *
 */
public class ShareHelper {

    /**
     * Cast from the constructor argument so the progress dialog calls are available. Nulled by
     * onDestroy and checked before each use in run.
     */
    O2oBaseActivity activity;
    String          shopId;
    private String shopName;
    private String address;
    String          coverUrl;
    private String          starValue;
    /**
     * Null until a query in run returns a non-empty short URL. Once it is set, later run calls
     * skip the query.
     */
    String shareUrl;
    String          shareTitle;
    /**
     * Passed whole to the share panel. After a query without a short URL, some keys map to null
     * instead of a config.
     */
    HashMap        shareConfigs = new HashMap();


    public ShareHelper(CommentSuccessResponse response, Activity activity) {
        // The cast throws ClassCastException unless the activity is an O2oBaseActivity.
        this.activity = (O2oBaseActivity) activity;
        MerchantShopInfo merchant =  response.merchantShopInfo;
        // Without merchant info no configs are added and title, cover and shopId stay null. run
        // still opens the panel with the empty map.
        if (merchant != null) {
            shopId = merchant.shopId;
            shopName = merchant.shopName;
            address = merchant.address;
            coverUrl = merchant.coverUrl;
            starValue = merchant.star;
            // shareTitle must be set before any build call below, because every builder copies it.
            shareTitle = String.format(this.activity.getString(R.string.my_comment_to_share), shopName);
            // key 为分享渠道类型
            shareConfigs.put(512, buildDefaultConfig());
            shareConfigs.put(8, buildDefaultConfig());
            // Channel 2048 links to the shop page by shopId and does not depend on shareUrl.
            IShare.ShareConfig infoConfig = new IShare.ShareConfig();
            infoConfig.title = shareTitle;
            infoConfig.contentType = "url";
            infoConfig.imgUrl = coverUrl;
            infoConfig.url = String.format(
                    "alipays://platformapi/startapp?appId=20000238&target=merchant&shopId=%s", shopId);
            shareConfigs.put(2048, infoConfig);

            // Channel 1024 carries star and address in extraInfo with content type "shopInfo".
            IShare.ShareConfig shopConfig = new IShare.ShareConfig();
            shopConfig.title = shareTitle;
            shopConfig.content = shareTitle;
            shopConfig.imgUrl = coverUrl;
            if (shopConfig.extraInfo == null) {
                shopConfig.extraInfo = new HashMap<String, String>();
            }
            shopConfig.extraInfo.put("starValue", starValue);
            shopConfig.extraInfo.put("address", address);
            shopConfig.contentType = "shopInfo";
            //业务相关参数
            shopConfig.url = String.format(
                    "alipays://platformapi/startapp?appId=20000238&target=merchant&shopId=%s", shopId);
            shareConfigs.put(1024, shopConfig);
            // Building 4096 starts an image download; see buildConfig.
            shareConfigs.put(4096, buildConfig(4096));
            shareConfigs.put(8192, buildConfig(8192));
            shareConfigs.put(32, buildConfig(32));
        }
    }

    /**
     * Reads shareTitle, coverUrl, shareUrl and shopId at call time, so the result reflects their
     * values when it is called. That is why run calls it again after shareUrl arrives.
     */
    private IShare.ShareConfig buildDefaultConfig() {
        IShare.ShareConfig shareConfig = new IShare.ShareConfig();
        shareConfig.content = shareTitle;
        shareConfig.contentType = "url";
        shareConfig.imgUrl = coverUrl;
        shareConfig.url = shareUrl;
        if (shareConfig.extraInfo == null) {
            shareConfig.extraInfo = new HashMap<String, String>();
        }
        shareConfig.extraInfo.put("bizType", "LORREZO_COMMON");
        // The prefix is the title, then the resource text, then one space.
        shareConfig.extraInfo.put("preContent", shareTitle + activity.getString(R.string.copy_to_share) + " ");
        shareConfig.extraInfo.put("endContent", "");
        shareConfig.extraInfo.put("btn2A",
                String.format("alipays://platformapi/startapp?appId=20000238&target=merchant&shopId=%s", shopId));
        return shareConfig;
    }

    /**
     * Channels 4 and 4096 get image bytes loaded asynchronously instead of imgUrl. The url depends
     * on the channel: 4096 and 8192 use the shop deep link, 32 wraps the encoded deep link in a
     * web page, and every other channel, such as 2, takes the current shareUrl.
     */
    private IShare.ShareConfig buildConfig(int channelType) {
        final IShare.ShareConfig shareConfig = new IShare.ShareConfig();
        shareConfig.content = shareTitle;
        if (channelType != 4
                && channelType != 4096) {
            shareConfig.imgUrl = coverUrl;
        } else {
            // 这两个渠道需要先下载图片数据
            O2oBaseActivity context = this.activity;
            APImageLoadRequest loadRequest = new APImageLoadRequest();
            // A throwaway ImageView is created from the activity, so activity must be non-null
            // when these channels are built.
            loadRequest.imageView = new ImageView(context);
            loadRequest.path = coverUrl;
            loadRequest.width = 720;
            loadRequest.height = 720;
            loadRequest.defaultDrawable = null;
            // shareConfig.image is set only when this displayer runs, so a config handed out
            // before the load finishes has no image yet.
            loadRequest.displayer = new APDisplayer() {

                @Override
                public void display(View view, Drawable drawable, String fileId) {
                    if (drawable != null) {
                        // Assumes the loaded drawable is a BitmapDrawable.
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        shareConfig.image = compressBitmap(bitmap);
                    }

                }
            };
            // Any failure, including a null service, is only logged, and the config then has
            // neither image nor imgUrl.
            try {
                MultimediaImageService imageService = (MultimediaImageService) AlipayUtils
                        .getExtServiceByInterface(MultimediaImageService.class);
                imageService.loadImage(loadRequest, "O2O_common");
            } catch (Exception e) {
                O2OLog.getInstance().error("StackTrace", e);
            }
        }
        shareConfig.contentType = "url";
        if (channelType == 4096) {
            shareConfig.url = String.format(
                    "alipays://platformapi/startapp?appId=20000238&target=merchant&shopId=%s", shopId);
        } else if (channelType == 8192) {
            shareConfig.title = shareTitle;
            shareConfig.url = String.format(
                    "alipays://platformapi/startapp?appId=20000238&target=merchant&shopId=%s", shopId);
        } else if (channelType == 32) {
            // The deep link is URL-encoded so it survives as a single query parameter value.
            shareConfig.url = "https://d.share.example/i/index.htm?iframeSrc="
                    + URLEncoder.encode(String.format("alipays://platformapi/startapp?appId=20000238&target=merchant&shopId=%s", shopId));
        } else {
            shareConfig.url = shareUrl;
        }
        return shareConfig;
    }

    /**
     * Encodes as PNG, which is lossless, so Android ignores the quality value. Returns null if
     * compress throws.
     */
    private static byte[] compressBitmap(Bitmap bitmap) {
        byte[] ret = null;
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            bitmap.compress(CompressFormat.PNG, 100, bos);
            ret = bos.toByteArray();
        } catch (Exception e) {
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    O2OLog.getInstance().error("StackTrace", e);
                }
            }
        }
        return ret;
    }

    public String getShopId() {
        return shopId;
    }

    public void onDestroy() {
        // Uses the same lock as the query result handler, so that handler sees activity and
        // shareConfigs either both set or both null.
        synchronized (this) {
            activity = null;
            if (shareConfigs != null) {
                shareConfigs.clear();
                shareConfigs = null;
            }
        }
    }

    public void run(final View view) {
        if (activity != null) {
            // The dialog is dismissed only inside the panel task, and only while activity is still
            // non-null.
            activity.showProgressDialog("");
            // Empty means no query has run yet or the last one returned no short URL, so the query
            // repeats on every run until one succeeds.
            if (TextUtils.isEmpty(shareUrl)) {
                // Built before the query and posted from the finally block, so the panel opens
                // even after an RpcException.
                final Runnable showShareWidgetTask = new Runnable() {

                    @Override
                    public void run() {
                        if (activity != null) {
                            IShare.ShareConfig defaultConfig = new IShare.ShareConfig();
                            defaultConfig.title = shareTitle;
                            defaultConfig.imgUrl = coverUrl;
                            // url stays unset when the query gave no short URL, so the default
                            // config then carries only title and image.
                            if (!TextUtils.isEmpty(shareUrl)) {
                                defaultConfig.url = shareUrl;
                            }
                            O2OShare
                                    .getInstance()
                                    .share(
                                            activity,
                                            view,
                                            activity.getResources().getString(R.string.share),
                                            shareConfigs,
                                            defaultConfig, "O2O_merchant", null,
                                            new IShare.ShareListener() {

                                                @Override
                                                public void onShareItemSelected(int type, String name) {
                                                }
                                            });
                            activity.dismissProgressDialog();
                        }
                    }
                };
                BackgroundExecutor.execute(new Runnable() {

                    @Override
                    public void run() {
                        ShareInfoQueryRequest request = new ShareInfoQueryRequest();
                        // shopId is null when the response had no merchant info.
                        request.shopId = shopId;
                        RpcService rpcService = (RpcService) AlipayUtils
                                .findServiceByInterface(RpcService.class);
                        try {
                            ShareInfoQueryResponse response = rpcService.getRpcProxy(ShareService.class)
                                    .queryShareInfo(request);
                            // A null response leaves shareUrl and the configs unchanged.
                            if (response != null) {
                                synchronized (ShareHelper.this) {
                                    // onDestroy may have cleared the fields while the query ran.
                                    if (activity != null && shareConfigs != null) {
                                        shareUrl = response.shortUrl;
                                        if (TextUtils.isEmpty(shareUrl)) {
                                            // Without a short URL, channels 4 and 2 are mapped to
                                            // null rather than removed.
                                            shareConfigs.put(4, null);
                                            shareConfigs.put(2, null);
                                        } else {
                                            // Built (or rebuilt) now, because these channels take
                                            // shareUrl as their url.
                                            shareConfigs.put(4, buildConfig(4));
                                            shareConfigs.put(2, buildConfig(2));
                                            // Replaces the configs built in the constructor, whose
                                            // url was still null.
                                            shareConfigs.put(512, buildDefaultConfig());
                                            shareConfigs.put(8, buildDefaultConfig());
                                        }
                                    }
                                }
                            }
                        } catch (RpcException e) {
                            O2OLog.getInstance().error("StackTrace", e);
                        } finally {
                            // A Handler on the main looper is needed because this code runs on the
                            // background executor.
                            new Handler(Looper.getMainLooper()).post(showShareWidgetTask);
                        }
                    }
                });
            } else {
                // shareUrl is already known, so the cached configs are reused without another
                // query.
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (activity != null) {
                            IShare.ShareConfig defaultConfig = new IShare.ShareConfig();
                            defaultConfig.title = shareTitle;
                            defaultConfig.imgUrl = coverUrl;
                            if (!TextUtils.isEmpty(shareUrl)) {
                                defaultConfig.url = shareUrl;
                            }
                            O2OShare
                                    .getInstance()
                                    .share(
                                            activity,
                                            view,
                                            activity.getResources().getString(R.string.share),
                                            shareConfigs,
                                            defaultConfig, "O2O_merchant", null,
                                            new IShare.ShareListener() {

                                                @Override
                                                public void onShareItemSelected(int type, String name) {
                                                }
                                            });
                            activity.dismissProgressDialog();
                        }
                    }
                });
            }
        }
    }

}
