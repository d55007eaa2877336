/*
 * Bridges NFC operations to H5 pages. A page sends the nfch5plugin action with a method name in
 * its parameters, and the plugin passes the call to the looked-up NFCService or reads the tag
 * carried by NFCEntry's stored intent. It replies with a JSON object whose result field holds the
 * value, or false on failure. onInitialize fetches the service, and onPrepare subscribes to the
 * NFC action and to four page navigation actions. handleEvent records the page and its activity
 * before dispatching, and interceptEvent tracks the page URL as pages open and close; currentPage
 * and currentUrl are static, so every instance shares them.
 */
package com.alipay.mobile.nfc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.NFCService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nfc.ui.NFCEntry;

public class NfcH5Plugin extends H5SimplePlugin {

    public static final String tag = NfcH5Plugin.class.getSimpleName();

    /**
     * These are the action names subscribed in onPrepare: the first carries NFC method calls, and
     * the other four are page navigation events used only to keep currentUrl up to date.
     */
    private static final String H5_NFC_OPENNFC = "nfch5plugin";
    private static final String H5_PAGE_OPENURL = "h5PageShouldLoadUrl";
    private static final String H5_PAGE_CLOSEURL = "h5PageShowClose";
    private static final String H5_BACKBUTTON_CLICK = "h5ToolbarBack";
    private static final String H5_BACK_KEY = "h5PagePhysicalBack";


    /**
     * This is static, so all plugin instances share it; it is set on each handled or intercepted
     * event, cleared in onRelease, and read by register and unregister to get the page URL.
     */
    public static H5Page currentPage = null;
    /**
     * It is set in handleEvent only when the page context is an Activity, otherwise it keeps its
     * earlier value; onRelease clears it.
     */
    Activity activity;
    NFCService nfcService;
    /**
     * This is the last known page URL: set on a URL load and by register and unregister, and set
     * to null on close or back events.
     */
    public static String currentUrl;
    /**
     * Each tag-reading method overwrites it with the tag from NFCEntry's stored intent.
     */
    private Tag nfcTag;

    /**
     * Every reply to the page uses this shape, so true becomes {"result":true}.
     */
    private static JSONObject wrapResult(Object result) {
        JSONObject ret = new JSONObject();
        ret.put("result", result);
        return ret;
    }

    /**
     * Renders bytes as lower-case hex, two digits per byte: masking with 0xFF turns byte -1 into
     * 255, giving "ff", and byte 5 gives "5", padded to "05". Returns null for null or empty
     * input.
     */
    private static String toHexString(byte[] paramArray) {
        String str = null;
        StringBuilder sb = new StringBuilder("");
        if (paramArray != null && paramArray.length > 0) {
            for (int i = 0; i < paramArray.length; ++i) {

                str = Integer.toHexString(paramArray[i] & 0xFF);
                if (str.length() < 2) {
                    sb.append(0);
                }
                sb.append(str);
            }
            return sb.toString();
        }
        return null;
    }

