/*
 * Sharing helpers for the AR envelope feature that keep no state of their own. The working private
 * helpers encode a bitmap as PNG bytes, copy a ShareContent into a separate object, broadcast a
 * media-scanner request for a saved image, and classify an integer channel code ap with two
 * predicates.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ShareService;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * AR分享逻辑类
 */
public class ArShareManager {

    public ArShareManager(Context context) {
        super();
    }

    /**
     * Encodes the whole bitmap as PNG, which is lossless, so the quality value of 100 has no
     * effect; the bitmap must not be recycled before this call.
     */
    private byte[] bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        return os.toByteArray();
    }

    /**
     * Builds a separate ShareContent and sets nine fields from the original's getters, so setting
     * a field on the copy later leaves the original object unchanged.
     */
    private ShareContent cloneShareContent(ShareContent original) {
        ShareContent shareContent = new ShareContent();
        shareContent.setTitle(original.getTitle());
        shareContent.setIconUrl(original.getIconUrl());
        shareContent.setImage(original.getImage());
        shareContent.setExtraInfo(original.getExtraInfo());
        shareContent.setContent(original.getContent());
        shareContent.setContentType(original.getContentType());
        shareContent.setImgUrl(original.getImgUrl());
        shareContent.setLocalImageUrl(original.getLocalImageUrl());
        shareContent.setUrl(original.getUrl());
        return shareContent;
    }

    public static String createCrowdSchema(String userId) {
        String schema = "";
        return schema;
    }

    public void doShare(String title, ShareContent shareContent, Bitmap bitmap, String shareUrl, boolean shortUrl) { }

    public void doShare(String title, ShareContent shareContent, Bitmap bitmap, String shareUrl, boolean shortUrl,
                        String type, String targetId, boolean isCallback) { }

    public void doShare(String shareUrl, String title, ShareContent shareContent, Bitmap bitmap, String extra, boolean shortUrl) { }

    public void doShare(String shareUrl, String title, ShareContent shareContent, Bitmap bitmap, String originalUrl,
                        boolean shortUrl, String millisecond, String salt, boolean limitTime) { }

    public void shareArEnvelope(String title, String imgUrl, String schema) { }

    public void shareArEnvelope(String title, String imgUrl, String schema, String envelopeId, String groupId, boolean shaked) { }

    public void simpleShareArEnvelope(String title, ShareContent shareContent, File file, String envelopeId, boolean shaked) { }

    private ShareContent getShareContent(ShareContent shareContent, boolean shortUrl, int packAmount) {
        return null;
    }

    private String getShareString(boolean authAmount, String moneyDesp) {
        return "";
    }

    /**
     * Uses the application context, so it can run without an Activity; the broadcast asks the
     * media scanner to index the file at the given URI so it shows up in the gallery.
     */
    private static void scanPhoto(Uri imageFileUri) {
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(imageFileUri);
        AlipayApplication.getInstance().getApplicationContext().sendBroadcast(intent);
    }

    private boolean needShortLink(int ap) {
        // False for exactly the eight listed codes and true for any other, e.g. ap 16 gives false
        // and ap 4 gives true.
        boolean result = !(ap == 16384 || ap == 1024 || ap == 2048 || ap == 8192
                || ap == 8 || ap == 32768 || ap == 32769 || ap == 16);
        return result;
    }

    private boolean needSharePictureToWeixin(int ap) {
        // True only for 32768, 32769 and 16; all three are in needShortLink's list, so any code
        // that is true here is false there.
        boolean result = (ap == 32768 || ap == 32769 || ap == 16);
        return result;
    }

    private void shareWithShortLink(ShareService shareService, ShareContent shareContent, boolean shortUrl, int ap, String currentPage) { }

    private void queryShortLink(String url, final ShortLinkListener listener) { }

    private interface ShortLinkListener {
        /**
         * Receives a success flag together with the resulting URL.
         */
        public void OnCallback(boolean result, String url);
    }
}
