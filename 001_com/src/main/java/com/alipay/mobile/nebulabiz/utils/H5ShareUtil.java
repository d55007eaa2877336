/*
 * Shares an H5 page's content to social and in-app channels. It turns a bridge call's channel list
 * into per-channel share data, then either sends one channel straight to the share service or
 * shows a share panel to pick from. share() and startShare() are the entry points; both store the
 * event, the bridge context and the window's decor view in fields that later steps and callback
 * objects read. startShare either asks the web page for content or goes through
 * startShareInternal, which gets it from a script call, a card provider request or page defaults,
 * and ends in sendShareEvent and startShareService, which show the panel. Channel names map to
 * integer share types through a static map shared by every instance, while dataMap and shareItems
 * hold the channels parsed by the latest call.
 */
package com.alipay.mobile.nebulabiz.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.share.ShareItem;
import com.alipay.mobile.common.share.widget.CommonShareDialog;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.framework.service.common.share.CommonShareService;
import com.alipay.mobile.h5container.api.H5Bridge;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.nebula.callback.H5OnShareCallback;
import com.alipay.mobile.nebula.callback.H5ShareCallback;
import com.alipay.mobile.nebula.provider.H5CardShareProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.view.H5NavMenuItem;
import com.alipay.mobile.nebulabiz.R;
import com.alipay.mobile.nebulabiz.provider.H5SharePanelProviderImp;
import com.alipay.mobile.nebulabiz.provider.WalletCardShareProvider;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the dialog cancel listener so a cancelled share can report error 10 to the last
 * bridge context. Instances hold per-request state: each entry point overwrites the event, bridge
 * context, parsed channels and fetched page text, so a second request on the same instance
 * replaces the first one's state.
 */
public class H5ShareUtil implements DialogInterface.OnCancelListener {
    private static final String ALP_COMMIT = "ALPCommunity";
    private static final String ALP_CONTACT = "ALPContact";

    private static final String ALP_TIME_LINE = "ALPTimeLine";
    private static final String COPY_LINK = "CopyLink";
    private static final String DING_DING = "DingTalkSession";
    private static final String SELROVEL = "SelrovelContacts";
    private static final String SELROVEL_FEED = "SelrovelTimeline";
    private static final String QQ = "QQ";
    private static final String QZONE = "QZone";
    /**
     * Default bizType when the event gives none, and the fallback appId when a scheme URL is
     * built.
     */
    private static final String SHARE_TAG = "20000067";
    private static final String SINA_WEIBO = "Weibo";
    private static final String SMS = "SMS";
    private static final String TAG = "H5ShareUtil";
    private static final String WEIXIN_FRIEND = "Weixin";
    private static final String WEIXIN_FRIEND_CIRCLE = "WeixinTimeLine";
    /**
     * Static, so it is shared by all instances; startShareService will not open a second panel
     * while this one is showing.
     */
    static CommonShareDialog commonShareDialog;
    /**
     * First type number given to panel menu items built in createMenu; each following item takes
     * the next number.
     */
    private static final int START_INDEX = 65;
    /**
     * Type number that createMenu gave to the item tagged copy in the latest menu it built; it
     * stays unchanged when the menu has no such item.
     */
    static int typeCopyLinkOffset;
    /**
     * Static and shared by every instance, so putShareType and removeShareMap change name lookups
     * for all of them.
     */
    private static Map<String, Integer> typeMap = null;

    /**
     * Set to a WalletCardShareProvider only on the script-ready path of startShareInternal; while
     * it is null, getShareInfoFromRpc falls back to page defaults.
     */
    H5CardShareProvider cardShareProvider;
    /**
     * Channels parsed by the latest request, keyed by share type; each parse call rebuilds it, so
     * a repeated channel name keeps only its last entry.
     */
    Map<Integer, ShareChannelInfo> dataMap;
    private H5Event h5Event;
    private H5BridgeContext lastBridgeContext;
    /**
     * Page text fetched for sharing; getShareFromDefault prefers these fields over page values,
     * and startShareInternal clears all four before each run.
     */
    String jsFetchDesc;
    String jsFetchLink;
    String jsFetchTitle;
    String jsFetchImgUrl;
    ArrayList<PopMenuItem> shareMenuList;
    /**
     * One ShareItem per accepted channel, in input order; it must be a fresh list before a parse
     * call, which only appends to it.
     */
    private ArrayList<ShareItem> shareItems;
    /**
     * Activity decor view stored by the entry points; it is drawn to a bitmap when a channel asks
     * for captureScreen without an image URL.
     */
    private View view;

    // channel name -> share type flag
    static {
        // Every built-in type is a distinct power of two, so getShareName can turn a type back
        // into a single name until putShareType adds a name with a value already in use.
        typeMap = new HashMap();
        typeMap.put("SMS", Integer.valueOf(2));
        typeMap.put(SINA_WEIBO, Integer.valueOf(4));
        typeMap.put(WEIXIN_FRIEND, Integer.valueOf(8));
        typeMap.put(WEIXIN_FRIEND_CIRCLE, Integer.valueOf(16));
        typeMap.put(COPY_LINK, Integer.valueOf(32));
        typeMap.put(SELROVEL, Integer.valueOf(64));
        typeMap.put(SELROVEL_FEED, Integer.valueOf(128));
        typeMap.put(QQ, Integer.valueOf(512));
        typeMap.put(QZONE, Integer.valueOf(256));
        typeMap.put(ALP_CONTACT, Integer.valueOf(1024));
        typeMap.put(ALP_TIME_LINE, Integer.valueOf(2048));
        typeMap.put(DING_DING, Integer.valueOf(4096));
        typeMap.put(ALP_COMMIT, Integer.valueOf(8192));
    }

