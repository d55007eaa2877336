/*
 * Sets up the Mist template environment for O2O pages and turns template attributes into spm
 * tracking calls. The constructor fills the shared Mist config with O2O resource and script
 * providers and routes "tag" and "exposure" monitor events to the spm helpers. It then makes this
 * object the attribute-bind listener and an O2oActionListener the action listener. When a view
 * binds, onBind reads "spm" and "sem-info" from its attributes and from a nested "style" map to
 * tag the view. On click, the listener passes the "spm" argument to spmBehaviorClick, which splits
 * it into an id, p values and extra args.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.mist;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.SemMonitorWrap;
import com.lorrezo.android.mist.AlipayEnv;
import com.lorrezo.android.mist.api.Config;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.delegate.ViewDelegate;
import com.lorrezo.android.mist.provider.AlipayConfig;
import com.lorrezo.android.mist.provider.AlipayMonitor;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class O2OEnv extends AlipayEnv implements Env.OnAttrBindListener {

    /**
     * Built once at class load, so the client version is read a single time and every instance
     * shares this map under "app".
     */
    static final HashMap APP_INFO = new HashMap() {{
        put("isAlipay", Boolean.TRUE);
        put("version", AlipayUtils.getClientVersion());
    }};

    /**
     * Attribute names added on top of the parent's set in filterExtraAttribute.
     */
    static HashSet sExtraAttributeKeys = new HashSet() { {
        add("spm");
    }};

    /** spm keys that are not passed on as click arguments */
    private static final Set <String> reservedSpmKeys = new HashSet<String>() {{
        add("spmId");
        add("p1");add("p2");add("p3");
    }};
    static final String KEY_TEMPLATE_TYPE = "templateType";

    public O2OEnv() {
        put("app", APP_INFO);

        // The cast throws ClassCastException if the installed config is of another type.
        AlipayConfig config = (AlipayConfig) MistCore.getInstance().getConfig();
        // The instanceof test keeps a provider installed by an earlier instance and replaces any
        // provider of another type.
        if (!(config.getResProvider() instanceof O2OResProvider)) {
            config.setResProvider(new O2OResProvider());
        }

        // A script provider that is already set is kept.
        if (config.getScriptProvider() == null) {
            config.setScriptProvider(new AlipayScriptProvider());
        }

        if (config.getMonitor() instanceof AlipayMonitor) {
            AlipayMonitor alipayMonitor = (AlipayMonitor) config.getMonitor();
            alipayMonitor.registerMonitor("tag", sSpmMonitor);
            alipayMonitor.registerMonitor("exposure", sSpmMonitor);
        }

        onAttrBindListener = this;

        templateActionListener = new O2oActionListener();

        // Guarded so that once the shared flag is false, this code never sets it back to true.
        if (ViewDelegate.isAsyncAvailable) {
            // async rendering is turned off when the native template switch is "1"
            ViewDelegate.isAsyncAvailable =  !"1".equals(GlobalConfigHelper.getConfigValue("O2O_NATIVE_TEMPLATE"));
        }
        // Addon node names map to implementation class names given as strings, which MistCore
        // resolves.
        MistCore.registerAddonNodeStub("video", "com.alipay.android.phone.o2o.common.mistaddon.VideoAddonImpl");
        MistCore.registerAddonNodeStub("O2OBubbleView", "com.alipay.android.phone.o2o.common.mistaddon.BubbleAddonImpl");
        MistCore.registerAddonNodeStub("iconfont", "com.alipay.android.phone.o2o.common.mistaddon.iconfont.IconFontImpl");
        MistCore.registerAddonNodeStub("O2OPopValueView", "com.alipay.android.phone.o2o.common.mistaddon.PopValueAddonImpl");
    }
    
    public O2OEnv(String packageName, String bundleName, String bizCode) {
        // this() runs first, so the shared config is set up before the names are assigned.
        this();
        this.packageName = packageName;
        this.bundleName = bundleName;
        this.bizCode = bizCode;
    }

    @Override
    public boolean filterExtraAttribute(String attribute) {
        return super.filterExtraAttribute(attribute)
                || sExtraAttributeKeys.contains(attribute);
    }

    @Override
    public Class getItemControllerClass() {
        return O2OItemController.class;
    }

    /**
     * Returns null both for an absent key and for a key mapped to null.
     */
    static Object getAttributeValue(String key, Map attributes){
        return attributes.containsKey(key) ? attributes.get(key) : null;
    }

    static String getStringValue(String key, Map attributes){
        // An absent key and a key mapped to null both give "".
        Object value = attributes.get(key);
        return value != null ? String.valueOf(value) : "";
    }

    /**
     * A String spm tags the view directly, and a Map tags it with its "spmId"; any other type, or
     * a Map without "spmId", leaves the view untagged.
     */
    static void setupSpm(ViewDelegate viewDelegate, Map attributes){
        if (attributes.containsKey("spm")) {
            final Object spm = attributes.get("spm");
            if (spm instanceof String) {
                SpmMonitorWrap.setViewSpmTag((String) spm, viewDelegate.getTarget(View.class));
            } else if (spm instanceof Map) {
                Map map = (Map) attributes.get("spm");
                if (map.containsKey("spmId")) {
                    SpmMonitorWrap.setViewSpmTag((String) map.get("spmId"), viewDelegate.getTarget(View.class));
                }
            }
        }
    }

    /**
     * "id", "rpc" and "type" must be strings or absent; "pos" defaults to 0 and "params" to null.
     */
    static void setupSemInfo(ViewDelegate viewDelegate, Map attributes){
        if (attributes.containsKey("sem-info")) {
            final Object semInfo = attributes.get("sem-info");
            if (semInfo instanceof Map) {
                Map map = (Map) semInfo;
                String id = (String) map.get("id");
                String rpc = (String) map.get("rpc");
                String type = (String) map.get("type");
                // The cast unboxes an Integer; a Long or Double stored under "pos" throws
                // ClassCastException.
                int pos = map.containsKey("pos") ? (int) map.get("pos") : 0;
                Map params = map.containsKey("params") ? (Map) map.get("params") : null;
                SemMonitorWrap.setSemTag(viewDelegate.getTarget(View.class), id, rpc, type, pos, params);
            }
        }
    }

    /**
     * spmObj is a Map or, as setupSpm also accepts, a plain spm id String. Example: {spmId:"a.b",
     * p1:"x", p3:"z", k:"v"} sends pValues ["x","z"] and args {k:"v"}.
     */
    static void spmBehaviorClick(ViewDelegate viewDelegate, Object spmObj, Map extra){
        // A missing spm sends no click event, only a debug log.
        if (null == spmObj) {
            KbdLog.d("spmBehaviorClick(). spm is null");
            return;
        }

        Map spm;
        // A bare string is wrapped as {"spmId": value}, so both forms follow the same path below.
        if (spmObj instanceof String) {
            spm = new ArrayMap();
            spm.put("spmId", spmObj);
        } else {
            spm = (Map) spmObj;
        }
        String spmId = getStringValue("spmId", spm);
        if (TextUtils.isEmpty(spmId)) {
            KbdLog.d("spmId is null");
            return;
        }

        // Empty p values are dropped, so later values move up rather than leaving gaps.
        List <String> pids = new ArrayList <>();
        for (String pKey : new String[]{"p1", "p2", "p3"}) {
            String pValue = getStringValue(pKey, spm);
            if (!TextUtils.isEmpty(pValue))
                pids.add(pValue);
        }

        Map args = null;
        // The key set is copied so that removeAll does not delete entries from the spm map itself.
        Set <String> extraKeys = new HashSet <String>(spm.keySet());
        extraKeys.removeAll(reservedSpmKeys);
        if (!extraKeys.isEmpty()) {
            // {"k":"v"}
            args = new ArrayMap();
            for (String key : extraKeys) {
                // Each value goes through getStringValue, so a null value is sent as "".
                String value = getStringValue(key, spm);
                args.put(key, value);
            }
        }

        // Extra entries are merged after the spm keys, so extra wins on a shared key; without spm
        // args, the extra map itself is passed on.
        if (extra != null){
            if (args != null) {
                args.putAll(extra);
            }else {
                args = extra;
            }
        }

        // The p values are passed only when at least one is present; otherwise the overload
        // without them is called.
        if (!pids.isEmpty()) {
            String[] pValues = pids.toArray(new String[pids.size()]);
            SpmMonitorWrap.behaviorClick(viewDelegate.getContext(), spmId, args, pValues);
        }else{
            SpmMonitorWrap.behaviorClick(viewDelegate.getContext(), spmId, args);
        }
    }

    /**
     * One shared monitor for every instance; a "tag" event casts the target to View, and other
     * event types are ignored.
     */
    static Config.Monitor sSpmMonitor = new Config.Monitor() {
        @Override
        public void monitor(String type, String id, Object target, Map argument, String... extra) {
            if ("tag".equals(type)) {
                SpmMonitorWrap.setViewSpmTag(id, (View) target);
            } else if ("exposure".equals(type)) {
                SpmMonitorWrap.behaviorExpose(target, id, argument);
            }
        }
    };

    /**
     * Replaces the template type for this environment only.
     */
    public void setTemplateType(String templateType) {
        put(KEY_TEMPLATE_TYPE, templateType);
    }

    @Override
    public void onBind(String nodeName, ViewDelegate viewDelegate, Map attributes, Map styles) {
        setupSpm(viewDelegate, attributes);
        setupSemInfo(viewDelegate, attributes);

        // The nested style map is handled the same way after the top-level attributes, so its spm
        // tag is the last one set on the view.
        Object style = attributes.get("style");
        if (style instanceof Map){
            Map styleMap = (Map) style;
            setupSpm(viewDelegate, styleMap);
            setupSemInfo(viewDelegate, styleMap);
        }
    }

    static class O2oActionListener implements Env.TemplateActionListener {
        @Override
        public boolean onExecuteUrl(String url, Map arguments) {
            // Returns false for every URL, so no URL is handled here.
            return false;
        }

        @Override
        public void onClick(ViewDelegate viewDelegate, Map argument, Map extra) {
            // The click reads "spm" from the template arguments and merges in the extra map.
            Object spm = getAttributeValue("spm", argument);
            spmBehaviorClick(viewDelegate, spm, extra);
        }
    }
}
