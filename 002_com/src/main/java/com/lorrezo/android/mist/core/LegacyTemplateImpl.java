/*
 * Reads the older template config format into actions, variables, base64 layout bytes and an
 * attach-layout flag, and exposes them through the TemplateModelImpl accessors.
 * parseTemplateConfigInternal drives the work. It parses variables and actions from
 * getTemplateConfig(), may clone the Env to carry a bundle name, and decodes the layout and
 * removes it from the config. It then loads the Java class and wraps it in a DexInstance.
 * appendSubTemplate writes each sub-template's apk path back into the config's sub_template
 * section.
 */
package com.lorrezo.android.mist.core;

import com.lorrezo.android.mist.api.Config;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorrezo.android.mist.api.Config.ClientInfoProvider;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.core.bind.cfgattr.AttributeSet;
import com.lorrezo.android.mist.core.dex.DexInstance;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class LegacyTemplateImpl extends TemplateModelImpl {
    public static String KEY_ATTACH_LAYOUT = "attachLayout";
    public static String KEY_LAYOUT = "templateContent";
    public static String KEY_SUB_TEMPLATE = "sub_template";
    /**
     * Maps each action name to an AttributeSet built from its value. It stays null when the config
     * has no "actions" key.
     */
    private Map actions;
    private byte[] layoutBytes;
    private AttributeSet variables;
    private boolean attachLayout = false;

    public LegacyTemplateImpl(Env env, TemplateModel templateModel, Map map) {
        super(env, templateModel, false, map);
    }

    @Override
    protected void appendSubTemplate(JSONObject config) {
        if (this.subTemplateModel != null && !this.subTemplateModel.isEmpty()) {
            // Expects config to hold a sub_template object with an entry for every sub-template
            // key that has a non-empty apk path.
            JSONObject subTemplates = config.getJSONObject(KEY_SUB_TEMPLATE);
            for (Map.Entry entry : (Set<Map.Entry>) this.subTemplateModel.entrySet()) {
                TemplateModelImpl templateModelImpl = (TemplateModelImpl) entry.getValue();
                if (!TextUtils.isEmpty(templateModelImpl.apkPath)) {
                    subTemplates.getJSONObject((String) entry.getKey()).put(KEY_DEX_PATH, (Object) templateModelImpl.apkPath);
                }
            }
        }
    }

    @Override
    public Map getActions() {
        return this.actions;
    }

    @Override
    public byte[] getLayoutBytes() {
        return this.layoutBytes;
    }

    @Override
    public AttributeSet getVariables() {
        // An empty AttributeSet is reported as null, so callers only have to test for one case.
        if (this.variables == null || this.variables.isEmpty()) {
            return null;
        }
        return this.variables;
    }

    @Override
    public boolean isAttachLayout() {
        return this.attachLayout;
    }

    void parseActions() {
        if (getTemplateConfig().containsKey("actions")) {
            this.actions = new HashMap();
            // The "actions" value must be a JSON object, and each of its values must be a Map.
            for (Map.Entry entry : ((JSONObject) getTemplateConfig().get("actions")).entrySet()) {
                this.actions.put(entry.getKey(), new AttributeSet((Map) entry.getValue()));
            }
        }
    }

    @Override
    public boolean parseTemplateConfigInternal(JSONObject config) {
        // z becomes the attach-layout flag. It starts true and is cleared unless the config says
        // otherwise.
        boolean z = true;
        parseVariables();
        parseActions();
        if (config.containsKey("bundle")) {
            String string = config.getString("bundle");
            if (!TextUtils.isEmpty(string)) {
                // The bundle name is set on a clone rather than on the object getEnv() returns.
                // The class loader chosen below is looked up with this.mEnv.
                this.mEnv = getEnv().clone();
                this.mEnv.bundleName = string;
            }
        }
        if (config.containsKey(KEY_LAYOUT)) {
            // Malformed input throws IllegalArgumentException.
            // Removing the key means later reads of config no longer see templateContent.
            this.layoutBytes = Base64.decode((String) config.remove(KEY_LAYOUT), Base64.DEFAULT);
            // Only a real Boolean.TRUE enables attaching. For example, "attachLayout": true gives
            // true, but "attachLayout": "true" or a missing key gives false. Without a
            // templateContent key, attachLayout keeps its earlier value.
            if (!config.containsKey(KEY_ATTACH_LAYOUT) || !config.get(KEY_ATTACH_LAYOUT).equals(Boolean.TRUE)) {
                z = false;
            }
            this.attachLayout = z;
        }
        Config.ClientInfoProvider clientInfoProvider = MistCore.getInstance().getConfig().getClientInfoProvider();
        // The result of initJavaClass is what this method returns, whatever happens in the
        // DexInstance step.
        boolean initJavaClass = initJavaClass(clientInfoProvider.getClassLoader(this.mEnv), clientInfoProvider.getApplicationContext());
        if (this.classInstance != null) {
            // An existing DexInstance is kept only while it wraps the same class instance, so a
            // repeated parse does not rebuild the wrapper needlessly.
            if (this.dexInstance == null || this.dexInstance.instance != this.classInstance) {
                this.dexInstance = new DexInstance(this.classInstance);
            }
        }
        return initJavaClass;
    }

    void parseVariables() {
        if (getTemplateConfig().containsKey("variables")) {
            Object obj = getTemplateConfig().get("variables");
            // Accepts "variables" as either an object or an array. Any other type leaves the field
            // unchanged.
            if (obj instanceof JSONObject) {
                this.variables = new AttributeSet((JSONObject) obj);
            } else if (obj instanceof JSONArray) {
                this.variables = new AttributeSet((JSONArray) obj);
            }
        }
    }

    /**
     * Replaces bytes decoded from templateContent. A later parse that finds templateContent
     * overwrites them again.
     */
    @Override
    public void setLayoutBytes(byte[] layoutBytes) {
        this.layoutBytes = layoutBytes;
    }
}