    // Each method reports false to the page when it fails; if even that fails, the outer catch logs it.
    private boolean handleNfcMethod(H5Event h5Event, H5BridgeContext h5BridgeContext) {

        // Without a bridge context there is nowhere to send a reply, so the call ends here with
        // only a log.
        if (h5Event == null || h5BridgeContext == null) {
            LoggerFactory.getTraceLogger().error(tag, "event == null");
            return false;
        }
        JSONObject params = h5Event.getParam();
        if (params == null) {
            LoggerFactory.getTraceLogger().error(tag, "params == null");
            return false;
        }

        // Each branch below catches its own exceptions and answers false; every branch, and the
        // method as a whole, returns false.
        try {
            String action = params.getString("method");

            LoggerFactory.getTraceLogger().error(tag, "method = " + action);
            if (TextUtils.isEmpty(action)) {
                h5BridgeContext.sendBridgeResult(wrapResult(false));
                return false;
            }

            // No reply is sent here.
            if (nfcService == null) {

                return false;
            }

            if (action.equals("hasFeatureNfc")) {
                try {
                    boolean ret = nfcService.hasFeatureNfc(activity);
                    h5BridgeContext.sendBridgeResult(wrapResult(ret));
                } catch (Exception e) {
                    h5BridgeContext.sendBridgeResult(wrapResult(false));
                }
                return false;
            }
            if (action.equals("isNfcEnable")) {
                try {
                    boolean ret = nfcService.isNfcEnable(activity);
                    h5BridgeContext.sendBridgeResult(wrapResult(ret));
                } catch (Exception e) {
                    h5BridgeContext.sendBridgeResult(wrapResult(false));
                }
                return false;
            }
            // Reports true once the NFC settings screen has been started, and false if there is no
            // activity or the device lacks NFC.
            if (action.equals("openNfcSettings")) {
                try {
                    boolean ret = false;
                    if (activity != null && nfcService.hasFeatureNfc(activity)) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_NFC_SETTINGS);
                        activity.startActivity(intent);
                        ret = true;
                    }
                    h5BridgeContext.sendBridgeResult(wrapResult(ret));
                } catch (Exception e) {
                    h5BridgeContext.sendBridgeResult(wrapResult(false));
                }
                return false;
            }
            if (action.equals("isAlipayNfcEnable")) {
                try {
                    boolean ret = nfcService.isAlipayNfcEnable(activity);
                    h5BridgeContext.sendBridgeResult(wrapResult(ret));
                } catch (Exception e) {
                    h5BridgeContext.sendBridgeResult(wrapResult(false));
                }
                return false;
            }
            // A true result only means enableAlipayNfc did not throw.
            if (action.equals("enableAlipayNfc")) {
                try {
                    nfcService.enableAlipayNfc(activity);
                    h5BridgeContext.sendBridgeResult(wrapResult(true));
                } catch (Exception e) {
                    h5BridgeContext.sendBridgeResult(wrapResult(false));
                }
                return false;
            }
            // Expects key and cmd parameters. cmd is hex such as "00A4", decoded to bytes 0x00
            // 0xA4, and the service's response bytes return as a lower-case hex string, or as a
            // null result when the response is null or empty.
            if (action.equals("transceive")) {
                try {
                    String keyName = "key";
                    // A missing key makes getString return null, so toString throws and the branch
                    // answers false.
                    String param1 = params.getString(keyName).toString();
                    String command = params.getString("cmd").toString();
                    byte[] commandBytes = hexToBytes(command);
                    byte[] rt = nfcService.processCommandApdu(param1, commandBytes);
                    h5BridgeContext.sendBridgeResult(wrapResult(toHexString(rt)));
                } catch (Exception e) {
                    h5BridgeContext.sendBridgeResult(wrapResult(false));
                }
                return false;
            }
            if (action.equals("isConnected")) {
                try {
                    String keyName = "key";
                    String param1 = params.getString(keyName).toString();
                    boolean rt = nfcService.isConnected(param1);
                    h5BridgeContext.sendBridgeResult(wrapResult(rt));
                } catch (Exception e) {
                    h5BridgeContext.sendBridgeResult(wrapResult(false));
                }
                return false;
            }
            // Hands the service the extras of the intent last stored in NFCEntry, then connects
            // with the same key; if no intent is stored, getExtras throws and the page gets false.
            if (action.equals("connect")) {
                try {
                    String keyName = "key";
                    Intent intent = NFCEntry.nfcIntent;
                    String param1 = params.getString(keyName).toString();
                    nfcService.preLoad(param1, intent.getExtras());
                    nfcService.connect(param1);
                    h5BridgeContext.sendBridgeResult(wrapResult(true));
                } catch (Exception e) {
                    h5BridgeContext.sendBridgeResult(wrapResult(false));
                }
                return false;
            }
            if (action.equals("close")) {
                try {
                    String keyName = "key";
                    String param1 = params.getString(keyName).toString();
                    nfcService.close(param1);
                    h5BridgeContext.sendBridgeResult(wrapResult(true));
                } catch (Exception e) {
                    h5BridgeContext.sendBridgeResult(wrapResult(false));
                }
                return false;
            }

            // The tag-reading methods below take the tag from the EXTRA_TAG extra of NFCEntry's
            // stored intent, not from the service, so they see whatever tag that intent last
            // carried.
            if (action.equals("getId")) {
                try {
                    String param1 = null;
                    nfcTag = NFCEntry.nfcIntent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
                    param1 = toHexString(nfcTag.getId());
                    h5BridgeContext.sendBridgeResult(wrapResult(param1));
                } catch (Exception e) {
                    h5BridgeContext.sendBridgeResult(wrapResult(false));
                }
                return false;
            }

