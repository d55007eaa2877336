/*
 * Declares the shop-side lookups made around a WiFi connection: a general route, a page route,
 * shop icons, a shop notice, follow status, the shop's public WiFi URL and an open ID. Most calls
 * wrap input and output in request and response types. queryshopPost and getGoPublicUrl instead
 * take a bare shop ID and return a plain String. The public URL can be fetched two ways:
 * getGoPublicUrl returns the bare string, while queryGoPublicUrl returns it in the goPublicUrl
 * field next to the base status fields.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.facade;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.GoPublicUrlReq;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.GoPublicUrlRsp;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.OpenIdReq;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.OpenIdRsp;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.ShopIconsReq;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.ShopIconsRes;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.ShopNoticeReq;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.ShopNoticeRsp;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.WifiPageRouteReq;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.WifiPageRouteRsp;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.WifiRouteReq;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.WifiRouteRsp;
import com.alipay.mobile.framework.service.annotation.OperationType;

public interface WifiRouteFacade {

    @OperationType("alipay.siteprobe.wifi.route")
    public WifiRouteRsp queryRoute(WifiRouteReq req);

    /**
     * 获取跳转指定页面路由
     */
    @OperationType("alipay.siteprobe.wifi.pageroute")
    public WifiPageRouteRsp queryPageRoute(WifiPageRouteReq req);

    /**
     * 从服务端获取门店icon
     */
    @OperationType("alipay.siteprobe.wifi.shopicons")
    public ShopIconsRes queryShopIcons(ShopIconsReq req);

    /**
     * 获取门店公告信息
     */
    @OperationType("alipay.siteprobe.wifi.shopnotice")
    public ShopNoticeRsp queryShopNotice(ShopNoticeReq req);

    /**
     * wifi接入时用户是否是关注状态的信息
     */
    @OperationType("alipay.siteprobe.wifi.shoppost")
    public String queryshopPost(String shopId);

    /**
     * 获取门店公共Wifi URL
     */
    @OperationType("alipay.siteprobe.wifi.gopublic")
    public String getGoPublicUrl(String shopId);

    /**
     * 获取门店公共Wifi URL
     */
    @OperationType("alipay.siteprobe.wifi.gopublicurl")
    public GoPublicUrlRsp queryGoPublicUrl(GoPublicUrlReq req);

    /**
     * Sends an app key and reads the openId field of the response; failure details come from the
     * inherited success, code and message fields.
     */
    @OperationType("alipay.siteprobe.wifi.openId")
    public OpenIdRsp queryOpenId(OpenIdReq req);
}
