package com.alipay.mobile.nebulacore.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebStorage;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.IApplicationEngine;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5CallBack;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Flag;
import com.alipay.mobile.h5container.api.H5Listener;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PageData;
import com.alipay.mobile.h5container.api.H5PageReadyListener;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.api.H5PluginManager;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.dev.H5BugMeManager;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.provider.H5ProviderManager;
import com.alipay.mobile.nebula.provider.H5StartParamCheck;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.alipay.mobile.nebulacore.wallet.H5Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The H5 container service on the system web view. It makes pages (H5PageImpl) in sessions, opens
 * them in H5Activity, and carries each event from its node (page, then session, then service)
 * through the plugins: first every node's interceptors, then every node's handlers. A plugin
 * declared by config is made on the node of its scope when an event it listens to first arrives
 * (at once when it is not lazy).
 */
public class H5ServiceImpl extends H5Service implements H5CoreNode {
    public static final String TAG = "H5ServiceImpl";
    public static final String SCOPE_SERVICE = "service";
    public static final String SCOPE_SESSION = "session";
    public static final String SCOPE_PAGE = "page";

    /** The bundles that startPage hands to the activities it opens, by the token in the intent. */
    private static final Map<String, Object[]> pendingStarts = new ConcurrentHashMap<String, Object[]>();
    private static final AtomicInteger sequence = new AtomicInteger();

    private final H5PluginManagerImpl pluginManager = new H5PluginManagerImpl(this);
    private final H5ProviderManager providerManager = new H5ProviderManager();
    private final List<H5PluginConfig> pluginConfigs = new CopyOnWriteArrayList<H5PluginConfig>();
    private final Map<String, H5SessionImpl> sessions = new HashMap<String, H5SessionImpl>();
    private final Stack<H5PageImpl> pages = new Stack<H5PageImpl>();
    private final Map<String, String> sharedData = new ConcurrentHashMap<String, String>();

    /** Remote debugging needs the maker's debug server, which this container does not reach. */
    private final H5BugMeManager bugMeManager = new H5BugMeManager() {
        @Override
        public boolean hasAccessToDebug(String url) {
            return false;
        }

        @Override
        public void releaseBugMe() {
        }

        @Override
        public void release() {
        }
    };

    @Override
    protected void onCreate(Bundle params) {
        H5PageData.walletServiceStart = System.currentTimeMillis();
        pluginManager.register(new H5CorePlugin(this));
        initServicePlugin();
        // The apps of the app list that the open platform registers under the engine "H5App" run in this container.
        getMicroApplicationContext().registerApplicationEngine("H5App", new IApplicationEngine() {
            @Override
            public MicroApplication createApplication() {
                return new H5Application();
            }
        });
    }

    @Override
    protected void onDestroy(Bundle params) {
        pluginManager.release();
    }

    @Override
    public H5Page createPage(Activity activity, H5Bundle bundle) {
        return makePage(activity, bundle);
    }

