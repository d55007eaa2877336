/*
 * Binds data onto a tree of view delegates, with attributes coming from each view's content
 * description and from template actions keyed by the view's tag. The bind overloads fill in a
 * missing Env and template model from the Actor, then converge on the ViewDelegate overload. That
 * overload evaluates template variables, merges them with the data and starts the recursive walk.
 * The walk binds attributes before or after a view's children, as the attribute map directs, and
 * stops at views whose children are bound elsewhere.
 */
package com.lorrezo.android.mist.core;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.core.accessibility.TemplateAccessibilityHelper;
import com.lorrezo.android.mist.core.bind.XmlAttributeParser;
import com.lorrezo.android.mist.core.bind.cfgattr.AttributeSet;
import com.lorrezo.android.mist.core.bind.viewbind.IAttributesBind;
import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.delegate.ViewDelegate;
import com.lorrezo.android.mist.delegate.ViewGroupDelegate;
import com.lorrezo.android.mist.util.KbdLog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class MistViewBinder {
    public static final char R_START_CHAR_PREFIX = '@';
    public static final char R_THIRD_BUNDLE_CHAR_PREFIX = ':';
    /**
     * Lazily created by from() under the class lock.
     */
    static MistViewBinder sInstance;

    /**
     * Copies the data into result, which must already be a JSONObject holding the computed
     * variables, so data keys win on a clash: variables {a:0, b:2} and data {a:1} give {a:1, b:2}.
     * Non-map data contributes its public fields (getFields includes inherited ones); a field that
     * throws is logged and skipped.
     */
    private static JSONObject mergeFieldsIntoMap(Object data, Map result) {

        if (data instanceof Map) {
            result.putAll((Map) data);
        } else {
            Field[] fields = data.getClass().getFields();

            for (Field f : fields) {
                try {
                    result.put(f.getName(), f.get(data));
                } catch (Throwable e) {
                    KbdLog.e("Error occur while put values for field : " + f.getName());
                }
            }
        }
        return (JSONObject) result;
    }

    /**
     * Exposes the data to expressions either as all map entries or as one variable per public
     * field, and always also as "_data_" holding the raw object.
     */
    private static ExpressionContext buildExpressionContext(Object data) {
        ExpressionContext context = new ExpressionContext();

        if (data instanceof Map) {
            context.pushVariables((Map) data);
        } else {
            Field[] fields = data.getClass().getFields();
            Object val;
            for (Field f : fields) {
                try {
                    val = f.get(data);
                    context.pushVariableWithKey(f.getName(), val);
                } catch (IllegalAccessException e) {
                    KbdLog.e("Error occur while put variable from Object");
                }
            }
        }

        context.pushVariableWithKey("_data_", data);

        return context;
    }

    /**
     * Recursive step. The attribute map starts from the markup parsed out of the content
     * description (or is empty), and then the action set matching the view's tag, computed against
     * expressionContext, is laid over it and replaces equal keys. Actions are only used when a
     * context exists and the model is loaded.
     */
    private static void bindDelegateTree(Env env, TemplateContext templateContext, ViewDelegate v, ExpressionContext expressionContext,
                                         Actor viewTag) {
        //noinspection unchecked
        Map tempAttributeMap;
        CharSequence orgDesc = v.getContentDescription();

        if (orgDesc != null && orgDesc.length() > 0) {
            XmlAttributeParser xmlAttributes = new XmlAttributeParser(templateContext.data);
            xmlAttributes.parseContent(orgDesc.toString());
            tempAttributeMap = xmlAttributes.getBindAttributeMap();
        } else {
            tempAttributeMap = new HashMap();
        }

        if (expressionContext != null && templateContext.model.isLoaded()) {
            Map map = ((TemplateModelImpl) templateContext.model.getImplement()).getActions();
            Object tag = v.getTag();

            if (tag != null && map.containsKey(tag)) {
                AttributeSet actionSet = (AttributeSet) map.get(tag);
                tempAttributeMap.putAll(actionSet.compute(expressionContext));
            }
        }


        // "noneNeedBindChild" binds right away and returns, even with "afterChildBind" present, so
        // a map holding both keys binds once and skips the children. "afterChildBind" alone defers
        // binding until every child is done. With neither key, the view binds before its children.
        if (!tempAttributeMap.isEmpty()) {
            if (!tempAttributeMap.containsKey("afterChildBind") || tempAttributeMap.containsKey("noneNeedBindChild")) {
                bindAttributes(env, templateContext, v, tempAttributeMap, viewTag);
            }

            if (tempAttributeMap.containsKey("noneNeedBindChild")) {
                return;
            }
        }

        if (v instanceof ViewGroupDelegate) {
            int count = ((ViewGroupDelegate) v).getChildCount();
            // Children are only walked for group delegates whose target isNeedBindChild accepts.
            if (count > 0 && isNeedBindChild(v)) {
                ViewDelegate child;
                for (int i = 0; i < count; i++) {
                    child = ((ViewGroupDelegate) v).getChildAt(i);
                    bindDelegateTree(env, templateContext, child, expressionContext, viewTag);
                }
            }
        }

        if (!tempAttributeMap.isEmpty() && tempAttributeMap.containsKey("afterChildBind")) {
            bindAttributes(env, templateContext, v, tempAttributeMap, viewTag);
        }

    }

    /**
     * The view's own IAttributesBind does the work; the accessibility delegate is only set when a
     * binder exists.
     */
    private static void bindAttributes(Env env, TemplateContext templateContext, ViewDelegate v, Map tempAttributeMap, Actor viewTag) {
        IAttributesBind bind = v.findAttributeBind();
        if (bind != null) {
            bind.onBindData(env, templateContext, v, tempAttributeMap, viewTag);
            TemplateAccessibilityHelper.setViewAccessibilityDelegate(v);
        } else {
            KbdLog.d("bindData:IAttributesBind is null");
        }
    }

    public static MistViewBinder from() {
        synchronized (MistViewBinder.class) {
            if (sInstance == null) {
                sInstance = new MistViewBinder();
            }
        }
        return sInstance;
    }

    /**
     * A null view gives false, and so does a View target that is a ViewPager, ListView or
     * GridView. Every other delegate, including non-View targets, gives true.
     */
    public static boolean isNeedBindChild(ViewDelegate view) {
        boolean result = true;

        if (view != null && view.isInstanceOfView()) {
            Object nativeTarget = view.getTarget();

            if (ViewPager.class.isInstance(nativeTarget) || ListView.class.isInstance(nativeTarget)
                    || GridView.class.isInstance(nativeTarget)) {
                result = false;
            }

        } else if (view == null) {
            result = false;
        }

        return result;
    }

    /**
     * A template-backed actor yields the template's own Env, so filling an empty packageName here
     * changes that shared Env. Otherwise a fresh Env is created.
     */
    public static Env obtainEnvFromActor(Actor viewTag, String defaultName) {
        Env env = null;
        if (viewTag != null && viewTag.getTemplate() != null) {
            env = ((TemplateModelImpl) viewTag.getTemplate().getImplement()).getEnv();
        } else {
            env = new Env();
        }

        if (TextUtils.isEmpty(env.packageName)) {
            env.packageName = defaultName;
        }
        return env;
    }

    @SuppressWarnings("unchecked")
    static TemplateModel obtainTemplateModelFromActor(Actor viewTag) {

        TemplateModel model = null;

        if (viewTag != null) {
            model = viewTag.getTemplate();
        }

        return model;
    }

    public void bind(View rootView, Object data, Actor viewTag) {

        // Uses a fixed default package name for an Env that has none.
        bind("com.alipay.android.phone.discovery.o2ohome", rootView, data, viewTag);
    }

    public void bind(Env env, View rootView, Object data, Actor viewTag) {
        bind(env, obtainTemplateModelFromActor(viewTag), data, rootView, viewTag);
    }


    public void bind(Env env, TemplateModel template, Object data, View rootView, Actor viewTag) {
        bind(env, template, data, ViewDelegate.from(rootView), viewTag);
    }

    /**
     * Variables are computed from the raw data before any merge, and the same expressionContext is
     * then handed to action evaluation. With only variables, the merged data is bound without a
     * context, so no actions apply. With neither variables nor actions, or with no model, the raw
     * data is bound as is.
     */
    public void bind(Env env, TemplateModel model, Object data, ViewDelegate rootView, Actor viewTag) {

        JSONObject variablesResult = null;
        ExpressionContext expressionContext = null;
        TemplateModelImpl impl;
        if (model != null) {
            impl = (TemplateModelImpl) model.getImplement();

            if (impl.getVariables() != null) {
                expressionContext = buildExpressionContext(data);

                variablesResult = new JSONObject();
                variablesResult.putAll(impl.getVariables().compute(expressionContext));
            }

            if (impl.getActions() != null) {
                if (variablesResult != null) {
                    data = mergeFieldsIntoMap(data, variablesResult);
                } else {
                    expressionContext = buildExpressionContext(data);
                }

                TemplateContext templateContext = new TemplateContext(env, model, data,
                        rootView);
                bindDelegateTree(env, templateContext, rootView, expressionContext, viewTag);
            } else if (variablesResult != null) {
                data = mergeFieldsIntoMap(data, variablesResult);

                TemplateContext templateContext = new TemplateContext(env, model, data,
                        rootView);
                bindDelegateTree(env, templateContext, rootView, null, viewTag);
            } else {
                TemplateContext templateContext = new TemplateContext(env, model, data,
                        rootView);
                bindDelegateTree(env, templateContext, rootView, null, viewTag);
            }
        } else {
            TemplateContext templateContext = new TemplateContext(env, model, data,
                    rootView);
            bindDelegateTree(env, templateContext, rootView, null, viewTag);
        }
    }

    public void bind(String packageName, View rootView, Object data, Actor viewTag) {
        bind(obtainEnvFromActor(viewTag, packageName), obtainTemplateModelFromActor(viewTag), data, rootView, viewTag);
    }
}
