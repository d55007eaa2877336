/*
 * Pulls a cashier-result payload out of the RPC response object held in a ThreadLocal, builds a
 * small JSON summary with trade number, user id, first payment detail and amount, then encrypts it
 * through the native bridge, Base64-encodes it and passes it to LogAgent. The response is read by
 * reflection through its declared fields tplid and data. The trade number and user id are also
 * written to GlobalCache under the COMMON_APPNAME group so other code can read them. Absent JSON
 * keys get fixed defaults, so the summary always carries the same four keys.
 */
package com.alipay.edge.interceptor.rpc;

import com.alipay.apmobilesecuritysdk.commonbiz.monitor.LogAgent;
import com.alipay.apmobilesecuritysdk.secencrypt.bridge.SecEncryptNativeBridge;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.security.cache.GlobalCache;
import com.alipay.security.mobile.module.commonutils.CommonUtils;
import com.alipay.security.mobile.module.crypto.Base64Util;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;

public class RpcPbFilter {
    /**
     * Only the opType alipay.msp.cashier.dispatch.pb.v3 is handled; a blank opType or null holder
     * is trace-logged, and any other opType returns with no work.
     */
    public static void reportCashierResult(String opType, ThreadLocal objects) {
        if (CommonUtils.isBlank(opType)) {
            LoggerFactory.getTraceLogger().info("RpcPbFilter", "opType is null");
        } else if (objects == null) {
            LoggerFactory.getTraceLogger().info("RpcPbFilter", "null == objects");
        } else if ("alipay.msp.cashier.dispatch.pb.v3".equals(opType)) {
            try {
                Object obj = objects.get();
                if (obj == null) {
                    LoggerFactory.getTraceLogger().info("RpcPbFilter", "null == obj");
                } else {
                    LoggerFactory.getTraceLogger().info("RpcPbFilter", " class name " + obj.getClass().getName());
                    // Lookup is by exact declared name on the runtime class, so inherited fields
                    // are not found.
                    Field ftplid = obj.getClass().getDeclaredField("tplid");
                    if (ftplid == null) {
                        LoggerFactory.getTraceLogger().info("RpcPbFilter", "ftplid is null");
                    } else {
                        Object vtplid = ftplid.get(obj);
                        if (vtplid == null) {
                            LoggerFactory.getTraceLogger().info("RpcPbFilter", "vtplid is null");
                        } else if (!vtplid.equals("QUICKPAY@cashier-result-flex")) {
                            LoggerFactory.getTraceLogger().info("RpcPbFilter", "vtplid is not eq QUICKPAY@cashier-result-flex");
                        } else {
                            Field fdata = obj.getClass().getDeclaredField("data");
                            if (fdata == null) {
                                LoggerFactory.getTraceLogger().info("RpcPbFilter", "fdata is null");
                            } else {
                                Object vdata = fdata.get(obj);
                                if (vdata == null) {
                                    LoggerFactory.getTraceLogger().info("RpcPbFilter", "vdata is null");
                                }
                                LoggerFactory.getTraceLogger().info("RpcPbFilter", "data received");
                                JSONObject cashier = new JSONObject();
                                // A null vdata becomes the text "null" here, which is not a JSON
                                // object, so parsing throws and the catch below handles it.
                                JSONObject data = new JSONObject(String.valueOf(vdata));
                                if (data.has("tradeNo")) {
                                    String tradeNo = data.getString("tradeNo");
                                    cashier.put("tradeNo", tradeNo);
                                    GlobalCache.putValue("COMMON_APPNAME", "tradeNo", tradeNo);
                                } else {
                                    LoggerFactory.getTraceLogger().info("RpcPbFilter", "data not has tradeNo");
                                    // "-1" stands in for a missing trade number so the encrypted
                                    // summary keeps a fixed set of keys.
                                    cashier.put("tradeNo", "-1");
                                }
                                if (data.has("userId")) {
                                    String userId = data.getString("userId");
                                    cashier.put("userId", userId);
                                    GlobalCache.putValue("COMMON_APPNAME", "userid", userId);
                                } else {
                                    LoggerFactory.getTraceLogger().info("RpcPbFilter", "data not has userId");
                                    cashier.put("userId", "insideUserId");
                                }
                                // Each level is checked before descending, along the path
                                // modules.Payment.data.detail, and the array must hold at least
                                // one entry; a key present but holding a non-object still throws
                                // into the catch.
                                if (data.has("modules") && (data.getJSONObject("modules").has("Payment") && (data.getJSONObject("modules").getJSONObject("Payment").has("data") && (data.getJSONObject("modules").getJSONObject("Payment").getJSONObject("data").has("detail") && data.getJSONObject("modules").getJSONObject("Payment").getJSONObject("data").getJSONArray("detail").length() > 0)))) {
                                    JSONArray details = data.getJSONObject("modules").getJSONObject("Payment").getJSONObject("data").getJSONArray("detail");
                                    // Only the first entry of detail is reported; later entries
                                    // are dropped.
                                    cashier.put("detail", details.getJSONObject(0));
                                } else {
                                    LoggerFactory.getTraceLogger().info("RpcPbFilter", "data not has detail");
                                    // A fixed placeholder string replaces the detail object when
                                    // the path is missing.
                                    cashier.put("detail", "\u672a\u77e5");
                                }
                                // Same guarded descent as for detail, along
                                // modules.Summary.data.amount.
                                if (data.has("modules") && (data.getJSONObject("modules").has("Summary") && (data.getJSONObject("modules").getJSONObject("Summary").has("data") && data.getJSONObject("modules").getJSONObject("Summary").getJSONObject("data").has("amount")))) {
                                    cashier.put("amount", data.getJSONObject("modules").getJSONObject("Summary").getJSONObject("data").getString("amount"));
                                } else {
                                    LoggerFactory.getTraceLogger().info("RpcPbFilter", "data not has amount");
                                    cashier.put("amount", "-1");
                                }
                                LoggerFactory.getTraceLogger().info("RpcPbFilter", "cashier fields " + cashier.length());
                                // getBytes uses the platform default charset, so the encrypted
                                // bytes depend on it.
                                String res = Base64Util.encodeToString(SecEncryptNativeBridge.encryptByte(cashier.toString().getBytes()));
                                LoggerFactory.getTraceLogger().info("RpcPbFilter", "cashier base64 " + res);
                                LogAgent.logEncryptedData(res);
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                // Catching Throwable means a missing field, an inaccessible field or malformed
                // JSON is only logged and never reaches the caller.
                LoggerFactory.getTraceLogger().error("RpcPbFilter", e.toString());
            }
        }
    }
}