    private H5PageImpl makePage(Context context, H5Bundle bundle) {
        if (bundle.getParams() == null) {
            bundle.setParams(new Bundle());
        }
        Bundle params = bundle.getParams();
        String sessionId = params.getString("sessionId");
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = params.getString("appId");
        }
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = "session_" + sequence.incrementAndGet();
        }
        H5SessionImpl session;
        boolean newSession = false;
        synchronized (sessions) {
            session = sessions.get(sessionId);
            if (session == null) {
                session = new H5SessionImpl(this, sessionId);
                sessions.put(sessionId, session);
                newSession = true;
            }
        }
        if (newSession) {
            initPlugins(session.getPluginManager(), SCOPE_SESSION);
            for (H5Listener listener : bundle.getListeners()) {
                listener.onSessionCreated(session);
            }
        }
        H5PageImpl page = new H5PageImpl(this, context, bundle, session);
        session.addPage(page);
        synchronized (pages) {
            pages.push(page);
        }
        initPlugins(page.getPluginManagerImpl(), SCOPE_PAGE);
        for (H5Listener listener : bundle.getListeners()) {
            listener.onPageCreated(page);
        }
        page.start();
        return page;
    }

    void onPageClosed(H5PageImpl page) {
        synchronized (pages) {
            pages.remove(page);
        }
    }

    void onSessionEmpty(H5SessionImpl session) {
        synchronized (sessions) {
            sessions.remove(session.getId());
        }
        session.release();
    }

    @Override
    public H5Page getTopH5Page() {
        synchronized (pages) {
            return pages.isEmpty() ? null : pages.peek();
        }
    }

    /** Makes the page on the main thread (a web view lives there) and hands it to the listener. */
    @Override
    public void createPageAsync(final Context context, final H5Bundle bundle, final H5PageReadyListener listener) {
        H5Utils.runOnMain(new Runnable() {
            @Override
            public void run() {
                H5Page page = makePage(context, bundle);
                if (listener != null) {
                    listener.getH5Page(page);
                }
            }
        });
    }

    /**
     * Opens an H5Activity for the bundle, above the given app (or on its own task without one),
     * once the app's H5StartParamCheck has filled in the start parameters.
     */
    @Override
    public void startPage(MicroApplication app, H5Bundle bundle) {
        if (bundle == null) {
            return;
        }
        H5StartParamCheck paramCheck = (H5StartParamCheck) providerManager.getProvider(H5StartParamCheck.class.getName());
        if (paramCheck != null && bundle.getParams() != null) {
            paramCheck.checkParams(bundle.getParams());
        }
        String token = "h5start_" + sequence.incrementAndGet();
        pendingStarts.put(token, new Object[]{this, bundle});
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra(H5Activity.EXTRA_START_TOKEN, token);
        if (bundle.getParams() != null) {
            intent.putExtras(bundle.getParams());
        }
        if (app != null && app.getMicroApplicationContext() != null) {
            app.getMicroApplicationContext().startActivity(app, intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** The service and bundle that startPage left for the activity with the token; null once taken. */
    public static Object[] takePendingStart(String token) {
        return token == null ? null : pendingStarts.remove(token);
    }

    /** Makes the page of a started activity. */
    public H5Page createPageFor(Activity activity, H5Bundle bundle) {
        return makePage(activity, bundle);
    }

    @Override
    public void addPluginConfig(H5PluginConfig config) {
        if (config == null || TextUtils.isEmpty(config.className)) {
            return;
        }
        pluginConfigs.add(config);
        if (!config.lazyInit && (config.scope == null || SCOPE_SERVICE.equals(config.scope))) {
            addPlugin(pluginManager, config);
        }
    }

    @Override
    public void addH5PluginConfigList(List<H5PluginConfig> list) {
        if (list == null) {
            return;
        }
        for (H5PluginConfig config : list) {
            addPluginConfig(config);
        }
    }

    @Override
    public H5PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public boolean sendEvent(String action, JSONObject param) {
        H5Event event = new H5Event.Builder().action(action).param(param == null ? new JSONObject() : param)
                .target(this).build();
        return sendEvent(event, null);
    }

    @Override
    public boolean sendEvent(H5Event event) {
        return sendEvent(event, null);
    }

    @Override
    public boolean sendEvent(H5Event event, H5BridgeContext bridgeContext) {
        if (event == null || event.getAction() == null) {
            return false;
        }
        List<H5PluginManagerImpl> chain = new ArrayList<H5PluginManagerImpl>(3);
        H5CoreNode target = event.getTarget();
        H5PageImpl page = target instanceof H5PageImpl ? (H5PageImpl) target : null;
        H5SessionImpl session = page != null ? page.getSessionImpl()
                : target instanceof H5SessionImpl ? (H5SessionImpl) target : null;
        if (page != null) {
            chain.add(page.getPluginManagerImpl());
        }
        if (session != null) {
            chain.add(session.getPluginManager());
        }
        chain.add(pluginManager);
        makeLazyPlugins(event.getAction(), page, session);
        for (H5PluginManagerImpl manager : chain) {
            if (manager.interceptEvent(event, bridgeContext)) {
                return true;
            }
        }
        for (H5PluginManagerImpl manager : chain) {
            if (manager.handleEvent(event, bridgeContext)) {
                return true;
            }
        }
        return false;
    }

    /** Makes the lazily declared plugins that listen to the action, on the node of their scope. */
    private void makeLazyPlugins(String action, H5PageImpl page, H5SessionImpl session) {
        for (H5PluginConfig config : pluginConfigs) {
            if (config.eventList == null || !config.eventList.contains(action)) {
                continue;
            }
            if (SCOPE_PAGE.equals(config.scope)) {
                if (page != null) {
                    addPlugin(page.getPluginManagerImpl(), config);
                }
            } else if (SCOPE_SESSION.equals(config.scope)) {
                if (session != null) {
                    addPlugin(session.getPluginManager(), config);
                }
            } else {
                addPlugin(pluginManager, config);
            }
        }
    }

    /** Registers on a new node the plugins of its scope that are not lazy. */
    private void initPlugins(H5PluginManagerImpl manager, String scope) {
        for (H5PluginConfig config : pluginConfigs) {
            if (!config.lazyInit && scope.equals(config.scope)) {
                addPlugin(manager, config);
            }
        }
    }

    /** Makes the config's plugin from its bundle's class loader, once a node. */
    private void addPlugin(H5PluginManagerImpl manager, H5PluginConfig config) {
        if (manager.hasPlugin(config.className)) {
            return;
        }
        try {
            ClassLoader loader = null;
            if (!TextUtils.isEmpty(config.bundleName) && LauncherApplicationAgent.getInstance().getBundleContext() != null) {
                try {
                    loader = LauncherApplicationAgent.getInstance().getBundleContext().findClassLoaderByBundleName(config.bundleName);
                } catch (Throwable t) {
                    H5Log.w(TAG, "no class loader of " + config.bundleName);
                }
            }
            if (loader == null) {
                loader = H5ServiceImpl.class.getClassLoader();
            }
            Object plugin = loader.loadClass(config.className).newInstance();
            manager.register((H5Plugin) plugin);
        } catch (Throwable t) {
            H5Log.e(TAG, "cannot make plugin " + config.className, t);
        }
    }

    @Override
    public H5ProviderManager getProviderManager() {
        return providerManager;
    }

    @Override
    public H5BugMeManager getBugMeManager() {
        return bugMeManager;
    }

    /** Registers the service-scope plugins that are declared not lazy. */
    @Override
    public void initServicePlugin() {
        for (H5PluginConfig config : pluginConfigs) {
            if (!config.lazyInit && (config.scope == null || SCOPE_SERVICE.equals(config.scope))) {
                addPlugin(pluginManager, config);
            }
        }
    }

    @Override
    public String getSharedData(String key) {
        return key == null ? null : sharedData.get(key);
    }

    @Override
    public void setSharedData(String key, String value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            sharedData.remove(key);
        } else {
            sharedData.put(key, value);
        }
    }

    /** Asks the app's config provider; without one no page may read the location. */
    @Override
    public boolean permitLocation(String url) {
        H5ConfigProvider provider = (H5ConfigProvider) providerManager.getProvider(H5ConfigProvider.class.getName());
        return provider != null && provider.permitLocation(url);
    }

    /** Pages run in the main process, in H5Activity. */
    @Override
    public Class[] getProcessH5Activity() {
        return new Class[]{H5Activity.class};
    }

    @Override
    public Class[] getProcessH5TransActivity() {
        return new Class[]{H5Activity.class};
    }

    /** The system web view needs no core to load: the task only marks the core ready. */
    @Override
    public Runnable getUcInitTask() {
        return new Runnable() {
            @Override
            public void run() {
                H5Flag.ucReady = true;
            }
        };
    }

    /** No service worker runtime runs here to take a pushed message: the callback gets the error. */
    @Override
    public void sendServiceWorkerPushMessage(Map params, H5CallBack callBack) {
        if (callBack != null) {
            JSONObject result = new JSONObject();
            result.put("success", false);
            result.put("error", H5Event.Error.UNSUPPORT_ACTION.ordinal());
            callBack.onCallBack(result);
        }
    }

    /** Deletes the web storage of the host's origins (http and https), then tells the callback. */
    @Override
    public void clearServiceWorkerSync(String host, H5CallBack callBack) {
        if (!TextUtils.isEmpty(host)) {
            WebStorage storage = WebStorage.getInstance();
            storage.deleteOrigin("https://" + host);
            storage.deleteOrigin("http://" + host);
        }
        if (callBack != null) {
            JSONObject result = new JSONObject();
            result.put("success", true);
            callBack.onCallBack(result);
        }
    }
}
