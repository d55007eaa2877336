/*
 * Static helpers the dynamic detail page uses to open other screens and system actions, plus the
 * key names used in the model's bizData. Each helper turns its arguments into the form a target
 * needs. JSON arrays become lists for dialing or the recommendations screen, and a single URL
 * becomes a one-item photo list. The vouchers, map and navigation screens instead receive named
 * Intent extras. Those three screens are started through AlipayUtils.startActivity, while
 * showRecommends starts its activity on the given context.
 */
package com.alipay.android.phone.wallet.o2ointl.dynamic;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.activity.FullscreenVideoActivity;
import com.alipay.android.phone.wallet.o2ointl.activity.ShopMapActivity;
import com.alipay.android.phone.wallet.o2ointl.activity.ShopNavigationCardActivity;
import com.alipay.android.phone.wallet.o2ointl.activity.ShopRecommendsActivity;
import com.alipay.android.phone.wallet.o2ointl.activity.ShopVouchersActivity;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.callback.O2oIntlLocationListener;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oExtendShopInfo;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oPromotionInfo;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oRecommendInfo;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.utils.O2oIntlLbsManager;
import com.alipay.android.phone.wallet.o2ointl.util.PhoneNumberUtils;
import com.alipay.android.phone.wallet.o2ointl.util.PhotoUtils;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.ArrayList;
import java.util.List;

public class IntlDetailDynamicUtils {

    private static final String TAG = "IntlDetailDynamicUtils";

    /**
     * bundleName
     */
    public static final String bundleName = "android-phone-wallet-o2ointl";
    /**
     * packageName
     */
    public static final String packageName = "com.alipay.android.phone.wallet.o2ointl";

    /**
     * 当前商家信息
     */
    public static final String _shopInfo = "_shopInfo";

    /**
     * _shopId
     */
    public static final String _shopId = "_shopId";

    /**
     * cityCode
     */
    public static final String _cityCode = "_cityCode";

    /**
     * spm处理
     */
    public static final String _spmTrackerHandler = "_spmTrackerHandler";


    public IntlDetailDynamicUtils() {
    }


    /**
     * 展示拨打电话组件
     *
     * @param context
     * @param phoneList
     */
    public static void dial(Context context, JSONArray phoneList) {
        // Each JSON element is read as a string into a plain list, the form PhoneNumberUtils.dial
        // takes. phoneList must not be null, because size() is called on it directly.
        List<String> phone = new ArrayList<>();
        for (int index = 0; index < phoneList.size(); index++) {
            phone.add(phoneList.getString(index));
        }
        PhoneNumberUtils.dial(context, phone);
    }

    /**
     * 请求定位
     */
    public static void requestLocation(O2oIntlLocationListener listener) {
        O2oIntlLbsManager.getInstance().requestLocationCustomizedAddress(7, listener);
    }

    /**
     * 更多优惠信息
     *
     * @param context
     * @param shopId
     */
    public static void showAllVouchers(Context context, String shopId, O2oPromotionInfo o2oPromotionInfo) {
        Intent intent = new Intent(context, ShopVouchersActivity.class);
        intent.putExtra("shopId", shopId);
        // promotionInfo is passed as an Intent extra, so O2oPromotionInfo has to be a Parcelable
        // or Serializable type for putExtra to accept it.
        intent.putExtra("promotionInfo", o2oPromotionInfo);
        intent.putExtra("timeWithStartAndEnd", false);
        AlipayUtils.startActivity(intent);
    }


