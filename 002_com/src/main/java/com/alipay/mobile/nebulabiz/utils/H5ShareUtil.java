/*
 * Builds and sends shares from an H5 page, either through a channel dialog or straight to a single
 * channel through the share services. One flow (startShare, startShareInternal,
 * getShareInfoFromRpc or getShareFromDefault, sendShareEvent, startShareService) gathers title,
 * link and icon from page script, a card provider or the page itself. It then opens a
 * CommonShareDialog built from the service's share types plus extra menu items. The other flow
 * (share, parseShareItem or parseShareToChannel, sendShareMsg, silentShare) takes ready
 * per-channel data from the event's parameters. Both flows translate between channel names and
 * numeric share types through one static typeMap. Both also rely on h5Event and lastBridgeContext
 * having been set by startShare or share before any result is reported.
 */
package com.alipay.mobile.nebulabiz.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.Base64;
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
import com.alipay.mobile.h5container.api.H5Plugin.CommonEvents;
import com.alipay.mobile.nebula.callback.H5OnShareCallback;
import com.alipay.mobile.nebula.callback.H5ShareCallback;
import com.alipay.mobile.nebula.provider.H5CardShareProvider;
import com.alipay.mobile.nebula.provider.H5TinyAppProvider;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds the state of one share at a time (event, bridge context, parsed channel data, open
 * dialog), so calling startShare or share again overwrites what the previous share left. As its
 * own OnCancelListener it answers a cancelled dialog with error 10.
 */
public class H5ShareUtil implements OnCancelListener{
    private static final String TAG = "H5ShareUtil";
    private static final String SMS            = "SMS";
    private static final String SINA_WEIBO     = "Weibo";
    private static final String WEIXIN_FRIEND  = "Weixin";
    private static final String WEIXIN_FRIEND_CIRCLE = "WeixinTimeLine";
    private static final String COPY_LINK      = "CopyLink";
    private static final String SELROVEL        = "SelrovelContacts";
    private static final String SELROVEL_FEED   = "SelrovelTimeline";
    private static final String QZONE          = "QZone";
    private static final String QQ             = "QQ";
    private static final String ALP_CONTACT    = "ALPContact";
    private static final String ALP_TIME_LINE  = "ALPTimeLine";
    private static final String DING_DING      = "DingTalkSession";
    private static final String ALP_COMMIT     = "ALPCommunity";
    /**
     * Fallback bizType, used when neither the event nor the page supplies one.
     */
    private static final String SHARE_TAG      = "20000067";
    /**
     * First type number handed to extra menu items in createMenu. Each later extra item takes the
     * next number.
     */
    private static final int    START_INDEX    = 65;

    /**
     * Maps channel names to share type codes, each a distinct power of two from 2 to 8192. The map
     * is static, so putShareType and removeShareMap change it for every instance. getShareType and
     * getShareName look up in opposite directions, and a name missing from the map gets type 0.
     */
    private static Map typeMap = new HashMap();
    static {
        typeMap.put(SMS,               2);
        typeMap.put(SINA_WEIBO,        4);
        typeMap.put(WEIXIN_FRIEND,     8);
        typeMap.put(WEIXIN_FRIEND_CIRCLE, 16);
        typeMap.put(COPY_LINK,         32);
        typeMap.put(SELROVEL,           64);
        typeMap.put(SELROVEL_FEED,      128);
        typeMap.put(QQ,                512);
        typeMap.put(QZONE,             256);
        typeMap.put(ALP_CONTACT,       1024);
        typeMap.put(ALP_TIME_LINE,     2048);
        typeMap.put(DING_DING,         4096);
        typeMap.put(ALP_COMMIT,        8192);
    }
    /**
     * Menu items of the dialog opened by share(). startShareService builds its own local list
     * under the same name and never touches this field.
     */
    ArrayList                     shareMenuList;
    /**
     * One ShareItem per accepted channel. The parse methods fill it, so it must be a fresh list
     * before either parse method runs.
     */
    private ArrayList<ShareItem>  shareItems;
    /**
     * Bridge context of the latest startShare or share call. onCancel replies through it, and the
     * single-channel branch of share() passes it to sendShareMsg.
     */
    private H5BridgeContext       lastBridgeContext;
    private H5Event               h5Event;
    /**
     * Decor view of the share's activity. getViewBitmap captures it when a channel asks for a
     * screen capture and gives no image URL.
     */
    private View                  view;
    /**
     * Static, so it is shared by all instances. It holds the type number given to the extra menu
     * item tagged "copy" in the latest createMenu call, and it keeps its old value when a later
     * menu has no such item.
     */
    static int                    typeCopyLinkOffset;
    /**
     * Set to a WalletCardShareProvider only when the page script is ready. Because the field
     * persists, a later share with the script not ready still uses a provider set by an earlier
     * share.
     */
    H5CardShareProvider           cardShareProvider;
    /**
     * Kept so startShareService can tell that its dialog is still showing and avoid opening a
     * second one.
     */
    CommonShareDialog             commonShareDialog;
    /**
     * Share values the page script may supply. startShareInternal clears them before each share,
     * and getShareFromDefault prefers them over page values when they are not empty.
     */
    String         jsFetchDesc;
    String         jsFetchImgUrl;
    String         jsFetchTitle;
    String         jsFetchLink;

    /**
     * Channel data keyed by share type. Both parse methods replace it with a new map first, so it
     * is never null after parsing, even when the input is null.
     */
    Map<Integer, ShareChannelData> dataMap;

