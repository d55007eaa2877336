/*
 * Static helpers that turn data from dynamic shop-detail templates into actions: dialing numbers,
 * opening an image browser, launching the navigation-card, map and recommendations screens,
 * building a shop-detail scheme and starting the Mist SDK once. Most screens are launched through
 * AlipayUtils.startActivity. showRecommends instead builds a join point for Context.startActivity
 * and passes it to AliAspectCenter's doAspect inside IntlBizDynamicUtils$AjcClosure1, whose run
 * calls startActivity_aroundBody0. The static part of that join point is built once in the static
 * initializer and is shared by every showRecommends call.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.activity.IntlGeneralMapActivity;
import com.alipay.android.phone.wallet.o2ointl.activity.ShopNavigationCardActivity;
import com.alipay.android.phone.wallet.o2ointl.activity.ShopRecommendsActivity;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oExtendShopInfo;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oRecommendInfo;
import com.alipay.android.phone.wallet.o2ointl.base.utils.O2oIntlImageBrowserHelper;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.util.PhoneNumberUtils;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.util.PhotoUtils;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.common.logging.LogCatLog;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.provider.AlipayConfig;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.reflect.Factory;

public class IntlBizDynamicUtils {
    public static final String _cityCode = "_cityCode";
    public static final String _areaInfo = "_areaInfo";
    public static final String _shopId = "_shopId";
    public static final String _chInfo = "_chInfo";
    public static final String _shopInfo = "_shopInfo";

    // join point of the Context.startActivity call in showRecommends
    private static final StaticPart startActivityJoinPoint;

    static {
        Factory factory = new Factory("IntlBizDynamicUtils.java", IntlBizDynamicUtils.class);
        // Describes the call site as a method call to void Context.startActivity(Intent), which
        // showRecommends turns into a join point on each call.
        startActivityJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent",
                        "arg0", "", "void"), 141);
    }

    /**
     * Each array element is read with getString, so an empty array gives PhoneNumberUtils an empty
     * list.
     */
    public static void dial(Context context, JSONArray phoneList) {
        // 拼接phone列表
        List<String> desPhones = new ArrayList<String>();
        for (int i = 0; i < phoneList.size(); i++) {
            desPhones.add(phoneList.getString(i));
        }

        PhoneNumberUtils.dial(context, desPhones);
    }

    public static void browserPhotoByUrl(String url, String title) {
        // A null or empty url does nothing; otherwise the browser opens on a one-item list at
        // index 0.
        if (!TextUtils.isEmpty(url)) {
            List<String> urlList = new ArrayList<>();
            urlList.add(url);
            browserPhotoByUrlList(urlList, 0, title);
        }
    }

    public static void browserPhotoByUrlList(List<String> urlList, int startIndex, String title) {
        // A null or empty list does nothing; startIndex is passed on unchanged.
        if (urlList != null && !urlList.isEmpty()) {
            List<PhotoInfo> photoInfoList = new ArrayList<>();
            for (String url : urlList) {
                // Each url is rewritten by the image helper with the arguments 0, 0 and true
                // before it is wrapped in a PhotoInfo.
                String imageUrl = O2oIntlImageBrowserHelper.generateImageUrl(url, 0, 0, true);
                PhotoInfo photoInfo = new PhotoInfo(imageUrl);
                photoInfoList.add(photoInfo);
            }
            PhotoUtils.browsePhotos(photoInfoList, startIndex, title);
        }
    }

    public static void showShopNaviCard(Context context, String shopId, String shopLogo, String shopName, String shopAddress,
                                        String shopNameLocal, String shopAddressLocal) {
        // The context only names the target activity; the launch itself goes through AlipayUtils.
        Intent intent = new Intent(context, ShopNavigationCardActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("shopLogo", shopLogo);
        intent.putExtra("shopName", shopName);
        intent.putExtra("shopAddress", shopAddress);
        intent.putExtra("shopNameLocal", shopNameLocal);
        intent.putExtra("shopAddressLocal", shopAddressLocal);
        AlipayUtils.startActivity(intent);
    }

    public static void showMap(Context context, String id, String name, String address,
                               double longitude, double latitude, String mapUrl) {
        // a map url without a scheme is ignored
        if (!TextUtils.isEmpty(mapUrl)) {
            // A parse exception is only logged and control falls through, so the map still opens
            // with that url; only a url that parses with no scheme stops it.
            try {
                Uri uri = Uri.parse(mapUrl);
                if (TextUtils.isEmpty(uri.getScheme())) {
                    return;
                }
            } catch (Exception e) {
                LogCatLog.e("IntlBizDynamicUtils", "Invalid map-url! " + e);
            }

            // An empty mapUrl skips this whole block, so no map screen is opened.
            Intent intent = new Intent(context, IntlGeneralMapActivity.class);
            intent.putExtra("extraId", id);
            intent.putExtra("name", name);
            intent.putExtra("address", address);
            intent.putExtra("longitude", longitude);
            intent.putExtra("latitude", latitude);
            intent.putExtra("mapUrl", mapUrl);

            AlipayUtils.startActivity(intent);
        }
    }

    public static void showRecommends(Context context, JSONArray recommendsArr) {
        // Null or empty input returns without launching anything.
        if (recommendsArr == null || recommendsArr.isEmpty()) {
            return;
        }

        List<O2oRecommendInfo> recommends = new ArrayList<>();
        for (int i = 0; i < recommendsArr.size(); ++i) {
            JSONObject recommendsObj = recommendsArr.getJSONObject(i);
            O2oRecommendInfo recommendInfo = new O2oRecommendInfo();
            recommendInfo.thumbnailUrl = recommendsObj.getString("imageUrl");
            // The same image url serves as both thumbnail and original.
            recommendInfo.originImageUrl = recommendInfo.thumbnailUrl;
            recommendInfo.recommendDescription = recommendsObj.getString("name");

            recommends.add(recommendInfo);
        }

        O2oExtendShopInfo extendShopInfo = new O2oExtendShopInfo();
        // The recommendations screen is told to show these entries as images.
        extendShopInfo.recommendsShowMode = "IMAGE";
        extendShopInfo.recommends = recommends;

        Intent intent = new Intent(context, ShopRecommendsActivity.class);
        intent.putExtra("extendShopInfo", extendShopInfo);
        // context.startActivity(intent), run through the AliAspectCenter around advice
        JoinPoint joinPoint = Factory.makeJP(startActivityJoinPoint, null, context, intent);
        AliAspectCenter.aspectOf().doAspect(
                new IntlBizDynamicUtils$AjcClosure1(new Object[]{context, intent, joinPoint}).linkClosureAndJoinPoint(16));
    }

    public static String generateShopDetailScheme(String shopId, String cityCode) {
        String scheme = String.format("alipays://platformapi/startapp?appId=%1$s&target=merchant&shopId=%2$s", "20000870", shopId);
        if(!TextUtils.isEmpty(cityCode)){
            scheme = scheme + "&cityCode="+cityCode;
        }
        return scheme;
    }

    public static void initMistSdk() {
        // Init runs only when MistCore has no config yet, so later calls keep the first config.
        if(MistCore.getInstance().getConfig() == null){
            MistCore.getInstance().init(new AlipayConfig());
        }
    }

    /**
     * The body of the advised call, reached only through the closure's run; the join point is not
     * used here.
     */
    static final void startActivity_aroundBody0(Context context, Intent intent, JoinPoint joinPoint) {
        context.startActivity(intent);
    }
}