    /**
     * 更多商家推荐
     *
     * @param context
     * @param imageList
     */
    public static void showRecommends(Context context, JSONArray imageList) {
        // A null or empty list opens nothing, so the recommendations screen is never started
        // without items.
        if (imageList == null || imageList.isEmpty()) {
            return;
        }
        List<O2oRecommendInfo> o2oRecommendInfos = new ArrayList<>();

        for (int j = 0; j < imageList.size(); j++) {
            JSONObject recommend = imageList.getJSONObject(j);
            O2oRecommendInfo recommendInfo = new O2oRecommendInfo();
            // The same imageUrl is used as both thumbnail and original, and name becomes the
            // description. fastjson's getString yields null for an absent key, so a missing field
            // leaves that property null rather than failing.
            recommendInfo.thumbnailUrl = recommend.getString("imageUrl");
            recommendInfo.originImageUrl = recommend.getString("imageUrl");
            recommendInfo.recommendDescription = recommend.getString("name");
            o2oRecommendInfos.add(recommendInfo);
        }
        O2oExtendShopInfo extendShopInfo = new O2oExtendShopInfo();
        // The built list is handed over in IMAGE show mode inside the single extendShopInfo extra.
        extendShopInfo.recommendsShowMode = "IMAGE";
        extendShopInfo.recommends = o2oRecommendInfos;
        Intent recommendIntent = new Intent(context, ShopRecommendsActivity.class);
        recommendIntent.putExtra("extendShopInfo", extendShopInfo);
        context.startActivity(recommendIntent);
    }

    /**
     * 根据url展示图片列表:url是单一的url
     *
     * @param url               有效的URL
     * @param biztype           业务类型
     */
    public static void browserPhotoByUrl(String url, String biztype) {
        // A null or empty url returns early. Otherwise the url is wrapped as one PhotoInfo and
        // browsing starts at index 0.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        List<PhotoInfo> photoInfos = new ArrayList<PhotoInfo>();
        PhotoInfo info = new PhotoInfo(url);
        photoInfos.add(info);
        PhotoUtils.browsePhotos(photoInfos, 0, biztype);
    }

    /**
     * 全屏播放视频
     */
    public static void playVideo(Context context, String url, String name) {
        FullscreenVideoActivity.start(context, url, name);
    }

    /**
     * 展示详细地图
     *
     * @param context
     * @param shopId
     * @param latitude
     * @param longitude
     * @param address
     */
    public static void showShopMap(Context context, String shopId, String shopName, String address, double longitude, double latitude, String mapUrl) {
        // Nothing happens unless mapUrl is non-empty. A URL that parses but has no scheme, such as
        // "maps/shop", stops here. If parsing throws, the error is only logged and the map screen
        // still opens with the raw mapUrl.
        if (!TextUtils.isEmpty(mapUrl)) {
            try {
                Uri uri = Uri.parse(mapUrl);
                if(TextUtils.isEmpty(uri.getScheme())){
                    return;
                }
            } catch (Exception e) {
                LogCatLog.e(TAG, "Invalid map-url! "+e);
            }
            Intent intent = new Intent(context, ShopMapActivity.class);
            intent.putExtra("shopId",shopId);
            intent.putExtra("shopName",shopName);
            intent.putExtra("address",address);
            // The signature takes longitude before latitude, unlike the javadoc order, so callers
            // must follow the signature. Both values are stored as double extras.
            intent.putExtra("longitude",longitude);
            intent.putExtra("latitude",latitude);
            intent.putExtra("mapUrl",mapUrl);
            AlipayUtils.startActivity(intent);
        }
    }


    /**
     * 查看地址导航
     *
     * @param context
     * @param shopId
     * @param shopLogo
     * @param shopName
     * @param shopAddress
     * @param shopNameLocal
     * @param shopAddressLocal
     */
    public static void showShopNaviCard(Context context, String shopId, String shopLogo, String shopName, String shopAddress, String shopNameLocal, String shopAddressLocal) {
        // All six strings are passed unchanged as named extras, and null arguments simply become
        // null extras.
        Intent navigationCardIntent = new Intent(context, ShopNavigationCardActivity.class);
        navigationCardIntent.putExtra("shopId", shopId);
        navigationCardIntent.putExtra("shopLogo", shopLogo);
        navigationCardIntent.putExtra("shopName", shopName);
        navigationCardIntent.putExtra("shopAddress", shopAddress);
        navigationCardIntent.putExtra("shopNameLocal", shopNameLocal);
        navigationCardIntent.putExtra("shopAddressLocal", shopAddressLocal);
        AlipayUtils.startActivity(navigationCardIntent);
    }
}
