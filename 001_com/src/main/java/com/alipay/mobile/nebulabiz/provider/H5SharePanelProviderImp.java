/*
 * Shows the share panel for an H5 page and carries out the chosen share. Pages can register custom
 * menu items under a code; the panel merges them with the common share targets, keyed by the
 * page's hashCode. showSharePanel first sends "onShare" to the web page through the bridge, or
 * opens the panel at once when there is no bridge. share() asks the page's share script for title,
 * description, image and link, falls back to the card share provider's RPC, then to page defaults.
 * sendShareEvent sends a "ppchatShare" request back to the page as an event; every other target
 * goes to the share service as a silent share.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.view.H5NavMenuItem;
import com.alipay.mobile.nebulabiz.R;
import com.alipay.mobile.nebulabiz.utils.H5ShareUtil;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class H5SharePanelProviderImp implements H5SharePanelProvider {
    private static final String DEFAULT_SHARE_DOMAIN = "defaultShareDomain";
    private static final String SHARE_TAG = "20000067";
    /**
     * Custom items get types 65, 66, … in list order, and skipped special tags still use up a
     * number. For [A, ppchatShare, B], A is 65 and B is 67, so type minus 65 is the item's index
     * in the registered list.
     */
    private static final int START_INDEX = 65;
    private static final String TAG = "H5SharePanelProviderImp";
    private static final String WHITE_LIST = "whiteList";
    /**
     * Static, so it is shared by every instance; an entry stays until removeMenuList is called for
     * its code.
     */
    static final SparseArray<List<H5NavMenuItem>> menuListGroup = new SparseArray();
    H5CardShareProvider cardShareProvider;
    private CommonShareService commonShareService;
    /**
     * Reset by share() before each run; the callbacks built with this instance can fill them, and
     * getShareFromDefault reads them.
     */
    String jsFetchDesc;
    String jsFetchImgUrl;
    String jsFetchLink;
    String jsFetchTitle;
    private final ShareService.ShareActionListener shareActionListener = new SharePanelActionListener(this);
    private ShareService shareService;
    private H5ShareUtil shareUtils;
    /**
     * Per instance: holds the last special tag ("ppchatShare" or "shareFriend") found in each
     * code's menu list.
     */
    SparseArray<String> tagArray = new SparseArray();

    /**
     * Both services are looked up once; the action listener is attached only when the share
     * service exists. showSharePanel does nothing unless both were found.
     */
    public H5SharePanelProviderImp() {
        this.commonShareService = (CommonShareService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(CommonShareService.class.getName());
        this.shareService = (ShareService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ShareService.class.getName());
        if (this.shareService != null) {
            this.shareService.setShareActionListener(this.shareActionListener);
        }
        this.cardShareProvider = new WalletCardShareProvider();
        this.shareUtils = new H5ShareUtil();
    }

    private ArrayList<PopMenuItem> createShareMenu(int code, ArrayList<PopMenuItem> oldList) {
        ArrayList<PopMenuItem> newList = new ArrayList();
        for (PopMenuItem item : oldList) {
            // Items of type 32 are dropped from the common list; all the others keep their order.
            if (item.getType() != 32) {
                newList.add(item);
            }
        }
        List<H5NavMenuItem> menuList = (List) menuListGroup.get(code);
        // custom menu items get types counted up from START_INDEX
        int i = START_INDEX;
        if (menuList != null) {
            if (!menuList.isEmpty()) {
                for (H5NavMenuItem menuItem : menuList) {
                    // These two tags never become visible items: they are recorded in tagArray but
                    // still advance the type counter.
                    if ("ppchatShare".equals(menuItem.tag) || "shareFriend".equals(menuItem.tag)) {
                        this.tagArray.put(code, menuItem.tag);
                        i++;
                    } else {
                        PopMenuItem newItem = new PopMenuItem(menuItem.name, menuItem.icon);
                        newItem.setType(i);
                        newList.add(newItem);
                        H5Log.d(TAG, "@@@ create @@@ menu : " + menuItem.name + " tag:" + menuItem.tag);
                        i++;
                    }
                }
            }
        }
        return newList;
    }

    public static List<H5NavMenuItem> getMenuList(int code) {
        return (List) menuListGroup.get(code);
    }

    /**
     * Returns "" for H5 apps, when showDomain is false (default true), or when the URL has no
     * host. Otherwise it returns the host in the h5_provider resource text.
     */
    public static String getProvideBy(H5Page h5page) {
        boolean showDomain = H5Utils.getBoolean(h5page.getParams(), "showDomain", true);
        if (H5Utils.getBoolean(h5page.getParams(), "isH5app", false)) {
            return "";
        }
        if (!showDomain) {
            return "";
        }
        String domain = H5UrlHelper.getHost(h5page.getUrl());
        if (!TextUtils.isEmpty(domain)) {
            return NebulaBiz.getResources().getString(R.string.h5_provider, new Object[]{domain});
        }
        return "";
    }

    final void getShareFromDefault(JSONObject appPram, H5Page h5Page, int shareTo) {
        // Fallbacks: no image becomes "", no description becomes the share URL, and the title goes
        // from script title to page title to the h5_shareurl string. The link passed on is null,
        // so the share URL is used.
        String imgUrl = TextUtils.isEmpty(this.jsFetchImgUrl) ? "" : this.jsFetchImgUrl;
        String desc = TextUtils.isEmpty(this.jsFetchDesc) ? h5Page.getShareUrl() : this.jsFetchDesc;
        String title = TextUtils.isEmpty(this.jsFetchTitle) ? TextUtils.isEmpty(h5Page.getTitle()) ? NebulaBiz.getResources().getString(R.string.h5_shareurl) : h5Page.getTitle() : this.jsFetchTitle;
        sendShareEvent(appPram, h5Page, shareTo, imgUrl, desc, title, null);
    }

    final void getShareInfoFromRpc(JSONObject appPram, H5Page h5Page, int shareTo, JSONObject options) {
        // The RPC result returns through CardShareCallback; without a provider the defaults are
        // used at once.
        if (this.cardShareProvider != null) {
            this.cardShareProvider.requestShareInfo(h5Page.getShareUrl(), new CardShareCallback(this, appPram, h5Page, shareTo), h5Page, options);
            return;
        }
        H5Log.d(TAG, "begin share, get content from rpc cardShareProvider == null");
        getShareFromDefault(appPram, h5Page, shareTo);
    }

    /**
     * The config value is a JSON object whose entry under the given key is an array of regexes,
     * each tested with matches(), i.e. against the whole host. The entry .*\.b\.c matches a.b.c
     * but not b.c.d. Missing config, an empty host or a missing array gives false.
     */
    public static boolean isShareConfig(String host, String defaultShareDomain) {
        boolean result = false;
        JSONObject object = H5Utils.parseObject(NebulaBiz.getConfig("h5_share2ALPTimeLineSwitch"));
        if (!(object == null || TextUtils.isEmpty(host))) {
            JSONArray array = H5Utils.parseArray(object.getString(defaultShareDomain));
            if (array != null) {
                for (int i = 0; i < array.size(); i++) {
                    String regex = array.getString(i);
                    H5Log.d(TAG, "defaultShareDomain:" + regex);
                    if (Pattern.compile(regex).matcher(host).matches()) {
                        return true;
                    }
                }
            }
        }
        return result;
    }

    final void sendAction(H5Page h5Page, H5NavMenuItem item) {
        if (item != null) {
            JSONObject appPram = new JSONObject();
            // The item name is sent both as "name" and as "title".
            appPram.put("name", item.name);
            appPram.put("tag", item.tag);
            appPram.put("title", item.name);
            appPram.put("url", h5Page.getUrl());
            h5Page.sendEvent("h5ToolbarMenuBt", appPram);
        }
    }

    final void sendShareEvent(JSONObject appPram, H5Page h5Page, int shareTo, String jsFetchImgUrl, String jsFetchDesc, String jsFetchTitle, String jsFetchLink) {
        H5Log.d(TAG, "imgUrl:" + jsFetchImgUrl + " desc:" + jsFetchDesc + " title:" + jsFetchTitle + " link:" + jsFetchLink);
        if ("ppchatShare".equals(H5Utils.getString(appPram, "tag"))) {
            sharePPchat(appPram, h5Page, shareTo, jsFetchImgUrl, jsFetchDesc, jsFetchTitle, jsFetchLink);
        } else {
            shareOthers(h5Page, shareTo, jsFetchImgUrl, jsFetchDesc, jsFetchTitle, jsFetchLink);
        }
    }

    /**
     * Clearing the four fields keeps values from an earlier share out of this one.
     */
    final void share(JSONObject appPram, H5Page h5Page, int shareTo, String tag) {
        this.jsFetchLink = null;
        this.jsFetchTitle = null;
        this.jsFetchDesc = null;
        this.jsFetchImgUrl = null;
        if (h5Page.scriptbizLoadedAndBridgeLoaded()) {
            H5Log.d(TAG, "begin share, share.js is ready");
            H5ShareCallback shareCallback = new H5ShareCallback(h5Page, new ShareJsResultCallback(this, appPram, h5Page, shareTo));
            JSONObject options = new JSONObject();
            // "strict" is true only for the ppchatShare tag.
            options.put("strict", Boolean.valueOf("ppchatShare".equals(tag)));
            h5Page.getBridge().sendToWeb("JSPlugin_AlipayH5Share", options, shareCallback);
            return;
        }
        H5Log.d(TAG, "begin share, share.js is not ready");
        getShareInfoFromRpc(appPram, h5Page, shareTo, null);
    }

    private void shareOthers(H5Page h5Page, int shareTo, String jsFetchImgUrl, String jsFetchDesc, String jsFetchTitle, String jsFetchLink) {
        String title = jsFetchTitle;
        // The script link wins; otherwise the page's share URL is used.
        String url = TextUtils.isEmpty(jsFetchLink) ? h5Page.getShareUrl() : jsFetchLink;
        if (TextUtils.isEmpty(title)) {
            String pageTitle = h5Page.getTitle();
            if (!(TextUtils.isEmpty(url) || TextUtils.isEmpty(pageTitle))) {
                // a page title that is only the tail of the url is not used
                if (url.length() >= pageTitle.length()) {
                    if (!url.endsWith(pageTitle)) {
                        title = pageTitle;
                    }
                } else {
                    title = pageTitle;
                }
            }
        }
        String title2 = TextUtils.isEmpty(title) ? NebulaBiz.getResources().getString(R.string.h5_shareurl) : title;
        // The description falls back to the URL, and a missing image becomes "", which is used for
        // both icon and image.
        String content = TextUtils.isEmpty(jsFetchDesc) ? url : jsFetchDesc;
        String imgUrl = TextUtils.isEmpty(jsFetchImgUrl) ? "" : jsFetchImgUrl;
        ShareContent shareContent = new ShareContent();
        shareContent.setTitle(title2);
        shareContent.setContent(content);
        shareContent.setUrl(url);
        shareContent.setIconUrl(imgUrl);
        shareContent.setContentType("url");
        shareContent.setImgUrl(imgUrl);
        this.shareUtils.convertVirtualUrl(shareContent, shareTo, h5Page);
        this.shareService.silentShare(shareContent, shareTo, SHARE_TAG);
    }

    private void sharePPchat(JSONObject appPram, H5Page h5Page, int shareTo, String jsFetchImgUrl, String jsFetchDesc, String jsFetchTitle, String jsFetchLink) {
        boolean z = true;
        // The title is overwritten only when the script supplied one; "desc" is always set, even
        // when empty.
        appPram.put("shoot", Boolean.valueOf(true));
        if (!TextUtils.isEmpty(jsFetchImgUrl)) {
            appPram.put("imageUrl", jsFetchImgUrl);
        }
        if (!TextUtils.isEmpty(jsFetchTitle)) {
            appPram.put("title", jsFetchTitle);
        }
        appPram.put("desc", jsFetchDesc);
        String url = TextUtils.isEmpty(jsFetchLink) ? h5Page.getShareUrl() : jsFetchLink;
        Uri uri = H5UrlHelper.parseUrl(url);
        // URLs without a scheme or host, and file URLs, end here, and no event is sent to the
        // page.
        if (uri == null || TextUtils.isEmpty(uri.getScheme()) || TextUtils.isEmpty(uri.getHost()) || TextUtils.equals("file", uri.getScheme())) {
            H5Log.w(TAG, "ignore param check for " + url);
            return;
        }
        String domain = uri.getHost();
        // showTimeLine is true only when the host matches both the defaultShareDomain and the
        // whiteList patterns.
        if (!isShareConfig(domain, DEFAULT_SHARE_DOMAIN) || !isShareConfig(domain, WHITE_LIST)) {
            z = false;
        }
        appPram.put("showTimeLine", Boolean.valueOf(z));
        appPram.put("shareType", Integer.valueOf(shareTo));
        h5Page.sendEvent("h5ToolbarMenuBt", appPram);
    }

    final void showSharePanelInternal(H5Page h5Page) {
        if (h5Page != null) {
            if (!(h5Page == null || h5Page.getContext() == null)) {
                if (h5Page.getContext().getContext() != null) {
                    Bundle params;
                    Context context = h5Page.getContext().getContext();
                    if (h5Page != null) {
                        params = h5Page.getParams();
                    } else {
                        params = null;
                    }
                    // With no bizScenario, H5 apps use "H5App" and all other pages use SHARE_TAG.
                    String bizScenario = H5Utils.getString(params, "bizScenario", "");
                    if (TextUtils.isEmpty(bizScenario)) {
                        if (H5Utils.getBoolean(params, "isH5app", false)) {
                            bizScenario = "H5App";
                        } else {
                            bizScenario = SHARE_TAG;
                        }
                    }
                    ArrayList shareList = this.commonShareService.getShareTypeList(context, bizScenario);
                    ArrayList<PopMenuItem> menuItems = this.commonShareService.getSharePopMenuItem(context, shareList);
                    // Custom items appear only if they were registered under this page's hashCode.
                    int hashCode = h5Page.hashCode();
                    if (menuItems == null) {
                        // A null list from the service becomes empty, so the panel can still show
                        // custom items alone.
                        menuItems = new ArrayList();
                    }
                    ArrayList<PopMenuItem> newMenuItems = createShareMenu(hashCode, menuItems);
                    CommonShareDialog dialog = new CommonShareDialog(context, newMenuItems, getProvideBy(h5Page));
                    // The listener gets the merged list and the code so it can map a clicked
                    // position back to its item.
                    dialog.setOnItemClickListener(new ShareItemClickListener(this, newMenuItems, hashCode, h5Page));
                    dialog.show();
                    return;
                }
            }
        }
    }

    @Override
    public void addMenuList(int code, List<H5NavMenuItem> menuItem) {
        // A second call with the same code replaces the earlier list.
        menuListGroup.put(code, menuItem);
    }

    @Override
    public void removeMenuList(int code) {
        // Clears both the shared menu list and this instance's special tag for the code.
        menuListGroup.remove(code);
        this.tagArray.remove(code);
    }

    @Override
    public void showSharePanel(H5Page h5Page, boolean fromMenu) {
        if (h5Page != null) {
            if (this.commonShareService != null && this.shareService != null) {
                H5Bridge h5Bridge = h5Page.getBridge();
                if (h5Bridge != null) {
                    // The page's onShare reply goes to ShareResultListener.
                    h5Bridge.sendToWeb("onShare", null, new H5OnShareCallback(new ShareResultListener(this, h5Page)));
                } else {
                    H5Log.d(TAG, "h5Bridge == null ignore send event to web");
                    // With no bridge to ask the page, the panel opens straight away.
                    showSharePanelInternal(h5Page);
                }
            }
        }
    }
}
