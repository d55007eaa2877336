/*
 * Base for RPC requests run through the RpcRunnable interface. A subclass supplies requestData,
 * which performs its call on the proxy built for mClazz. Before that call, execute prepares the
 * proxy's invoke context: it sets retry, copies tracking values from the requesting activity into
 * mRequest, and attaches headers. It then stores and returns the response. When an activity was
 * set, the response's client trace id is written back into it. getResultCode and getResultDesc
 * later read the stored response by reflection on public fields, and resetResponse clears it.
 */
package com.alipay.android.phone.o2o.o2ocommon.rpc;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.monitor.DtLogUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.internal.ReflectUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.SemMonitorWrap;
import com.alipay.mobile.beehive.rpc.CacheMode;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * Base RPC Request
 *
 */
public abstract class BaseRpcModel implements RpcRunnable {
    /**
     * Holds the same literal that execute sends as the "kb-version" header.
     */
    public static final String KB_VERSION = "10.1.22";
    private Object responseData;
    /**
     * Weak, so a pending request does not keep the activity alive. When it is null or cleared,
     * execute skips all activity-based tracking and trace id write-back.
     */
    private WeakReference requestActivityRef;
    protected Class mClazz = null;
    public Object mRequest = null;
    /**
     * Created lazily by addRpcHeader or putAllRpcHeader, so it stays null until a header is added.
     */
    protected Map mRpcHeaders = null;

    /**
     * Receives the proxy for mClazz and must perform the call on it. Its return value becomes the
     * stored response.
     */
    public abstract Object requestData(Object obj);

    public BaseRpcModel(Class cls, Object obj) {
        this.mClazz = cls;
        this.mRequest = obj;
    }

    public void addRpcHeader(String str, String str2) {
        // Null or empty names and values are dropped silently. A later value for the same name
        // replaces the earlier one.
        if (StringUtils.isEmpty(str) || StringUtils.isEmpty(str2)) {
            return;
        }
        if (this.mRpcHeaders == null) {
            this.mRpcHeaders = new HashMap();
        }
        this.mRpcHeaders.put(str, str2);
    }

    public void putAllRpcHeader(Map map) {
        if (map == null || map.isEmpty()) {
            return;
        }
        if (this.mRpcHeaders == null) {
            this.mRpcHeaders = new HashMap();
        }
        this.mRpcHeaders.putAll(map);
    }

