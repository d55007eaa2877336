/*
 * Builds and shows a share-channel picker, then hands the picked channel to ShareService, using
 * the "ShareChannelsConfig_Android" config. Each share overload looks up ConfigService and runs
 * the same steps: parseChannels reads the global channel names, parseBizChannels reads the names
 * for the given biz, and setShareOrder maps names to integer share types. The chosen list goes to
 * one of three dialog helpers, which build CommonShareDialog menu items through SharePopMenuHelper
 * and wire the click handling. The useDefaultChannels flag and the static
 * SharePopMenuHelper.shareTypeOrderList are shared state that each call overwrites, and so are
 * both listener fields. Any failure ends in a toast or a null result, and the exception is logged.
 */
package com.alipay.mobile.framework.service.common.share;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.common.share.ShareItem;
import com.alipay.mobile.common.share.widget.CommonShareDialog;
import com.alipay.mobile.common.share.SharePopMenuHelper;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ShareService;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Share entry points resolve which channels to offer from the "ShareChannelsConfig_Android"
 * config, show CommonShareDialog, and pass the picked channel to ShareService.
 * SharePopMenuHelper.shareTypeOrderList is static, and each call overwrites it.
 */
public class CommonShareServiceImpl extends CommonShareService {
    public static final String TAG = "CommonShareService";
    /**
     * Receives the completion and exception callbacks forwarded by the ShareService listener that
     * each dialog click installs. It keeps its value across share calls until it is set again.
     */
    public CommonShareActionListener shareActionListener;
    /**
     * Set by the overloads that take a listener and cleared by unRegisterShareItemSelectListener.
     * The 6-argument and 7-argument overloads leave whatever an earlier call stored here.
     */
    public CommonShareService.ShareItemSelectListener shareItemSelectListener;
    // Set when the config has no channel entry for the requested biz, so the global channel list applies.
    private boolean useDefaultChannels = false;

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }

    @Override
    public void setShareActionListener(CommonShareActionListener listener) {
        this.shareActionListener = listener;
    }

    /**
     * Shows a picker in which picks whose type appears in bizShareList go to the select listener
     * instead of being shared. Every failure inside the try block ends in the same toast.
     */
    @Override
    public void share(final Context ctx, View anchor, String title, final ShareContent shareContent, int[] bizShareList, final String bizName, HashMap extraMap, ShareItemSelectListener listener) {
        try {
            // Stored before the argument checks, so even a call that returns early replaces the
            // listener left by an earlier call.
            this.shareItemSelectListener = listener;
            LoggerFactory.getTraceLogger().info(TAG, "title = " + title + "|bizName = " + bizName);
            // Missing context, anchor or content returns without any toast.
            if (ctx == null || anchor == null || shareContent == null) {
                return;
            }
            if (TextUtils.isEmpty(bizName)) {
                return;
            }
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            final ConfigService configService = (ConfigService) microApplicationContext.findServiceByInterface(ConfigService.class.getName());
            if (configService == null) {
                LoggerFactory.getTraceLogger().error(TAG, "configService == null");
                // Without a config service, the helper's built-in typeList is offered, and
                // bizShareList still diverts matching picks.
                showShareDialogForBizList(ctx, shareContent, bizName, SharePopMenuHelper.typeList, bizShareList);
                return;
            }
            String configString = configService.getConfig("ShareChannelsConfig_Android");
            LoggerFactory.getTraceLogger().info(TAG, "config : " + configString);
            if (TextUtils.isEmpty(configString)) {
                showShareDialogForBizList(ctx, shareContent, bizName, SharePopMenuHelper.typeList, bizShareList);
                return;
            }
            // Null means the config has no non-empty channels array, and sharing is refused for
            // this call.
            ArrayList parseChannels = parseChannels(configString);
            if (parseChannels == null) {
                Toast.makeText(ctx, "分享功能暂不可用", Toast.LENGTH_LONG).show();
                return;
            }
            // The global order is stored in the static first. showShareDialogForBizList overwrites
            // it again with the final list it displays.
            SharePopMenuHelper.shareTypeOrderList = setShareOrder(parseChannels);
            // Must run before useDefaultChannels is read, because this call resets the flag and
            // may set it.
            ArrayList parseBizChannels = parseBizChannels(configString, bizName);
            // Null with the flag clear means the biz key exists but its value is empty or is not a
            // non-empty array, so sharing is refused.
            if (parseBizChannels == null && !this.useDefaultChannels) {
                Toast.makeText(ctx, "分享功能暂不可用", Toast.LENGTH_LONG).show();
                return;
            }
            // Reached either with a biz list, which replaces the global names, or with null and
            // the flag set, which keeps the global names. For example, the built-in config with
            // bizName "20000021" gives alp, weibo and sms.
            if (parseBizChannels != null || !this.useDefaultChannels) {
                parseChannels = parseBizChannels;
            }
            // setShareOrder drops names it does not know, so a list made only of unknown names
            // becomes empty and leads to the toast below.
            ArrayList arrayList = setShareOrder(parseChannels);
            if (arrayList.size() <= 0) {
                Toast.makeText(ctx, "分享功能暂不可用", Toast.LENGTH_LONG).show();
                return;
            }
            showShareDialogForBizList(ctx, shareContent, bizName, arrayList, bizShareList);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            Toast.makeText(ctx, "分享功能暂不可用", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows a picker in which each picked type may have its own ShareContent in contentMap,
     * falling back to shareContent. No bizShareList applies, so every pick is shared.
     */
    @Override
    public void share(final Context ctx, View anchor, String title, HashMap contentMap, final ShareContent shareContent, String bizName, HashMap extraMap) {
        LoggerFactory.getTraceLogger().info(TAG, "title = " + title + "|bizName = " + bizName);
        // These returns happen outside the try block. A toast appears only when contentMap is
        // null, and a missing bizName likewise toasts only then.
        if (ctx == null || anchor == null || (contentMap == null && shareContent == null)) {
            if (contentMap == null) {
                Toast.makeText(ctx, "分享功能暂不可用", Toast.LENGTH_SHORT).show();
                return;
            }
            return;
        } else if (TextUtils.isEmpty(bizName)) {
            if (contentMap == null) {
                Toast.makeText(ctx, "分享功能暂不可用", Toast.LENGTH_SHORT).show();
            }
            return;
        } else {
            try {
                MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                ConfigService configService = (ConfigService) microApplicationContext.findServiceByInterface(ConfigService.class.getName());
                if (configService == null) {
                    LoggerFactory.getTraceLogger().error(TAG, "configService == null");
                    // The default typeList is used when no config service is found, the same as in
                    // the other overloads.
                    showShareDialogWithContentMap(ctx, contentMap, shareContent, bizName, SharePopMenuHelper.typeList);
                    return;
                }
                String configString = configService.getConfig("ShareChannelsConfig_Android");
                LoggerFactory.getTraceLogger().info(TAG, "config : " + configString);
                if (TextUtils.isEmpty(configString)) {
                    showShareDialogWithContentMap(ctx, contentMap, shareContent, bizName, SharePopMenuHelper.typeList);
                    return;
                }
                ArrayList parseChannels = parseChannels(configString);
                if (parseChannels == null) {
                    Toast.makeText(ctx, "分享功能暂不可用", Toast.LENGTH_LONG).show();
                    return;
                }
                // Written to the static before the biz list is chosen.
                // showShareDialogWithContentMap then replaces it with the list it actually shows.
                SharePopMenuHelper.shareTypeOrderList = setShareOrder(parseChannels);
                ArrayList parseBizChannels = parseBizChannels(configString, bizName);
                if (parseBizChannels == null && !this.useDefaultChannels) {
                    Toast.makeText(ctx, "分享功能暂不可用", Toast.LENGTH_LONG).show();
                    return;
                }
                // Same choice as in the bizShareList overload: a biz list wins, and otherwise the
                // flag being set keeps the global names.
                if (parseBizChannels != null || !this.useDefaultChannels) {
                    parseChannels = parseBizChannels;
                }
                ArrayList arrayList = setShareOrder(parseChannels);
                if (arrayList.size() <= 0) {
                    Toast.makeText(ctx, "分享功能暂不可用", Toast.LENGTH_LONG).show();
                    return;
                }
                showShareDialogWithContentMap(ctx, contentMap, shareContent, bizName, arrayList);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error(TAG, e);
                Toast.makeText(ctx, "分享功能暂不可用", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Stores the listener, then delegates to the 7-argument overload. That overload's own argument
     * checks return before its try block, so this catch covers anything they throw.
     */
    @Override
    public void share(Context ctx, View anchor, String title, HashMap contentMap, ShareContent shareContent, String bizName, HashMap extraMap, ShareItemSelectListener listener) {
        try {
            this.shareItemSelectListener = listener;
            share(ctx, anchor, title, contentMap, shareContent, bizName, extraMap);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            Toast.makeText(ctx, "分享功能暂不可用", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Unlike the other overloads, an empty config does not fall back to typeList here. A built-in
     * JSON config is parsed instead, through the same steps.
     */
    @Override
    public void share(Context ctx, View anchor, String title, final ShareContent shareContent, String bizName, HashMap extraMap) {
        // Stays null when any argument check fails, so the method then does nothing at all.
        String channels = null;
        LoggerFactory.getTraceLogger().info(TAG, "title = " + title + "|bizName = " + bizName);
        // The config service lookup sits outside the try block below, so an exception thrown by it
        // is not turned into a toast here.
        if (ctx != null && anchor != null && shareContent != null && !TextUtils.isEmpty(bizName)) {
            ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
            String configString;
            if (configService == null) {
                LoggerFactory.getTraceLogger().error(TAG, "configService == null");
                showShareDialog(ctx, shareContent, bizName, SharePopMenuHelper.typeList);
                return;
            } else {
                configString = configService.getConfig("ShareChannelsConfig_Android");
            }
            // The built-in value has six global channels and per-biz lists for three keys. A biz
            // without its own key gets the six global channels.
            if (TextUtils.isEmpty(configString)) {
                // built-in channel config used when none is configured
                channels = "{\"channels\":[\"alp\",\"alpTimeline\",\"weibo\",\"wx\",\"qq\",\"sms\"],\"extraInfo\":{\"20000021\":[\"alp\",\"weibo\",\"sms\"],\"O2O_merchant\":[\"alp\",\"alpTimeline\",\"weibo\",\"wx\",\"qq\",\"sms\",\"cpLink\"],\"20000067\":[\"alp\",\"alpTimeline\",\"weibo\",\"dd\",\"wx\",\"qq\",\"sms\"]}}";
            } else {
                LoggerFactory.getTraceLogger().info(TAG, "config : " + configString);
                if (TextUtils.isEmpty(configString)) {
                    showShareDialog(ctx, shareContent, bizName, SharePopMenuHelper.typeList);
                } else {
                    channels = configString;
                }
            }
        }
        // Runs only when either the built-in JSON or a non-empty config string was chosen above.
        if (!TextUtils.isEmpty(channels)) {
            try {
                ArrayList parseChannels = parseChannels(channels);
                if (parseChannels == null) {
                    Toast.makeText(ctx, "分享功能暂不可用", Toast.LENGTH_LONG).show();
                    return;
                }
                SharePopMenuHelper.shareTypeOrderList = setShareOrder(parseChannels);
                // With the built-in JSON and bizName "20000067", the names alp, alpTimeline,
                // weibo, dd, wx, qq and sms map to types 1024, 2048, 4, 4096, 8, 512 and 2.
                ArrayList parseBizChannels = parseBizChannels(channels, bizName);
                if (parseBizChannels == null && !this.useDefaultChannels) {
                    Toast.makeText(ctx, "分享功能暂不可用", Toast.LENGTH_LONG).show();
                    return;
                }
                if (parseBizChannels != null || !this.useDefaultChannels) {
                    parseChannels = parseBizChannels;
                }
                // parseChannels is reused to hold the integer share types from here on.
                parseChannels = setShareOrder(parseChannels);
                if (parseChannels.size() <= 0) {
                    Toast.makeText(ctx, "分享功能暂不可用", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    showShareDialog(ctx, shareContent, bizName, parseChannels);
                    return;
                }
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error(TAG, e);
                Toast.makeText(ctx, "分享功能暂不可用", Toast.LENGTH_LONG).show();
                return;
            }
        }
    }

    @Override
    public void unRegisterShareItemSelectListener() {
        this.shareItemSelectListener = null;
    }

    /**
     * Turns a list of integer share types into popup menu items without showing a dialog. Returns
     * null for null input or any exception.
     */
    @Override
    public ArrayList getSharePopMenuItem(Context ctx, ArrayList shareKinds) {
        if (shareKinds == null) {
            return null;
        }
        try {
            // shareKinds must hold Integer share types, not channel names, and it replaces the
            // shared static order list.
            SharePopMenuHelper.shareTypeOrderList = shareKinds;
            int[] shareMode = new int[SharePopMenuHelper.shareTypeOrderList.size()];
            ArrayList itemList = new ArrayList();
            for (int index = 0; index < SharePopMenuHelper.shareTypeOrderList.size(); index++) {
                try {
                    // An entry that is not an Integer is logged and leaves 0 in its slot, so that
                    // item is created with type 0.
                    shareMode[index] = ((Integer) SharePopMenuHelper.shareTypeOrderList.get(index)).intValue();
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error(TAG, e.toString());
                }
                ShareItem item = new ShareItem();
                item.setShareType(shareMode[index]);
                itemList.add(item);
            }
            return SharePopMenuHelper.getSharePopList(ctx, itemList);
        } catch (Throwable e2) {
            LoggerFactory.getTraceLogger().error(TAG, e2);
            return null;
        }
    }

    /**
     * Returns the global channel names, or null whenever any step finds nothing usable. Exceptions
     * from parsing are not caught here and reach the caller's catch.
     */
    private static ArrayList parseChannels(String configString) {
        if (TextUtils.isEmpty(configString)) {
            return null;
        }
        JSONObject obj = JSONObject.parseObject(configString);
        if (obj == null) {
            return null;
        }
        // The "channels" value is read as text and parsed again as a JSON array, so it must be an
        // array of strings.
        String channel = obj.getString("channels");
        if (TextUtils.isEmpty(channel)) {
            return null;
        }
        JSONArray channelsArray = JSONArray.parseArray(channel);
        if (channelsArray == null) {
            return null;
        }
        int detectSize = channelsArray.size();
        // An empty array is treated the same as a missing one, so callers never get an empty name
        // list from here.
        if (detectSize <= 0) {
            return null;
        }
        ArrayList<String> mChannels = new ArrayList();
        String str = null;
        for (int i = 0; i < detectSize; i++) {
            // Order and duplicates are kept exactly as configured, and setShareOrder preserves
            // that order.
            str = channelsArray.getString(i);
            mChannels.add(str);
            LoggerFactory.getTraceLogger().info(TAG, "add config channel : " + str);
        }
        return mChannels;
    }

    /**
     * Returns the channel names listed under extraInfo[bizName]. The two kinds of null differ.
     * When extraInfo is missing or unusable, or has no key for bizName, the flag is set and the
     * caller falls back to the global channels. When the key exists but is empty or not a
     * non-empty array, the result is null and the flag is clear.
     */
    private ArrayList parseBizChannels(String configString, String bizName) {
        int detectSize;
        int i;
        String bizChannelInfo = null;
        // Cleared first so an earlier call's value never carries over. The two early returns
        // below, for empty or unparseable config, leave it clear, and callers then refuse sharing.
        this.useDefaultChannels = false;
        if (TextUtils.isEmpty(configString)) {
            return null;
        }
        JSONObject obj = JSONObject.parseObject(configString);
        if (obj == null) {
            return null;
        }
        String bizChannel = obj.getString("extraInfo");
        if (TextUtils.isEmpty(bizChannel)) {
            this.useDefaultChannels = true;
            return null;
        }
        JSONObject bizChannelInfoObject = JSONObject.parseObject(bizChannel);
        if (bizChannelInfoObject == null) {
            this.useDefaultChannels = true;
            return null;
        } else if (bizChannelInfoObject.containsKey(bizName)) {
            bizChannelInfo = bizChannelInfoObject.getString(bizName);
            if (TextUtils.isEmpty(bizChannelInfo)) {
                return null;
            }
            JSONArray bizChannelArray = JSONArray.parseArray(bizChannelInfo);
            if (bizChannelArray == null) {
                return null;
            }
            detectSize = bizChannelArray.size();
            if (detectSize <= 0) {
                return null;
            }
            ArrayList<String> mBizChannels = new ArrayList();
            String str = null;
            // Example: an extraInfo entry of ["alp","sms"] for this biz returns those two names in
            // that order.
            for (i = 0; i < detectSize; i++) {
                str = bizChannelArray.getString(i);
                mBizChannels.add(str);
                LoggerFactory.getTraceLogger().info(TAG, "add biz channel : " + str);
            }
            return mBizChannels;
        } else {
            this.useDefaultChannels = true;
            return null;
        }
    }

    /**
     * Builds the menu from shareTypeOrderList and shows a dialog. On click it resolves the content
     * for the picked type from contentMap, falling back to shareContent, and calls silentShare.
     */
    private void showShareDialogWithContentMap(final Context ctx, final HashMap contentMap, final ShareContent shareContent, final String bizName, ArrayList shareTypeOrderList) {
        // The static must be replaced before the loop, because the loop reads the list back
        // through that field.
        SharePopMenuHelper.shareTypeOrderList = shareTypeOrderList;
        int[] shareMode = new int[SharePopMenuHelper.shareTypeOrderList.size()];
        ArrayList<ShareItem> itemList = new ArrayList();
        for (int index = 0; index < SharePopMenuHelper.shareTypeOrderList.size(); index++) {
            try {
                // A non-Integer entry is logged and leaves 0 in its slot, so the item is still
                // added, with type 0.
                shareMode[index] = ((Integer) SharePopMenuHelper.shareTypeOrderList.get(index)).intValue();
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, e.toString());
            }
            ShareItem item = new ShareItem();
            item.setShareType(shareMode[index]);
            itemList.add(item);
        }
        // Clicks read the type back from this menu list by position, so positions refer to
        // sharePopList and not to shareTypeOrderList.
        final ArrayList<PopMenuItem> sharePopList = SharePopMenuHelper.getSharePopList(ctx, itemList);
        CommonShareDialog shareDialog = new CommonShareDialog(ctx, sharePopList);
        shareDialog.setOnItemClickListener(new CommonShareDialog.OnItemClickListener() {
            public void onItemClick(int position) {
                ShareContent sc;
                final int currentShareType = sharePopList.get(position).getType();
                // Each pick logs a START monitor event carrying the share type, which is paired
                // with the SUCC or FAIL event sent from the action listener.
                Performance performance = new Performance();
                performance.setSubType("DQM_SDK");
                performance.setParam1("DQM_SDK_SHARE");
                performance.setParam2("START");
                if (!TextUtils.isEmpty(String.valueOf(currentShareType))) {
                    performance.setParam3(String.valueOf(currentShareType));
                }
                LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
                // ShareService is looked up on every click. The select listener is notified before
                // any content check, so it hears about picks that later fail.
                ShareService shareService = (ShareService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ShareService.class.getName());
                if (CommonShareServiceImpl.this.shareItemSelectListener != null) {
                    CommonShareServiceImpl.this.shareItemSelectListener.onShareItemSelected(currentShareType, bizName);
                }
                // Each click installs a new listener on ShareService. The listener reads
                // shareActionListener when a callback arrives, so a listener set after the click
                // still receives the result.
                shareService.setShareActionListener(new ShareService.ShareActionListener() {
                    public void onComplete(int shareType) {
                        if (CommonShareServiceImpl.this.shareActionListener != null) {
                            CommonShareServiceImpl.this.shareActionListener.onComplete(shareType);
                        }
                        Performance perf = new Performance();
                        perf.setSubType("DQM_SDK");
                        perf.setParam1("DQM_SDK_SHARE");
                        perf.setParam2("SUCC");
                        if (!TextUtils.isEmpty(String.valueOf(shareType))) {
                            perf.setParam3(String.valueOf(shareType));
                        }
                        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, perf);
                    }

                    public void onException(int shareType, ShareException exception) {
                        if (CommonShareServiceImpl.this.shareActionListener != null) {
                            CommonShareServiceImpl.this.shareActionListener.onException(shareType, exception);
                        }
                        Performance perf = new Performance();
                        perf.setSubType("DQM_SDK");
                        perf.setParam1("DQM_SDK_SHARE");
                        perf.setParam2("FAIL");
                        if (!TextUtils.isEmpty(String.valueOf(shareType))) {
                            perf.setParam3(String.valueOf(shareType));
                        }
                        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, perf);
                    }
                });
                if (contentMap != null) {
                    // contentMap is keyed by share type, and the int is boxed to Integer for the
                    // lookup, so the keys must be Integer. For type 4, which setShareOrder gives
                    // to "weibo", a missing entry fails instead of falling back. For example, type
                    // 8 with no entry uses shareContent.
                    sc = (ShareContent) contentMap.get(currentShareType);
                    if (4 == currentShareType && sc == null) {
                        Toast.makeText(ctx, "分享失败", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (sc == null) {
                        sc = shareContent;
                    }
                } else {
                    sc = shareContent;
                }
                // The fallback can still be null when only contentMap was passed in.
                if (sc == null) {
                    Toast.makeText(ctx, "分享失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                shareService.silentShare(sc, currentShareType, bizName);
            }
        });
        shareDialog.show();
    }

    /**
     * Same menu building and click handling as the contentMap variant, but every pick shares the
     * single shareContent after notifying the select listener.
     */
    private void showShareDialog(final Context ctx, final ShareContent shareContent, final String bizName, ArrayList shareTypeOrderList) {
        SharePopMenuHelper.shareTypeOrderList = shareTypeOrderList;
        int[] shareMode = new int[SharePopMenuHelper.shareTypeOrderList.size()];
        ArrayList<ShareItem> itemList = new ArrayList();
        for (int index = 0; index < SharePopMenuHelper.shareTypeOrderList.size(); index++) {
            try {
                shareMode[index] = ((Integer) SharePopMenuHelper.shareTypeOrderList.get(index)).intValue();
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, e.toString());
            }
            ShareItem item = new ShareItem();
            item.setShareType(shareMode[index]);
            itemList.add(item);
        }
        // Clicks index into this menu list, so the types come from the built menu items.
        final ArrayList<PopMenuItem> sharePopList = SharePopMenuHelper.getSharePopList(ctx, itemList);
        CommonShareDialog shareDialog = new CommonShareDialog(ctx, sharePopList);
        shareDialog.setOnItemClickListener(new CommonShareDialog.OnItemClickListener() {
            public void onItemClick(int position) {
                final int currentShareType = sharePopList.get(position).getType();
                Performance performance = new Performance();
                performance.setSubType("DQM_SDK");
                performance.setParam1("DQM_SDK_SHARE");
                performance.setParam2("START");
                if (!TextUtils.isEmpty(String.valueOf(currentShareType))) {
                    performance.setParam3(String.valueOf(currentShareType));
                }
                LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
                ShareService shareService = (ShareService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ShareService.class.getName());
                if (CommonShareServiceImpl.this.shareItemSelectListener != null) {
                    CommonShareServiceImpl.this.shareItemSelectListener.onShareItemSelected(currentShareType, bizName);
                }
                shareService.setShareActionListener(new ShareService.ShareActionListener() {
                    public void onComplete(int shareType) {
                        if (CommonShareServiceImpl.this.shareActionListener != null) {
                            CommonShareServiceImpl.this.shareActionListener.onComplete(shareType);
                        }
                        Performance perf = new Performance();
                        perf.setSubType("DQM_SDK");
                        perf.setParam1("DQM_SDK_SHARE");
                        perf.setParam2("SUCC");
                        if (!TextUtils.isEmpty(String.valueOf(shareType))) {
                            perf.setParam3(String.valueOf(shareType));
                        }
                        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, perf);
                    }

                    public void onException(int shareType, ShareException exception) {
                        if (CommonShareServiceImpl.this.shareActionListener != null) {
                            CommonShareServiceImpl.this.shareActionListener.onException(shareType, exception);
                        }
                        Performance perf = new Performance();
                        perf.setSubType("DQM_SDK");
                        perf.setParam1("DQM_SDK_SHARE");
                        perf.setParam2("FAIL");
                        if (!TextUtils.isEmpty(String.valueOf(shareType))) {
                            perf.setParam3(String.valueOf(shareType));
                        }
                        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, perf);
                    }
                });
                // shareContent is captured when the dialog is built. The public callers have
                // already rejected null, so this branch covers direct internal use only.
                if (shareContent == null) {
                    Toast.makeText(ctx, "分享失败", Toast.LENGTH_SHORT).show();
                } else {
                    shareService.silentShare(shareContent, currentShareType, bizName);
                }
            }
        });
        shareDialog.show();
    }

    /**
     * Like showShareDialog, except that picks whose type is in bizShareList go only to the select
     * listener and are not shared.
     */
    private void showShareDialogForBizList(final Context ctx, final ShareContent shareContent, final String bizName, ArrayList shareTypeOrderList, final int[] bizShareList) {
        SharePopMenuHelper.shareTypeOrderList = shareTypeOrderList;
        int[] shareMode = new int[SharePopMenuHelper.shareTypeOrderList.size()];
        ArrayList<ShareItem> itemList = new ArrayList();
        for (int index = 0; index < SharePopMenuHelper.shareTypeOrderList.size(); index++) {
            try {
                shareMode[index] = ((Integer) SharePopMenuHelper.shareTypeOrderList.get(index)).intValue();
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, e.toString());
            }
            ShareItem item = new ShareItem();
            item.setShareType(shareMode[index]);
            itemList.add(item);
        }
        final ArrayList<PopMenuItem> sharePopList = SharePopMenuHelper.getSharePopList(ctx, itemList);
        CommonShareDialog shareDialog = new CommonShareDialog(ctx, sharePopList);
        shareDialog.setOnItemClickListener(new CommonShareDialog.OnItemClickListener() {
            public void onItemClick(int position) {
                boolean find = false;
                final int currentShareType = sharePopList.get(position).getType();
                Performance performance = new Performance();
                performance.setSubType("DQM_SDK");
                performance.setParam1("DQM_SDK_SHARE");
                performance.setParam2("START");
                if (!TextUtils.isEmpty(String.valueOf(currentShareType))) {
                    performance.setParam3(String.valueOf(currentShareType));
                }
                LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
                ShareService shareService = (ShareService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ShareService.class.getName());
                // share types listed by the biz are handed to the select listener instead of being shared here
                if (bizShareList != null) {
                    // A linear scan that stops at the first match. Null or empty bizShareList
                    // means every pick is shared.
                    int leng = bizShareList.length;
                    if (leng > 0) {
                        for (int i = 0; i < leng; i++) {
                            if (bizShareList[i] == currentShareType) {
                                find = true;
                                break;
                            }
                        }
                    }
                }
                // A diverted pick installs no action listener and does not call silentShare. With
                // no select listener registered, such a click only logs the START event. For
                // example, bizShareList {8} and a pick of type 8 calls the listener with (8,
                // bizName).
                if (find) {
                    if (CommonShareServiceImpl.this.shareItemSelectListener != null) {
                        CommonShareServiceImpl.this.shareItemSelectListener.onShareItemSelected(currentShareType, bizName);
                        return;
                    }
                    return;
                }
                // Only picks that are not diverted reach this point. Unlike showShareDialog, the
                // select listener is not told about them.
                shareService.setShareActionListener(new ShareService.ShareActionListener() {
                    public void onComplete(int shareType) {
                        if (CommonShareServiceImpl.this.shareActionListener != null) {
                            CommonShareServiceImpl.this.shareActionListener.onComplete(shareType);
                        }
                        Performance perf = new Performance();
                        perf.setSubType("DQM_SDK");
                        perf.setParam1("DQM_SDK_SHARE");
                        perf.setParam2("SUCC");
                        if (!TextUtils.isEmpty(String.valueOf(shareType))) {
                            perf.setParam3(String.valueOf(shareType));
                        }
                        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, perf);
                    }

                    public void onException(int shareType, ShareException exception) {
                        if (CommonShareServiceImpl.this.shareActionListener != null) {
                            CommonShareServiceImpl.this.shareActionListener.onException(shareType, exception);
                        }
                        Performance perf = new Performance();
                        perf.setSubType("DQM_SDK");
                        perf.setParam1("DQM_SDK_SHARE");
                        perf.setParam2("FAIL");
                        if (!TextUtils.isEmpty(String.valueOf(shareType))) {
                            perf.setParam3(String.valueOf(shareType));
                        }
                        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, perf);
                    }
                });
                if (shareContent == null) {
                    Toast.makeText(ctx, "分享失败", Toast.LENGTH_SHORT).show();
                } else {
                    shareService.silentShare(shareContent, currentShareType, bizName);
                }
            }
        });
        shareDialog.show();
    }

    /**
     * Maps channel names to integer share types, keeping input order and duplicates and skipping
     * unknown names. For example, ["sms","foo","qq"] gives [2, 512]. A null entry throws
     * NullPointerException, which every caller shown catches as Throwable.
     */
    public ArrayList setShareOrder(ArrayList shareCfg) {
        ArrayList<Integer> channelOrder = new ArrayList();
        String channel = null;
        for (int i = 0; i < shareCfg.size(); i++) {
            channel = (String) shareCfg.get(i);
            if (channel.equals("sms")) {
                channelOrder.add(Integer.valueOf(2));
            } else if (channel.equals("weibo")) {
                channelOrder.add(Integer.valueOf(4));
            } else if (channel.equals("wx")) {
                channelOrder.add(Integer.valueOf(8));
            } else if (channel.equals("wxTimeline")) {
                channelOrder.add(Integer.valueOf(16));
            } else if (channel.equals("cpLink")) {
                channelOrder.add(Integer.valueOf(32));
            } else if (channel.equals("selrovel")) {
                channelOrder.add(Integer.valueOf(64));
            } else if (channel.equals("selrovelSpace")) {
                channelOrder.add(Integer.valueOf(128));
            } else if (channel.equals("qqzone")) {
                channelOrder.add(Integer.valueOf(256));
            } else if (channel.equals("qq")) {
                channelOrder.add(Integer.valueOf(512));
            } else if (channel.equals("alp")) {
                channelOrder.add(Integer.valueOf(1024));
            } else if (channel.equals("alpTimeline")) {
                channelOrder.add(Integer.valueOf(2048));
            } else if (channel.equals("dd")) {
                channelOrder.add(Integer.valueOf(4096));
            } else if (channel.equals("alpCommunity")) {
                channelOrder.add(Integer.valueOf(8192));
            } else if (channel.equals("alipay")) {
                channelOrder.add(Integer.valueOf(16384));
            } else if (channel.equals("wxext")) {
                channelOrder.add(Integer.valueOf(32768));
            } else if (channel.equals("wxext2")) {
                channelOrder.add(Integer.valueOf(32769));
            }
        }
        return channelOrder;
    }

    /**
     * Returns the integer share types that would be offered to bizName. The names
     * "AskFuCard_Android" and "NewYearXiuXiu_Android" fall back to their own helper lists on every
     * failure path.
     */
    @Override
    public ArrayList getShareTypeList(Context ctx, String bizName) {
        if (ctx == null || TextUtils.isEmpty(bizName)) {
            return null;
        }
        ArrayList arrayList;
        try {
            // Reset here as well as in parseBizChannels, so the exception path below never sees a
            // value left by an earlier call.
            this.useDefaultChannels = false;
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            ConfigService configService = (ConfigService) microApplicationContext.findServiceByInterface(ConfigService.class.getName());
            if (configService == null) {
                LoggerFactory.getTraceLogger().error(TAG, "configService == null");
                if ("AskFuCard_Android".equals(bizName)) {
                    return SharePopMenuHelper.fukaTypeList;
                }
                if ("NewYearXiuXiu_Android".equals(bizName)) {
                    return SharePopMenuHelper.xiuxiuTypeList;
                }
                // With no config service, ordinary biz names get the helper's default typeList
                // rather than null.
                return SharePopMenuHelper.typeList;
            }
            String configString = configService.getConfig("ShareChannelsConfig_Android");
            LoggerFactory.getTraceLogger().info(TAG, "config : " + configString);
            if (TextUtils.isEmpty(configString)) {
                if ("AskFuCard_Android".equals(bizName)) {
                    return SharePopMenuHelper.fukaTypeList;
                }
                if ("NewYearXiuXiu_Android".equals(bizName)) {
                    return SharePopMenuHelper.xiuxiuTypeList;
                }
                return SharePopMenuHelper.typeList;
            }
            arrayList = parseChannels(configString);
            if (arrayList == null) {
                if ("AskFuCard_Android".equals(bizName)) {
                    return SharePopMenuHelper.fukaTypeList;
                }
                if ("NewYearXiuXiu_Android".equals(bizName)) {
                    return SharePopMenuHelper.xiuxiuTypeList;
                }
                // Unlike the no-config case, a config without a usable channels array gives
                // ordinary biz names null.
                return null;
            }
            // Overwrites the shared static even though no dialog is shown, so this call changes
            // the order that later menu building reads.
            SharePopMenuHelper.shareTypeOrderList = setShareOrder(arrayList);
            ArrayList parseBizChannels = parseBizChannels(configString, bizName);
            if (parseBizChannels == null && !this.useDefaultChannels) {
                if ("AskFuCard_Android".equals(bizName)) {
                    return SharePopMenuHelper.fukaTypeList;
                }
                if ("NewYearXiuXiu_Android".equals(bizName)) {
                    return SharePopMenuHelper.xiuxiuTypeList;
                }
                return null;
            } else if (parseBizChannels == null && this.useDefaultChannels) {
                if ("AskFuCard_Android".equals(bizName)) {
                    return SharePopMenuHelper.fukaTypeList;
                }
                if ("NewYearXiuXiu_Android".equals(bizName)) {
                    return SharePopMenuHelper.xiuxiuTypeList;
                }
            } else {
                arrayList = parseBizChannels;
            }
            // If every configured name is unknown, the mapped list is empty, and ordinary biz
            // names get null below.
            arrayList = setShareOrder(arrayList);
            if (arrayList.size() > 0) {
                return arrayList;
            }
            if ("AskFuCard_Android".equals(bizName)) {
                return SharePopMenuHelper.fukaTypeList;
            }
            if ("NewYearXiuXiu_Android".equals(bizName)) {
                return SharePopMenuHelper.xiuxiuTypeList;
            }
            return null;
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            if ("AskFuCard_Android".equals(bizName)) {
                return SharePopMenuHelper.fukaTypeList;
            }
            if ("NewYearXiuXiu_Android".equals(bizName)) {
                return SharePopMenuHelper.xiuxiuTypeList;
            }
            return null;
        }
    }
}
