/*
 * Static helpers that turn a ShareContent into a ShareModel for chat sharing. Optional fields come
 * from the content's extra-info map through getShareContentStringExtra and
 * getShareContentIntExtra, which fall back to "" and 0. Most parse methods first copy the title,
 * description, thumbnail and a wrapped link through fillShareModel, then set a numeric type and
 * their own fields; parseVideo skips that step. Other helpers normalise the content type, check a
 * local video before sending, add extras, and queue an image reshare on a background executor.
 */
package com.alipay.mobile.socialchatsdk.chat.util;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.DialogHelper;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.personalbase.util.ErrorReporter;
import com.alipay.mobile.socialchatsdk.R;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.HashMap;

public class ShareHelper {
    /**
     * Sets the common fields for the parse methods. The thumbnail prefers the icon URL and falls
     * back to the image URL only when the icon URL is empty. A non-empty alipayUrl extra replaces
     * the link taken from content.getUrl(), and both go through getH5Scheme. bizType is always
     * written, as "" when cardBizType is absent.
     */
    private static void fillShareModel(ShareContent content, ShareModel shareModel) {
        // 设置分享图片和文字
        shareModel.setShowExtraWord(true);
        shareModel.setTitle(content.getTitle());
        shareModel.setDescription(content.getContent());
        shareModel.setThumb(TextUtils.isEmpty(content.getIconUrl()) ? content.getImgUrl() : content.getIconUrl());
        shareModel.setUrl(getH5Scheme(content.getUrl()));

        shareModel.setExtendMapItem("bizType", getShareContentStringExtra(content, "cardBizType"));

        if (!TextUtils.isEmpty(getShareContentStringExtra(content, "alipayUrl"))) { // 点击分享后直接跳转到支付宝内h5的页面地址
            shareModel.setUrl(getH5Scheme(getShareContentStringExtra(content, "alipayUrl")));
        }
    }

