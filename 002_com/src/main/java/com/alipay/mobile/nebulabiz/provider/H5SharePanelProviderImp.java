/*
 * Builds and shows the share panel for an H5 page, then turns the chosen share target into content
 * for the share service. showSharePanel looks up the services once and asks the page through the
 * bridge "onShare" event. Without a bridge it calls showSharePanelInternal directly, which merges
 * the common share menu items with per-page custom items kept in the static menuListGroup under
 * the page hash code. share() starts one share for a platform: it clears the jsFetch fields and
 * asks the page script for content, or else goes to getShareInfoFromRpc, which falls back to
 * getShareFromDefault. sendShareEvent then sends ppchatShare tags to sharePPchat, which emits a
 * page event, and every other tag to shareOthers, which builds a ShareContent and calls
 * silentShare.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.share.widget.CommonShareDialog;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.framework.service.common.share.CommonShareService;
import com.alipay.mobile.h5container.api.H5Bridge;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.callback.H5OnShareCallback;
import com.alipay.mobile.nebula.callback.H5ShareCallback;
import com.alipay.mobile.nebula.provider.H5CardShareProvider;
import com.alipay.mobile.nebula.provider.H5SharePanelProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5PatternHelper;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.view.H5NavMenuItem;
import com.alipay.mobile.nebula.webview.APWebBackForwardList;
import com.alipay.mobile.nebulabiz.R;
import com.alipay.mobile.nebulabiz.utils.H5ShareUtil;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class H5SharePanelProviderImp implements H5SharePanelProvider {
    /**
     * Static map from a page hash code to that page's custom H5NavMenuItem list, shared by every
     * instance. addMenuList fills it, removeMenuList clears it, and createShareMenu reads it.
     */
    static final SparseArray menuListGroup = new SparseArray();
    private static final String DEFAULT_SHARE_DOMAIN = "defaultShareDomain";
    private static final String SHARE_TAG = "20000067";
    /**
     * Menu type given to the first custom item. Each later item takes the next number, so the item
     * at list position 2 gets type 67.
     */
    private static final int START_INDEX = 65;
    private static final String TAG = "H5SharePanelProviderImp";
    private static final String WHITE_LIST = "whiteList";
    H5CardShareProvider cardShareProvider;
    /**
     * Per-instance map from a page hash code to the ppchatShare or shareFriend tag found while
     * building that page's menu. removeMenuList clears it together with menuListGroup.
     */
    SparseArray tagArray = new SparseArray();
    private CommonShareService commonShareService;
    /**
     * Set on the first initService call, so the service lookups and the listener registration run
     * at most once per instance.
     */
    private boolean init = false;
    private final ShareService.ShareActionListener shareActionListener = new SharePanelActionListener(this);
    private ShareService shareService;
    /**
     * Content for the current share. share() resets all four to null before each request, and
     * getShareFromDefault prefers any of them that is non-empty over values read from the page.
     */
    String jsFetchImgUrl;
    String jsFetchDesc;
    String jsFetchTitle;
    String jsFetchLink;

    /**
     * Returns the rows to show: the common items without those of type 32, followed by one
     * PopMenuItem per custom item registered under this hash code. Items tagged ppchatShare or
     * shareFriend get no row; their tag goes into tagArray instead, and a later one overwrites an
     * earlier one. Example: custom list [ppchatShare, A, B] yields A with type 66 and B with type
     * 67.
     */
    private ArrayList createShareMenu(int hashCode, ArrayList popMenuItems) {
        ArrayList list = new ArrayList();
        for (PopMenuItem popMenuItem : (ArrayList<PopMenuItem>) popMenuItems) {
            if (popMenuItem.getType() != 32) {
                list.add(popMenuItem);
            }
        }
        int idx = START_INDEX;
        List menus = (List) menuListGroup.get(hashCode);
        if (menus != null && !menus.isEmpty()) {
            for (H5NavMenuItem item : (List<H5NavMenuItem>) menus) {
                if ((!"ppchatShare".equals(item.tag)) && (!"shareFriend".equals(item.tag))) {
                    PopMenuItem menuItem = new PopMenuItem((CharSequence) item.name);
                    menuItem.setType(idx);
                    list.add(menuItem);
                    H5Log.d("H5SharePanelProviderImp", "@@@ create @@@ menu : " + item.name + " tag:" + item.tag);
                } else {
                    tagArray.put(hashCode, item.tag);
                }
                // Incremented outside the if, so skipped items still use up a type number and
                // types stay aligned with list positions.
                idx++;
            }
        }
        return list;
    }

    /**
     * Returns null when nothing is registered for the key.
     */
    public static List getMenuList(int paramInt) {
        return (List) menuListGroup.get(paramInt);
    }

    /**
     * Returns the localized "provided by" text with the URL host filled in. It returns an empty
     * string when isH5app is true (default false), when showDomain is false (default true), or
     * when the URL has no host.
     */
    public static String getProvideBy(H5Page page) {
        String host = null;
        boolean bool1 = H5Utils.getBoolean(page.getParams(), "showDomain", true);
        boolean bool2 = H5Utils.getBoolean(page.getParams(), "isH5app", false);
        String result = "";
        if (!bool2) {
            if (!bool1) {
                result = "";
            } else {
                host = H5UrlHelper.getHost(page.getUrl());
                if (TextUtils.isEmpty(host)) {
                    result = "";
                } else {
                    Resources localResources = H5Utils.getNebulaResources();
                    // The string is found by resource name at runtime in the Nebula resources, and
                    // the host is formatted into it.
                    int resId = localResources.getIdentifier(
                            "com.alipay.mobile.nebula:string/h5_provider", null,
                            null);
                    result = localResources.getString(resId, new Object[]{host});
                }
            }
        }
        return result;
    }

    /**
     * Last-resort content. Script-fetched values win when non-empty; otherwise the description is
     * the page share URL and the title is the page title, or a localized default when that is
     * empty. The image is an empty string when the script gave none. The link is passed as null,
     * so both share paths later substitute the page share URL.
     */
    @SuppressWarnings("static-access")
    final void getShareFromDefault(JSONObject obj, H5Page page, int type) {
        String imageUrl = !TextUtils.isEmpty(this.jsFetchImgUrl) ? this.jsFetchImgUrl : "";
        String desc;
        String title;
        if (!TextUtils.isEmpty(this.jsFetchDesc)) {
            desc = this.jsFetchDesc;
        } else {
            desc = page.getShareUrl();
        }
        if (!TextUtils.isEmpty(this.jsFetchTitle)) {
            title = this.jsFetchTitle;
        } else {
            String pageTitle = page.getTitle();
            if (TextUtils.isEmpty(pageTitle)) {
                title = NebulaBiz.getResources().getString(R.string.h5_shareurl);
            } else {
                title = page.getTitle();
            }
        }

        String link = null;
        sendShareEvent(obj, page, type, imageUrl, desc, title, link);
    }

    /**
     * Asks cardShareProvider for content for the page share URL, with a CardShareCallback that
     * carries the original arguments; extra is passed through unchanged. cardShareProvider is only
     * created in initService, and when it is null, default content is built at once.
     */
    final void getShareInfoFromRpc(final JSONObject obj, final H5Page page, final int sharePlatform, JSONObject extra) {
        if (this.cardShareProvider != null) {
            this.cardShareProvider.requestShareInfo(page.getShareUrl(),
                    new CardShareCallback(this, obj, page, sharePlatform), page, extra);
        } else {
            H5Log.d(TAG, "begin share, get content from rpc cardShareProvider == null");
            getShareFromDefault(obj, page, sharePlatform);
        }
    }

    /**
     * Resolves both services from the micro application context on the first call only. The flag
     * is set before the lookups, so a service that comes back null stays null on later calls, and
     * showSharePanel then does nothing. The action listener is registered only when ShareService
     * was found.
     */
    private void initService() {
        if (!this.init) {
            this.init = true;
            commonShareService = (CommonShareService) LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext().findServiceByInterface(CommonShareService.class.getName());
            shareService = (ShareService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(ShareService.class.getName());
            if (shareService != null) {
                shareService.setShareActionListener(this.shareActionListener);
            }
            cardShareProvider = new WalletCardShareProvider();
        }
    }

    /**
     * 判断是否第一个window
     */
    private boolean isFirstWindow(H5Page page) {
        // True only when the session's page stack holds exactly one page and it is this page. A
        // null page, session or stack gives false.
        if (page != null && page.getSession() != null && page.getSession().getPages() != null) {
            Stack<H5Page> pages = page.getSession().getPages();
            return pages.size() == 1 && page.equals(pages.peek());
        }
        return false;
    }

    /**
     * 判断 WebView 是否第一起始页面
     */
    private boolean isFisrtUrl(H5Page h5Page) {
        // True only when the WebView's back-forward list is at index 0. A missing WebView or list
        // gives false.
        int mCurrentIndex = -1;
        if (h5Page != null && h5Page.getWebView() != null) {
            APWebBackForwardList mBackForwardList = h5Page.getWebView().copyBackForwardList();
            if (mBackForwardList != null) {
                mCurrentIndex = mBackForwardList.getCurrentIndex();

                if (mCurrentIndex == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Parses the JSON config h5_share2ALPTimeLineSwitch, reads the array stored under key and
     * returns true at the first regex that matches domain. A missing config, an empty domain, or a
     * missing or unparseable array all give false.
     */
    public static boolean isShareConfig(String domain, String key) {
        JSONObject abConfig = H5Utils.parseObject(NebulaBiz.getConfig("h5_share2ALPTimeLineSwitch"));
        if (abConfig != null && !TextUtils.isEmpty(domain)) {
            JSONArray jsArray = H5Utils.parseArray(abConfig.getString(key));
            if (jsArray != null) {
                for (int i = 0; i < jsArray.size(); i++) {
                    String reg = jsArray.getString(i);
                    H5Log.d("H5SharePanelProviderImp", "defaultShareDomain:" + reg);
                    if (H5PatternHelper.matchRegex(reg, domain)) {
                        return true;
                    }
                }

            }
        }
        return false;
    }

    /**
     * Forwards a custom menu tap to the page as an h5ToolbarMenuBt event. The item name is sent as
     * both name and title, along with its tag and the current URL. A null item sends nothing.
     */
    @SuppressWarnings("static-access")
    final void sendAction(H5Page page, H5NavMenuItem item) {
        if (item != null) {
            JSONObject result = new JSONObject();
            result.put("name", item.name);
            result.put("tag", item.tag);
            result.put("title", item.name);
            result.put("url", page.getUrl());
            page.sendEvent("h5ToolbarMenuBt", result);
        }
    }

    /**
     * Chooses the path by the tag in the incoming JSON. ppchatShare goes to sharePPchat, which
     * reuses that same JSON as its event payload. Any other or missing tag goes to the native
     * share in shareOthers.
     */
    @SuppressWarnings("static-access")
    final void sendShareEvent(JSONObject result, final H5Page page, int type, String imageUrl, String desc,
            String title, String link) {
        H5Log.d(TAG, "imgUrl:" + imageUrl + " desc:" + desc + " title:" + title + " link:" + link);
        String tag = H5Utils.getString(result, "tag");
        if ("ppchatShare".equals(tag)) {
            sharePPchat(result, page, type, imageUrl, desc, title, link);
        } else {
            shareOthers(page, type, imageUrl, desc, title, link);
        }
    }

    /**
     * 从页面 js 获取分享内容，js 未就绪时通过 rpc 获取
     *
     * @param obj            --js传过来的参数
     */
    final void share(final JSONObject obj, final H5Page page, final int sharePlatform,
            final String extraInfoParam) {
        // Clears values from an earlier share so the fallback paths cannot pick them up.
        jsFetchImgUrl = null;
        jsFetchDesc = null;
        jsFetchTitle = null;
        jsFetchLink = null;
        // When the page script and bridge are both loaded, content is requested from
        // JSPlugin_AlipayH5Share, and ShareContentCallback receives the original arguments.
        // Otherwise the RPC path is used.
        if (page.scriptbizLoadedAndBridgeLoaded()) {
            H5Log.d(TAG, "begin share, share.js is ready");
            H5ShareCallback h5ShareCallback = new H5ShareCallback(page,
                    new ShareContentCallback(this, obj, page, sharePlatform));
            JSONObject param = new JSONObject();
            // strict is true only when extraInfoParam is exactly ppchatShare.
            param.put("strict", Boolean.valueOf("ppchatShare".equals(extraInfoParam)));

            page.getBridge().sendToWeb("JSPlugin_AlipayH5Share", param, h5ShareCallback);
        } else {
            H5Log.d(TAG, "begin share, share.js is not ready");
            getShareInfoFromRpc(obj, page, sharePlatform, null);
        }
    }

    /**
     * 分享到其他
     */
    private void shareOthers(final H5Page page, int sharePlatform, String imageUrl, String desc,
            String title, String link) {
        // An empty link falls back to the page share URL, which is also what getShareFromDefault
        // relies on.
        if (TextUtils.isEmpty(link)) {
            link = page.getShareUrl();
        }

        if (TextUtils.isEmpty(title)) {
            String pageTitle = page.getTitle();
            if (!TextUtils.isEmpty(link) && !TextUtils.isEmpty(pageTitle)
                    && (link.length() < pageTitle.length() || !link.endsWith(pageTitle))) {
                title = pageTitle;
            }
        }

        if (TextUtils.isEmpty(title)) {
            title = NebulaBiz.getResources().getString(R.string.h5_shareurl);
        }

        // An empty description falls back to the link.
        if (TextUtils.isEmpty(desc)) {
            desc = link;
        }

        // The same image value is used for both the icon and the image URL.
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = "";
        }
        ShareContent sc = new ShareContent();
        sc.setTitle(title);
        sc.setContent(desc);
        sc.setUrl(link);
        sc.setIconUrl(imageUrl);
        sc.setContentType("url");
        sc.setImgUrl(imageUrl);
        // For platforms 8, 512 and 16, a JSON page param shareTokenParams (when present and
        // non-empty) overrides the title, fills extra info and wraps the link in a startapp URL.
        if ((page != null) && ((sharePlatform == 8) || (sharePlatform == 512)
                || (sharePlatform == 16))) {
            String shareTokenParams = H5Utils.getString(page.getParams(), "shareTokenParams");
            JSONObject shareToken = H5Utils.parseObject(shareTokenParams);
            if (shareToken != null && !shareToken.isEmpty()) {
                String bizTypeKey = "bizType";
                String extraTitle = "title";
                String defaultTitle = "defaultTitle";
                String btn1AKey = "btn1A";
                String extraBtnAdd = "btn1";
                String btnAdd = "btn2A";
                String btn2Key = "btn2";
                String firstContentKey = "preContent";
                String defaultContent = "defaultPreContent";
                String defaultEndContent = "endContent";
                Map map = new HashMap();
                // Keys are copied into map only when present, and values are read as strings.
                if (shareToken.containsKey(bizTypeKey)) {
                    map.put(bizTypeKey, shareToken.getString(bizTypeKey));
                }

                // On the first URL of the only window, the token's own title is used if non-empty,
                // otherwise defaultTitle, which may be null. Elsewhere defaultTitle, if present,
                // replaces the title both in the content and in the token.
                if (this.isFirstWindow(page) && this.isFisrtUrl(page)) {
                    String content = shareToken.getString(extraTitle);
                    if (shareToken.containsKey(extraTitle) && !TextUtils.isEmpty(content)) {
                        //use first not null title
                        LoggerFactory.getTraceLogger()
                                .info(TAG, "first use title");
                        sc.setTitle(content);
                    } else {
                        //use default
                        LoggerFactory.getTraceLogger()
                                .info(TAG, "first title is null，use defaultTitle");
                        sc.setTitle(shareToken.getString(defaultTitle));
                    }
                } else {
                    if (shareToken.containsKey(defaultTitle)) {
                        LoggerFactory.getTraceLogger()
                                .info(TAG, "not first，use defaultTitle");
                        String defaultContentValue = shareToken.getString(defaultTitle);
                        sc.setTitle(defaultContentValue);
                        // Writing the title back matters because shareToken is serialized into the
                        // link below.
                        shareToken.put(extraTitle, defaultContentValue);
                    } else {
                        LoggerFactory.getTraceLogger()
                                .info(TAG, "not first defaultTitle is null");
                    }
                }

                if (shareToken.containsKey(extraBtnAdd)) {
                    map.put(extraBtnAdd, shareToken.getString(extraBtnAdd));
                }

                if (shareToken.containsKey(btn1AKey)) {
                    map.put(btn1AKey, shareToken.getString(btn1AKey));
                }

                if (shareToken.containsKey(btn2Key)) {
                    map.put(btn2Key, shareToken.getString(btn2Key));
                }

                if (shareToken.containsKey(btnAdd)) {
                    map.put(btnAdd, shareToken.getString(btnAdd));
                }

                // Same first-page rule as the title, applied to preContent. In the first-page case
                // map may receive null when defaultPreContent is absent. In the other case the
                // default is also written back into the token.
                if (this.isFirstWindow(page) && this.isFisrtUrl(page)) {
                    String content = shareToken.getString(firstContentKey);
                    if (shareToken.containsKey(firstContentKey) && !TextUtils.isEmpty(content)) {
                        //use first not null
                        LoggerFactory.getTraceLogger()
                                .info(TAG, "first preContent is null");
                        map.put(firstContentKey, content);
                    } else {
                        //use default
                        LoggerFactory.getTraceLogger()
                                .info(TAG,
                                        "first preContent is null,use defaultPreContent");
                        map.put(firstContentKey, shareToken.getString(defaultContent));
                    }
                } else {
                    if (shareToken.containsKey(defaultContent)) {
                        LoggerFactory.getTraceLogger()
                                .info(TAG, "not first,use defaultPreContent");
                        String c = shareToken.getString(defaultContent);
                        map.put(firstContentKey, c);
                        shareToken.put(firstContentKey, c);
                    } else {
                        LoggerFactory.getTraceLogger()
                                .info(TAG, "not first，defaultPreContent is null");
                    }
                }

                if (shareToken.containsKey(defaultEndContent)) {
                    map.put(defaultEndContent, shareToken.getString(defaultEndContent));
                }
                sc.setExtraInfo((HashMap) map);
                // The link and the possibly modified token are each encoded with
                // H5UrlHelper.encode and placed as query values of a startapp URL with a fixed
                // appId and startMultApp=YES.
                link = "alipays://platformapi/startapp?appId=20000067&url=" + H5UrlHelper
                        .encode(link) + "&shareTokenParams=" + H5UrlHelper
                        .encode(shareToken.toString()) + "&startMultApp=YES";
                LoggerFactory.getTraceLogger()
                        .info(TAG,
                                "shareToken content url = " + link);
                sc.setUrl(link);
            }
        }
        // convertVirtualUrl is applied to the finished content for this platform before
        // silentShare sends it with SHARE_TAG.
        H5ShareUtil shareUtil = new H5ShareUtil();
        shareUtil.convertVirtualUrl(sc, sharePlatform, page);
        // shareService was checked non-null by showSharePanel before any panel was shown.
        shareService.silentShare(sc, sharePlatform, SHARE_TAG);
    }

    /**
     * ppchat分享
     */
    private void sharePPchat(JSONObject shareInfo, H5Page page, int sharePlatform, String imageUrl,
            String desc, String title, String link) {
        // Mutates the incoming JSON in place. shoot is always true, imageUrl and title are added
        // only when non-empty, and desc is always set, possibly to null.
        shareInfo.put("shoot", Boolean.TRUE);
        if (!TextUtils.isEmpty(imageUrl)) {
            shareInfo.put("imageUrl", imageUrl);
        }

        if (!TextUtils.isEmpty(title)) {
            shareInfo.put("title", title);
        }

        shareInfo.put("desc", desc);
        if (TextUtils.isEmpty(link)) {
            link = page.getShareUrl();
        }

        // The event is sent only for a link with a scheme and a host that is not a file URL;
        // otherwise it is only logged and the page gets nothing. showTimeLine is true only when
        // the host matches both the defaultShareDomain and the whiteList pattern lists.
        Uri uri = H5UrlHelper.parseUrl(link);
        if ((uri == null) || (TextUtils.isEmpty(uri.getScheme()))
                || (TextUtils.isEmpty(uri.getHost()))
                || (TextUtils.equals("file", uri.getScheme()))) {
            H5Log.w(TAG, "ignore param check for " + link);
        } else {
            String host = uri.getHost();
            boolean showtimeline =
                    (isShareConfig(host, DEFAULT_SHARE_DOMAIN))
                            && (isShareConfig(host, WHITE_LIST));
            shareInfo.put("showTimeLine", Boolean.valueOf(showtimeline));
            shareInfo.put("shareType", Integer.valueOf(sharePlatform));
            page.sendEvent("h5ToolbarMenuBt", shareInfo);
        }
    }

    /**
     * Needs a page with a live context. The scenario comes from the bizScenario param, or else is
     * H5App for H5 apps and the fixed default id for the rest. The common service supplies the
     * share types and their menu items, and createShareMenu then appends the page's custom items.
     */
    final void showSharePanelInternal(H5Page page) {
        if ((page != null) && (page.getContext() != null) && (page.getContext().getContext() != null)) {
            Context context = page.getContext().getContext();
            String bizScenario = H5Utils.getString(page != null ? page.getParams() : null,
                    "bizScenario", "");

            if (TextUtils.isEmpty(bizScenario)) {
                bizScenario = H5Utils.getBoolean(page != null ? page.getParams() : null, "isH5app",
                        false) ? "H5App" : "20000067";
            }
            ArrayList shareTypeList = this.commonShareService
                    .getShareTypeList(context, bizScenario);
            ArrayList localObject = this.commonShareService
                    .getSharePopMenuItem(context, shareTypeList);

            // This hash code is the key into menuListGroup and tagArray, so it must equal the key
            // used with addMenuList for this page.
            int hascode = page.hashCode();
            // A null item list from the service becomes empty, so the panel can still show custom
            // items alone.
            if (localObject == null) {
                localObject = new ArrayList();
            }
            final ArrayList arrayList2 = this.createShareMenu(hascode, localObject);

            CommonShareDialog localCommonShareDialog = new CommonShareDialog(context, arrayList2,
                    getProvideBy(page));
            // The listener receives the same list that the dialog displays, plus the hash code and
            // page, to resolve taps.
            localCommonShareDialog.setOnItemClickListener(
                    new SharePanelItemClickListener(this, arrayList2, hascode, page));
            localCommonShareDialog.show();
        }
    }

    /**
     * Replaces any list already stored under the key; because the map is static, every instance
     * sees it.
     */
    public void addMenuList(int paramInt, List paramList) {
        menuListGroup.put(paramInt, paramList);
    }

    /**
     * Removes the key from the static group and from this instance's tagArray.
     */
    public void removeMenuList(int paramInt) {
        menuListGroup.remove(paramInt);
        tagArray.remove(paramInt);
    }

    /**
     * Does nothing unless the page and both services exist after initService. With a bridge, it
     * sends onShare to the page with null data and leaves the next step to ShareResultListener.
     * Without a bridge, the panel is shown at once.
     */
    public void showSharePanel(final H5Page page, final boolean isInitiativeShare) {
        initService();
        if ((page != null) && (commonShareService != null) && (shareService != null)) {
            H5Bridge h5bridge = page.getBridge();
            if (h5bridge != null) {
                JSONObject event = null;
                h5bridge.sendToWeb("onShare", event,
                        new H5OnShareCallback(new ShareResultListener(this, page)));
            } else {
                H5Log.d(TAG, "h5Bridge == null ignore send event to web");
                showSharePanelInternal(page);
            }
        }
    }
}
