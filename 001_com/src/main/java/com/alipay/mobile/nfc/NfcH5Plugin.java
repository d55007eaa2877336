/*
 * Bridges JavaScript calls from an H5 page to an NFC service. The page sends the "nfch5plugin"
 * action with a "method" parameter, and handleNfcMethod dispatches on that name. Each reply goes
 * back through the bridge context as a JSON object whose "result" holds a boolean, a hex string or
 * a number. Before dispatch, handleEvent stores the target page and its Activity in fields the
 * branches depend on, while interceptEvent keeps the static currentUrl in step as pages load and
 * close. Tag-related methods read the tag from the static intent held by NFCEntry, and APDU bytes
 * cross the bridge as hex strings.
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

/**
 * 暴露NFC接口给H5页面
 */
public class NfcH5Plugin extends H5SimplePlugin {

    public static final String TAG = NfcH5Plugin.class.getSimpleName();
    /**
     * Set by handleEvent from the page's context; cleared in onRelease; stays unchanged when the
     * context is not an Activity.
     */
    Activity activity;
    NFCService nfcService;
    /**
     * Overwritten by each getId, getHistoricalBytes, getTimeout and setTimeout call from
     * NFCEntry's intent; nothing else reads it.
     */
    private Tag tag;
    /**
     * Static, so it is shared by every plugin instance and holds whichever page most recently sent
     * an event.
     */
    public static H5Page currentPage;
    /**
     * Static URL of the current page: set on load, register and unregister, and set to null on
     * close or back events.
     */
    public static String currentUrl;


    /**
     * Every bridge reply uses this shape, so the page reads its value from the "result" field.
     */
    private static JSONObject wrapResult(Object r){
        JSONObject obj = new JSONObject();
        obj.put("result", r);
        return obj;
    }

    /**
     * Produces lowercase hex with two characters per byte, e.g. {0x0A, (byte) 0xFF} becomes
     * "0aff"; a null or empty array gives null, which reaches the page as a null result.
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        for (int i = 0; i < bytes.length; i++) {
            // Masking turns a negative byte into 0..255; without it (byte) 0xFF would render as
            // "ffffffff".
            int v = bytes[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // Pads single-digit values so 0x0A yields "0a", not "a", keeping each byte two
            // characters wide.
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }


    /**
     * Case-insensitive inverse of bytesToHex: "0aFF" gives {0x0A, (byte) 0xFF}. Length is halved
     * with integer division, so an odd trailing character is ignored, and a null argument throws,
     * which the caller turns into a false result.
     */
    private static byte[] hexToBytes(String str) {
        String hex = str.toUpperCase();
        byte[] bytes = new byte[hex.length() / 2];
        char[] hc = hex.toCharArray();
        String hexstr = "0123456789ABCDEF";
        for (int i = 0; i < bytes.length; i++) {
            int pos = i * 2;
            bytes[i] = (byte) ((hexstr.indexOf(hc[pos]) << 4) | hexstr.indexOf(hc[pos + 1]));
        }
        return bytes;
    }