    /**
     * Returns 0 for a null or unknown name; the parse methods treat any value at or below 0 as a
     * non-standard channel and drop it.
     */
    private int getShareType(String corpus) {
        if (typeMap.containsKey(corpus)) {
            return ((Integer) typeMap.get(corpus)).intValue();
        }
        return 0;
    }

    /**
     * Reverse lookup done by scanning the map. When several names carry the same type, which name
     * wins depends on HashMap iteration order. Returns null when no name has the type.
     */
    final String getShareName(int type) {
        for (String key : typeMap.keySet()) {
            if (((Integer) typeMap.get(key)).intValue() == type) {
                return key;
            }
        }
        return null;
    }

    /**
     * Builds the panel menu: service-provided items first, minus any of type 32, then the panel
     * provider's items for this page key, numbered from START_INDEX. Items tagged ppchatShare or
     * shareFriend are left out but still use up a number. Example: tags shareFriend, copy, refresh
     * give copy the type 66, which is also stored in typeCopyLinkOffset, and refresh the type 67.
     */
    private ArrayList<PopMenuItem> createMenu(int contextPage, ArrayList<PopMenuItem> list) {
        ArrayList<PopMenuItem> menu = new ArrayList();
        List<H5NavMenuItem> defaultMenuList = H5SharePanelProviderImp.getMenuList(contextPage);
        int copyLinkIndex;
        if (list != null) {
            for (PopMenuItem bean : list) {
                // Type 32 service items are skipped, so a copy entry, if any, comes only from the
                // panel provider's items below.
                if (32 != bean.getType()) {
                    menu.add(bean);
                }
            }
        }
        if (defaultMenuList != null && !defaultMenuList.isEmpty()) {
            // panel menu items get types starting at START_INDEX
            copyLinkIndex = START_INDEX;
            for (H5NavMenuItem nebulaMenuItem : defaultMenuList) {
                if ("ppchatShare".equals(nebulaMenuItem.tag) || "shareFriend".equals(nebulaMenuItem.tag)) {
                    copyLinkIndex++;
                } else {
                    if ("copy".equals(nebulaMenuItem.tag)) {
                        typeCopyLinkOffset = copyLinkIndex;
                    }
                    PopMenuItem menuItem = new PopMenuItem(nebulaMenuItem.name, nebulaMenuItem.icon);
                    menuItem.setType(copyLinkIndex);
                    menu.add(menuItem);
                    H5Log.d(TAG, "@@@ create @@@ menu : " + nebulaMenuItem.name + " tag:" + nebulaMenuItem.tag);
                    copyLinkIndex++;
                }
            }
        }
        if (NebulaBiz.DEBUG) {
            for (PopMenuItem item : menu) {
                H5Log.d(TAG, "shared menu : " + item.getName() + " type:" + item.getType());
            }
        }
        return menu;
    }