            // IsoDep.get returns null for a tag without IsoDep support, so the next call throws
            // and the page gets false.
            if (action.equals("getHistoricalBytes")) {
                try {
                    String param1 = null;
                    nfcTag = NFCEntry.nfcIntent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
                    param1 = toHexString(IsoDep.get(nfcTag).getHistoricalBytes());

                    h5BridgeContext.sendBridgeResult(wrapResult(param1));
                } catch (Exception e) {
                    h5BridgeContext.sendBridgeResult(wrapResult(false));
                }
                return false;
            }

            // The timeout is in milliseconds, as in the Android IsoDep API, and is sent as a
            // number.
            if (action.equals("getTimeout")) {
                try {
                    int param1;
                    nfcTag = NFCEntry.nfcIntent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
                    IsoDep isoDep = IsoDep.get(nfcTag);
                    param1 = isoDep.getTimeout();

                    h5BridgeContext.sendBridgeResult(wrapResult(param1));
                } catch (Exception e) {
                    h5BridgeContext.sendBridgeResult(wrapResult(false));
                }
                return false;
            }

            // The timeout parameter must be a decimal integer string; anything else fails parseInt
            // and answers false.
            if (action.equals("setTimeout")) {
                try {
                    String key = "timeout";
                    String param1 = params.getString(key).toString();
                    nfcTag = NFCEntry.nfcIntent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
                    IsoDep isoDep = IsoDep.get(nfcTag);
                    isoDep.setTimeout(Integer.parseInt(param1));

                    h5BridgeContext.sendBridgeResult(wrapResult(true));
                } catch (Exception e) {
                    h5BridgeContext.sendBridgeResult(wrapResult(false));
                }
                return false;
            }

