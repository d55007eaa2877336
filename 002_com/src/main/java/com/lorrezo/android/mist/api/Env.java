/*
 * Parsing context that is itself a raw HashMap and also carries biz, package and bundle names plus
 * two optional listeners. Bind and click events are forwarded to those listeners only when they
 * are set, so a bare Env ignores them and reports URL actions as unhandled.
 */
package com.lorrezo.android.mist.api;

import com.lorrezo.android.mist.delegate.ViewDelegate;
import com.lorrezo.android.mist.flex.ItemController;

import java.util.HashMap;
import java.util.Map;

/**
 * Context for parsing
 *
 */
public class Env extends HashMap {
    public String bizCode;

    public String packageName;

    public String bundleName;

    public OnAttrBindListener onAttrBindListener;

    public TemplateActionListener templateActionListener;

    /**
     * Base answer is ItemController; subclasses may return another controller class.
     */
    public Class getItemControllerClass() {
        return ItemController.class;
    }

    /**
     * Returns false for every property name here; subclasses can override per name.
     */
    public boolean filterExtraAttribute(String propName) {
        return false;
    }

    public void onBind(String propertyName, ViewDelegate viewDelegate, Map model, Map attributes) {
        if (onAttrBindListener != null) {
            onAttrBindListener.onBind(propertyName, viewDelegate, model, attributes);
        }
    }

    public void onClick(ViewDelegate viewDelegate, Map param, Map data) {
        if (templateActionListener != null) {
            templateActionListener.onClick(viewDelegate, param, data);
        }
    }

    /**
     * False when no action listener is set; otherwise the listener's own result is returned.
     */
    public boolean onExecuteUrl(ViewDelegate viewDelegate, String actionName, Map args) {
        return templateActionListener != null && templateActionListener.onExecuteUrl(actionName, args);
    }

    /**
     * HashMap.clone is shallow, so entries and listener references are shared with the copy, while
     * the String and listener fields are copied as references.
     */
    @Override
    public Env clone() {
        return (Env) super.clone();
    }

    public interface OnAttrBindListener {
        void onBind(String propertyName, ViewDelegate viewDelegate, Map model, Map attributes);
    }

    public interface TemplateActionListener {

        void onClick(ViewDelegate viewDelegate, Map args, Map context);

        boolean onExecuteUrl(String type, Map args);

    }
}