    private static void checkImageSize(String imageUrl, String bizType) {
        // Only reports and logs strings longer than 1000 characters; the share itself is neither
        // changed nor stopped.
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.length() > 1000) {
            ErrorReporter.mtBizReport("BIZ_ssdk", "shareImageTooBig", bizType, null);
            SocialLogger.error("share", "share data contains a too big image");
        }
    }

    public static String getH5Scheme(String url) {
        String phoneWalletHead = "alipays://platformapi/startapp?appId=20000067&url=";
        if (!TextUtils.isEmpty(url) && !url.startsWith("alipays")) {
           return  phoneWalletHead + URLEncoder.encode(url); // 只有非alipay开头的才会拼接
        }
        return url;

    }

    /**
     * Returns 0 when the map or key is missing, and also when the value is not an Integer, because
     * the failed cast is caught and logged. Callers cannot tell a stored 0 from a missing value.
     */
    public static int getShareContentIntExtra(ShareContent content, String key) {
        if (content.getExtraInfo() != null && content.getExtraInfo().get(key) != null) {
            try {
               return (Integer) content.getExtraInfo().get(key);
            } catch (Exception e) {
                LogCatLog.e("SocialSdk_Sdk", "getContentExtra error ", e);
            }
        }
        return 0;
    }

    /**
     * Never returns null: a missing map, a missing key or a non-String value all give the empty
     * string, and the last case also logs the cast failure.
     */
    public static String getShareContentStringExtra(ShareContent content, String key) {
        if (content.getExtraInfo() != null && content.getExtraInfo().get(key) != null) {
            try {
                return  (String) content.getExtraInfo().get(key);
            } catch (Exception e) {
                LogCatLog.e("SocialSdk_Sdk", "getContentExtra error ", e);
            }
        }
        return "";
    }

    /**
     * Resolves the auto type from what is present, in this order: a non-empty URL gives url,
     * otherwise a non-empty image URL gives image, otherwise text. Other content types are left
     * alone.
     */
    public static void handleAutoType(ShareContent desShareContent) {
        if (TextUtils.equals("auto", desShareContent.getContentType())) {
            if (!TextUtils.isEmpty(desShareContent.getUrl())) {
                desShareContent.setContentType("url");
            } else if (!TextUtils.isEmpty(desShareContent.getImgUrl())) {
                desShareContent.setContentType("image");
            } else {
                desShareContent.setContentType("text");
            }
        }
    }

    public static void handleExtraCardType(ShareContent desShareContent) {
        String type = getShareContentStringExtra(desShareContent, "cardType");

        // Sets music only when no content type is set, so an explicit type wins over an audioCard
        // extra.
        if (TextUtils.isEmpty(desShareContent.getContentType()) && (TextUtils.equals("audioCard", type))) {
            desShareContent.setContentType("music");
        }
    }

    public static boolean isVideoValid(ShareContent desShareContent) {
        String path = getShareContentStringExtra(desShareContent, "videoLocalPath");
        // An empty or missing videoLocalPath returns false without any toast.
        if (TextUtils.isEmpty(path)) {
            return false;
        } else {
            MultimediaVideoService videoService = (MultimediaVideoService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaVideoService.class.getName());
            int checkResult = videoService.checkVideoTransmissible(path);
            // 0: 可发送, 1: 文件过大, 其他: 不支持
            if (checkResult == 0) {
                return true;
            }
            // The toast strings come from the socialchatsdk bundle's own resources, not from the
            // application context.
            Resources res = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-socialchatsdk");
            String toastText;
            if (checkResult == 1) {
                toastText = res.getString(R.string.video_file_toolarge_cannot_sent);
            } else {
                toastText = res.getString(R.string.video_file_unsupport);
            }
            WeakReference<Activity> weakReferenceActivity = AlipayApplication.getInstance().getMicroApplicationContext().getTopActivity();
            // The toast is skipped when there is no live top activity, but the method still
            // returns false.
            if (weakReferenceActivity != null && weakReferenceActivity.get() != null) {
                new DialogHelper(weakReferenceActivity.get()).toast(toastText, Toast.LENGTH_SHORT);
            }
            return false;
        }
    }

    /**
     * Modifies and returns the same model that was passed in, with type 7.
     */
    public static ShareModel parseGoodsInfo(ShareContent content, ShareModel shareModel) {
        fillShareModel(content, shareModel);

        shareModel.setType(7);
        shareModel.setExtendMapItem("price",getShareContentStringExtra(content, "price"));
        shareModel.setExtendMapItem("originPrice",getShareContentStringExtra(content, "originPrice"));

        String bizMemo = getShareContentStringExtra(content, "bizMemo");

        // Without a bizMemo extra, the memo becomes [链接] plus the title; for example, the title
        // Shoes gives [链接]Shoes.
        if (TextUtils.isEmpty(bizMemo)) {
            bizMemo = "[链接]" + content.getTitle();
        }
        shareModel.setBizMemo(bizMemo);

        SocialLogger.info("share", "GoodsInfo 分享 title " + content.getTitle() + "\nimgUrl" + content.getImgUrl()
                +"\nprice" + getShareContentStringExtra(content, "price")
                +"\noriginPrice" + getShareContentStringExtra(content, "originPrice"));
        return shareModel;
    }

    public static void parseImage(ShareContent content, ShareModel shareModel) {
        fillShareModel(content, shareModel);

        shareModel.setType(2);

        // The local image path wins over the remote image URL when it is non-empty, and the chosen
        // value is also what checkImageSize inspects.
        String localPath = TextUtils.isEmpty(content.getLocalImageUrl()) ? content.getImgUrl() : content.getLocalImageUrl();
        shareModel.setBigImage(localPath);
        // Missing size extras become 0 through getShareContentIntExtra.
        shareModel.setImageHeight(getShareContentIntExtra(content, "imageHeight"));
        shareModel.setImageWidth(getShareContentIntExtra(content, "imageWidth"));

        shareModel.setAppName(getShareContentStringExtra(content, "appName"));
        shareModel.setAppIcon(getShareContentStringExtra(content, "appIcon"));
        shareModel.setAppLink(getShareContentStringExtra(content, "appLink"));

        checkImageSize(localPath, "image");
        SocialLogger.info("share", "图片分享 资源 " + shareModel.getBigImage() + "\n宽 " + shareModel.getImageWidth() + "\n高 "
                + shareModel.getImageHeight());
    }

    /**
     * Sets the same app fields as parseShortMiniProgram, but with type 12 instead of 15.
     */
    public static ShareModel parseMiniProgram(ShareContent content,ShareModel shareModel) {
        fillShareModel(content, shareModel);

        shareModel.setType(12);
        shareModel.setAppName(getShareContentStringExtra(content, "appName"));
        shareModel.setAppIcon(getShareContentStringExtra(content, "appIcon"));
        shareModel.setAppType(getShareContentStringExtra(content, "appType"));
        SocialLogger.info("share", "MiniProgram 分享 title " + content.getTitle() + "\ndesc " + content.getContent() + "\nimgUrl "
                + content.getImgUrl() + "\nappName " + getShareContentStringExtra(content, "appName") + "\nappIcon "
                + getShareContentStringExtra(content, "appIcon") + "\nappType " + getShareContentStringExtra(content, "appType"));
        return shareModel;
    }

    public static void parseMusic(ShareContent content,ShareModel shareModel) {
        fillShareModel(content, shareModel);
        // The check runs after fillShareModel, so it sees the content title, and an empty title
        // becomes 音频.
        if (TextUtils.isEmpty(shareModel.getTitle())) {
            shareModel.setTitle("音频");
        }

        shareModel.setType(13);
        // The playable resource comes from the audioUrl extra, or "" if that extra is absent.
        shareModel.setResourceUrl(getShareContentStringExtra(content, "audioUrl"));

        shareModel.setAppName(getShareContentStringExtra(content, "appName"));
        shareModel.setAppIcon(getShareContentStringExtra(content, "appIcon"));
        shareModel.setAppType(getShareContentStringExtra(content, "appType"));

        SocialLogger.info("share", "Music 分享 title " + content.getTitle() + "\ndesc " +
                content.getContent() + "\nimgUrl " + content.getImgUrl() + "\nmusicUrl " + getShareContentStringExtra(content, "audioUrl")
                + "\nappName " + getShareContentStringExtra(content, "appName") + "\nappIcon " + getShareContentStringExtra(content, "appIcon") +
                "\nappType " + getShareContentStringExtra(content, "appType"));
    }

    public static ShareModel parseShopInfo(ShareContent content, ShareModel shareModelTemp) {
        // Creates a model when null is passed and returns whichever instance was filled.
        ShareModel shareModel = shareModelTemp == null ? new ShareModel() : shareModelTemp;
        fillShareModel(content, shareModel);

        shareModel.setType(5);

        // Reads the extra map directly, so extraInfo must be non-null here; values are cast to
        // String and a null value becomes "".
        String averageSpend = content.getExtraInfo().get("averageSpend") == null ? "" : (String) content.getExtraInfo().get("averageSpend");
        String address = content.getExtraInfo().get("address") == null ? "" : (String) content.getExtraInfo().get("address");
        String starValue = content.getExtraInfo().get("starValue") == null ? "" : (String) content.getExtraInfo().get("starValue");
        shareModel.setSubTitle(averageSpend);
        // The address replaces the description that fillShareModel copied from the content.
        shareModel.setDescription(address);
        shareModel.setExtendData(starValue);
        shareModel.setTemplateCode(111);
        shareModel.setBizMemo("[链接]" + content.getTitle());

        SocialLogger.info("share", "ShopInfo 分享 title " + content.getTitle() + "\nimgUrl" + content.getImgUrl()
                +"\naverageSpend" + content.getExtraInfo().get("averageSpend")
                +"\naddress" + content.getExtraInfo().get("address")
                +"\nstarValue" + content.getExtraInfo().get("starValue"));
        return shareModel;
    }

    public static ShareModel parseShortMiniProgram(ShareContent content, ShareModel shareModelTemp) {
        // The caller must pass a model; it is filled and returned as it is.
        ShareModel shareModel = shareModelTemp;
        fillShareModel(content, shareModel);

        shareModel.setType(15);
        shareModel.setAppName(getShareContentStringExtra(content, "appName"));
        shareModel.setAppIcon(getShareContentStringExtra(content, "appIcon"));
        shareModel.setAppType(getShareContentStringExtra(content, "appType"));
        SocialLogger.info("share", "TinyApp 分享 title " + content.getTitle() + "\ndesc " + content.getContent() + "\nimgUrl "
                + content.getImgUrl() + "\nappName " + getShareContentStringExtra(content, "appName") + "\nappIcon "
                + getShareContentStringExtra(content, "appIcon") + "\nappType " + getShareContentStringExtra(content, "appType"));

        return shareModel;
    }

    public static void parseStock(ShareContent content,ShareModel shareModelTemp) {
        ShareModel shareModel = shareModelTemp;
        fillShareModel(content, shareModel);

        shareModel.setType(6);
        // Raw extra values are stored unchanged, including null for missing keys, and extraInfo
        // itself must be non-null.
        shareModel.setExtendMapItem("stockName", content.getExtraInfo().get("stockName"));
        shareModel.setExtendMapItem("stockCode",content.getExtraInfo().get("stockCode"));
        shareModel.setExtendMapItem("stockPrice", content.getExtraInfo().get("stockPrice"));
        shareModel.setExtendMapItem("stockPriceChange",content.getExtraInfo().get("stockPriceChange"));
        shareModel.setExtendMapItem("stockPriceChangeRatio",content.getExtraInfo().get("stockPriceChangeRatio"));
        shareModel.setExtendMapItem("time",content.getExtraInfo().get("time"));
        shareModel.setExtendMapItem("status",content.getExtraInfo().get("status"));
        // A missing name or code shows up as the text null; for example, stockName Foo with no
        // stockCode gives [股票]Foo null.
        shareModel.setBizMemo("[股票]" + content.getExtraInfo().get("stockName") + " " + content.getExtraInfo().get("stockCode"));
        shareModel.setImageByte(content.getImage());
    }

    /**
     * Does not call fillShareModel, so this method sets no title, description, thumbnail or link;
     * it sets only the type, the local video path and the size. Missing sizes become 0.
     */
    public static void parseVideo(ShareContent content,ShareModel shareModel) {

        shareModel.setType(14);
        shareModel.setVideo(getShareContentStringExtra(content, "videoLocalPath"));
        shareModel.setVideoWidth(getShareContentIntExtra(content, "videoWidth"));
        shareModel.setVideoHeight(getShareContentIntExtra(content, "videoHeight"));
    }

    public static void parseWebPage(ShareContent content, ShareModel shareModelTemp) {
        ShareModel shareModel = shareModelTemp == null ? new ShareModel() : shareModelTemp;
        fillShareModel(content, shareModel);

        shareModel.setType(3);

        shareModel.setImageByte(content.getImage());

        // 描述最多保留150个字符
        if (shareModel.getDescription() != null && shareModel.getDescription().length() > 150) {
            String description = shareModel.getDescription();
            shareModel.setDescription(description.substring(0, 150));
        }

        // The thumbnail checked here is the icon-or-image URL chosen by fillShareModel.
        checkImageSize(shareModel.getThumb(), "webpage");
        SocialLogger.info("share", "Webpage 分享 title " + content.getTitle() + "\nimgUrl" + content.getImgUrl() +"\niconUrl" + content.getIconUrl());
    }

    /**
     * 把extra字段放入shareContent
     * 
     * @param content
     * @param key
     * @param o
     */
    public static void putShareContentExtra(ShareContent content, String key, Object o) {
        // Creates the map on first use, and an existing key is overwritten.
        if (content.getExtraInfo() == null) {
            content.setExtraInfo(new HashMap<String, Object>());
        }
        content.getExtraInfo().put(key, o);
    }

    public static void saveImageAndReShare(MicroApplicationContext microApplicationContext,
                                           ShareContent desShareContent) {
        // The dialog is shown on the calling thread before the task is queued on the URGENT
        // executor, and this method does not dismiss it.
        microApplicationContext.showProgressDialog(null);

        ((TaskScheduleService) microApplicationContext.findServiceByInterface(TaskScheduleService.class.getName()))
                .acquireExecutor(TaskScheduleService.ScheduleType.URGENT).execute(
                new ShareImageTask(microApplicationContext, desShareContent));
    }
}
