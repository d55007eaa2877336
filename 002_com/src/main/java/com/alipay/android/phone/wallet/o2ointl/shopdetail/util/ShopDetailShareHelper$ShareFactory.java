/*
 * Supplies the shop-specific parts of a share: title, image, deep-link scheme, extra fields and
 * summary text. They are drawn from one ShopInfo and a source id, and each getter returns null
 * when no shop is set.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.util;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.ShopInfo;
import com.alipay.android.phone.wallet.o2ointl.base.util.BaseShareHelper;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlUtils;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.IntlBizDynamicUtils;

import java.util.HashMap;

class ShopDetailShareHelper$ShareFactory extends BaseShareHelper.ShareContentFactory {
    private String source;
    private ShopInfo shopInfo;

    public ShopDetailShareHelper$ShareFactory(Context context, ShopInfo shopInfo, String source) {
        super(context);
        this.shopInfo = shopInfo;
        this.source = source;
    }

    /**
     * An existing title is kept, and the shop name fills it only when empty. The image URL is
     * always replaced with the shop logo URL.
     */
    public void fillShareInfo() {
        if (this.shopInfo != null) {
            if (TextUtils.isEmpty(this.mShareTitle)) {
                this.mShareTitle = this.shopInfo.shopName;
            }
            this.mShareImageUrl = this.shopInfo.shopLogoUrl;
        }
    }

    public String getShareSchemeUrl() {
        if (this.shopInfo == null) {
            return null;
        }
        // An empty source is replaced by the literal "NULL" and stored. Later calls therefore see
        // "NULL" too.
        if (TextUtils.isEmpty(this.source)) {
            this.source = "NULL";
        }
        return IntlBizDynamicUtils.generateShopDetailScheme(this.shopInfo.shopId, this.source);
    }

    public HashMap getExtraInfo() {
        if (this.shopInfo == null) {
            return null;
        }
        // "starValue" is always present. "averageSpend" and "address" are added only when
        // non-empty.
        HashMap extraMap = new HashMap();
        extraMap.put("starValue", getStarText());
        if (!TextUtils.isEmpty(this.shopInfo.averagePrice)) {
            extraMap.put("averageSpend", this.shopInfo.averagePrice);
        }
        if (TextUtils.isEmpty(this.shopInfo.address)) {
            return extraMap;
        }
        extraMap.put("address", this.shopInfo.address);
        return extraMap;
    }

    public String getShareContent() {
        if (this.shopInfo == null) {
            return null;
        }
        // With shop name "Cafe" and star text "4.5", the result is "Cafe,4.5" followed by the
        // score suffix string. An empty name leaves out the name and comma.
        String shopName = this.shopInfo.shopName;
        String score = getStarText();
        score = score + this.mContext.getString(R.string.share_zhi_score);
        if (!TextUtils.isEmpty(shopName)) {
            score = shopName + "," + score;
        }
        return score;
    }

    public String getPreContent(String shopName) {
        return this.mContext.getString(R.string.share_zhi_shop_info, new Object[]{shopName});
    }

    /**
     * Returns "" with no shop. It returns "0" when ShopInfo.isYelp accepts the shop source and the
     * score is below 0.75, so a score of 0.5 gives "0". Otherwise it returns the normalized star
     * value as text.
     */
    private String getStarText() {
        if (this.shopInfo == null) {
            return "";
        }
        if (ShopInfo.isYelp(this.shopInfo.shopSource) && this.shopInfo.shopScore < 0.75d) {
            return "0";
        }
        return String.valueOf(IntlUtils.normalizeStar((float) this.shopInfo.shopScore));
    }
}