    /**
     * Joins the two arguments with "#" into the "bundle_info" header, so "a" and "b" give "a#b".
     * Empty arguments still pass, since "#" alone is not empty.
     */
    public void putBundleInfoHeader(String str, String str2) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append("#");
        sb.append(str2);
        addRpcHeader("bundle_info", sb.toString());
    }

    /**
     * Passed to the invoke context in execute. Override it to return false to turn retry off for a
     * request.
     */
    public boolean allowRetry() {
        return true;
    }

    /**
     * The invoke context is filled in before requestData runs the call, and response headers are
     * read only after it.
     */
    public Object execute(Object... objArr) {
        RpcService rpcService = (RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
        Object rpcProxy = rpcService.getRpcProxy(this.mClazz);
        RpcInvokeContext rpcInvokeContext = rpcService.getRpcInvokeContext(rpcProxy);
        rpcInvokeContext.setAllowRetry(allowRetry());
        if (this.requestActivityRef != null && this.requestActivityRef.get() != null) {
            // dtLogMonitor, srcSpm and srcSem are written into mRequest by field name through
            // ReflectUtils.
            ReflectUtils.setFieldValue(this.mRequest, "dtLogMonitor", DtLogUtils.getDtLogMonitor((Activity) this.requestActivityRef.get()));
            ReflectUtils.setFieldValue(this.mRequest, "srcSpm", SpmMonitorWrap.getSrcSpm(this.requestActivityRef.get()));
            ReflectUtils.setFieldValue(this.mRequest, "srcSem", SemMonitorWrap.getSrcSem(this.requestActivityRef.get()));
            // Tracer headers are added only when SpmMonitorWrap allows it.
            if (SpmMonitorWrap.isAllowedAddHeader()) {
                putAllRpcHeader(SpmMonitorWrap.getTracerInfo(this.requestActivityRef.get()));
            }
        }
        // These two headers are added on every run, after the tracer map, so they replace
        // same-named entries from it. An empty channel value is dropped by addRpcHeader.
        addRpcHeader("kb-version", "10.1.22");
        O2OLog.getInstance().debug("RPC_KB_VERSION", "10.1.22");
        addRpcHeader("channelId", AppInfo.getInstance().getmChannels());
        // Headers are set on the context only when at least one exists. The debug flag decides
        // whether they are logged.
        if (this.mRpcHeaders != null && this.mRpcHeaders.size() > 0) {
            rpcInvokeContext.setRequestHeaders(this.mRpcHeaders);
            if (CommonUtils.isDebug) {
                O2OLog.getInstance().info("BaseRpcModel", "rpc header " + this.mRpcHeaders.toString());
            }
        }
        // The response is kept in a field so that getResponse, getResultCode and getResultDesc can
        // read it later.
        this.responseData = requestData(rpcProxy);
        if (this.requestActivityRef != null && this.requestActivityRef.get() != null) {
            Map responseHeaders = rpcInvokeContext.getResponseHeaders();
            if (responseHeaders != null && !responseHeaders.isEmpty()) {
                String str = (String) responseHeaders.get("client_trace_id");
                // A clientRpcId that already holds non-empty text is kept. Otherwise it is
                // overwritten with the "client_trace_id" header value, which may be null.
                Object value = ReflectUtils.getValue(this.responseData, "clientRpcId");
                if (!(value instanceof String) || TextUtils.isEmpty((String) value)) {
                    ReflectUtils.setFieldValue(this.responseData, "clientRpcId", str);
                }
                SpmMonitorWrap.saveTraceId(this.requestActivityRef.get(), this.responseData, str);
            }
        }
        return this.responseData;
    }

    public Object getRequest() {
        return this.mRequest;
    }

    public Object getResponse() {
        return this.responseData;
    }

    /**
     * Reads the trace id for a given proxy. It returns "" when there is no context or no response
     * headers, and null when headers exist without that key.
     */
    protected String getTraceId(Object obj) {
        RpcService rpcService = (RpcService) AlipayUtils.findServiceByInterface(RpcService.class);
        RpcInvokeContext rpcInvokeContext = rpcService.getRpcInvokeContext(obj);
        if (rpcInvokeContext != null) {
            Map responseHeaders = rpcInvokeContext.getResponseHeaders();
            if (responseHeaders != null && !responseHeaders.isEmpty()) {
                return (String) responseHeaders.get("client_trace_id");
            }
            return "";
        }
        return "";
    }

    /**
     * Uses getField, which also finds inherited public fields, and String.valueOf. A null field
     * value yields "null", and a missing field or null response yields "".
     */
    public String getResultCode() {
        String str = "";
        if (this.responseData == null) {
            return "";
        }
        try {
            Field findPublicField = findPublicField("resultCode");
            if (findPublicField != null) {
                findPublicField.setAccessible(true);
                str = String.valueOf(findPublicField.get(this.responseData));
            }
        } catch (Exception e) {
            try {
                O2OLog.getInstance().debug("o2o-BaseRpcModel", "get field exception" + this.responseData.getClass() + "->resultCode: " + e.getMessage());
            } catch (Throwable unused) {
            }
        }
        return str;
    }

    /**
     * Tries resultDesc, then desc, then resultMsg, and uses the first public field that exists
     * even if its value is null, in which case null is returned. A non-String value makes the cast
     * throw, and "" is returned after a warning.
     */
    public String getResultDesc() {
        String str = "";
        if (this.responseData == null) {
            return "";
        }
        try {
            Field findPublicField2 = findPublicField("resultDesc");
            if (findPublicField2 != null) {
                findPublicField2.setAccessible(true);
                str = (String) findPublicField2.get(this.responseData);
            } else {
                Field findPublicField3 = findPublicField("desc");
                if (findPublicField3 != null) {
                    findPublicField3.setAccessible(true);
                    str = (String) findPublicField3.get(this.responseData);
                } else {
                    Field findPublicField4 = findPublicField("resultMsg");
                    if (findPublicField4 != null) {
                        findPublicField4.setAccessible(true);
                        str = (String) findPublicField4.get(this.responseData);
                    }
                }
            }
            return str;
        } catch (Exception e) {
            O2OLog.getInstance().warn("RpcRunner", e);
            return str;
        }
    }

    /**
     * Only public fields, declared or inherited, are found. A missing field and a security refusal
     * both log a debug line and yield null.
     */
    private Field findPublicField(String str) {
        try {
            try {
                return this.responseData.getClass().getField(str);
            } catch (SecurityException unused) {
                O2OLog.getInstance().debug("o2o-BaseRpcModel", "get field exception" + this.responseData.getClass() + "->" + str);
                return null;
            }
        } catch (Exception unused2) {
            O2OLog.getInstance().debug("o2o-BaseRpcModel", "get field exception" + this.responseData.getClass() + "->" + str);
            return null;
        }
    }

    /**
     * Call this before execute for activity tracking and trace id write-back to happen.
     */
    public void setRequestActivity(Activity activity) {
        this.requestActivityRef = new WeakReference(activity);
    }

    /**
     * Returns null when no activity was set or it has been collected.
     */
    protected Activity getRequestActivity() {
        if (this.requestActivityRef != null) {
            return (Activity) this.requestActivityRef.get();
        }
        return null;
    }

    /**
     * Builds a fresh config on each call, so changing the returned object does not affect later
     * runs.
     */
    @Override
    public RpcRunConfig getRpcRunConfig() {
        RpcRunConfig rpcRunConfig = new RpcRunConfig();
        rpcRunConfig.loadingMode = LoadingMode.UNAWARE;
        rpcRunConfig.showFlowTipOnEmpty = false;
        rpcRunConfig.cacheMode = CacheMode.NONE;
        return rpcRunConfig;
    }

    /**
     * Clears the stored response, so the result code and description read as "" until the next
     * execute.
     */
    public void resetResponse() {
        this.responseData = null;
    }
}
