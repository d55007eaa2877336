/*
 * Drives sharing of a captured picture or video file. doShare checks the file, asks the common
 * share service which channels the ARScan business type allows, and shows an ArShareDialog whose
 * item listener routes the choice. QQ and WeChat go through helper objects with a file URI and
 * MIME type. Other channels go through ShareService.silentShare with a ShareContent built for the
 * numeric channel code. Title and content set beforehand feed the Weibo text, and getShareTypeStr
 * turns channel codes into short tags.
 */
package com.alipay.mobile.scan.arplatform.app.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.android.phone.arenvelope.widget.QQHelper;
import com.alipay.android.phone.arenvelope.widget.WeixinHelper;
import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.framework.service.common.share.CommonShareService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.R;
import com.alipay.mobile.scan.arplatform.app.util.UiUtils;
import com.alipay.mobile.scan.arplatform.util.AlipayUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareManager {

    private static final String TAG = "ShareManager";
    private String content = null;
    private String title = null;

    private WeixinHelper weixinHelper;
    private QQHelper qqHelper;

    OnShareListener listener;

    /**
     * The WeChat helper is bound to the top activity at construction time, and the QQ helper to
     * the application context.
     */
    public ShareManager() {
        weixinHelper = new WeixinHelper(AlipayApplication.getInstance().getMicroApplicationContext().getTopActivity().get());
        qqHelper = new QQHelper(AlipayApplication.getInstance().getApplicationContext());
    }

    final void shareToQQ(Context context, boolean isPic, String path){
        if (qqHelper.isQQInstalled()){
            String mimeType = "video/*";
            if(isPic) {
                mimeType = "image/*";
            }
            Uri uri = Uri.fromFile(new File(path));
            qqHelper.share(uri, mimeType);
        }else{
            AUToast.makeToast(context, R.string.qq_not_installed, Toast.LENGTH_SHORT).show();
        }
    }

    final void shareToWechat(Context context, boolean isPic, String path){
        if (weixinHelper.isInstallWechat()){
            String mimeType = "video/*";
            if(isPic) {
                mimeType = "image/*";
            }
            Uri uri = Uri.fromFile(new File(path));
            weixinHelper.shareFriends(uri, "", mimeType);
        }else{
            AUToast.makeToast(context, R.string.wechat_not_installed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Videos shared through the service always go as non-picture content, with the remote URL as
     * the link.
     */
    final void shareVideoToWeiboOrDingDing(int channel, String videoUrl, String path){
        shareWithService(channel, false, path, videoUrl);
    }

    private static final String AR_SHARE_BIZTYPE = "ARScan";
    /**
     * The callback is registered on the shared ShareService before silentShare and is tagged with
     * this manager and the channel.
     */
    final void shareWithService(int channel, boolean isPic, String path, String videoUrl){
        ShareService ss = (ShareService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ShareService.class.getName());
        ss.setShareActionListener(new ShareActionCallback(this, channel));
        // title and content come from the setters and may be null, in which case the builder falls
        // back to defaults.
        ss.silentShare(getShareContent(channel, isPic, path, videoUrl, title, content), channel, AR_SHARE_BIZTYPE);
    }



    /**
     * Channels 16384 and 1024 get media plus dimensions, 4 gets text with defaults, and 4096 gets
     * a local image or a URL with a thumbnail. Any other channel returns an empty ShareContent.
     */
    private static ShareContent getShareContent(int channel, boolean isPic, String path, String url, String title, String content){
        ShareContent shareContent = new ShareContent();
        if (16384 == channel || 1024 == channel) {
            if (isPic) {
                shareContent.setContentType("image");
                shareContent.setLocalImageUrl(path);

                BitmapFactory.Options options = new BitmapFactory.Options();
                // Reads only the header, so no bitmap is allocated; if the file cannot be decoded,
                // both dimensions stay -1.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                shareContent.setExtraInfo(new HashMap<String, Object>());
                shareContent.getExtraInfo().put("imageWidth", options.outWidth);
                shareContent.getExtraInfo().put("imageHeight", options.outHeight);
            } else {
                shareContent.setContentType("video");
                shareContent.setExtraInfo(new HashMap<String, Object>());
                shareContent.getExtraInfo().put("videoLocalPath", path);
                MediaMetadataRetriever mmr = null;
                try {
                    mmr = new MediaMetadataRetriever();
                    mmr.setDataSource(path);
                    String widthStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    String heightStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    // A missing metadata key yields 0; if setDataSource throws, neither size entry
                    // is added and only videoLocalPath remains.
                    shareContent.getExtraInfo().put("videoWidth", widthStr != null ? Integer.parseInt(widthStr) : 0);
                    shareContent.getExtraInfo().put("videoHeight", heightStr != null ? Integer.parseInt(heightStr) : 0);
                } catch (Exception e) {
                    Logger.e(TAG , "failed to retrieve video width and height", e);
                } finally {
                    if (mmr != null) {
                        try {
                            // Released in finally so the native retriever is freed on both paths;
                            // a failing release is only logged.
                            mmr.release();
                        } catch (Exception e) {
                            Logger.e(TAG , "failed to release video metadata retriever", e);
                        }
                    }
                }
            }
        } else if (4 == channel) {  // weibo
            if (isPic){
                shareContent.setContentType("image");
                shareContent.setLocalImageUrl(path);
                // Empty or null caller text falls back to fixed hashtag text and a fixed title.
                if (TextUtils.isEmpty(content)){
                    shareContent.setContent("#支付宝AR#");
                }else{
                    shareContent.setContent(content);
                }
                if (TextUtils.isEmpty(title)){
                    shareContent.setTitle("支付宝AR");
                }else{
                    shareContent.setTitle(title);
                }
            }else {
                shareContent.setContentType("url");
                shareContent.setUrl(url);
                if (TextUtils.isEmpty(title)){
                    // The default title is the user's nickname followed by a fixed suffix, or the
                    // suffix alone when no nickname is available.
                    UserInfo userInfo = AlipayUtils.getCurUserInfo();
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.getNick()))
                        shareContent.setTitle(userInfo.getNick() + "的支付宝AR视频");
                    else
                        shareContent.setTitle("支付宝AR视频");
                }else
                    shareContent.setTitle(title);
                if (TextUtils.isEmpty(content)){
                    // The default content appends the title just chosen, so it depends on the
                    // title branch above running first.
                    shareContent.setContent("#支付宝AR# 来看看我拍的支付宝AR视频 " + shareContent.getTitle());
                }else{
                    shareContent.setContent(content);
                }

            }
        } else if (4096 == channel) {  // dingding
            if (isPic){
                shareContent.setContentType("image_local");
                shareContent.setLocalImageUrl(path);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                shareContent.setExtraInfo(new HashMap<String, Object>());
                shareContent.getExtraInfo().put("imageWidth", options.outWidth);
                shareContent.getExtraInfo().put("imageHeight", options.outHeight);
            }else {
                shareContent.setContentType("url");
                shareContent.setUrl(url);
                // Thumbnail bytes come from the local file through UiUtils.getVideoThumbBytes,
                // while the shared link is url.
                shareContent.setImage(UiUtils.getVideoThumbBytes(false, path));
                shareContent.setContent("#支付宝AR# 来看看我拍的支付宝AR视频");
                UserInfo userInfo = AlipayUtils.getCurUserInfo();
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getNick()))
                    shareContent.setTitle(userInfo.getNick() + "的支付宝AR视频");
                else
                    shareContent.setTitle("支付宝AR视频");
            }

        }
        return shareContent;
    }

    public void setOnShareListener(OnShareListener listener) {
        this.listener = listener;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void doShare(Context context, boolean isPic, final String path, String url){
        // Returns with only a log line when the path is empty or no file exists there, so no
        // dialog appears.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            Logger.d(TAG, "doShare, invalid path " + path);
            return;
        }
        CommonShareService commonShareService = (CommonShareService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(CommonShareService.class.getName());
        // The channels allowed for the ARScan business type become the menu items, and the same
        // list is given to both the dialog and the click listener.
        List<String> itemList = commonShareService.getShareTypeList(context, ShareManager.AR_SHARE_BIZTYPE);
        ArrayList<PopMenuItem> shareItem = commonShareService.getSharePopMenuItem(context, (ArrayList) itemList);
        // url is passed into the dialog's arId parameter.
        ArShareDialog shareDialog = new ArShareDialog(context, shareItem, isPic, path, url);
        shareDialog.setOnItemClickListener(new ShareItemClickListener(this, shareItem, isPic, context, path, url));

        shareDialog.show();
    }

    /**
     * Unknown codes give "alipay"; for example, 32769 gives "wx" and 4096 gives "dd".
     */
    static String getShareTypeStr(int shareType){
        String share_type = "alipay";
        switch (shareType) {
            case 8:
            case 32768:
            case 32769:
                share_type = "wx";
                break;
            case 512:
                share_type = "qq";
                break;
            case 4:
                share_type = "weibo";
                break;
            case 4096:
                share_type = "dd";
                break;
        }
        return share_type;
    }

    public interface OnShareListener {
        void onShare(String type);
    }

}
