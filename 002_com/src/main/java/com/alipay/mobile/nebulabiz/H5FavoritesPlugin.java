/*
 * Responds to the toolbar action "h5ToolbarMenuBt" with tag "favorites" by gathering a title,
 * description and thumbnail for the current page and passing one favorite item to FavoriteService.
 * If the page's script and bridge are both loaded, it asks the web side through
 * "JSPlugin_AlipayH5Share" with a FavoritesShareResultCallback. Otherwise it goes through
 * getFavInfoFromRpc, which asks the card share provider or falls back to getFavFromDefault. The
 * fields h5Page, the jsFetch values and logResult are shared between the request and those later
 * steps, so handleEvent resets them before each request. initFavoritesData lets page start
 * parameters override most fields and rewrites the page URL into an "alipays" scheme URL.
 */
package com.alipay.mobile.nebulabiz;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.callback.H5ShareCallback;
import com.alipay.mobile.nebula.provider.H5CardShareProvider;
import com.alipay.mobile.nebula.provider.H5LoginProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5SecurityUtil;
import com.alipay.mobile.nebula.util.H5TabbarUtils;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.provider.WalletCardShareProvider;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;
import com.alipay.mobile.personalbase.service.FavoriteService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class H5FavoritesPlugin extends H5SimplePlugin {
    public static final String TAG = "H5FavoritesPlugin";

    /**
     * Set by initH5Page on every handled event and cleared in onRelease; most methods below read
     * it without a null check.
     */
    H5Page h5Page = null;
    /**
     * The three jsFetch fields are nulled at the start of each favorites request, and
     * getFavFromDefault treats null or empty as absent and falls back to page data.
     */
    String jsFetchImgUrl;
    String jsFetchDesc;
    String jsFetchTitle;
    /**
     * Recreated for each request on both branches of handleEvent; initFavoritesData writes ucId,
     * bizScenario and url into it, so it must exist before that method runs.
     */
    JSONObject logResult;

    public String MENU_FAVORITES = "favorites";
    public String MENU_TAG = "tag";

    /**
     * Created in the constructor; once onRelease nulls it, getFavInfoFromRpc takes the default
     * path instead.
     */
    H5CardShareProvider cardShareProvider;

    public H5FavoritesPlugin() {
        cardShareProvider = new WalletCardShareProvider();
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction("h5ToolbarMenuBt");
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        // initH5Page must succeed first because every later step reads h5Page.
        if (!initH5Page(event)) {
            H5Log.e(TAG, "failed to init payment page info.");
            context.sendError(event, H5Event.Error.INVALID_PARAM);
            return false;
        }

        String action = event.getAction();
        JSONObject param = event.getParam();

        if ("h5ToolbarMenuBt".equals(action)) {
            String tag = H5Utils.getString(param, MENU_TAG);
            if (MENU_FAVORITES.equals(tag)) {
                jsFetchImgUrl = null;
                jsFetchDesc = null;
                jsFetchTitle = null;

                // Chooses the source of the share data: the web page when it is ready, otherwise
                // the provider or default path.
                boolean jsReady = h5Page.scriptbizLoadedAndBridgeLoaded();
                if (jsReady) {
                    H5Log.d(TAG, "begin share, share.js is ready");
                    logResult = new JSONObject();

                    H5ShareCallback callback = new H5ShareCallback(h5Page, new FavoritesShareResultCallback(this));
                    JSONObject shareParams = new JSONObject();
                    // Evaluates to true here, because this branch is entered only when the tag
                    // matches MENU_FAVORITES.
                    shareParams.put("strict", MENU_FAVORITES.equals(tag));
                    h5Page.getBridge().sendToWeb("JSPlugin_AlipayH5Share", shareParams, callback);
                } else {
                    H5Log.d(TAG, "begin share, share.js is not ready");
                    logResult = new JSONObject();
                    // No recipient info is available on this path, so null is passed through to
                    // the provider.
                    getFavInfoFromRpc(null);
                }
            }
        }
        return false;
    }

    /**
     * Accepts only events whose target is an H5Page and stores that page for the rest of the
     * request.
     */
    private boolean initH5Page(H5Event event) {
        if (!(event.getTarget() instanceof H5Page)) {
            H5Log.w(TAG, "target not page.");
            return false;
        }
        h5Page = (H5Page) event.getTarget();
        return true;
    }

    /**
     * Builds the FavoriteInfo, then copies its twelve fields into a map under the same key names
     * and sends it to the service with an AddFavoriteCallback bound to this plugin.
     */
    final void sendToFavorites(String thumbUrl, String desc, String title, boolean js) {
        H5Log.d(TAG, "*#sendToFavorites start#*");
        FavoriteInfo info = initFavoritesData(thumbUrl, desc, title, js);
        FavoriteService favoriteService = (FavoriteService) NebulaBiz.getExtServiceByInterface(
                FavoriteService.class.getName());
        AddFavoriteCallback callback = new AddFavoriteCallback(this);
        Map<String, String> favItem = new HashMap<String, String>();
        favItem.put("identify", info.identify);
        favItem.put("type", info.type);
        favItem.put("title", info.title);
        favItem.put("src", info.src);
        favItem.put("desc", info.desc);
        favItem.put("url", info.url);
        favItem.put("thumb", info.thumb);
        favItem.put("uid", info.uid);
        favItem.put("logId", info.logId);
        favItem.put("gid", info.gid);
        favItem.put("fromSource", info.fromSource);
        favItem.put("extra", info.extra);
        H5Log.debug(TAG, "identify:" + info.identify + "--type:" + info.type + "--title:" + info.title +
                "--src:" + info.src + "--desc:" + info.desc + "--url:" + info.url + "--thumb:" + info.thumb
                + "--uid:" + info.uid + "--logId:" + info.logId + "--gid:" + info.gid + "--fromSource:" + info.fromSource +
                "--extra:" + info.extra);

        // The service takes a list, but this path always sends exactly one item.
        List<Map<String, String>> favList = new ArrayList<Map<String, String>>();
        favList.add(favItem);
        favoriteService.addToFavorite(callback, favList);

        H5Log.debug(TAG, "*#sendToFavorites over#*");
    }

    @Override
    public void onRelease() {
        h5Page = null;

        if (null != cardShareProvider) {
            cardShareProvider.release();
            cardShareProvider = null;
        }
    }

    /**
     * Returns the bundle value only when the bundle is non-null, the key is non-empty, present,
     * and maps to a non-empty value; otherwise returns defaultValue. For example, a key mapped to
     * "" yields the default and logs it, while a missing key yields the default silently.
     */
    public String getStringValue(Bundle p, String key, String defaultValue) {
        String value = defaultValue;
        if (p != null && !TextUtils.isEmpty(key) && p.containsKey(key)) {
            Object getObject = p.get(key);
            if (getObject != null && !TextUtils.isEmpty((String) getObject)) {
                value = (String) getObject;
            } else {
                H5Log.d(TAG, "get default key:" + key + ";value:" + value);
            }
        }
        return value;
    }

    /**
     * For title, desc and thumb, a non-empty value passed with js true wins; otherwise a matching
     * fav_* page parameter overrides the passed value. getFavFromDefault passes js false, so its
     * values are only defaults under those parameters.
     */
    private FavoriteInfo initFavoritesData(String thumbUrl, String desc, String title, boolean js) {
        H5Log.d(TAG, "##initFavoritesData start##");
        FavoriteInfo info = new FavoriteInfo();
        String uid = "";
        String logId = "";
        H5LoginProvider baseService = (H5LoginProvider) H5Utils.getProvider(H5LoginProvider.class.getName());
        if (baseService != null) {
            uid = baseService.getUserId();
            logId = baseService.getLoginId();
        }
        H5Log.d(TAG, "##initFavoritesData 1##");
        // Without fav_identify, the identify is the MD5 of the share URL, so saving the same page
        // twice gives the same identify.
        info.identify = getStringValue(h5Page.getParams(), Param.FAV_IDENTIFY, H5SecurityUtil.getMD5(h5Page.getShareUrl()));
        info.type = "LINK";// default
        if (js && !TextUtils.isEmpty(title)) {
            info.title = title;
        } else {
            info.title = getStringValue(h5Page.getParams(), Param.FAV_TITLE, title);
        }
        H5Log.d(TAG, "##initFavoritesData 2##");
        info.src = getStringValue(h5Page.getParams(), Param.FAV_SRC, "");
        if (js && !TextUtils.isEmpty(desc)) {
            info.desc = desc;
        } else {
            info.desc = getStringValue(h5Page.getParams(), Param.FAV_DESC, desc);
        }
        // The URL always comes from the page's share URL, not from a parameter, and is then
        // rewritten by convertVirtualUrl.
        info.url = h5Page.getShareUrl();
        convertVirtualUrl(info);
        H5Log.d(TAG, "##initFavoritesData 3## convertVirtualUrl " + info.url);

        if (js && !TextUtils.isEmpty(thumbUrl)) {
            info.thumb = thumbUrl;
        } else {
            info.thumb = getStringValue(h5Page.getParams(), Param.FAV_THUMB, thumbUrl);
        }
        // uid and logId default to the login provider's values, or to empty strings when no
        // provider is found.
        info.uid = getStringValue(h5Page.getParams(), Param.FAV_UID, uid);
        info.logId = getStringValue(h5Page.getParams(), Param.FAV_LOGID, logId);
        info.gid = getStringValue(h5Page.getParams(), Param.FAV_GID, "");
        info.fromSource = getStringValue(h5Page.getParams(), Param.FAV_FROMSOURCE, "H5container");
        info.extra = getStringValue(h5Page.getParams(), Param.FAV_EXTRA, "");
        H5Log.d(TAG, "##initFavoritesData 4##");
        // The "HiChat" scenario selects a different ucId and records the scenario; every other
        // value logs an empty bizScenario.
        String bizScenario = H5Utils.getString(h5Page.getParams(), "bizScenario");
        if (bizScenario.equals("HiChat")) {
            logResult.put("ucId", "UC-H5-26");
            logResult.put("bizScenario", "HiChat");
        } else {
            logResult.put("ucId", "UC-H5-25");
            logResult.put("bizScenario", "");
        }
        logResult.put("url", info.url);

        H5Log.d(TAG, "**initFavoritesData over**");
        return info;
    }

    // rewrites the favorite url into an alipays scheme url
    private void convertVirtualUrl(FavoriteInfo favoriteInfo) {
        // The page's appId is used only when onlineHost is set and the URL starts with it. In
        // every other case "" is passed, so generateAlipayScheme substitutes its default appId.
        // For example, onlineHost "H" with URL "H/x" keeps the page appId, while URL "K/x" does
        // not.
        if (h5Page != null) {
            Bundle bundle = h5Page.getParams();
            String appId = H5Utils.getString(bundle, Param.FAV_APPID, "");
            String appHost = H5Utils.getString(bundle, Param.FAV_APP_HOST, "");
            if (!TextUtils.isEmpty(appHost)) {
                if (!TextUtils.isEmpty(favoriteInfo.url) && favoriteInfo.url.startsWith(appHost)) {
                    String ret = generateAlipayScheme(favoriteInfo.url, appId);
                    H5Log.d(TAG, "generateAlipayScheme result " + ret);
                    favoriteInfo.url = ret;
                } else {
                    favoriteInfo.url = generateAlipayScheme(favoriteInfo.url, "");
                }
            } else {
                favoriteInfo.url = generateAlipayScheme(favoriteInfo.url, "");
            }
        } else {
            favoriteInfo.url = generateAlipayScheme(favoriteInfo.url, "");
        }
    }

    private String generateAlipayScheme(String url, String appId) {
        String schemeUrl = url;
        if (TextUtils.isEmpty(schemeUrl)) {
            schemeUrl = "";
        } else if (!schemeUrl.startsWith("alipays")) {
            StringBuilder builder = new StringBuilder();
            if (TextUtils.isEmpty(appId)) {
                appId = "20000067";
            }
            builder.append("alipays://platformapi/startapp?appId=").append(appId).append("&url=").
                    append(H5UrlHelper.encode(schemeUrl));
            if (h5Page != null) {
                Bundle bundle = h5Page.getParams();
                String enableTabBar = H5Utils.getString(bundle, "enableTabBar");
                H5Log.d(TAG, "generateAlipayScheme4Tabbar enableTabbar" + enableTabBar +
                        ", url " + schemeUrl);
                // When the page has enableTabBar=YES and the URL does not already mention
                // enableTabBar, "&enableTabBar=NO" is appended if H5TabbarUtils.ifUrlMatch returns
                // -1.
                if (TextUtils.equals("YES", enableTabBar)) {
                    if (!TextUtils.isEmpty(schemeUrl) && !schemeUrl.contains("enableTabBar")) {
                        int result = H5TabbarUtils.ifUrlMatch(appId, schemeUrl, bundle);
                        if (-1 == result) {
                            builder.append("&enableTabBar=NO");
                        }
                    }
                }
            }
            schemeUrl = builder.toString();
        }

        return schemeUrl;
    }

    /**
     * Defaults: empty image, the share URL as description, and as title the page title or else the
     * favoriteurl string resource. js is false, so fav_* page parameters still override these.
     * Does nothing once the page has been released.
     */
    final void getFavFromDefault() {
        if (h5Page != null) {
            String imgUrl;
            if (TextUtils.isEmpty(jsFetchImgUrl)) {
                imgUrl = "";
            } else {
                imgUrl = jsFetchImgUrl;
            }
            String desc;
            if (TextUtils.isEmpty(jsFetchDesc)) {
                desc = h5Page.getShareUrl();
            } else {
                desc = jsFetchDesc;
            }
            String title;
            if (TextUtils.isEmpty(jsFetchTitle)) {
                if (TextUtils.isEmpty(h5Page.getTitle())) {
                    title = NebulaBiz.getResources().getString(R.string.favoriteurl);
                } else {
                    title = h5Page.getTitle();
                }
            } else {
                title = jsFetchTitle;
            }
            sendToFavorites(imgUrl, desc, title, false);
        }
    }

    /**
     * Asks the provider for share info about the page's share URL and passes a CardShareCallback
     * bound to this plugin, along with touserInfo.
     */
    final void getFavInfoFromRpc(JSONObject touserInfo) {
        if (null != cardShareProvider) {
            cardShareProvider.requestShareInfo(h5Page.getShareUrl(), new CardShareCallback(this), h5Page, touserInfo);
        } else {
            H5Log.d(TAG, "begin share, get content from rpc cardShareProvider == null");
            getFavFromDefault();
        }
    }

    /**
     * Keys read from the page's start parameters Bundle; FAV_APPID and FAV_APP_HOST are used only
     * by convertVirtualUrl.
     */
    public static class Param {
        static final String FAV_IDENTIFY = "fav_identify";
        static final String FAV_TITLE = "fav_title";
        static final String FAV_SRC = "fav_src";
        static final String FAV_DESC = "fav_desc";
        static final String FAV_THUMB = "fav_thumb";
        static final String FAV_UID = "fav_uid";
        static final String FAV_LOGID = "fav_logId";
        static final String FAV_GID = "fav_gid";
        static final String FAV_FROMSOURCE = "fav_fromSource";
        static final String FAV_EXTRA = "fav_extra";
        static final String FAV_APPID = "appId";
        static final String FAV_APP_HOST = "onlineHost";
    }

}