    /**
     * Shrinks the bitmap to maxWidth and keeps its aspect ratio; a null bitmap, or one already
     * narrow enough, is returned as is. Example: 640x960 with maxWidth 320 gives a scale of 0.5
     * and a 320x480 copy.
     */
    static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth) {
        if (bitmap == null || bitmap.getWidth() <= maxWidth) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        float scale = ((float) maxWidth) / ((float) bitmap.getWidth());
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    // lowers the JPEG quality step by step until the data fits maxBytesLength
    static byte[] getBitmapArray(Bitmap bitmap, int quality, int maxBytesLength) {
        // Each pass recompresses from the source bitmap, not from the previous output, so quality
        // loss does not pile up. Example: a result over the limit at 86 is retried at 81, then 76,
        // and the first result within maxBytesLength is returned.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        byte[] bitmapArray = os.toByteArray();
        if (bitmapArray.length <= maxBytesLength) {
            return bitmapArray;
        }
        return getBitmapArray(bitmap, quality - 5, maxBytesLength);
    }

    /**
     * A limit below Integer.MAX_VALUE marks a size-capped channel: the capture is first scaled to
     * 320 pixels wide and encoded starting at quality 86. Otherwise the full-size capture starts
     * at quality 90. Returns null when there is no view.
     */
    private byte[] getViewBitmap(View view, int maxBytesLength) {
        if (view == null) {
            return null;
        }
        int quality = 90;
        // The drawing cache must be enabled and built before getDrawingCache returns the rendered
        // view; it is destroyed after compression so the cached bitmap is released.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        if (maxBytesLength < Integer.MAX_VALUE) {
            bitmap = scaleBitmap(bitmap, 320);
            quality = 86;
        }
        byte[] bitmapArray = getBitmapArray(bitmap, quality, maxBytesLength);
        view.destroyDrawingCache();
        return bitmapArray;
    }

    /**
     * Reports a channel outcome to the calling bridge and also as a share-result event on the
     * event target, so h5Event must already be set by share or startShare. A failure adds error
     * 10.
     */
    private void onShareResult(String channelName, boolean success, H5BridgeContext h5BridgeContext, String shareTag) {
        JSONObject result = new JSONObject();
        result.put("channelName", (Object) channelName);
        result.put("shareResult", (Object) Boolean.valueOf(success));
        result.put("bizType", (Object) shareTag);
        if (!success) {
            result.put("error", (Object) Integer.valueOf(10));
            H5Log.e(TAG, "\u5206\u4eab\u5931\u8d25");
        }
        h5BridgeContext.sendBridgeResult(result);
        this.h5Event.getTarget().sendEvent(H5Plugin.CommonEvents.H5_SHARE_RESULT, result);
    }

    /**
     * Resolves the type to its channel name first; an unknown type is only logged, and nothing is
     * sent to the bridge.
     */
    private void onShareResult(int shareType, boolean success, H5BridgeContext h5BridgeContext, String shareTag) {
        String shareName = getShareName(shareType);
        if (TextUtils.isEmpty(shareName)) {
            H5Log.w(TAG, "invalid shareType " + shareType);
            return;
        }
        onShareResult(shareName, success, h5BridgeContext, shareTag);
    }

    /**
     * Builds share data from what is already at hand. Content falls back to the page share URL;
     * the title falls back to the page title and then to the generic share-URL string resource;
     * the image falls back to empty. Passes a null share URL so that sendShareEvent uses the
     * page's own.
     */
    final void getShareFromDefault(H5Event h5Event, H5Page h5Page, H5BridgeContext bridgeContext, String shareTag) {
        String content;
        String title;
        String imgUrl = TextUtils.isEmpty(this.jsFetchImgUrl) ? "" : this.jsFetchImgUrl;
        if (TextUtils.isEmpty(this.jsFetchDesc)) {
            content = h5Page.getShareUrl();
        } else {
            content = this.jsFetchDesc;
        }
        if (TextUtils.isEmpty(this.jsFetchTitle)) {
            if (TextUtils.isEmpty(h5Page.getTitle())) {
                title = NebulaBiz.getResources().getString(R.string.h5_shareurl);
            } else {
                title = h5Page.getTitle();
            }
        } else {
            title = this.jsFetchTitle;
        }
        sendShareEvent(h5Event, imgUrl, content, title, bridgeContext, shareTag, null);
    }

    /**
     * With a card provider, the share info request runs through it, and CardShareResultHandler
     * carries this call's event, page, bridge context and tag to the reply. Without a provider the
     * page defaults are shared at once.
     */
    final void getShareInfoFromRpc(H5Event h5Event, H5Page h5Page, H5BridgeContext bridgeContext, String shareTag, JSONObject rawShareData) {
        if (this.cardShareProvider != null) {
            this.cardShareProvider.requestShareInfo(h5Page.getShareUrl(), new CardShareResultHandler(this, h5Event, h5Page, bridgeContext, shareTag), h5Page, rawShareData);
            return;
        }
        H5Log.d(TAG, "begin share, get content from rpc cardShareProvider == null");
        getShareFromDefault(h5Event, h5Page, bridgeContext, shareTag);
    }

    /**
     * Reads the channels array from the bridge params. A channel needs a non-empty param object
     * and a name known to typeMap; other entries are skipped, and unknown names are logged. The
     * channel's top-level title becomes the ShareItem label, and param holds the share payload.
     * maxSelect defaults to "1". When param has an otherParams object, it wins over extraInfo.
     */
    @SuppressLint("UseSparseArrays")
    private void parseShareItem(JSONObject jsonObject) {
        // Replaced rather than cleared, so callers get a non-null map even when the params are
        // null or hold no channels.
        this.dataMap = new HashMap();
        if (jsonObject != null) {
            JSONArray jsonArray = H5Utils.getJSONArray(jsonObject, "channels", null);
            if (jsonArray != null && !jsonArray.isEmpty()) {
                int jsonArraySize = jsonArray.size();
                for (int i = 0; i < jsonArraySize; i++) {
                    JSONObject jsonobj = jsonArray.getJSONObject(i);
                    if (jsonobj != null && !jsonobj.isEmpty()) {
                        JSONObject jsonObject_param = jsonobj.getJSONObject("param");
                        if (jsonObject_param != null && !jsonObject_param.isEmpty()) {
                            ShareChannelInfo channelInfo = new ShareChannelInfo(this, (byte) 0);
                            String channelName = H5Utils.getString(jsonobj, "name");
                            String data2 = H5Utils.getString(jsonobj, "title");
                            channelInfo.channelName = channelName;
                            channelInfo.attachment = null;
                            channelInfo.title = H5Utils.getString(jsonObject_param, "title");
                            channelInfo.iconUrl = H5Utils.getString(jsonObject_param, "iconUrl");
                            channelInfo.imageUrl = H5Utils.getString(jsonObject_param, "imageUrl");
                            channelInfo.captureScreen = H5Utils.getBoolean(jsonObject_param, "captureScreen", false);
                            channelInfo.url = H5Utils.getString(jsonObject_param, "url");
                            channelInfo.extData = H5Utils.getString(jsonObject_param, "extData");
                            channelInfo.content = H5Utils.getString(jsonObject_param, "content");
                            channelInfo.contentType = H5Utils.getString(jsonObject_param, "contentType");
                            channelInfo.bizType = H5Utils.getString(jsonObject_param, "bizType");
                            channelInfo.memo = H5Utils.getString(jsonObject_param, "memo");
                            channelInfo.onlySelectChannel = H5Utils.getBoolean(jsonObject_param, "onlySelectChannel", false);
                            channelInfo.sign = H5Utils.getString(jsonObject_param, "sign");
                            channelInfo.maxSelect = H5Utils.getString(jsonObject_param, "maxSelect", "1");
                            channelInfo.egg = H5Utils.getString(jsonObject_param, "egg");
                            if (jsonObject_param.getJSONObject("otherParams") != null) {
                                channelInfo.extraInfo = jsonObject_param.getJSONObject("otherParams").toString();
                            }
                            if (TextUtils.isEmpty(channelInfo.extraInfo) && jsonObject_param.getJSONObject("extraInfo") != null) {
                                channelInfo.extraInfo = jsonObject_param.getJSONObject("extraInfo").toString();
                            }
                            int shareType = getShareType(channelInfo.channelName);
                            if (shareType <= 0) {
                                H5Log.w(TAG, "not standard share channelName " + channelInfo.channelName);
                            } else {
                                // For the timeline type an empty icon becomes the empty string, so
                                // a null iconUrl is handed on as "".
                                if (shareType == 2048 && typeMap.containsKey(ALP_TIME_LINE) && TextUtils.isEmpty(channelInfo.iconUrl)) {
                                    channelInfo.iconUrl = "";
                                }
                                ShareItem item = new ShareItem();
                                item.setShareType(shareType);
                                if (!TextUtils.isEmpty(data2)) {
                                    item.setName(data2);
                                }
                                // Every accepted channel adds an entry to shareItems, while
                                // dataMap keeps one entry per type, so a repeated name gives two
                                // items but only the last channel's data.
                                this.shareItems.add(item);
                                this.dataMap.put(Integer.valueOf(shareType), channelInfo);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Single-channel form of parseShareItem: the name and title sit on the top-level object and
     * the payload sits under param. An unknown name returns early and leaves dataMap empty, so
     * share stops with an empty-list log.
     */
    @SuppressLint("UseSparseArrays")
    private void parseShareToChannel(JSONObject jsonObject) {
        this.dataMap = new HashMap();
        if (jsonObject != null) {
            JSONObject jsonObject_param = H5Utils.getJSONObject(jsonObject, "param", null);
            if (jsonObject_param != null && !jsonObject_param.isEmpty()) {
                ShareChannelInfo channelInfo = new ShareChannelInfo(this, (byte) 0);
                String channelName = H5Utils.getString(jsonObject, "name");
                String data2 = H5Utils.getString(jsonObject, "title");
                channelInfo.channelName = channelName;
                channelInfo.attachment = null;
                channelInfo.title = H5Utils.getString(jsonObject_param, "title");
                channelInfo.iconUrl = H5Utils.getString(jsonObject_param, "iconUrl");
                channelInfo.imageUrl = H5Utils.getString(jsonObject_param, "imageUrl");
                channelInfo.captureScreen = H5Utils.getBoolean(jsonObject_param, "captureScreen", false);
                channelInfo.url = H5Utils.getString(jsonObject_param, "url");
                channelInfo.extData = H5Utils.getString(jsonObject_param, "extData");
                channelInfo.content = H5Utils.getString(jsonObject_param, "content");
                channelInfo.contentType = H5Utils.getString(jsonObject_param, "contentType");
                channelInfo.bizType = H5Utils.getString(jsonObject_param, "bizType");
                channelInfo.memo = H5Utils.getString(jsonObject_param, "memo");
                channelInfo.onlySelectChannel = H5Utils.getBoolean(jsonObject_param, "onlySelectChannel", false);
                channelInfo.sign = H5Utils.getString(jsonObject_param, "sign");
                channelInfo.maxSelect = H5Utils.getString(jsonObject_param, "maxSelect", "1");
                channelInfo.egg = H5Utils.getString(jsonObject_param, "egg");
                if (jsonObject_param.getJSONObject("otherParams") != null) {
                    channelInfo.extraInfo = jsonObject_param.getJSONObject("otherParams").toString();
                }
                if (TextUtils.isEmpty(channelInfo.extraInfo) && jsonObject_param.getJSONObject("extraInfo") != null) {
                    channelInfo.extraInfo = jsonObject_param.getJSONObject("extraInfo").toString();
                }
                int shareType = getShareType(channelInfo.channelName);
                if (shareType <= 0) {
                    H5Log.w(TAG, "not standard share channelName " + channelInfo.channelName);
                    return;
                }
                if (shareType == 2048 && typeMap.containsKey(ALP_TIME_LINE) && TextUtils.isEmpty(channelInfo.iconUrl)) {
                    channelInfo.iconUrl = "";
                }
                ShareItem item = new ShareItem();
                item.setShareType(shareType);
                if (!TextUtils.isEmpty(data2)) {
                    item.setName(data2);
                }
                this.shareItems.add(item);
                this.dataMap.put(Integer.valueOf(shareType), channelInfo);
            }
        }
    }

    /**
     * Sends only the chosen channel name and the bizType; nothing is shared. A bridge context
     * whose id is "-1" gets the result as a shareChannelClick event to the web page instead of a
     * bridge reply. In both cases a share-result event also goes to the event target.
     */
    final void returnShareResult(String shareName, H5BridgeContext h5BridgeContext, String shareTag) {
        if (TextUtils.isEmpty(shareName)) {
            H5Log.w(TAG, "invalid channelName " + shareName);
            return;
        }
        JSONObject result = new JSONObject();
        result.put("channelName", (Object) shareName);
        result.put("bizType", (Object) shareTag);
        if (TextUtils.equals(h5BridgeContext.getId(), "-1")) {
            h5BridgeContext.sendToWeb("shareChannelClick", result, null);
        } else {
            h5BridgeContext.sendBridgeResult(result);
        }
        this.h5Event.getTarget().sendEvent(H5Plugin.CommonEvents.H5_SHARE_RESULT, result);
    }

    /**
     * Builds the panel share payload. A null or empty shareUrl means the page's share URL. An
     * empty title takes the page title unless the share URL ends with that title; otherwise it
     * falls back to the generic string resource. Example: with an empty title and a page title
     * equal to the URL's trailing path text, the URL ends with the title, so the page title is
     * rejected and the resource string is used. Empty content becomes the share URL.
     */
    final void sendShareEvent(H5Event h5Event, String imgUrl, String content, String title, H5BridgeContext bridgeContext, String shareTag, String shareUrl) {
        String finalTitle;
        String shareContent;
        JSONObject param = h5Event.getParam();
        H5Page h5Page = (H5Page) h5Event.getTarget();
        if (TextUtils.isEmpty(shareUrl)) {
            shareUrl = h5Page.getShareUrl();
        }
        if (TextUtils.isEmpty(title)) {
            String pageTitle = h5Page.getTitle();
            if (TextUtils.isEmpty(shareUrl) || TextUtils.isEmpty(pageTitle)) {
                finalTitle = title;
            } else if (shareUrl.length() >= pageTitle.length() && shareUrl.endsWith(pageTitle)) {
                finalTitle = title;
            } else {
                finalTitle = pageTitle;
            }
        } else {
            finalTitle = title;
        }
        if (TextUtils.isEmpty(finalTitle)) {
            finalTitle = NebulaBiz.getResources().getString(R.string.h5_shareurl);
        }
        if (TextUtils.isEmpty(content)) {
            shareContent = shareUrl;
        } else {
            shareContent = content;
        }
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = "";
        }
        JSONObject result = new JSONObject();
        result.put("title", (Object) finalTitle);
        result.put("content", (Object) shareContent);
        result.put("url", (Object) shareUrl);
        // One image URL serves as both icon and image, and contentType is always url on this path.
        result.put("iconUrl", (Object) imgUrl);
        result.put("imageUrl", (Object) imgUrl);
        result.put("contentType", (Object) "url");
        result.put("bizType", (Object) shareTag);
        // onlySelectChannel is copied from the original event params, not from the fetched
        // content, so startShareService can pass it to the panel's click listener.
        result.put("onlySelectChannel", H5Utils.getJSONArray(param, "onlySelectChannel", null));
        startShareService(bridgeContext, result, h5Page, shareTag);
    }

    /**
     * Builds a ShareContent for one channel and sends it without a panel. When the share service
     * is missing or info is null, nothing happens and no result is reported. Type 8 is handled
     * apart: its content type defaults to image, its image is loaded asynchronously when imageUrl
     * is set, and its screen captures are capped at 29000 bytes. Every other type has no cap.
     */
    final void sendShareMsg(ShareChannelInfo info, String shareTag, H5BridgeContext h5BridgeContext, H5Page h5Page) {
        H5Log.d(TAG, "sendShareMsg() bizType: " + shareTag);
        ShareService shareService = (ShareService) NebulaBiz.getExtServiceByInterface(ShareService.class.getName());
        if (shareService != null && info != null) {
            int shareType = getShareType(info.channelName);
            boolean fixImageAndThumbnail = shareType == 8;
            int maxSharedImgSize = fixImageAndThumbnail ? 29000 : Integer.MAX_VALUE;
            ShareContent shareContent = new ShareContent();
            HashMap<String, Object> hashMap = new HashMap();
            try {
                if (!TextUtils.isEmpty(info.maxSelect)) {
                    // A non-numeric maxSelect is logged and left out; the share goes on.
                    hashMap.put("maxSelect", Integer.valueOf(Integer.parseInt(info.maxSelect)));
                }
            } catch (NumberFormatException e) {
                H5Log.e(TAG, "exception detail", e);
            }
            hashMap.put("bizMemo", info.memo);
            hashMap.put("bizType", TextUtils.isEmpty(info.bizType) ? shareTag : info.bizType);
            if (!TextUtils.isEmpty(info.sign)) {
                hashMap.put("sign", info.sign);
            }
            if (!TextUtils.isEmpty(info.egg)) {
                hashMap.put("egg", info.egg);
            }
            // Extra info keys are put after the fixed ones, so they override maxSelect, bizMemo,
            // bizType, sign or egg when they use the same key.
            if (!TextUtils.isEmpty(info.extraInfo)) {
                JSONObject extras = JSONObject.parseObject(info.extraInfo);
                if (extras != null) {
                    for (Map.Entry<String, Object> entry : extras.entrySet()) {
                        hashMap.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            // For types 1024, 2048 and 8192, a URL starting with the checked scheme prefix is also
            // copied to alipayUrl, unless extra info already supplied that key.
            if (info.url != null && info.url.startsWith("alipays://") && (shareType == 1024 || shareType == 2048 || shareType == 8192) && !hashMap.containsKey("alipayUrl")) {
                hashMap.put("alipayUrl", info.url);
                H5Log.d(TAG, "convert url(alipays://) ---> extraInfo.alipayUrl");
            }
            shareContent.setExtraInfo(hashMap);
            shareContent.setUrl(info.url);
            shareContent.setTitle(info.title);
            shareContent.setContent(info.content);
            shareContent.setImgUrl(info.imageUrl);
            shareContent.setIconUrl(info.iconUrl);
            shareContent.setExtData(info.extData);
            shareContent.setContentType(fixImageAndThumbnail && TextUtils.isEmpty(info.contentType) ? "image" : info.contentType);
            // When there is an image to fetch, ShareImageLoadCallback receives the extra info, the
            // content and the routing values, and this method returns. On this path the method
            // itself does not run the capture, the URL conversion or the silent share below.
            if (fixImageAndThumbnail && !TextUtils.isEmpty(info.imageUrl)) {
                ((MultimediaImageService) NebulaBiz.getExtServiceByInterface(MultimediaImageService.class.getName())).loadImage(info.imageUrl, null, new ShareImageLoadCallback(this, hashMap, shareContent, shareType, h5Page, shareTag, h5BridgeContext, shareService));
                return;
            }
            shareContent.setExtraInfo(hashMap);
            // A screen capture is used only when the channel gave no image URL, asked for
            // captureScreen, and an entry point has stored a view.
            if (TextUtils.isEmpty(info.imageUrl) && info.captureScreen && this.view != null) {
                shareContent.setImage(getViewBitmap(this.view, maxSharedImgSize));
            }
            convertVirtualUrl(shareContent, shareType, h5Page);
            silentShare(shareTag, h5BridgeContext, shareService, shareType, shareContent);
        }
    }

    /**
     * Adds a name only if it is absent, so existing names cannot be remapped here; every instance
     * sees the change through the static map.
     */
    public void putShareType(String name, int type) {
        if (!typeMap.containsKey(name)) {
            typeMap.put(name, Integer.valueOf(type));
        }
    }

    /**
     * Once a built-in name is removed, the parse methods of every instance drop channels with that
     * name as non-standard.
     */
    public void removeShareMap(String name) {
        if (typeMap.containsKey(name)) {
            typeMap.remove(name);
        }
    }

    /**
     * The action listener is set before the call so the outcome reaches SilentShareListener with
     * this bridge context and tag. Any exception is logged and swallowed, and this method sends no
     * result to the bridge.
     */
    final void silentShare(String shareTag, H5BridgeContext h5BridgeContext, ShareService shareService, int shareType, ShareContent shareContent) {
        try {
            H5Log.d(TAG, "shareContent send:[share content] " + shareContent.toString() + " ;[share type] " + shareType);
            H5Log.d(TAG, "shareContent.getIconUrl:" + shareContent.getIconUrl());
            shareService.setShareActionListener(new SilentShareListener(this, h5BridgeContext, shareTag));
            shareService.silentShare(shareContent, shareType, shareTag);
        } catch (Exception e) {
            H5Log.e(TAG, e.getLocalizedMessage(), e);
        }
    }

    /**
     * Rewrites only URLs under the page's onlineHost parameter; with no page, no host, or a URL
     * outside that host, the content is left unchanged. The URL becomes a scheme URL that carries
     * the appId. For channels whose name does not start with ALP, that scheme URL is URL-encoded
     * and placed as a query parameter of a fixed web link, which becomes the new URL.
     */
    public void convertVirtualUrl(ShareContent shareContent, int shareType, H5Page h5Page) {
        if (h5Page == null) {
            return;
        }
        Bundle bundle = h5Page.getParams();
        String onlineHost = H5Utils.getString(bundle, "onlineHost", "");
        String appid = H5Utils.getString(bundle, "appId", "");
        if (!TextUtils.isEmpty(onlineHost)) {
            String url = shareContent.getUrl();
            if (!TextUtils.isEmpty(url) && url.startsWith(onlineHost)) {
                String alipayUrl = generateAlipayScheme(url, appid);
                H5Log.d(TAG, "generateAlipayScheme result " + alipayUrl);
                String shareName = getShareName(shareType);
                if (shareName != null) {
                    if (!shareName.startsWith("ALP")) {
                        alipayUrl = "https://ds.example/?scheme=" + H5UrlHelper.encode(alipayUrl);
                    }
                }
                // in-app channels keep the page url and carry the scheme in the extra info
                if (shareName == null || shareName.startsWith("ALP")) {
                    // An alipayUrl already present, such as one put there by sendShareMsg, is not
                    // overwritten.
                    HashMap extrainfo = shareContent.getExtraInfo();
                    if (extrainfo == null) {
                        extrainfo = new HashMap();
                    }
                    if (!extrainfo.containsKey("alipayUrl")) {
                        extrainfo.put("alipayUrl", alipayUrl);
                    }
                    shareContent.setExtraInfo(extrainfo);
                    return;
                }
                shareContent.setUrl(alipayUrl);
            }
        }
    }

    /**
     * A URL that already starts with alipays is returned unchanged. Otherwise the encoded URL is
     * wrapped in a startapp scheme with the page's appId, or with SHARE_TAG when the page has
     * none.
     */
    private String generateAlipayScheme(String url, String appid) {
        if (url.startsWith("alipays")) {
            return url;
        }
        StringBuilder schemeUrl = new StringBuilder();
        if (TextUtils.isEmpty(appid)) {
            appid = SHARE_TAG;
        }
        schemeUrl.append("alipays://platformapi/startapp?appId=").append(appid).append("&url=").append(H5UrlHelper.encode(url));
        return schemeUrl.toString();
    }

    /**
     * Reports error 10 to the context saved by the last share or startShare call; does nothing if
     * neither has run.
     */
    public void onCancel(DialogInterface dialog) {
        if (this.lastBridgeContext != null) {
            JSONObject result = new JSONObject();
            result.put("error", (Object) Integer.valueOf(10));
            H5Log.e(TAG, "\u5206\u4eab\u5931\u8d25\u6216\u53d6\u6d88");
            this.lastBridgeContext.sendBridgeResult(result);
        }
    }

    /**
     * bizType comes from the call params, then the page's bizScenario, then H5App for H5 apps or
     * SHARE_TAG's value otherwise. Parsing here resets shareItems and dataMap for this request.
     * The share content then comes from share.js, answered through ShareContentCallback, when its
     * script and bridge are loaded; otherwise it comes from getShareInfoFromRpc with no raw data.
     */
    final void startShareInternal(H5Event h5Event, H5BridgeContext bridgeContext, JSONObject params, H5Page h5Page) {
        Bundle appInfo;
        if (h5Page != null) {
            appInfo = h5Page.getParams();
        } else {
            appInfo = null;
        }
        String bizType = H5Utils.getString(params, "bizType", "");
        if (TextUtils.isEmpty(bizType)) {
            bizType = H5Utils.getString(appInfo, "bizScenario", "");
        }
        if (TextUtils.isEmpty(bizType)) {
            bizType = H5Utils.getBoolean(appInfo, "isH5app", false) ? "H5App" : "20000067";
        }
        boolean autoShare = H5Utils.getBoolean(params, "autoShare", false);
        H5Log.d(TAG, "bizType is " + bizType + ", autoShare is " + autoShare);
        this.shareItems = new ArrayList();
        parseShareItem(params);
        H5Log.d(TAG, "shareItems length is " + this.shareItems.size() + ", dataMap length is " + this.dataMap.size());
        // Cleared before the fetch so defaults are never built from an earlier share's page text.
        this.jsFetchImgUrl = null;
        this.jsFetchDesc = null;
        this.jsFetchTitle = null;
        this.jsFetchLink = null;
        if (h5Page.scriptbizLoadedAndBridgeLoaded()) {
            H5Log.d(TAG, "begin share, share.js is ready");
            // The card provider is created only on this path; the other path uses whatever
            // provider an earlier share on this instance left behind, or none.
            this.cardShareProvider = new WalletCardShareProvider();
            h5Page.getBridge().sendToWeb("JSPlugin_AlipayH5Share", new JSONObject(), new H5ShareCallback(h5Page, new ShareContentCallback(this, h5Event, bridgeContext, bizType, h5Page)));
            return;
        }
        H5Log.d(TAG, "begin share, share.js is not ready");
        getShareInfoFromRpc(h5Event, h5Page, bridgeContext, bizType, null);
    }

    /**
     * Opens the share panel for the payload built in sendShareEvent; without a page or page
     * context nothing happens. Menu items come from the common share service for this bizType and
     * are merged by createMenu with panel items keyed by the page's hash code. If a panel from any
     * instance is already showing, this returns and sends nothing to the bridge. Share and cancel
     * listeners report back through this bridge context.
     */
    private void startShareService(H5BridgeContext h5BridgeContext, JSONObject param, H5Page page, String shareTag) {
        if (page != null) {
            ShareContent shareContent = new ShareContent();
            shareContent.setTitle(H5Utils.getString(param, "title"));
            shareContent.setContent(H5Utils.getString(param, "content"));
            shareContent.setUrl(H5Utils.getString(param, "url"));
            shareContent.setIconUrl(H5Utils.getString(param, "iconUrl"));
            shareContent.setContentType(H5Utils.getString(param, "contentType"));
            shareContent.setImgUrl(H5Utils.getString(param, "imageUrl"));
            JSONArray onlySelectChannel = H5Utils.getJSONArray(param, "onlySelectChannel", null);
            CommonShareService commService = (CommonShareService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(CommonShareService.class.getName());
            if (page != null && page.getContext() != null && page.getContext().getContext() != null) {
                Context context = page.getContext().getContext();
                ArrayList menuItems = commService.getSharePopMenuItem(context, commService.getShareTypeList(context, shareTag));
                // The same hash code goes to the click listener, so the provider menu and the
                // click handling use one page key.
                int contextPage = page.hashCode();
                ShareService shareService = (ShareService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ShareService.class.getName());
                menuItems = createMenu(contextPage, menuItems);
                if (commonShareDialog != null && commonShareDialog.isShowing()) {
                    H5Log.d(TAG, "commonShareDialog.isShowing()");
                    return;
                }
                commonShareDialog = new CommonShareDialog(context, menuItems, H5SharePanelProviderImp.getProvideBy(page));
                commonShareDialog.setOnItemClickListener(new SharePanelItemClickListener(this, menuItems, onlySelectChannel, h5BridgeContext, shareTag, contextPage, page, shareContent, shareService));
                shareService.setShareActionListener(new PanelShareListener(this, h5BridgeContext, shareTag));
                commonShareDialog.setOnCancelListener(new PanelCancelListener(this, h5BridgeContext));
                commonShareDialog.show();
            }
        }
    }

    /**
     * Passes a panel menu item to the page as an h5ToolbarMenuBt event. The item name is also used
     * as the title, and the current page URL is attached.
     */
    final void sendAction(H5Page h5Page, H5NavMenuItem menuItem) {
        if (h5Page == null) {
            return;
        }
        JSONObject param = new JSONObject();
        param.put("name", (Object) menuItem.name);
        param.put("tag", (Object) menuItem.tag);
        param.put("title", (Object) menuItem.name);
        param.put("url", (Object) h5Page.getUrl());
        h5Page.sendEvent("h5ToolbarMenuBt", param);
    }

    /**
     * Entry point for a share call that lists its channels; shareToChannel selects the
     * single-object format. It stores the decor view, event and bridge context for later steps,
     * and with no usable channel it only logs. Two or more types open a panel of just those
     * channels. A single channel is sent directly, or only its name is returned when its
     * onlySelectChannel flag is set.
     */
    public void share(H5Event h5Event, Activity activity, H5BridgeContext lastBridgeContext, boolean shareToChannel) {
        this.view = activity.getWindow().getDecorView();
        this.h5Event = h5Event;
        this.lastBridgeContext = lastBridgeContext;
        JSONObject param = h5Event.getParam();
        // The tag defaults to SHARE_TAG when the call gives no bizType.
        String shareTag = H5Utils.getString(param, "bizType", SHARE_TAG);
        this.shareItems = new ArrayList();
        this.shareMenuList = new ArrayList();
        if (shareToChannel) {
            parseShareToChannel(param);
        } else {
            parseShareItem(param);
        }
        if (this.dataMap == null || this.dataMap.isEmpty()) {
            H5Log.e(TAG, "empty share info list");
            return;
        }
        H5Page h5Page;
        if (h5Event.getTarget() instanceof H5Page) {
            h5Page = (H5Page) h5Event.getTarget();
        } else {
            h5Page = null;
        }
        String pageUrl = h5Page == null ? null : h5Page.getUrl();
        Uri pageUri = H5UrlHelper.parseUrl(pageUrl);
        // Sharing to the timeline needs a page host that both lists of the timeline share config
        // match, as on the share panel; without the config no host has that right.
        if (pageUri != null && this.dataMap.containsKey(Integer.valueOf(2048))
                && !(H5SharePanelProviderImp.isShareConfig(pageUri.getHost(), "defaultShareDomain")
                        && H5SharePanelProviderImp.isShareConfig(pageUri.getHost(), "whiteList"))) {
            // The refusal carries error 4 and the no-right string resource, and nothing is shared.
            String errorMessage = NebulaBiz.getResources().getString(R.string.norightinvoke);
            JSONObject result = new JSONObject();
            result.put("error", (Object) Integer.valueOf(4));
            result.put("errorMessage", (Object) errorMessage);
            lastBridgeContext.sendBridgeResult(result);
            return;
        }
        Context context = activity;
        // When asked, the panel is built on the top activity if one is still held; otherwise the
        // calling activity is used.
        if (param.getBooleanValue("useContextOfTopActivity")) {
            Context topActivity = (Context) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
            if (topActivity != null) {
                H5Log.d(TAG, "useContextOfTopActivity is true case!");
                context = topActivity;
            }
        }
        // An empty map has already returned above, so this branch means at least two distinct
        // types. The item types go to the service in parsed order, repeats included.
        if (this.dataMap.size() != 1) {
            CommonShareService commService = (CommonShareService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(CommonShareService.class.getName());
            ArrayList<Integer> shareTypes = new ArrayList();
            for (ShareItem item : this.shareItems) {
                shareTypes.add(Integer.valueOf(item.getShareType()));
            }
            this.shareMenuList = commService.getSharePopMenuItem(context, shareTypes);
            CommonShareDialog dialog = new CommonShareDialog(context, this.shareMenuList, H5SharePanelProviderImp.getProvideBy(h5Page));
            dialog.setOnItemClickListener(new ChannelItemClickListener(this, lastBridgeContext, shareTag, h5Page));
            dialog.show();
            return;
        }
        // Exactly one entry remains, so the first value is the only channel.
        ShareChannelInfo info = this.dataMap.values().iterator().next();
        if (info != null) {
            if (info.onlySelectChannel) {
                returnShareResult(info.channelName, lastBridgeContext, shareTag);
                return;
            }
            sendShareMsg(info, shareTag, lastBridgeContext, h5Page);
        }
    }

    /**
     * Entry point for the general share action; it stores the same state as share. With sendEvent
     * set and a bridge present, the page is first asked through an onShare event, and
     * WebShareCallback carries on with the reply. Otherwise startShareInternal runs at once.
     */
    public void startShare(H5Event h5Event, Activity activity, H5BridgeContext lastBridgeContext) {
        this.view = activity.getWindow().getDecorView();
        this.h5Event = h5Event;
        this.lastBridgeContext = lastBridgeContext;
        JSONObject param = h5Event.getParam();
        H5Page h5Page = (H5Page) h5Event.getTarget();
        boolean sendEvent = H5Utils.getBoolean(param, "sendEvent", false);
        H5Bridge h5Bridge = h5Page.getBridge();
        if (h5Bridge != null && sendEvent) {
            h5Bridge.sendToWeb("onShare", null, new H5OnShareCallback(new WebShareCallback(this, lastBridgeContext, h5Event, param, h5Page)));
            return;
        }
        H5Log.d(TAG, "!sendEvent || h5Bridge == null ignore send event to web");
        startShareInternal(h5Event, lastBridgeContext, param, h5Page);
    }
}
