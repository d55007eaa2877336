/*
 * Holds a parsed template and the state tied to it: its Env, its cache and unique keys, monitoring
 * parameters and an optional resolver class loaded from a dex file. createTemplateModelImpl parses
 * the raw template text and picks a concrete subclass by the keys it finds. parseTemplateConfig
 * keeps a clone of the JSON and lets the subclass decide whether the template should be persisted,
 * which TemplateSaveRunnable then does on a pool thread. initJavaClass loads the resolver named in
 * that config, either from a stored file or from embedded Base64 content. Sub-templates carry no
 * wrapped template, so name, info and extras come back null for them.
 */
package com.lorrezo.android.mist.core;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.Template;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.core.bind.cfgattr.AttributeSet;
import com.lorrezo.android.mist.core.dex.DexInstance;
import com.lorrezo.android.mist.core.internal.MonitorUtils;
import com.lorrezo.android.mist.core.internal.TemplateSystem;
import com.lorrezo.android.mist.flex.MistTemplateModelImpl;
import com.lorrezo.android.mist.util.KbdLog;
import com.lorrezo.android.mist.util.KbdUtils;
import com.lorrezo.android.mist.util.ThreadPoolUtil;

import java.io.File;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class TemplateModelImpl extends TemplateModel implements Serializable {
    public static String KEY_CLASS_NAME = "resolver";
    public static String KEY_DEX_CONTENT = "resolver_content";
    public static String KEY_DEX_PATH = "apk_path";
    /**
     * Resolver object; checkImplement and getClassInstance read it.
     */
    protected Object classInstance;
    protected DexInstance dexInstance;
    public Env mEnv;
    public String apkPath;

    /**
     * Built from the template's name and info.
     */
    private String templateCacheId;

    public String classname;

    public TemplateModelImpl parentModel;

    /** subTemplateModels--这里存放的是<string,TemplateModel>。 */
    public Map subTemplateModel;

    public boolean isSubTemplate = false;

    private boolean existing;

    /**
     * Clone of the template JSON; initJavaClass removes the resolver keys from it.
     */
    private JSONObject parsedConfig;

    /**
     * Stays null for sub-templates.
     */
    private TemplateModel template;

    private String version;

    /**
     * Either the caller's map, or built from the info JSON plus extras. It is null when parsing
     * fails.
     */
    private Map monitorParams;

    public String blockUniqueKey;

    /**
     * Builds a top-level template; monitor parameters are derived from its info.
     */
    public TemplateModelImpl(Env env, TemplateModel template) {
        this(env, template, false, null);
    }

    @SuppressWarnings("unchecked")
    public TemplateModelImpl(Env env, TemplateModel template, boolean isSubTemplate, Map params) {
        mEnv = env;
        // The instance is its own implementation, and a top-level template is also linked back to
        // it.
        implement = this;
        this.isSubTemplate = isSubTemplate;
        if (!isSubTemplate) {
            this.template = (template);
            this.template.setImplement(this);
            existing = false;

            String name = this.template.getName();
            String info = this.template.getInfo();
            templateCacheId = TemplateSystem.createCacheIdWithTemplate(name, info);
            // The MD5 of name + info, so two templates with the same name and info get the same
            // key.
            blockUniqueKey = KbdUtils.md5Encrypt(name + info);

            // Each info key is copied with optString, then extras are added as String.valueOf, so
            // an extra overrides an info key of the same name. Any failure, such as info that is
            // not JSON, leaves monitorParams null.
            if (null == params) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(info);
                    Iterator<String> infoKeysIterator = jsonObject.keys();
                    monitorParams = new ArrayMap<String, String>();

                    while (infoKeysIterator.hasNext()) {
                        String key = infoKeysIterator.next();
                        String optString = jsonObject.optString(key);

                        monitorParams.put(key, optString);
                    }

                    if (this.template.getExtras() != null) {
                        Set<Map.Entry<String, Object>> entrySet = this.template.getExtras().entrySet();
                        Iterator<Map.Entry<String, Object>> i = entrySet.iterator();
                        while (i.hasNext()) {
                            Map.Entry<String, Object> e = i.next();
                            monitorParams.put(e.getKey(), String.valueOf(e.getValue()));
                        }
                    }

                } catch (Exception e) {
                    KbdLog.e("error occur while parse templateJson : " + e.getMessage());
                    monitorParams = null;
                }
            } else {
                monitorParams = params;
            }
        }
    }

    /**
     * A null resolver is reported to monitoring as "create_resolver_fail" and gives false.
     */
    private boolean isResolverCreated(Object classInstance) {
        if (classInstance == null) {
            MonitorUtils.failedDynamicRender(getName(), monitorParams, "create_resolver_fail");
            return false;
        }
        return true;
    }

    public static TemplateModelImpl createTemplateModelImpl(Env env, TemplateModel templateModel,
                                                            Template template, Map params) {
        JSONObject jsonObject = null;
        try {
            jsonObject = JSON.parseObject((String) template.data);
        } catch (JSONException e) {
            if (template.data != null && ((String) template.data).startsWith("/******/")) {
                TextTemplateModelImpl textTemplateModelImpl = new TextTemplateModelImpl(env, templateModel);
                textTemplateModelImpl.setScript((String) template.data);
                return textTemplateModelImpl;
            }
            throw new IllegalArgumentException("Error occur while parse JSONObject.", e);
        }

        if (jsonObject == null) {
            return null;
        }

        TemplateModelImpl impl = null;
        if (jsonObject.containsKey("layout") && jsonObject.get("layout") instanceof JSONObject) {
            impl = new MistTemplateModelImpl(env, templateModel);
            impl.parseTemplateConfig(template, jsonObject, templateModel.getInfo());
            impl.version = template.version;
        }

        if (impl == null && jsonObject.containsKey(LegacyTemplateImpl.KEY_LAYOUT)) {
            impl = new LegacyTemplateImpl(env, templateModel, params);
            impl.parseTemplateConfig(template, jsonObject, templateModel.getInfo());
            impl.version = template.version;
        }
        return impl;
    }

    /**
     * True only when the Env's "templateType" is exactly "BirdNest".
     */
    public static boolean isFromBirdNest(Env env) {
        String type = (String)env.get("templateType");
        KbdLog.d("TemplateType >> " + type);
        if ("BirdNest".equals(type)) {
            return true;
        }
        return false;
    }

    /**
     * Fills subclass state from the cloned config and returns true when the template should be
     * saved in the background.
     */
    public abstract boolean parseTemplateConfigInternal(JSONObject templateJSONObj);

    protected void appendSubTemplate(JSONObject json) {

    }

    public void setExisting(boolean existing) {
        this.existing = existing;
    }

    public boolean isExisting() {
        return existing;
    }

    /**
     * get the template config
     */
    @Override
    public JSONObject getTemplateConfig() {
        return parsedConfig;
    }

    @Override
    public String getInfo() {
        String ret = null;
        if (!isSubTemplate) {
            ret = this.template.getInfo();
        }
        return ret;
    }

    public String getVersion() {
        return getInfo();
    }

    public boolean isSubTemplate() {
        return isSubTemplate;
    }

    public String getTemplateCacheId() {
        return templateCacheId;
    }

    public byte[] getLayoutBytes() {
        return null;
    }

    public void setLayoutBytes(byte[] bytes) {
    }

    /**
     * Base default. MistViewBinder treats a null here as "no variables" and a null from getActions
     * as "no actions".
     */
    public AttributeSet getVariables() {
        return null;
    }

    public Map getActions() {
        return null;
    }

    /**
     * is or not attach layout data to layoutBytes
     */
    public boolean isAttachLayout() {
        return false;
    }

    /**
     * Gives back the resolver only if it is an instance of klass; otherwise, or when none was
     * loaded, it gives null.
     */
    @Override
    public Object getClassInstance(Class klass) {
        Object origin = this.classInstance;
        if (klass.isInstance(origin)) {
            return origin;
        }

        return null;
    }


    /**
     * check the implement is ready for dynamic render
     */
    @Override
    public boolean checkImplement() {
        boolean ret = false;

        // Ready once layout bytes or a resolver exist.
        if (getLayoutBytes() != null || classInstance != null) {
            ret = true;
        }
        return ret;
    }

    @Override
    public boolean isCrossplatform() {
        return false;
    }

    public DexInstance getDexInstance() {
        return dexInstance;
    }

    /**
     * @return true only when the resolver was newly written from the embedded content and loaded
     */
    public boolean initJavaClass(ClassLoader classLoader, Context context) {
        boolean ret = false;
        if (parsedConfig.containsKey(KEY_CLASS_NAME)) {
            classname = parsedConfig.getString(KEY_CLASS_NAME);

            Object resolver_content = parsedConfig.remove(KEY_DEX_CONTENT);
            if (parsedConfig.containsKey(KEY_DEX_PATH)) {
                apkPath = String.valueOf(parsedConfig.remove(KEY_DEX_PATH));
                File f = new File(apkPath);
                if (f.exists()) {
                    classInstance = DexClassHelper.newResolverFromPath(apkPath, classname, classLoader);

                    if (isResolverCreated(classInstance)) {
                        return false;
                    }
                }
            }

            if (resolver_content instanceof String) {//FIXME 此处落地文件是不是太耗时间？需要考虑再做优化
                byte[] apkByte = Base64.decode((String) resolver_content, Base64.DEFAULT);
                apkPath = DexClassHelper.saveResolverFromBytes(context, classname, apkByte);
                classInstance = DexClassHelper.newResolverFromPath(apkPath, classname, classLoader);
                if (isResolverCreated(classInstance)) {
                    ret = true;
                }
            } else {
                if (!TextUtils.isEmpty(classname)) {
                    classInstance = DexClassHelper.newResolverFromPath(null, classname, classLoader);
                    isResolverCreated(classInstance);
                }

            }
        }

        return ret;
    }

    /**
     * The second parameter is the template JSON object and the third is the template's info
     * string, which is passed on to saving. The config is published on both the wrapped template
     * (top-level only) and this model before the subclass parses it.
     */
    public void parseTemplateConfig(Template rawTemplate, JSONObject templateJsonObj, String templateJson) {
        parsedConfig = templateJsonObj.clone();

        if (!isSubTemplate) {
            this.template.templateConfig = parsedConfig;
        }

        this.templateConfig = parsedConfig;

        boolean needPersist = parseTemplateConfigInternal(parsedConfig);

        if (needPersist) {

            // The uncloned JSON object goes to the runnable, which may change it later on the pool
            // thread.
            ThreadPoolUtil.getInstance().execute(
                    new TemplateSaveRunnable(this, templateJsonObj, rawTemplate, templateJson));
        }

    }

    /**
     * Parses rawTemplate.data again; that data must be a JSON object string.
     */
    public void parseTemplateConfig(Template rawTemplate, String templateJson) {
        JSONObject templateJsonObj = JSON.parseObject((String) rawTemplate.data);
        parseTemplateConfig(rawTemplate, templateJsonObj, templateJson);
    }

    @Override
    public TemplateModel getSubTemplate(String key) {

        // Throws when subTemplateModel was never set.
        return (TemplateModel) subTemplateModel.get(key);
    }

    @Override
    public Env getEnv() {
        return mEnv;
    }

    public String getPackageName() {
        return mEnv.packageName;
    }

    public String getBundleName() {
        return mEnv.bundleName;
    }

    public TemplateModelImpl getParentModel() {
        return parentModel;
    }

    public void destroy() {

    }

    /**
     * Equality looks only at the class and the wrapped template, so two sub-templates of the same
     * class are always equal. hashCode uses the template's name and info, and is 1 when there is
     * no template.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        TemplateModelImpl other = (TemplateModelImpl) obj;
        if (template == null) {
            if (other.template != null) {
                return false;
            }
        } else if (!template.equals(other.template)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        if (template == null) {
            return result;
        }
        String name = template.getName();
        String info = template.getInfo();
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((info == null) ? 0 : info.hashCode());

        return result;
    }

    @Override
    public Map getExtras() {
        if (!isSubTemplate) {
            return template.getExtras();
        } else {
            return null;
        }
    }

    @Override
    public Object getExtraValue(String key) {
        if (!isSubTemplate) {
            return template.getExtraValue(key);
        } else {
            return null;
        }
    }

    @Override
    public String getName() {
        if (!isSubTemplate) {
            return template.getName();
        } else {
            return null;
        }
    }

    @Override
    public String getActuallyVersion() {
        return version;
    }

    @Override
    public void setBlockUniqueKey(String blockUniqueKey) {
        this.blockUniqueKey = blockUniqueKey;
    }

    @Override
    public String getBlockUniqueKey() {
        return blockUniqueKey;
    }

    public boolean equalsUniqueKey(String blockUniqueKey) {
        return TextUtils.equals(this.blockUniqueKey, blockUniqueKey);
    }

    public Map obtainMonitorParams() {
        return monitorParams;
    }
}
