/*
 * Converts a search Hit into an O2oShopInfo. It copies the caller-supplied id, group id and title,
 * then reads shop fields from the hit's ext string map, its promotion list and its action
 * parameter; it also offers a dp-to-pixel conversion.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.util;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oPromotion;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oShopInfo;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobilesearch.common.service.facade.domain.Hit;

import java.util.ArrayList;

public class LocalUtils {

    /**
     * hit and hit.ext are dereferenced without checks, so both must be non-null.
     */
    public static O2oShopInfo convert2ShopInfo(String id, String groupId, String title, Hit hit) {
        O2oShopInfo info = new O2oShopInfo();
        info.id = id;
        info.groupId = groupId;
        info.title = title;

        info.shopLabel = hit.ext.get("shopLabel");
        info.shopName = hit.ext.get("shopName");
        info.shopId = hit.ext.get("shopId");
        info.distance = hit.ext.get("distance");
        String commentCountStr = hit.ext.get("commentCount");
        // An unparsable count is logged and the field keeps its default.
        if(!TextUtils.isEmpty(commentCountStr)){
            try {
                info.commentCount = Integer.parseInt(commentCountStr);
            }catch (Exception e){
                LogCatLog.e("LocalUtils", e);//$NON-NLS-1$
            }
        }
        info.averagePrice = hit.ext.get("averagePrice");
        String shopScoreStr = hit.ext.get("shopScore");
        // Only a missing or empty score defaults to 3; a score that is present but unparsable is
        // logged and leaves the field at its default instead.
        if(!TextUtils.isEmpty(shopScoreStr)){
            try {
                info.shopScore = Double.parseDouble(shopScoreStr);
            }catch (Exception e){
                LogCatLog.e("LocalUtils", e);//$NON-NLS-1$
            }
        }else{
            info.shopScore = 3;
        }
        info.shopDistrict = hit.ext.get("shopDistrict");
        info.shopLogoUrl = hit.ext.get("shopLogoUrl");
        info.address = hit.ext.get("shopAddress");
        // Copies at most the first two promotions because the loop breaks after index 1, so a list
        // of five yields two entries; a null or empty list leaves promotions unset.
        if (hit.promotionInfos != null&&hit.promotionInfos.size()>0) {
            info.promotions = new ArrayList<>();
            for (int i = 0; i < hit.promotionInfos.size(); i++) {
                O2oPromotion o2oPromotion = new O2oPromotion();
                o2oPromotion.title = hit.promotionInfos.get(i).name;
                o2oPromotion.promotionId = hit.promotionInfos.get(i).code;
                o2oPromotion.icon = hit.promotionInfos.get(i).icon;
                info.promotions.add(o2oPromotion);
                // 最多取前两个优惠
                if(i == 1)break;
            }

        }
        info.shopUrl = hit.actionParam;
        return info;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncation: density 1.5 with 3 dp gives 4.5
     * + 0.5 = 5 px, and density 2.0 with 10 dp gives 20.5, truncated to 20 px.
     */
    public static int dp2px(Context context, int dp) {
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }
}