    /**
     * Always returns false; the outcome reaches the page only through sendBridgeResult. Each
     * branch catches its own exception and replies false, and a method name matching no branch
     * gets no reply at all.
     */
    private boolean handleNfcMethod(H5Event event, H5BridgeContext bridgeContext) {


        if (event == null || bridgeContext == null) {
            LoggerFactory.getTraceLogger().error(TAG, "event == null");
            return false;
        }
        JSONObject params = event.getParam();
        if (params == null) {
            LoggerFactory.getTraceLogger().error(TAG, "params == null");
            return false;
        }

        try {
            String method = params.getString("method");
            LoggerFactory.getTraceLogger().error(TAG, "method = " + method);
            // An empty or missing method name is answered with false before the service is
            // checked.
            if (TextUtils.isEmpty(method)) {
                bridgeContext.sendBridgeResult(wrapResult(false));
                return false;
            }
            // If onInitialize could not resolve the service, the call returns without sending any
            // reply.
            if (nfcService == null) {
                return false;
            }

            if (method.equals("hasFeatureNfc")) {
                try {
                    bridgeContext.sendBridgeResult(wrapResult(nfcService.hasFeatureNfc(activity)));
                } catch (Exception e) {
                    bridgeContext.sendBridgeResult(wrapResult(false));
                }
            } else if (method.equals("isNfcEnable")) {
                try {
                    bridgeContext.sendBridgeResult(wrapResult(nfcService.isNfcEnable(activity)));
                } catch (Exception e) {
                    bridgeContext.sendBridgeResult(wrapResult(false));
                }
            } else if (method.equals("openNfcSettings")) {
                try {
                    boolean bRet = false;
                    // Opens the system NFC settings only when an Activity is known and the device
                    // has NFC; otherwise replies false.
                    if (activity != null && nfcService.hasFeatureNfc(activity)) {
                        activity.startActivity(new Intent(android.provider.Settings.ACTION_NFC_SETTINGS));
                        bRet = true;
                    }
                    bridgeContext.sendBridgeResult(wrapResult(bRet));
                } catch (Exception e) {
                    bridgeContext.sendBridgeResult(wrapResult(false));
                }
            } else if (method.equals("isAlipayNfcEnable")) {
                try {
                    bridgeContext.sendBridgeResult(wrapResult(nfcService.isAlipayNfcEnable(activity)));
                } catch (Exception e) {
                    bridgeContext.sendBridgeResult(wrapResult(false));
                }
            } else if (method.equals("enableAlipayNfc")) {
                try {
                    nfcService.enableAlipayNfc(activity);
                    bridgeContext.sendBridgeResult(wrapResult(true));
                } catch (Exception e) {
                    bridgeContext.sendBridgeResult(wrapResult(false));
                }
            } else if (method.equals("transceive")) {
                try {
                    // fastjson returns null for an absent key, so calling toString on it throws
                    // and the reply becomes false; key and cmd are therefore both required.
                    String key = params.getString("key").toString();
                    String cmd = params.getString("cmd").toString();
                    // The hex command is decoded to bytes, passed to the service, and the response
                    // is hex-encoded again; e.g. cmd "00A4" is sent as {0x00, (byte) 0xA4}.
                    bridgeContext.sendBridgeResult(wrapResult(bytesToHex(nfcService.processCommandApdu(key, hexToBytes(cmd)))));
                } catch (Exception e) {
                    bridgeContext.sendBridgeResult(wrapResult(false));
                }
            } else if (method.equals("isConnected")) {
                try {
                    String key = params.getString("key").toString();
                    bridgeContext.sendBridgeResult(wrapResult(nfcService.isConnected(key)));
                } catch (Exception e) {
                    bridgeContext.sendBridgeResult(wrapResult(false));
                }
            } else if (method.equals("connect")) {
                try {
                    // Uses the intent that NFCEntry stored; if none is stored, reading its extras
                    // throws and the reply is false. preLoad receives those extras before connect
                    // runs.
                    Intent intent = NFCEntry.intent;
                    String key = params.getString("key").toString();
                    nfcService.preLoad(key, intent.getExtras());
                    nfcService.connect(key);
                    bridgeContext.sendBridgeResult(wrapResult(true));
                } catch (Exception e) {
                    bridgeContext.sendBridgeResult(wrapResult(false));
                }
            } else if (method.equals("close")) {
                try {
                    String key = params.getString("key").toString();
                    nfcService.close(key);
                    bridgeContext.sendBridgeResult(wrapResult(true));
                } catch (Exception e) {
                    bridgeContext.sendBridgeResult(wrapResult(false));
                }
            } else if (method.equals("getId")) {
                try {
                    // The tag comes from the intent's EXTRA_TAG extra; if it is absent, getId
                    // throws and the reply is false.
                    tag = NFCEntry.intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
                    bridgeContext.sendBridgeResult(wrapResult(bytesToHex(tag.getId())));
                } catch (Exception e) {
                    bridgeContext.sendBridgeResult(wrapResult(false));
                }

            } else if (method.equals("getHistoricalBytes")) {
                try {
                    tag = NFCEntry.intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
                    // IsoDep.get returns null for a tag without IsoDep support, which makes the
                    // next call throw and the reply false.
                    IsoDep isoDep = IsoDep.get(tag);
                    bridgeContext.sendBridgeResult(wrapResult(bytesToHex(isoDep.getHistoricalBytes())));
                } catch (Exception e) {
                    bridgeContext.sendBridgeResult(wrapResult(false));
                }

            } else if (method.equals("getTimeout")) {
                try {
                    tag = NFCEntry.intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
                    IsoDep isoDep = IsoDep.get(tag);
                    bridgeContext.sendBridgeResult(wrapResult(isoDep.getTimeout()));
                } catch (Exception e) {
                    bridgeContext.sendBridgeResult(wrapResult(false));
                }

            } else if (method.equals("setTimeout")) {
                try {
                    // The timeout arrives as a string; a non-numeric value makes parseInt throw,
                    // so the reply is false.
                    String timeout = params.getString("timeout").toString();
                    tag = NFCEntry.intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
                    IsoDep isoDep = IsoDep.get(tag);
                    isoDep.setTimeout(Integer.parseInt(timeout));
                    bridgeContext.sendBridgeResult(wrapResult(true));
                } catch (Exception e) {
                    bridgeContext.sendBridgeResult(wrapResult(false));
                }

            } else if (method.equals("register")) {
                try {
                    // Saves the page URL as true in the private "nfcConfig" preferences, keyed by
                    // the URL itself; an empty URL is not stored.
                    SharedPreferences sp = LauncherApplicationAgent.getInstance().getApplicationContext().getSharedPreferences("nfcConfig", Context.MODE_PRIVATE);
                    final String url = currentPage.getUrl();
                    currentUrl = url;
                    LoggerFactory.getTraceLogger().info(TAG, "url : " + url);
                    if(!TextUtils.isEmpty(url)){
                        sp.edit().putBoolean(url, true).apply();
                    }
                    // Android requires foreground dispatch to be switched on from the main thread,
                    // so the call is posted there.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            LoggerFactory.getTraceLogger().info("NFCService", "enableForegroundDispatch" + url);
                            if (null != activity){
                                nfcService.enableForegroundDispatch(activity);
                            }
                        }
                    });
                    // Sent before the posted task runs, so true does not confirm that foreground
                    // dispatch was enabled.
                    bridgeContext.sendBridgeResult(wrapResult(true));

                } catch (Exception e) {
                    bridgeContext.sendBridgeResult(wrapResult(false));
                }
            } else if (method.equals("unregister")) {
                try {
                    // Mirrors register: stores false for the URL and posts
                    // disableForegroundDispatch to the main thread.
                    SharedPreferences sp = LauncherApplicationAgent.getInstance().getApplicationContext().getSharedPreferences("nfcConfig", Context.MODE_PRIVATE);
                    final String url = currentPage.getUrl();
                    currentUrl = url;
                    LoggerFactory.getTraceLogger().info(TAG, "url : " + url);
                    if(!TextUtils.isEmpty(url)){
                        sp.edit().putBoolean(url, false).apply();
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            LoggerFactory.getTraceLogger().info("NFCService", "disableForegroundDispatch" + url);
                            if (null != activity){
                                nfcService.disableForegroundDispatch(activity);
                            }
                        }
                    });
                    bridgeContext.sendBridgeResult(wrapResult(true));

                } catch (Exception e) {
                    bridgeContext.sendBridgeResult(wrapResult(false));
                }
            }
        } catch (Exception e) {
            // Errors outside the per-method catches, such as a failing getString, are logged and
            // produce no reply.
            LoggerFactory.getTraceLogger().error(TAG, e.toString());
        }

        return false;

    }

    /**
     * Records the target page and its Activity before any dispatch. A non-page target is rejected
     * with INVALID_PARAM; a page whose context is not an Activity still passes.
     */
    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {

        boolean hasActivity = false;
        if (!(event.getTarget() instanceof H5Page)) {
            LoggerFactory.getTraceLogger().info(TAG, "target not page.");
        } else {
            currentPage = (H5Page) event.getTarget();
            // The page's context wrapper is unwrapped once more to reach the underlying Context.
            Context context = currentPage.getContext().getContext();
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
            hasActivity = true;
        }

        if (!hasActivity) {
            LoggerFactory.getTraceLogger().error(TAG, "failed to init h5page info.");
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            return false;
        }

        // Only "nfch5plugin" is dispatched here; the page lifecycle actions are left to the
        // superclass.
        if ("nfch5plugin".equals(event.getAction())) {
            return handleNfcMethod(event, bridgeContext);
        } else {
            return super.handleEvent(event, bridgeContext);
        }

    }

    /**
     * Tracks the page URL for the lifecycle actions: a URL load sets currentUrl, and closing or
     * going back clears it. The event is always handed on to the superclass afterwards.
     */
    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {
        LoggerFactory.getTraceLogger().info(TAG, "event" + event.getAction());
        currentPage = (H5Page) event.getTarget();
        if(null == currentPage){
            LoggerFactory.getTraceLogger().error(TAG, "get h5page error");
            return false;
        }
        if ("h5PageShouldLoadUrl".equals(event.getAction())) {
            LoggerFactory.getTraceLogger().info(TAG, "open url : " + currentPage.getUrl());
            currentUrl = currentPage.getUrl();
        }else if ("h5PageShowClose".equals(event.getAction()) || "h5ToolbarBack".equals(event.getAction())
                || "h5PagePhysicalBack".equals(event.getAction())){
            LoggerFactory.getTraceLogger().info(TAG, "close url : " + currentPage.getUrl());
            currentUrl = null;
        }

        return super.interceptEvent(event, bridgeContext);
    }

    /**
     * Resolves the service only once; if the lookup returns null, NFC calls return without
     * replying.
     */
    @Override
    public void onInitialize(H5CoreNode h5CoreNode) {
        if (nfcService == null) {

            nfcService = (NFCService) LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext()
                    .findServiceByInterface(NFCService.class.getName());
        }
        LoggerFactory.getTraceLogger().info(TAG, "nfch5plugin init success");
    }

    /**
     * These five actions match the event list registered in NfcH5PluginVavle; an action added here
     * but missing there is never delivered.
     */
    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction("nfch5plugin");
        filter.addAction("h5PageShouldLoadUrl");
        filter.addAction("h5PageShowClose");
        filter.addAction("h5ToolbarBack");
        filter.addAction("h5PagePhysicalBack");

        super.onPrepare(filter);
    }

    /**
     * Clears the Activity and page references; currentUrl is left as it was.
     */
    @Override
    public void onRelease() {
        activity = null;
        currentPage = null;
        super.onRelease();
    }



}