            // Marks the current page URL as registered in the nfcConfig preferences, keyed by the
            // URL itself, then asks the service to enable foreground dispatch for the activity.
            if (action.equals("register")) {
                try {
                    SharedPreferences preferences = LauncherApplicationAgent.getInstance().getApplicationContext().getSharedPreferences("nfcConfig", Context.MODE_PRIVATE);
                    final String url = currentPage.getUrl();
                    currentUrl = url;
                    LoggerFactory.getTraceLogger().info(tag, "url : " + url);
                    if (!TextUtils.isEmpty(url)) {
                        // apply writes in the background, so the flag may not be on disk yet when
                        // the reply is sent.
                        preferences.edit().putBoolean(url, true).apply();
                    }
                    // Enabling dispatch is posted to the main looper, so it runs on the UI thread
                    // after the reply below has gone out; a true result only means the request was
                    // queued.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {

                            LoggerFactory.getTraceLogger().info("NFCService", "enableForegroundDispatch" + url);
                            // The activity is checked when the runnable runs, because onRelease
                            // may have cleared it by then.
                            if (activity != null) {
                                nfcService.enableForegroundDispatch(activity);
                            }
                        }
                    });
                    h5BridgeContext.sendBridgeResult(wrapResult(true));
                } catch (Exception e) {
                    h5BridgeContext.sendBridgeResult(wrapResult(false));
                }
                return false;
            }

            // Mirrors register: stores false for the URL and disables foreground dispatch on the
            // main thread.
            if (action.equals("unregister")) {
                try {
                    SharedPreferences preferences = LauncherApplicationAgent.getInstance().getApplicationContext().getSharedPreferences("nfcConfig", Context.MODE_PRIVATE);
                    final String url = currentPage.getUrl();
                    currentUrl = url;
                    LoggerFactory.getTraceLogger().info(tag, "url : " + url);
                    if (!TextUtils.isEmpty(url)) {
                        preferences.edit().putBoolean(url, false).apply();
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            LoggerFactory.getTraceLogger().info("NFCService", "disableForegroundDispatch" + url);
                            if (activity != null) {
                                nfcService.disableForegroundDispatch(activity);
                            }
                        }
                    });
                    h5BridgeContext.sendBridgeResult(wrapResult(true));
                } catch (Exception e) {
                    h5BridgeContext.sendBridgeResult(wrapResult(false));
                }
                return false;
            }

        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(tag, e.toString());
        }
        return false;
    }

    /**
     * Decodes pairs of hex digits, upper-casing first so "0a" and "0A" both give 0x0A. The first
     * digit's index is shifted into the high four bits and OR'ed with the second, so "A4" gives
     * 10<<4 | 4 = 164, byte 0xA4. With an odd length the last digit is dropped, since length is
     * half the string length rounded down.
     */
    private static byte[] hexToBytes(String hexString) {
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        byte[] d = new byte[length];
        char[] hexChars = hexString.toCharArray();
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = (byte) ((byte) "0123456789ABCDEF".indexOf(hexChars[pos]) << 4 | (byte) "0123456789ABCDEF".indexOf(hexChars[pos + 1]));
        }
        return d;
    }

    /**
     * Requires the event target to be a page, otherwise it answers INVALID_PARAM. For a page it
     * records the page, and the activity if the context is an Activity, then routes the NFC action
     * to handleNfcMethod and other actions to the superclass.
     */
    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {

        boolean pageInit = false;
        if (!(event.getTarget() instanceof H5Page)) {
            LoggerFactory.getTraceLogger().info(tag, "target not page.");
        } else {
            H5Page h5Page = (H5Page) event.getTarget();
            currentPage = h5Page;
            Context context = h5Page.getContext().getContext();
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
            pageInit = true;
        }

        if (!pageInit) {
            LoggerFactory.getTraceLogger().error(tag, "failed to init h5page info.");
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            return false;
        }

        if (H5_NFC_OPENNFC.equals(event.getAction())) {
            return handleNfcMethod(event, bridgeContext);
        }

        return super.handleEvent(event, bridgeContext);

    }

    /**
     * Keeps currentUrl in step with the subscribed navigation events before they are handled: a
     * URL load stores the page URL, while close, toolbar back and the physical back key set it to
     * null.
     */
    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {

        LoggerFactory.getTraceLogger().info(tag, "event" + event.getAction());

        // currentPage is assigned before the null check, so a null target also clears it.
        H5Page h5Page = (H5Page) event.getTarget();
        currentPage = h5Page;
        if (h5Page == null) {
            LoggerFactory.getTraceLogger().error(tag, "get h5page error");
            return false;
        }
        if (H5_PAGE_OPENURL.equals(event.getAction())) {
            LoggerFactory.getTraceLogger().info(tag, "open url : " + currentPage.getUrl());
            currentUrl = currentPage.getUrl();
        } else if (H5_PAGE_CLOSEURL.equals(event.getAction()) || H5_BACKBUTTON_CLICK.equals(event.getAction())
                || H5_BACK_KEY.equals(event.getAction())) {
            LoggerFactory.getTraceLogger().info(tag, "close url : " + currentPage.getUrl());
            currentUrl = null;
        }
        return super.interceptEvent(event, bridgeContext);

    }

    /**
     * Clears the activity and the shared static page so neither is held after release; currentUrl
     * is left as is.
     */
    @Override
    public void onRelease() {
        activity = null;
        currentPage = null;
        super.onRelease();
    }

    /**
     * The five actions here match the events listed in NfcH5PluginVavle's plugin config.
     */
    @Override
    public void onPrepare(H5EventFilter h5EventFilter) {
        h5EventFilter.addAction(H5_NFC_OPENNFC);
        h5EventFilter.addAction(H5_PAGE_OPENURL);
        h5EventFilter.addAction(H5_PAGE_CLOSEURL);
        h5EventFilter.addAction(H5_BACKBUTTON_CLICK);
        h5EventFilter.addAction(H5_BACK_KEY);
        super.onPrepare(h5EventFilter);
    }


    /**
     * The service is looked up by interface name only if not already set; if the lookup returns
     * null, later NFC method calls go unanswered.
     */
    @Override
    public void onInitialize(H5CoreNode h5CoreNode) {
        if (nfcService == null) {

            nfcService = (NFCService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(NFCService.class.getName());
        }
        LoggerFactory.getTraceLogger().info(tag, "nfch5plugin init success");
    }
}
