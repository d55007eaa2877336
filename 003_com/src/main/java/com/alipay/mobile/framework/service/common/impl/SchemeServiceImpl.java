package com.alipay.mobile.framework.service.common.impl;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.SchemeService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's scheme router. A link such as scheme://platformapi/startapp?appId=20000067&url=... is
 * offered to the registered handlers first (highest priority first, those whose canHandle takes
 * the Uri's scheme); when none takes it, the app named by its appId is started through the
 * MicroApplicationContext with the link's query parameters as its params.
 */
public class SchemeServiceImpl extends SchemeService {
    private static final String TAG = "SchemeServiceImpl";

    /** The link was handled: a handler took it or its app was started. */
    public static final int RESULT_OK = 0;
    /** No Uri, or not a link of the platform's form. */
    public static final int RESULT_NOT_SUPPORTED = 1;
    /** A platform link that names no app. */
    public static final int RESULT_NO_APP_ID = 2;
    /** The app could not be started. */
    public static final int RESULT_START_FAILED = 3;

    /** The host every platform link carries, whatever its scheme. */
    static final String HOST_PLATFORM = "platformapi";

    private final List<SchemeHandler> schemeHandlers = new ArrayList<SchemeHandler>();
    private final Map<String, String> schemeParams = new ConcurrentHashMap<String, String>();
    private volatile Bundle externData;
    private volatile String lastTagId;

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        synchronized (schemeHandlers) {
            schemeHandlers.clear();
        }
    }

    @Override
    public int process(Uri uri) {
        return process(uri, null, false);
    }

    /**
     * All the program's pages run in this one process, so supportMultipleProcess changes nothing.
     */
    @Override
    public int process(Uri uri, boolean supportMultipleProcess) {
        return process(uri, null, supportMultipleProcess);
    }

    @Override
    public int process(Uri uri, String sourceAppId) {
        return process(uri, sourceAppId, false);
    }

    private int process(Uri uri, String sourceAppId, boolean supportMultipleProcess) {
        if (uri == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "process: uri is null");
            return RESULT_NOT_SUPPORTED;
        }
        LoggerFactory.getTraceLogger().info(TAG, "process: " + uri + ", sourceAppId=" + sourceAppId);
        // The extern data is for this call only, whatever becomes of it.
        Bundle extern = externData;
        externData = null;
        if (uri.isHierarchical()) {
            lastTagId = uri.getQueryParameter("tagfrom");
        }

        for (SchemeHandler handler : getHandlers()) {
            try {
                if (handler.canHandle(uri.getScheme()) && handler.handle(uri)) {
                    LoggerFactory.getTraceLogger().info(TAG, "process: handled by " + handler);
                    return RESULT_OK;
                }
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().warn(TAG, t);
            }
        }

        if (!isSupportScheme(uri)) {
            LoggerFactory.getTraceLogger().warn(TAG, "process: not supported: " + uri);
            return RESULT_NOT_SUPPORTED;
        }
        String appId = getAppId(uri);
        if (TextUtils.isEmpty(appId)) {
            LoggerFactory.getTraceLogger().warn(TAG, "process: no appId in " + uri);
            return RESULT_NO_APP_ID;
        }
        Bundle params = getParams(uri);
        if (extern != null) {
            // The link's own parameters win over the intent's extras.
            Bundle merged = new Bundle(extern);
            merged.putAll(params);
            params = merged;
        }
        MicroApplicationContext context = getContext();
        if (context == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "process: no MicroApplicationContext");
            return RESULT_START_FAILED;
        }
        try {
            context.startApp(sourceAppId, appId, params);
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, "process: start " + appId + " failed", t);
            return RESULT_START_FAILED;
        }
        return RESULT_OK;
    }

    private MicroApplicationContext getContext() {
        MicroApplicationContext context = getMicroApplicationContext();
        if (context == null && LauncherApplicationAgent.getInstance() != null) {
            context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        }
        return context;
    }

    private List<SchemeHandler> getHandlers() {
        synchronized (schemeHandlers) {
            return new ArrayList<SchemeHandler>(schemeHandlers);
        }
    }

    /**
     * A link of the platform's form: a scheme, the host platformapi (or a host under it) and a
     * path, as in scheme://platformapi/startapp?appId=...
     */
    @Override
    public boolean isSupportScheme(Uri uri) {
        if (uri == null || !uri.isHierarchical() || TextUtils.isEmpty(uri.getScheme())) {
            return false;
        }
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase();
        return host.equals(HOST_PLATFORM) || host.startsWith(HOST_PLATFORM + ".");
    }

    /**
     * The appId parameter (any case), else saId; null when the link has neither.
     */
    @Override
    public String getAppId(Uri uri) {
        if (uri == null || !uri.isHierarchical()) {
            return null;
        }
        String saId = null;
        for (String name : uri.getQueryParameterNames()) {
            if ("appId".equalsIgnoreCase(name)) {
                String value = uri.getQueryParameter(name);
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            } else if ("saId".equalsIgnoreCase(name)) {
                saId = uri.getQueryParameter(name);
            }
        }
        return TextUtils.isEmpty(saId) ? null : saId;
    }

    /**
     * Registers a handler; handlers of a higher priority are asked first, equal ones in the order
     * they came.
     */
    @Override
    public void registerSchemeHandler(SchemeHandler handler) {
        if (handler == null) {
            return;
        }
        synchronized (schemeHandlers) {
            if (schemeHandlers.contains(handler)) {
                return;
            }
            int index = schemeHandlers.size();
            for (int i = 0; i < schemeHandlers.size(); i++) {
                if (schemeHandlers.get(i).getPriority() < handler.getPriority()) {
                    index = i;
                    break;
                }
            }
            schemeHandlers.add(index, handler);
        }
    }

    /**
     * Every query parameter as a string (decoded), appId and url included; null for a Uri that
     * has no query part to read.
     */
    @Override
    public Bundle getParams(Uri uri) {
        if (uri == null || !uri.isHierarchical()) {
            return null;
        }
        Bundle params = new Bundle();
        for (String name : uri.getQueryParameterNames()) {
            params.putString(name, uri.getQueryParameter(name));
        }
        return params;
    }

    /**
     * The tagfrom parameter of the last link processed (push, for one a push brought).
     */
    @Override
    public String getLastTagId() {
        return lastTagId;
    }

    /**
     * Kept in memory for this run; a null value removes the key.
     */
    @Override
    public void saveSchemeParam(String key, String value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            schemeParams.remove(key);
        } else {
            schemeParams.put(key, value);
        }
    }

    @Override
    public String getSchemeParam(String key) {
        return key == null ? null : schemeParams.get(key);
    }

    @Override
    public void setExternData(Bundle externData) {
        this.externData = externData;
    }
}