    /**
     * Entry point of the dialog flow. With "sendEvent" true and a bridge present, the page first
     * receives an "onShare" message carrying tiny-app share data, and the rest of the share runs
     * through the PreventShareListener callback. Otherwise startShareInternal runs at once.
     */
    public void startShare(H5Event event, Activity activity, H5BridgeContext bridgeContext) {
        view                = activity.getWindow().getDecorView();
        h5Event             = event;
        lastBridgeContext   = bridgeContext;
        JSONObject param    = event.getParam();
        H5Page h5page       = (H5Page) event.getTarget();
        boolean sendEvent   = H5Utils.getBoolean(param, "sendEvent", false);
        H5Bridge h5Bridge   = h5page.getBridge();
        // Without a bridge the onShare message cannot be delivered, so sendEvent is ignored and
        // the share goes on directly.
        if (h5Bridge != null && sendEvent) {
            H5TinyAppProvider tinyAppProvider = (H5TinyAppProvider) H5Utils.getProvider(H5TinyAppProvider.class.getName());
            JSONObject shareData = null;
            if (tinyAppProvider != null) {
                shareData = tinyAppProvider.handlerOnShareData(h5page);
            }
            h5Bridge.sendDataWarpToWeb("onShare", shareData, new H5OnShareCallback(new PreventShareListener(this, bridgeContext, event, param, h5page)));
        } else {
            H5Log.d(TAG, "!sendEvent || h5Bridge == null ignore send event to web");
            startShareInternal(event, bridgeContext, param, h5page);
        }
    }

    /**
     * Settles bizType, parses any channels in the event, then fetches share content from the page
     * script when it is loaded, or from the card provider or page defaults when it is not.
     */
    final void startShareInternal(H5Event event, H5BridgeContext bridgeContext, JSONObject param, H5Page h5page) {
        Bundle params = null;
        if (h5page != null) {
            params = h5page.getParams();
        }
        // bizType falls back in order: event "bizType", page "bizScenario", then "H5App" if the
        // page param "isH5app" is true, else SHARE_TAG. For example, with no event bizType, no
        // scenario and isH5app false, the result is SHARE_TAG.
        String bizType  = H5Utils.getString(param, "bizType", "");
        if (TextUtils.isEmpty(bizType)) {
            bizType     = H5Utils.getString(params, "bizScenario", "");
        }
        if (TextUtils.isEmpty(bizType)) {
            bizType     = H5Utils.getBoolean(params, "isH5app", false) ? "H5App" : SHARE_TAG;
        }
        boolean autoShare = H5Utils.getBoolean(param, "autoShare", false);
        H5Log.d(TAG, "bizType is " + bizType + ", autoShare is " + autoShare);

        // parseShareItem adds to shareItems, so the list is created first. parseShareItem also
        // replaces dataMap, which the log line below reads.
        shareItems = new ArrayList<ShareItem>();
        parseShareItem(param);
        H5Log.d(TAG, "shareItems length is " + shareItems.size()+", dataMap length is "+dataMap.size());

        // Cleared so that getShareFromDefault never reuses values fetched for an earlier share.
        jsFetchImgUrl   = null;
        jsFetchDesc     = null;
        jsFetchTitle    = null;
        jsFetchLink     = null;
        // When the page script is ready, it is asked for share content through the
        // JSPlugin_AlipayH5Share message with an empty payload. The answer goes to
        // ShareContentCallback together with the settled bizType.
        if (h5page.scriptbizLoadedAndBridgeLoaded()) {
            H5Log.d(TAG, "begin share, share.js is ready");
            cardShareProvider = new WalletCardShareProvider();
            H5ShareCallback callback = new H5ShareCallback(h5page, new ShareContentCallback(this, event, bridgeContext, bizType, h5page));
            JSONObject paramTmp = new JSONObject();
            h5page.getBridge().sendToWeb("JSPlugin_AlipayH5Share", paramTmp, callback);
        }else {
            H5Log.d(TAG, "begin share, share.js is not ready");
            // No script data is available here, so paramJS is null.
            getShareInfoFromRpc(event, h5page, bridgeContext, bizType, null);
        }
    }

