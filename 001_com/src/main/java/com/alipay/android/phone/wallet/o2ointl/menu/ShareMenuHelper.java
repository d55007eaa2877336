/*
 * Builds and opens the share panel for a shop page. show picks the default channel config, creates
 * a ShareContentFactory that derives the title, text, web url, in-app schema url, logo and token
 * texts from that config and the shop, and prebuilds contents for fixed channel ids. Each channel
 * config in the list then creates or patches the content for its own id. The finished map and one
 * extra default content go to the framework's CommonShareService. The factory needs the bitmap
 * before newWeiBoShareContent runs, because that method reads it.
 */
package com.alipay.android.phone.wallet.o2ointl.menu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.wallet.o2ointl.O2oIntlApp;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.ShareInfo;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.ShopInfo;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.share.CommonShareService;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareMenuHelper {
    private static final String SHARE_BIZ_NAME = "20000870_ShopDetail";
    /**
     * bizType value that buildZhiToken puts in every token map.
     */
    private static final String SHARE_ZHI_TOKEN_BIZ_TYPE = "O2OINTL_SHARE";
    private static final String TAG = "ShareMenuHelper";
    /**
     * Used for string resources and passed to the share service as its context.
     */
    private Context mContext;

    public ShareMenuHelper(Context context) {
        this.mContext = context;
    }

    /**
     * Returns the first non-null config flagged defaultChannel. Returns null for a null list or
     * when no config is flagged, and the factory then falls back to shop data and the generic
     * share string.
     */
    private static ShareInfo getDefaultChannelParam(List<ShareInfo> childShareInfo) {
        if (childShareInfo == null) {
            return null;
        }
        for (ShareInfo shareInfo : childShareInfo) {
            if (shareInfo != null && shareInfo.defaultChannel) {
                return shareInfo;
            }
        }
        return null;
    }

    // Contact, timeline and token channels keep the url set by the factory.
    private static boolean needResetUrl(int channel) {
        // Any other channel, such as 4 for Weibo, takes a non-empty targetUrl from its config.
        return (1024 == channel || 2048 == channel || 8 == channel || 512 == channel || 256 == channel || 16 == channel) ? false : true;
    }

    /**
     * Patches one content from a channel config. The title is set only when non-empty, the desc
     * always replaces the text even when null or empty, and the url follows needResetUrl. A null
     * config leaves the content unchanged.
     */
    private static void updateShareContent(ShareContent shareContent, ShareInfo aChannelConfig, int channel) {
        if (aChannelConfig != null) {
            if (!TextUtils.isEmpty(aChannelConfig.title)) {
                shareContent.setTitle(aChannelConfig.title);
            }
            shareContent.setContent(aChannelConfig.desc);
            if (needResetUrl(channel) && !TextUtils.isEmpty(aChannelConfig.targetUrl)) {
                shareContent.setUrl(aChannelConfig.targetUrl);
            }
        }
    }

    public void show(View parent, ShopInfo shopDetail, List<ShareInfo> channelParamList, Bitmap bmp, String cityCode) {
        Integer channelIndex;
        // The factory fixes the default config and shop data here; later configs only patch single
        // contents.
        ShareContentFactory shareFactory = new ShareContentFactory(this.mContext, shopDetail, getDefaultChannelParam(channelParamList), cityCode);
        // Set before any content is built, because newWeiBoShareContent reads the bitmap.
        if (bmp != null) {
            shareFactory.setBitmap(bmp);
        }
        // Keyed by channel id. Each of the four token channels gets its own instance, so patching
        // one leaves the others unchanged.
        Map<Integer, ShareContent> shareContentMap = new HashMap();
        shareContentMap.put(Integer.valueOf(1024), shareFactory.newContactShareContent());
        shareContentMap.put(Integer.valueOf(2048), shareFactory.newContactTimelineShareContent());
        shareContentMap.put(Integer.valueOf(4), shareFactory.newWeiBoShareContent());
        shareContentMap.put(Integer.valueOf(8), shareFactory.newShareContentZhi());
        shareContentMap.put(Integer.valueOf(512), shareFactory.newShareContentZhi());
        shareContentMap.put(Integer.valueOf(256), shareFactory.newShareContentZhi());
        shareContentMap.put(Integer.valueOf(16), shareFactory.newShareContentZhi());
        // Each config with a numeric channelId patches the content for that id, and a plain
        // default content is created for ids that are not preset. A second config with the same id
        // patches the same object again, so its non-empty title wins.
        if (channelParamList != null) {
            for (ShareInfo aChannelConfig : channelParamList) {
                if (!(aChannelConfig == null || TextUtils.isEmpty(aChannelConfig.channelId))) {
                    try {
                        channelIndex = Integer.valueOf(Integer.parseInt(aChannelConfig.channelId));
                    } catch (NumberFormatException e) {
                        channelIndex = null;
                        LogCatLog.e(TAG, "Failed parse channel id to int:" + aChannelConfig.channelId, e);
                    }
                    if (channelIndex != null) {
                        ShareContent shareContent = shareContentMap.get(channelIndex);
                        if (shareContent == null) {
                            shareContent = shareFactory.newDefaultShareContent(channelIndex.intValue());
                            shareContentMap.put(channelIndex, shareContent);
                        }
                        updateShareContent(shareContent, aChannelConfig, channelIndex.intValue());
                    }
                }
            }
        }
        // Looked up on every call. If the service is absent, the share call below throws, and the
        // exception is only logged.
        CommonShareService shareService = (CommonShareService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(CommonShareService.class.getName());
        try {
            // Besides the map, the service receives a new default content that carries the web
            // target url, not the schema url.
            shareService.share(this.mContext, parent, this.mContext.getString(R.string.share), (HashMap) shareContentMap, shareFactory.newDefaultShareContent(), SHARE_BIZ_NAME, null, null);
        } catch (Exception e2) {
            LogCatLog.d(TAG, e2.toString());
        }
    }

    /**
     * Derives all texts once in its constructor. Each new... method returns a fresh ShareContent,
     * so a caller can change one result without affecting the others.
     */
    static class ShareContentFactory {
        /**
         * %1$s is the app id and %2$s the shop id; the constructor then appends the cityCode
         * parameter.
         */
        private static final String SHARE_SCHEMA_URL_FORMAT = "alipays://platformapi/startapp?appId=%1$s&target=merchant&shopId=%2$s";
        private Bitmap mBitmap;
        /**
         * Lead text of the token: the share_zhi_common_info format filled with the shop name and
         * score.
         */
        private String mPreContent;
        private String mShareContent;
        private String mShareImageUrl;
        /**
         * In-app link to the shop, used by the contact and timeline contents and as the target of
         * the token's second button. It is null when there is no shop info.
         */
        private String mShareSchemaUrl;
        private String mShareTitle;
        /**
         * Web target url from the default config; it stays null when there is none.
         */
        private String mShareUrl;
        private final ShopInfo mShopInfo;
        private String mZhiTipLeft;
        private String mZhiTipRight;

        /**
         * Title fallbacks run in order: config title, shop name, then the share string. With an
         * empty cityCode the schema url ends in "&cityCode=NULL". With a shop name such as "Cafe",
         * the token text is built from "Cafe," followed by the score and its suffix. Without shop
         * info, the schema url, logo and token texts stay null.
         */
        ShareContentFactory(Context context, ShopInfo shopInfo, ShareInfo defaultChannelParam, String cityCode) {
            this.mShopInfo = shopInfo;
            if (defaultChannelParam != null) {
                this.mShareTitle = defaultChannelParam.title;
                this.mShareContent = defaultChannelParam.desc;
                this.mShareUrl = defaultChannelParam.targetUrl;
            }
            if (this.mShopInfo != null) {
                String share_content;
                if (TextUtils.isEmpty(this.mShareTitle)) {
                    this.mShareTitle = this.mShopInfo.shopName;
                }
                String cityId;
                if (TextUtils.isEmpty(cityCode)) {
                    cityId = "NULL";
                } else {
                    cityId = cityCode;
                }
                this.mShareSchemaUrl = String.format(SHARE_SCHEMA_URL_FORMAT, new Object[]{O2oIntlApp.appId, this.mShopInfo.shopId});
                if (!TextUtils.isEmpty(this.mShareSchemaUrl)) {
                    this.mShareSchemaUrl += "&cityCode=" + cityId;
                }
                this.mShareImageUrl = this.mShopInfo.shopLogoUrl;
                // Score followed by the localized suffix. When the name is empty, the token text
                // uses only this part.
                String shopScore = this.mShopInfo.shopScore + context.getResources().getString(R.string.share_zhi_score);
                String shopName = "";
                if (!TextUtils.isEmpty(this.mShopInfo.shopName)) {
                    shopName = this.mShopInfo.shopName;
                }
                if (TextUtils.isEmpty(shopName)) {
                    share_content = shopScore;
                } else {
                    share_content = shopName + "," + shopScore;
                }
                Resources resources = context.getResources();
                this.mZhiTipLeft = resources.getString(R.string.share_zhi_cancel);
                this.mZhiTipRight = resources.getString(R.string.share_zhi_check);
                this.mPreContent = String.format(resources.getString(R.string.share_zhi_common_info), new Object[]{share_content});
                LogCatLog.d(ShareMenuHelper.TAG, "ShopName:" + this.mShopInfo.shopName + " shopScore :" + shopScore + " mPreContent :" + this.mPreContent);
            }
            if (TextUtils.isEmpty(this.mShareTitle)) {
                this.mShareTitle = context.getString(R.string.share);
            }
        }

        /**
         * Card content for contacts, using the schema url and logo. starValue is always added to
         * the extras, and averageSpend and address only when they are non-empty. Without shop info
         * no extras are set.
         */
        public ShareContent newContactShareContent() {
            ShareContent shareContent = new ShareContent();
            shareContent.setTitle(this.mShareTitle);
            shareContent.setContent(this.mShareContent);
            shareContent.setContentType("shopInfo");
            shareContent.setUrl(this.mShareSchemaUrl);
            shareContent.setImgUrl(this.mShareImageUrl);
            if (this.mShopInfo != null) {
                Map<String, Serializable> infoMap = new HashMap();
                infoMap.put("starValue", String.valueOf(this.mShopInfo.shopScore));
                if (!TextUtils.isEmpty(this.mShopInfo.averagePrice)) {
                    infoMap.put("averageSpend", this.mShopInfo.averagePrice);
                }
                if (!TextUtils.isEmpty(this.mShopInfo.address)) {
                    infoMap.put("address", this.mShopInfo.address);
                }
                shareContent.setExtraInfo((HashMap) infoMap);
            }
            return shareContent;
        }

        /**
         * Same texts and schema url as the contact card, but with url type and no extras.
         */
        public ShareContent newContactTimelineShareContent() {
            ShareContent contentMomentsContent = new ShareContent();
            contentMomentsContent.setTitle(this.mShareTitle);
            contentMomentsContent.setContent(this.mShareContent);
            contentMomentsContent.setContentType("url");
            contentMomentsContent.setUrl(this.mShareSchemaUrl);
            contentMomentsContent.setImgUrl(this.mShareImageUrl);
            return contentMomentsContent;
        }

        /**
         * Uses the web target url, unlike the contact contents, which use the schema url.
         */
        public ShareContent newDefaultShareContent() {
            ShareContent defaultShareContent = new ShareContent();
            defaultShareContent.setTitle(this.mShareTitle);
            defaultShareContent.setContent(this.mShareContent);
            defaultShareContent.setContentType("url");
            defaultShareContent.setUrl(this.mShareUrl);
            defaultShareContent.setImgUrl(this.mShareImageUrl);
            return defaultShareContent;
        }

        /**
         * Token channels also get the token map as extra info.
         */
        public ShareContent newDefaultShareContent(int channel) {
            ShareContent shareContent = newDefaultShareContent();
            if (isNeedAppendToken(channel)) {
                buildZhiToken(shareContent);
            }
            return shareContent;
        }

        // Channels that carry the share token in their extra info.
        private boolean isNeedAppendToken(int channel) {
            if (channel == 512 || channel == 256 || channel == 8 || channel == 16) {
                return true;
            }
            return false;
        }

        /**
         * Replaces any existing extra info. btn2A carries the schema url as the second button's
         * target, and endContent is always empty.
         */
        private void buildZhiToken(ShareContent shareContent) {
            if (shareContent != null) {
                Map<String, String> tokenMap = new HashMap();
                tokenMap.put("bizType", SHARE_ZHI_TOKEN_BIZ_TYPE);
                tokenMap.put("preContent", this.mPreContent);
                tokenMap.put("endContent", "");
                tokenMap.put("btn1", this.mZhiTipLeft);
                tokenMap.put("btn2", this.mZhiTipRight);
                tokenMap.put("btn2A", this.mShareSchemaUrl);
                shareContent.setExtraInfo((HashMap) tokenMap);
            }
        }

        /**
         * A set bitmap is sent as PNG bytes and the logo url is left out. With no bitmap the image
         * is cleared and the logo url is used when present.
         */
        public ShareContent newWeiBoShareContent() {
            ShareContent weiBoShareContent = new ShareContent();
            weiBoShareContent.setTitle(this.mShareTitle);
            weiBoShareContent.setContent(this.mShareContent);
            weiBoShareContent.setContentType("url");
            weiBoShareContent.setUrl(this.mShareUrl);
            if (this.mBitmap != null) {
                ByteArrayOutputStream bitmapOutput = new ByteArrayOutputStream();
                this.mBitmap.compress(CompressFormat.PNG, 100, bitmapOutput);
                weiBoShareContent.setImage(bitmapOutput.toByteArray());
            } else {
                weiBoShareContent.setImage(null);
            }
            if (!(TextUtils.isEmpty(this.mShareImageUrl) || this.mBitmap != null)) {
                weiBoShareContent.setImgUrl(this.mShareImageUrl);
            }
            return weiBoShareContent;
        }

        /**
         * Has effect only for contents built after this call; contents already built keep their
         * image.
         */
        public void setBitmap(Bitmap bitmap) {
            this.mBitmap = bitmap;
        }

        /**
         * Shop-info content with the web url and token extras; show builds one for each token
         * channel.
         */
        public ShareContent newShareContentZhi() {
            ShareContent shareContent = new ShareContent();
            shareContent.setTitle(this.mShareTitle);
            shareContent.setContent(this.mShareContent);
            shareContent.setContentType("shopInfo");
            shareContent.setUrl(this.mShareUrl);
            shareContent.setImgUrl(this.mShareImageUrl);
            buildZhiToken(shareContent);
            return shareContent;
        }
    }
}
