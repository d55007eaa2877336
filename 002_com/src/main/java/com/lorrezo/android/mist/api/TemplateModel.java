/*
 * Describes a template by name and version info and forwards most lookups to an implement model
 * holding the applied template. getSubTemplate, getClassInstance, getTemplateConfig,
 * getBlockUniqueKey and isCrossplatform recurse down the implement chain until a model without an
 * implement answers, which in this class gives null, false or an empty string. isLoaded,
 * getActuallyVersion and getEnv need the implement's checkImplement to be true, which this class
 * never returns, so subclasses supply it. Equality and hashing use only name and info.
 */
package com.lorrezo.android.mist.api;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.Map;

/**
 * the description of template
 *
 */
public class TemplateModel implements Serializable {
    /**
     * template name
     */
    public String name;

    /**
     * Version info of the template
     */
    protected String info;

    /**
     * extra data for extension
     */
    protected Map extras;

    /**
     * The actual applied template
     */
    public TemplateModel implement;

    /***
     * The unique key of the template to ensure that the view of the module is reused when some nested module is replaced and the root view is not replaced
     */
    public String blockUniqueKey;

    /**
     * Cloud template config for each template
     */
    public JSONObject templateConfig;

    public TemplateModel() {
    }

    public TemplateModel(String name, String info, Map extras) {
        this.name = name;
        this.info = info;
        this.extras = extras;
    }

    public boolean isCrossplatform() {
        return implement != null && implement.isCrossplatform();
    }

    /**
     * Always false here; subclasses override it to mark themselves as a loaded implementation.
     */
    public boolean checkImplement() {
        return false;
    }

    /**
     * Same instance is equal; null or a different runtime class is not; otherwise name and info
     * are compared null-safely, and extras, implement and the other fields are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null) {
                return false;
            } else if (this.getClass() != obj.getClass()) {
                return false;
            } else {
                TemplateModel typedObj = ((TemplateModel) obj);
                if (this.name == null) {
                    if (typedObj.name != null) {
                        return false;
                    }
                } else if (!name.equals(typedObj.name)) {
                    return false;
                }

                if (this.info == null) {
                    if (typedObj.info != null) {
                        return false;
                    }
                } else if (!info.equals(typedObj.info)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (info != null ? info.hashCode() : 0);
        return result;
    }

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }

    public Map getExtras() {
        return extras;
    }

    /**
     * Returns null both when the key is absent and when it maps to null, so callers cannot tell
     * these apart.
     */
    public Object getExtraValue(String key) {
        return (extras != null && extras.containsKey(key)) ? extras.get(key) : null;
    }

    /**
     * Final, so subclasses change the result only through checkImplement on their implement.
     */
    public final boolean isLoaded() {
        return implement != null && implement.checkImplement();
    }

    public String getActuallyVersion() {
        return isLoaded() ? implement.getActuallyVersion() : null;
    }

    public TemplateModel getSubTemplate(String key) {
        return implement != null ? implement.getSubTemplate(key) : null;
    }

    public void setImplement(TemplateModel templateModel) {
        this.implement = templateModel;
    }

    public TemplateModel getImplement() {
        return implement;
    }

    public Object getClassInstance(Class type) {
        return implement != null ? implement.getClassInstance(type) : null;
    }

    /**
     * The model's own blockUniqueKey field is not read here; the value comes from the end of the
     * implement chain, which is empty in this class.
     */
    public String getBlockUniqueKey() {
        if (implement != null) {
            return implement.getBlockUniqueKey();
        }
        return "";
    }

    /**
     * Pushes the key down the whole implement chain so every model in it holds the same value.
     */
    public void setBlockUniqueKey(String uniqueKey) {
        this.blockUniqueKey = uniqueKey;
        if (implement != null) {
            implement.setBlockUniqueKey(uniqueKey);
        }
    }

    public Env getEnv() {
        return isLoaded() ? implement.getEnv() : null;
    }

    public JSONObject getTemplateConfig() {
        return implement != null ? implement.getTemplateConfig() : null;
    }
}