    /**
     * Turns gathered values into the content object for the dialog. memo is used as the title,
     * shareUrl as the body text, and a non-empty h5AppTitle replaces the page's share URL as the
     * link.
     */
    final void sendShareEvent(H5Event event, String iconurl, String shareUrl, String memo, H5BridgeContext bridgeContext, String bizType, String h5AppTitle) {
        JSONObject param = event.getParam();
        H5Page h5page = (H5Page) event.getTarget();
        String url = null;
        if (TextUtils.isEmpty(h5AppTitle)) {
            url = h5page.getShareUrl();
        }else {
            url = h5AppTitle;
        }
        String title = memo;
        if (TextUtils.isEmpty(title)) {
            String pageTitle = h5page.getTitle();
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(pageTitle)) {
                if (url.length() >= pageTitle.length() && url.endsWith(pageTitle)) {
                  title = "";
                }else {
                  title = pageTitle;
                }
            }
        }
        if (TextUtils.isEmpty(title)) {
            title = NebulaBiz.getResources().getString(R.string.h5_shareurl);
        }
        // The body text falls back to the link, and the image falls back to an empty string. This
        // way the content object never carries a null for either.
        String content = shareUrl;
        if(TextUtils.isEmpty(content)) {
            content = url;
        }
        String imgUrl = iconurl;
        if(TextUtils.isEmpty(imgUrl)) {
            imgUrl ="";
        }
        JSONObject contentObj = new JSONObject();
        contentObj.put("title",       title);
        contentObj.put("content",     content);
        contentObj.put("url",         url);
        contentObj.put("iconUrl",     imgUrl);
        contentObj.put("imageUrl",    imgUrl);
        contentObj.put("contentType", "url");
        contentObj.put("bizType",     bizType);
        // The event's "onlySelectChannel" array rides along in the content object so that
        // startShareService can pass it to the item click listener.
        JSONArray filter              = H5Utils.getJSONArray(param, "onlySelectChannel", null);
        contentObj.put("onlySelectChannel", filter);
        startShareService(bridgeContext, contentObj, h5page, bizType);
    }

    /**
     * Copies the content object into a ShareContent and asks CommonShareService for the share
     * types and menu items allowed for bizType. It merges in the page's extra items and shows one
     * dialog wired to click, share-action and cancel listeners. Nothing happens when the page or
     * its Android context is missing.
     */
    private void startShareService(H5BridgeContext h5BridgeContext, final JSONObject contentObjParam, final H5Page h5page, final String bizType) {
       if (h5page != null) {
            ShareContent shareContent = new ShareContent();
            JSONObject content        = contentObjParam;
            shareContent.setTitle(H5Utils.getString(content, "title"));
            shareContent.setContent(H5Utils.getString(content, "content"));
            shareContent.setUrl(H5Utils.getString(content, "url"));
            shareContent.setIconUrl(H5Utils.getString(content, "iconUrl"));
            shareContent.setContentType(H5Utils.getString(content, "contentType"));
            shareContent.setImgUrl(H5Utils.getString(content, "imageUrl"));
            final JSONArray         filter                      = H5Utils.getJSONArray(content, "onlySelectChannel", null);
            CommonShareService      shareTypeListService        = (CommonShareService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(CommonShareService.class.getName());
            if (h5page != null && h5page.getContext() != null && h5page.getContext().getContext() != null) {
                Context                 shareContext                = h5page.getContext().getContext();
                // The share types available come from the service for this bizType, not from the
                // channels parsed out of the event.
                List<Integer>           shareTypeList               = shareTypeListService.getShareTypeList(shareContext, bizType);
                ArrayList<PopMenuItem>  tempShareMenuList     = shareTypeListService.getSharePopMenuItem(shareContext, (ArrayList) shareTypeList);
                // The page hash keys both the extra menu items in createMenu and the click
                // listener. This ties clicks back to this page's extra items.
                final int               pageHash                    = h5page.hashCode();
                final ShareService      shareService                = (ShareService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ShareService.class.getName());
                ArrayList<PopMenuItem>  shareMenuList               = createMenu(pageHash, tempShareMenuList);
                // A dialog that is still showing is left as it is. Its listeners keep the bridge
                // context and content of the share that opened it.
                if (commonShareDialog != null && commonShareDialog.isShowing()) {
                    H5Log.d(TAG, "commonShareDialog.isShowing()");
                } else {
                    commonShareDialog = new CommonShareDialog(shareContext, shareMenuList, H5SharePanelProviderImp.getProvideBy(h5page));
                    commonShareDialog.setOnItemClickListener(new ShareMenuItemClickListener(this, shareMenuList, filter, h5BridgeContext, bizType, pageHash, h5page, shareContent, shareService));
                    // The share service listener is global to that service. It is replaced here
                    // each time a new dialog opens, so results report against this share's bridge
                    // context and bizType.
                    shareService.setShareActionListener(new ShareServiceListener(this, h5BridgeContext, bizType));
                    commonShareDialog.setOnCancelListener(new ShareCancelListener(this, h5BridgeContext));
                    commonShareDialog.show();
                }
            }
       }
    }

    /**
     * Merges the service's menu items, dropping COPY_LINK (type 32), with the extra items
     * registered for the page under pageHash. Extra items get type numbers counting up from
     * START_INDEX.
     */
    private ArrayList<PopMenuItem> createMenu(int pageHash, ArrayList<PopMenuItem> tempShareMenuList){
        ArrayList<PopMenuItem> menuItmes = new ArrayList<PopMenuItem>();
        List<H5NavMenuItem> extrasShareMenuItems = H5SharePanelProviderImp.getMenuList(pageHash);
        if (tempShareMenuList != null) {
            for(PopMenuItem item: tempShareMenuList){
                // Type 32 is COPY_LINK in typeMap. A copy action can still come in as an extra
                // item tagged "copy".
                if(item.getType()!= 32){
                    menuItmes.add(item);
                }
            }
        }
        if(extrasShareMenuItems != null && !extrasShareMenuItems.isEmpty()){
            // Skipped tags still advance index, so every extra item keeps a type tied to its
            // position. For example, with extras [shareFriend, copy, refresh], shareFriend uses up
            // 65 and is not shown. copy gets 66 (also stored in typeCopyLinkOffset) and refresh
            // gets 67.
            int index = START_INDEX;
            PopMenuItem currentMenu = null;
            for(H5NavMenuItem item  :extrasShareMenuItems){
                if("ppchatShare".equals(item.tag)
                        || "shareFriend".equals(item.tag)){
                    index ++ ;
                    continue;
                }

                if("copy".equals(item.tag)) {
                    typeCopyLinkOffset = index;
                }

                currentMenu = new PopMenuItem((CharSequence) item.name);
                currentMenu.setType(index);
                menuItmes.add(currentMenu);
                index ++;
                H5Log.d(TAG,"@@@ create @@@ menu : " +item.name + " tag:"+item.tag);
            }
        }

        if (NebulaBiz.DEBUG) {
            for (PopMenuItem item : menuItmes) {
                H5Log.d(TAG,"shared menu : " + item.getName() + " type:" + item.getType());
            }
        }
        return menuItmes;
    }

    /**
     * Fallback content when neither script nor provider supplies it. The local "url" holds the
     * title: script title, else page title, else the h5_shareurl string. The description falls
     * back to the page share URL, and the icon to an empty string.
     */
    final void getShareFromDefault(H5Event event, H5Page h5page, H5BridgeContext bridgeContext, String bizType) {
        String url;
        String iconurl;
        String desc;
        iconurl = !TextUtils.isEmpty(jsFetchImgUrl) ? jsFetchImgUrl : "";
        desc    = !TextUtils.isEmpty(jsFetchDesc) ? jsFetchDesc: h5page.getShareUrl();

        if (!TextUtils.isEmpty(jsFetchTitle)) {
            url = jsFetchTitle;
        }else if (TextUtils.isEmpty(h5page.getTitle())) {
            url = NebulaBiz.getResources().getString(R.string.h5_shareurl);
        }else {
            url = h5page.getTitle();
        }
        // The argument order matters: desc goes into sendShareEvent's shareUrl slot (body text),
        // and the title goes into its memo slot. With h5AppTitle null, sendShareEvent links the
        // page's share URL.
        sendShareEvent(event, iconurl, desc, url, bridgeContext, bizType, null);
    }

    /**
     * With a card provider, share info is requested for the page share URL, and CardShareCallback
     * continues with the event, page, context and bizType. Without one, page defaults are used at
     * once.
     */
    final void getShareInfoFromRpc(H5Event event, H5Page h5page, H5BridgeContext bridgeContext, String bizType, JSONObject paramJS) {
        if (cardShareProvider != null) {
            cardShareProvider.requestShareInfo(h5page.getShareUrl(), new CardShareCallback(this, event, h5page, bridgeContext, bizType), h5page, paramJS);
        }else {
            H5Log.d(TAG, "begin share, get content from rpc cardShareProvider == null");
            getShareFromDefault(event, h5page, bridgeContext, bizType);
        }
    }

    /**
     * Reports only the channel the user chose, without sharing. An empty name is dropped with a
     * warning, and no reply is sent then. h5Event must be set, because the result is also fired as
     * H5_SHARE_RESULT on its target.
     */
    final void returnShareResult(String channelName, H5BridgeContext bridgeContext, String bizType) {
        if (TextUtils.isEmpty(channelName)) {
            H5Log.w(TAG, "invalid channelName " + channelName);
            return;
        }

        JSONObject result = new JSONObject();
        result.put("channelName", channelName);
        result.put("bizType", bizType);
        // A bridge context with id "-1" is answered by a "shareChannelClick" message to the web
        // page instead of a bridge result.
        if (TextUtils.equals(bridgeContext.getId(), "-1")) {
            bridgeContext.sendToWeb("shareChannelClick", result, null);
        }else {
            bridgeContext.sendBridgeResult(result);
        }

        h5Event.getTarget().sendEvent(CommonEvents.H5_SHARE_RESULT, result);
    }

    /**
     * Sends the outcome of an actual share. A failure also carries "error" 10. The same object
     * goes both to the bridge and, as H5_SHARE_RESULT, to the target of h5Event.
     */
    private void onShareResult(String channelName, boolean success, H5BridgeContext bridgeContext, String bizType) {
        JSONObject shareResult = new JSONObject();
        shareResult.put("channelName", channelName);
        shareResult.put("shareResult", success);
        shareResult.put("bizType", bizType);
        if (!success) {
            shareResult.put("error", 10);
            H5Log.e(TAG, "分享失败");
        }
        bridgeContext.sendBridgeResult(shareResult);

        h5Event.getTarget().sendEvent(CommonEvents.H5_SHARE_RESULT, shareResult);
    }

    /**
     * Converts a numeric share type back to its channel name before reporting. A type missing from
     * typeMap is logged and reported nowhere.
     */
    final void callbackResultSuccess(int shareType, boolean success, H5BridgeContext bridgeContext, String bizType) {
        String channelName = getShareName(shareType);
        if (TextUtils.isEmpty(channelName)) {
            H5Log.w(TAG, "invalid shareType " + shareType);
            return;
        }

        onShareResult(channelName, success, bridgeContext, bizType);
    }

    /**
     * Adds a channel only if its name is new, so built-in codes cannot be overwritten here.
     * Because typeMap is static, the change affects every instance.
     */
    public void putShareType(String channelName, int shareType) {
        if (!typeMap.containsKey(channelName)) {
            typeMap.put(channelName, shareType);
        }
    }

    public void removeShareMap(String channelName) {
        if (typeMap.containsKey(channelName)) {
            typeMap.remove(channelName);
        }
    }

    /**
     * Returns 0 for unknown names. The parse methods treat any value of 0 or below as a
     * non-standard channel and skip it.
     */
    private int getShareType(String channelName) {
        return typeMap.containsKey(channelName) ? (Integer) typeMap.get(channelName) : 0;
    }

    /**
     * Searches by value, so it stays linear in the map size. If putShareType ever gives two names
     * the same code, the name returned depends on HashMap iteration order.
     */
    final String getShareName(int shareType) {
        String name = null;
        Iterator iterator = typeMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            Integer value = (Integer) typeMap.get(key);
            // value is an Integer and shareType an int, so this comparison unboxes and compares
            // numbers rather than references.
            if (value == shareType) {
                name = key;
                break;
            }
        }
        return name;
    }

    /**
     * Registers ShareResultListener before the share starts, so the result of this share is
     * reported with its own bridge context and bizType.
     */
    final void silentShare(String bizType, H5BridgeContext bridgeContext,
            ShareService shareService, int shareType, ShareContent shareContent) {
        try {
            H5Log.d(TAG, "shareContent send:[share content] " + shareContent.toString() + " ;[share type] " + shareType);
            H5Log.d(TAG, "shareContent.getIconUrl:" +shareContent.getIconUrl());

            shareService.setShareActionListener(new ShareResultListener(this,bridgeContext, bizType));
            shareService.silentShare(shareContent, shareType, bizType);
        } catch (Exception e) {
            H5Log.e(TAG, e.getLocalizedMessage(), e);
        }
    }
    /**
     * Captures the view through its drawing cache and compresses it to JPEG, returning null for a
     * null view. A finite size means a size-limited channel: the capture is first scaled to at
     * most 320 px wide and compressed at quality 86 instead of 90.
     */
    private  byte[] getViewBitmap(View view, int size) {
        byte[] bitmapdata = null;
        if (view == null) {
            return bitmapdata;
        }
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        int quality = 90;
        if (size < Integer.MAX_VALUE) {
            bitmap = scaleBitmap(bitmap, 320);
            quality = 86;
        }
        // The drawing cache is destroyed only after compression, because the bitmap came from that
        // cache.
        bitmapdata = getBitmapArray(bitmap, quality, size);
        view.destroyDrawingCache();
        return bitmapdata;
    }

    /**
     * Compresses to JPEG and retries with quality 5 lower while the bytes exceed size. For
     * example, with size 29000 and quality 86, a 40000-byte result retries at 81, then 76, and so
     * on. With size Integer.MAX_VALUE the first result always fits.
     */
    static byte[] getBitmapArray(Bitmap bm, int quality, int size) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        byte[] result = baos.toByteArray();
        if (result.length > size) {
            result = getBitmapArray(bm, quality - 5, size);
        }
        return result;
    }

    /**
     * Scales down uniformly so the width becomes targetWidth, and keeps bitmaps that are already
     * narrow enough. For example, a 1080x1920 capture at target 320 uses factor 0.2963 and comes
     * out about 320x569. Null input gives null.
     */
    static Bitmap scaleBitmap(Bitmap born, int targetWidth) {
        if (born == null) {
            return null;
        }
        Bitmap result = born;
        if (born.getWidth() > targetWidth) {
            Matrix matrix = new Matrix();
            float scaleWidth = (float) targetWidth / born.getWidth();
            matrix.postScale(scaleWidth, scaleWidth);
            result = Bitmap.createBitmap(born, 0, 0, born.getWidth(), born.getHeight(), matrix, false);
        }
        return result;
    }
    /**
     * 发送点击事件
     */
    final void sendAction(H5Page h5Page, H5NavMenuItem item) {
        // Pages without a target are ignored. The item name is sent as both "name" and "title",
        // along with the page's current URL.
        if (h5Page != null) {
            JSONObject param = new JSONObject();
            param.put("name", item.name);
            param.put("tag", item.tag);
            param.put("title", item.name);
            param.put("url", h5Page.getUrl());
            h5Page.sendEvent("h5ToolbarMenuBt", param);
        }
    }

    /**
     * Reads the event's "channels" array into shareItems and dataMap, keyed by share type. Entries
     * without a non-empty "param" object, or with a name missing from typeMap, are skipped. A
     * repeated channel name replaces the earlier dataMap entry but adds a second ShareItem.
     */
    private void parseShareItem(JSONObject param) {
        // Reset before any early return, so callers always see an empty map for missing or empty
        // input.
        dataMap = new HashMap();
        if(param ==null) {
            return ;
        }
        JSONArray channels = H5Utils.getJSONArray(param, "channels", null);
        if (channels == null || channels.isEmpty()) {
            return;
        }
        int count = channels.size();
        for (int i = 0; i < count; i++) {
            JSONObject item = channels.getJSONObject(i);
            if (item == null || item.isEmpty()) {
                continue;
            }
            JSONObject value = item.getJSONObject("param");
            if (value == null || value.isEmpty()) {
                continue;
            }

            ShareChannelData data = new ShareChannelData(this);
            String channelName = H5Utils.getString(item, "name");
            String shareTitle  = H5Utils.getString(item, "title");
            data.resultData    = channelName;
            //default no thumb image
            data.thumbData     = null;
            // Fields are filled from differently named keys, and sendShareMsg reads them back the
            // same way. "title" goes to shareUrl (share title), "content" to title (body),
            // "imageUrl" to text, "localImageUrl" to summary, "contentType" to desc, "bizType" to
            // imageUrl, "memo" to link, "sign" to extraText, "maxSelect" to appId (default "1")
            // and "egg" to channelId.
            data.shareUrl      = H5Utils.getString(value, "title");
            data.iconUrl       = H5Utils.getString(value, "iconUrl");
            data.text          = H5Utils.getString(value, "imageUrl");
            data.summary       = H5Utils.getString(value, "localImageUrl");
            data.hasThumb      = H5Utils.getBoolean(value, "captureScreen", false);
            data.url           = H5Utils.getString(value, "url");
            data.content       = H5Utils.getString(value, "extData");
            data.title         = H5Utils.getString(value, "content");
            data.desc          = H5Utils.getString(value, "contentType");
            data.imageUrl      = H5Utils.getString(value, "bizType");
            data.link          = H5Utils.getString(value, "memo");
            data.onlySelectChannel = H5Utils.getBoolean(value, "onlySelectChannel", false);
            data.extraText     = H5Utils.getString(value, "sign");
            data.appId         = H5Utils.getString(value, "maxSelect", "1");
            data.channelId     = H5Utils.getString(value, "egg");
            // packageName holds the JSON text of "otherParams", or of "extraInfo" when that is
            // absent. sendShareMsg merges its keys into the share's extra info.
            if (value.getJSONObject("otherParams") != null) {
                data.packageName = value.getJSONObject("otherParams").toString();
            }
            if (TextUtils.isEmpty(data.packageName) && value.getJSONObject("extraInfo") != null) {
                data.packageName = value.getJSONObject("extraInfo").toString();
            }
            int shareType = getShareType(data.resultData);
            if (shareType <= 0) {
                H5Log.w(TAG, "not standard share channelName " + data.resultData);
            }else {
                // For ALP_TIME_LINE (2048), a missing iconUrl becomes an empty string, so the
                // value passed on is never null.
                if (shareType == 2048 && typeMap.containsKey("ALPTimeLine") && TextUtils.isEmpty(data.iconUrl)) {
                    data.iconUrl = "";
                }
                ShareItem shareItem = new ShareItem();
                shareItem.setShareType(shareType);
                if (!TextUtils.isEmpty(shareTitle)) {
                    shareItem.setName(shareTitle);
                }
                shareItems.add(shareItem);
                dataMap.put(shareType, data);
            }
        }
    }

    /**
     * Single-channel version of parseShareItem: channel "name", "title" and "param" are read from
     * the top level of the event parameters. It also reads "imageData" into subject, which only
     * this path sets, and sendShareMsg decodes it from Base64 into the image.
     */
    private void parseShareToChannel(JSONObject param) {
        dataMap = new HashMap();
        if(param ==null) {
            return ;
        }

        JSONObject value = H5Utils.getJSONObject(param, "param", null);
        if (value == null || value.isEmpty()) {
            return;
        }

        ShareChannelData data = new ShareChannelData(this);
        String channelName = H5Utils.getString(param, "name");
        String shareTitle  = H5Utils.getString(param, "title");
        data.resultData    = channelName;
        //default no thumb image
        data.thumbData     = null;
        data.shareUrl      = H5Utils.getString(value, "title");
        data.iconUrl       = H5Utils.getString(value, "iconUrl");
        data.text          = H5Utils.getString(value, "imageUrl");
        data.summary       = H5Utils.getString(value, "localImageUrl");
        // subject holds Base64 image data. sendShareMsg decodes it and uses the result as the
        // shared image.
        data.subject       = H5Utils.getString(value, "imageData");
        data.hasThumb      = H5Utils.getBoolean(value, "captureScreen", false);
        data.url           = H5Utils.getString(value, "url");
        data.content       = H5Utils.getString(value, "extData");
        data.title         = H5Utils.getString(value, "content");
        data.desc          = H5Utils.getString(value, "contentType");
        data.imageUrl      = H5Utils.getString(value, "bizType");
        data.link          = H5Utils.getString(value, "memo");
        data.onlySelectChannel = H5Utils.getBoolean(value, "onlySelectChannel", false);
        data.extraText     = H5Utils.getString(value, "sign");
        data.appId         = H5Utils.getString(value, "maxSelect", "1");
        data.channelId     = H5Utils.getString(value, "egg");
        if (value.getJSONObject("otherParams") != null) {
            data.packageName = value.getJSONObject("otherParams").toString();
        }
        if (TextUtils.isEmpty(data.packageName) && value.getJSONObject("extraInfo") != null) {
            data.packageName = value.getJSONObject("extraInfo").toString();
        }
        int shareType = getShareType(data.resultData);
        if (shareType <= 0) {
            H5Log.w(TAG, "not standard share channelName " + data.resultData);
        }else {
            if (shareType == 2048 && typeMap.containsKey("ALPTimeLine") && TextUtils.isEmpty(data.iconUrl)) {
                data.iconUrl = "";
            }
            ShareItem shareItem = new ShareItem();
            shareItem.setShareType(shareType);
            if (!TextUtils.isEmpty(shareTitle)) {
                shareItem.setName(shareTitle);
            }
            shareItems.add(shareItem);
            dataMap.put(shareType, data);
        }
    }
    /**
     * Entry point of the direct flow. It parses the channel data supplied by the page and checks
     * timeline permission. With exactly one channel it shares or reports at once; with several it
     * shows a dialog of those channels only.
     */
    public void share(H5Event event, Activity activity, H5BridgeContext bridgeContext, boolean onlyShareToChannel) {
        view                = activity.getWindow().getDecorView();
        h5Event             = event;
        lastBridgeContext   = bridgeContext;
        JSONObject param    = event.getParam();
        // Here bizType comes only from the event, defaulting to SHARE_TAG. The page params are not
        // consulted as they are in startShareInternal.
        String bizType      = H5Utils.getString(param, "bizType", SHARE_TAG);
        shareItems          = new ArrayList<ShareItem>();
        shareMenuList       = new ArrayList();
        if (onlyShareToChannel) {
            parseShareToChannel(param);
        }else {
            parseShareItem(param);
        }
        // Nothing is sent to the bridge when no channel could be parsed; the error is only logged.
        if (dataMap == null || dataMap.isEmpty()) {
            H5Log.e(TAG, "empty share info list");
            return;
        }
        H5Page h5page = null;
        if (event.getTarget() instanceof  H5Page) {
            h5page = (H5Page) event.getTarget();
        }
        String pageUrl = null;
        if (h5page != null) {
            pageUrl = h5page.getUrl();
        }
        Uri pageUri = H5UrlHelper.parseUrl(pageUrl);
        // Sharing to the timeline needs a page host that both lists of the timeline share config
        // match, as on the share panel; without the config no host has that right.
        if (pageUri != null && dataMap.containsKey(2048)
                && !(H5SharePanelProviderImp.isShareConfig(pageUri.getHost(), "defaultShareDomain")
                        && H5SharePanelProviderImp.isShareConfig(pageUri.getHost(), "whiteList"))) {
            // Refusal is answered with error 4 and the norightinvoke message, and nothing is
            // shared, even if other channels were requested alongside the timeline.
            String errorInfo = NebulaBiz.getResources().getString(R.string.norightinvoke);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", 4);
            jsonObject.put("errorMessage", errorInfo);
            bridgeContext.sendBridgeResult(jsonObject);
            return;
        }

        Context context = activity;
        // With "useContextOfTopActivity", the dialog uses the current top activity when one is
        // available, otherwise the calling activity.
        boolean useContext = param.getBooleanValue("useContextOfTopActivity");
        if (useContext) {
            Context c = (Context)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
            if (c != null) {
                H5Log.d(TAG, "useContextOfTopActivity is true case!");
                context = c;
            }
        }
        // A single channel skips the dialog. With its onlySelectChannel flag set, only the channel
        // name is reported; otherwise the share is sent directly.
        if (dataMap.size() == 1) {
            ShareChannelData shareChannelData = dataMap.values().iterator().next();
            if (shareChannelData != null) {
                if (shareChannelData.onlySelectChannel) {
                    returnShareResult(shareChannelData.resultData, bridgeContext, bizType);
                }else {
                    sendShareMsg(shareChannelData, bizType, lastBridgeContext, h5page);
                }
            }
        }else {
            // The dialog lists only the share types parsed from the event, in the same order, and
            // clicks go to ShareChannelItemClickListener.
            CommonShareService      shareTypeListService        = (CommonShareService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(CommonShareService.class.getName());
            List<Integer>           shareTypeList     = new ArrayList<Integer>();

            for (ShareItem shareItem:shareItems) {
                shareTypeList.add(shareItem.getShareType());
            }
            shareMenuList = shareTypeListService.getSharePopMenuItem(context, (ArrayList) shareTypeList);
            CommonShareDialog dlg = new CommonShareDialog(context, shareMenuList, H5SharePanelProviderImp.getProvideBy(h5page));
            dlg.setOnItemClickListener(new ShareChannelItemClickListener(this, bridgeContext, bizType, h5page));
            dlg.show();
        }
    }

    /**
     * Turns one channel's data into a ShareContent and shares it silently, either at once or after
     * an image download. It returns without reply when no ShareService is found or the data is
     * null.
     */
    final void sendShareMsg(ShareChannelData shareChannelData, String bizType, H5BridgeContext bridgeContext, H5Page h5page) {
        H5Log.d(TAG, "sendShareMsg() bizType: " + bizType);
        ShareService shareService = (ShareService) NebulaBiz.getExtServiceByInterface(ShareService.class.getName());
        if ((shareService == null) || (shareChannelData == null)) {
            return;
        }
        int shareType = getShareType(shareChannelData.resultData);
        boolean isWchatFriend = shareType == 8;
        // Only WEIXIN_FRIEND (type 8) limits a screen capture, to 29000 bytes. Every other channel
        // passes Integer.MAX_VALUE, which skips scaling and retries in getViewBitmap.
        int imgdataLimit = Integer.MAX_VALUE;
        if (isWchatFriend) {
            imgdataLimit = 29000;
        }
        ShareContent shareContent = new ShareContent();
        HashMap extraInfo = new HashMap();
        try {
            // A "maxSelect" value that is not a number is logged, and the key is left out instead
            // of failing the share.
            if (!TextUtils.isEmpty(shareChannelData.appId)) {
                extraInfo.put("maxSelect", Integer.parseInt(shareChannelData.appId));
            }
        } catch (NumberFormatException e) {
            H5Log.e(TAG, "exception detail", e);
        }
        extraInfo.put("bizMemo", shareChannelData.link);
        // A channel-level "bizType" overrides the call's bizType inside extra info.
        extraInfo.put("bizType", TextUtils.isEmpty(shareChannelData.imageUrl) ? bizType : shareChannelData.imageUrl);
        // 签名
        if (!TextUtils.isEmpty(shareChannelData.extraText)) {
            extraInfo.put("sign", shareChannelData.extraText);
        }
        if (!TextUtils.isEmpty(shareChannelData.channelId)) {
            extraInfo.put("egg", shareChannelData.channelId);
        }

        // otherParams or extraInfo entries are merged last, so they can replace maxSelect,
        // bizMemo, bizType, sign or egg set above.
        if (!TextUtils.isEmpty(shareChannelData.packageName)) {
            JSONObject packageNameJson = JSONObject.parseObject(shareChannelData.packageName);
            if (packageNameJson != null) {
                for (Map.Entry<String, Object> entry : packageNameJson.entrySet()) {
                    extraInfo.put(entry.getKey(), entry.getValue());
                }
            }
        }

        if (shareChannelData.url != null && shareChannelData.url.startsWith("alipays://")
            && (shareType == 1024 || shareType == 2048 || shareType == 8192)
            && !extraInfo.containsKey("alipayUrl")) {
            extraInfo.put("alipayUrl", shareChannelData.url);
            H5Log.d(TAG, "convert url(alipays://) ---> extraInfo.alipayUrl");
        }

        shareContent.setExtraInfo(extraInfo);
        shareContent.setUrl(shareChannelData.url);
        // shareUrl carries the channel's "title" and title its "content", following the key
        // mapping in the parse methods.
        shareContent.setTitle(shareChannelData.shareUrl);
        shareContent.setContent(shareChannelData.title);
        shareContent.setImgUrl(shareChannelData.text);
        shareContent.setIconUrl(shareChannelData.iconUrl);
        shareContent.setExtData(shareChannelData.content);
        if (!TextUtils.isEmpty(shareChannelData.subject)) {
            try {
                shareContent.setImage(Base64.decode(shareChannelData.subject));
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error(TAG, e);
            }
        }
        // For type 8 with no contentType given, the share is sent as an image.
        if (isWchatFriend && TextUtils.isEmpty(shareChannelData.desc)) {
            shareContent.setContentType("image");
        } else {
            shareContent.setContentType(shareChannelData.desc);
        }
        if (isWchatFriend && TextUtils.equals("yes", NebulaBiz.getConfig("h5_useShareWechatSpLogic")) && !TextUtils.isEmpty(shareChannelData.text)) {
            // 异步下载模式
            MultimediaImageService multimediaService = (MultimediaImageService) NebulaBiz.getExtServiceByInterface(MultimediaImageService.class.getName());
            // With the "h5_useShareWechatSpLogic" config set to "yes", a type 8 share with an
            // image URL downloads that image first. ThumbnailShareProcessor receives everything
            // needed to finish the share, and the synchronous steps below are skipped.
            multimediaService.loadImage(shareChannelData.text, null, null, new ThumbnailShareProcessor(this, extraInfo, shareContent, shareType, h5page, bizType, bridgeContext, shareService));
        } else {
            shareContent.setExtraInfo(extraInfo);
            // A screen capture is used only when no image URL was given, the channel asked for
            // "captureScreen", and a view was recorded by share or startShare.
            if (TextUtils.isEmpty(shareChannelData.text) && shareChannelData.hasThumb && view != null) {
                shareContent.setImage(getViewBitmap(view, imgdataLimit));
            }
            if (!TextUtils.isEmpty(shareChannelData.summary)) {
                shareContent.setLocalImageUrl(shareChannelData.summary);
            }
            // convertVirtualUrl may rewrite the link or "alipayUrl", so it runs after extra info
            // is complete and before the share is sent.
            convertVirtualUrl(shareContent, shareType, h5page);

            silentShare(bizType, bridgeContext, shareService, shareType, shareContent);
        }
    }

    /**
     * Rewrites links to the page's online host, or links starting with "alipay", into a loading
     * scheme from H5Utils.getShareLoadingScheme. Nothing changes when the page has no "onlineHost"
     * param.
     */
    public void convertVirtualUrl(ShareContent shareContent,int shareType ,H5Page h5Page) {
        if (h5Page == null) {
            return;
        }
        Bundle params = h5Page.getParams();
        String onLineDomain = H5Utils.getString(params, "onlineHost", "");
        String appId = H5Utils.getString(params, "appId", "");
        String newUrl ;
        if (!TextUtils.isEmpty(onLineDomain)) {
            String url = shareContent.getUrl();
            if (!TextUtils.isEmpty(url) && (url.startsWith(onLineDomain) || url.startsWith("alipay"))) {
                // appId comes from the page params, or is empty when absent.
                String loadingScheme = H5Utils.getShareLoadingScheme(url, appId, h5Page);
                H5Log.d(TAG,"generateAlipayScheme result " + loadingScheme);
                String shareName = getShareName(shareType);
                // For channels whose name does not start with "ALP" and an http link, the scheme
                // is URL-encoded into the "scheme" query parameter of a web redirect link.
                // Otherwise the raw scheme is used.
                if (shareName != null && !shareName.startsWith("ALP") && !url.startsWith("alipay")) {
                    newUrl = "https://ds.alipay.com/?scheme="+ H5UrlHelper.encode(loadingScheme);
                } else {
                    newUrl = loadingScheme;
                }
                // Channels not starting with "ALP" get the new link as the shared URL. ALP
                // channels and unknown types (null name) keep their URL, and the scheme goes into
                // "alipayUrl" instead, replacing any value set in sendShareMsg. For example, type
                // 8 maps to "Weixin" and has its URL replaced, while type 1024 "ALPContact" gets
                // alipayUrl.
                if (shareName != null && !shareName.startsWith("ALP")) {
                    shareContent.setUrl(newUrl);
                }else {
                    HashMap extraInfo = shareContent.getExtraInfo();
                    if (extraInfo == null) {
                        extraInfo = new HashMap();
                    }
                    extraInfo.put("alipayUrl", newUrl);
                    shareContent.setExtraInfo(extraInfo);
                }
            }
        }
    }
    /**
     * Reports a cancelled dialog as error 10 through the latest bridge context. Nothing is sent
     * when no share has started yet.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (lastBridgeContext != null) {
            JSONObject paramTmp = new JSONObject();
            paramTmp.put("error", 10);
            H5Log.e(TAG, "分享失败或取消");
            lastBridgeContext.sendBridgeResult(paramTmp);
        }
    }
}
