/*
 * Adds SPM tracking to Mist page environments. Building an O2OEnv first makes sure Mist is set up
 * through AlipayMistConfig.initMist. It then registers the object as its own attribute-bind and
 * template-action listener. On each bind, an "spm" attribute becomes the view's SPM tag. On each
 * click, the "spm" value is broken into spmId, up to three p1–p3 params, and extra key/value
 * pairs, which go to SpmMonitorWrap.behaviorClick. URL execution is never handled here.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.mist;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * an Env with WTF actions
 *
 */
public class O2OEnv extends Env implements Env.OnViewAttrBindListener, Env.TemplateActionListener {

    /**
     * AlipayScriptProvider uses the same key for its default template type.
     */
    static final String KEY_TEMPLATE_TYPE = "templateType";

    /**
     * Lists the keys that spmBehaviorClick handles on its own, so they are removed before the
     * leftover keys become extras.
     */
    private final static Set<String> sSpmKeys = new HashSet<String>(){{
        add("spmId");
        add("p1");
        add("p2");
        add("p3");
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }};

    /**
     * Calls this() first, so Mist setup and listener registration happen before the identifying
     * fields are set.
     */
    public O2OEnv(String packageName, String bundleName, String bizCode) {
        this();
        this.packageName = packageName;
        this.bundleName = bundleName;
        this.bizCode = bizCode;
    }

    public O2OEnv(){
        super();

        // Runs before the listeners are set, so MistCore has a config before this env is used.
        AlipayMistConfig.initMist();

        this.onViewAttrBindListener = this;
        this.templateActionListener = this;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onBind(String attr, View view, Map<String, Object> values, Map nativeValues) {
        setupSpm(view, values);
    }

    @Override
    public boolean onExecuteUrl(String url, Map params) {
        // Returning false leaves every URL for the SDK to handle.
        return false;
    }

    @Override
    public void onClick(View view, Map<String, Object> nativeValues, Map spm) {
        // The "spm" attribute comes from nativeValues. A missing key gives null, which
        // spmBehaviorClick logs and ignores.
        spmBehaviorClick(view, getAttributeValue("spm", nativeValues), spm);
    }

    public void setTemplateType(String type){
        put(KEY_TEMPLATE_TYPE, type);
    }

    @SuppressWarnings("unchecked")
    static void setupSpm(View view, Map<String, Object> attrs) {
        // A String spm is used directly as the tag. For a Map, only its spmId entry is used. Any
        // other value type is ignored.
        if (attrs.containsKey("spm")) {
            Object spm = attrs.get("spm");
            if (spm instanceof String) {
                SpmMonitorWrap.setViewSpmTag((String) spm, view);
            } else if (spm instanceof Map) {
                Map<String, String> spmParam = (Map<String, String>) attrs.get("spm");
                if (spmParam.containsKey("spmId")) {
                    SpmMonitorWrap.setViewSpmTag(spmParam.get("spmId"), view);
                }
            }
        }
    }

    /**
     * wtfSpm must be a Map or a String spm id, or the cast throws. A missing or empty spmId logs and
     * sends nothing.
     */
    static void spmBehaviorClick(View view, Object wtfSpm, Map<String, String> extraSpm){
        if (wtfSpm == null){
            KbdLog.d("spmBehaviorClick(). spm is null");
            return;
        }
        Map nativeSpm;
        // A bare String is wrapped as {spmId: value}, so both input forms follow the same path
        // below.
        if (wtfSpm instanceof String) {
            Map<String, Object> stringSpm = new ArrayMap<String, Object>();
            stringSpm.put("spmId", wtfSpm);
            nativeSpm = stringSpm;
        } else {
            nativeSpm = (Map) wtfSpm;
        }
        String spmId = getStringValue("spmId", nativeSpm);
        if (TextUtils.isEmpty(spmId)) {
            KbdLog.d("spmId is null");
            return;
        }

        // Only non-empty p1, p2 and p3 values are kept, in that order. For example, {spmId:"a.b",
        // p1:"x", p3:"", k:"v"} gives params ["x"] and extras {k:"v"}.
        ArrayList<String> spmParams = new ArrayList<String>();
        String[] keys = {"p1", "p2", "p3"};
        for (String key : keys) {
            String value = getStringValue(key, nativeSpm);
            if (!TextUtils.isEmpty(value)) {
                spmParams.add(value);
            }
        }

        Map<String, String> spmExts = null;
        // Copies the key set so removing the standard keys does not change nativeSpm.
        Set<String> keySet = new HashSet<String>(nativeSpm.keySet());
        keySet.removeAll(sSpmKeys);
        if (!keySet.isEmpty()){
            spmExts = new ArrayMap<String, String>();
            for (String key : keySet) {
                // Every leftover value goes through getStringValue, so a non-String value throws
                // ClassCastException.
                spmExts.put(key, getStringValue(key, nativeSpm));
            }
        }

        if (extraSpm != null){
            if(spmExts == null){
                // With no extras of its own, the caller's map is passed on as it is.
                spmExts = extraSpm;
            }else{
                // On duplicate keys, the entries from extraSpm replace the ones taken from
                // nativeSpm.
                spmExts.putAll(extraSpm);
            }
        }

        // When no p1–p3 values survive, the overload without the params array is used.
        if (!spmParams.isEmpty()){
            String[] spms = spmParams.toArray(new String[spmParams.size()]);
            SpmMonitorWrap.behaviorClick(view.getContext(), spmId, spmExts, spms);
        }else{
            SpmMonitorWrap.behaviorClick(view.getContext(), spmId, spmExts);
        }
    }

    /**
     * Returns "" when the key is absent, but null when the key is present with a null value. A
     * non-String value throws ClassCastException.
     */
    static String getStringValue(String key, Map<String, Object> attributes){
        if (attributes.containsKey(key)) {
            return (String) attributes.get(key);
        }

        return "";
    }

    /**
     * Returns null both when the key is absent and when it maps to null.
     */
    static Object getAttributeValue(String key, Map<String, Object> attributes){
        if (attributes.containsKey(key)) {
            return attributes.get(key);
        }

        return null;
    }

}
