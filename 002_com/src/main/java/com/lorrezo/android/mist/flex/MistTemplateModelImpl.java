/*
 * Parses a template's JSON config into what a flex item renders from: style, layout, state,
 * notification and data-inject elements, nested sub-templates, a rasterize flag and a controller
 * class. parseTemplateConfigInternal reads each known key in turn, builds a child model for every
 * entry under templates and parses it recursively. It resolves the controller through the client's
 * class loader, or, when hot-dex is set, through initJavaClass, which builds a class loader from a
 * dex file on disk or from base64 controller content. createFromContent is the entry point for
 * callers holding JSON or wanting the locally stored template.
 */
package com.lorrezo.android.mist.flex;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.lorrezo.android.mist.api.Config.ClientInfoProvider;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.core.DexClassHelper;
import com.lorrezo.android.mist.core.TemplateModelImpl;
import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionParser;
import com.lorrezo.android.mist.core.expression.Value;
import com.lorrezo.android.mist.core.internal.TemplateDownloader;
import com.lorrezo.android.mist.flex.template.TemplateElement;
import com.lorrezo.android.mist.flex.template.TemplateObject;
import com.lorrezo.android.mist.flex.template.TemplateParser;
import com.lorrezo.android.mist.util.KbdLog;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public class MistTemplateModelImpl extends TemplateModelImpl {
    public static final String KEY_STYLES = "styles";
    public static final String KEY_LAYOUT = "layout";
    public static final String KEY_CONTROLLER = "controller";
    public static final String KEY_CONTROLLER_CONTENT = "controller_content";
    public static final String KEY_STATE = "state";
    public static final String KEY_ON_NOTIFY = "notifications";
    public static final String KEY_TEMPLATES = "templates";
    public static final String KEY_DATA_INJECT = "data";
    public static final String KEY_HOT_DEX = "hot-dex";

    private TemplateObject templateStyle;
    private TemplateObject templateLayout;
    private Class controllerClass;
    private TemplateElement templateState;
    private TemplateObject notifications;
    private TemplateObject dataInject;
    /**
     * Starts true; only a rasterize key in the config changes it.
     */
    private boolean rasterize = true;
    /**
     * Set only by initJavaClass when a dex-backed loader is built; stays null otherwise.
     */
    private ClassLoader templateClassLoader;
    /**
     * Set from the hot-dex key, which counts as true only for the exact string true; anything
     * else, including a boolean stored differently, leaves it false.
     */
    private boolean hotDex = false;

    public MistTemplateModelImpl(Env env, TemplateModel model) {
        super(env, model);
    }

    /**
     * Sub-template constructor used by parseTemplateConfigInternal for each templates entry; it
     * shares the parent's Env and keeps the parent so getName and the controller fallback can
     * reach it.
     */
    MistTemplateModelImpl(MistTemplateModelImpl model, String name) {
        super(model.getEnv(), null, true, null);
        this.name = name;
        this.parentModel = model;
    }

    public TemplateObject getTemplateStyle() {
        return templateStyle;
    }

    public TemplateObject getTemplateLayout() {
        return templateLayout;
    }

    public Class getControllerClass() {
        // asSubclass throws ClassCastException when the loaded class does not extend
        // ItemController, so a wrong controller surfaces here rather than at load time.
        return controllerClass != null ? controllerClass.asSubclass(ItemController.class) : null;
    }

    public String getControllerClassName() {
        return classname;
    }

    @Override
    public boolean checkImplement() {
        // A model counts as implemented only once a layout was parsed; styles, state or a
        // controller alone are not enough.
        return templateLayout != null;
    }

    @Override
    public boolean isCrossplatform() {
        return true;
    }

    public TemplateElement getTemplateState() {
        return templateState;
    }

    public TemplateObject getNotifications() {
        return notifications;
    }

    public TemplateObject getDataInject() {
        return dataInject;
    }


    @Override
    public TemplateModel getSubTemplate(String name) {
        // Returns null when no templates key was parsed or the name is unknown.
        TemplateModel template = null;
        if (subTemplateModel != null) {
            template = (TemplateModel) subTemplateModel.get(name);
        }
        return template;
    }

    @Override
    public String getName() {
        // Sub-templates are named parent-key, so key cell under a parent named list gives
        // list-cell, and each nesting level adds another prefix.
        if (isSubTemplate) {
            return parentModel.getName() + "-" + name;
        } else {
            return super.getName();
        }
    }

    public boolean isRasterize() {
        return rasterize;
    }

    public ClassLoader getTemplateClassLoader() {
        return templateClassLoader;
    }

    public boolean isHotDex() {
        return hotDex;
    }

    @Override
    public boolean parseTemplateConfigInternal(JSONObject jsonObject) {

        // Becomes true only when initJavaClass reports that it built a loader from freshly decoded
        // controller content.
        boolean updated = false;
        ExpressionContext context = new ExpressionContext();
        // expose the running platform to template expressions
        context.pushVariableWithKey("_platform_", "Android");

        if (jsonObject.containsKey("bundle")) {
            String bundleName = jsonObject.getString("bundle");
            if (!TextUtils.isEmpty(bundleName)) {
                // The bundle name is set on a clone, so the Env returned by getEnv keeps its own
                // bundle name.
                mEnv = getEnv().clone();
                mEnv.bundleName = bundleName;
            }
        }

        if (jsonObject.containsKey(KEY_HOT_DEX)) {
            String value = jsonObject.getString(KEY_HOT_DEX);
            hotDex = "true".equals(value);
        }
        if (jsonObject.containsKey(KEY_STYLES)) {
            JSONObject jsonObjStyle = jsonObject.getJSONObject(KEY_STYLES);
            templateStyle = (TemplateObject) new TemplateParser().parseTemplateElement(jsonObjStyle);
        }

        //parse sub templates
        if (jsonObject.containsKey(KEY_TEMPLATES)) {
            JSONObject jsonObjSub = jsonObject.getJSONObject(KEY_TEMPLATES);
            Set<String> subKeys = jsonObjSub.keySet();
            if (!subKeys.isEmpty()) {
                // Each entry gets this model as parent and is parsed recursively, so sub-templates
                // can hold their own templates; the map is rebuilt on every parse.
                subTemplateModel = new HashMap<>();
                for (String key : subKeys) {
                    JSONObject jsonObjSubI = jsonObjSub.getJSONObject(key);
                    MistTemplateModelImpl subTemplateModelTemp = new MistTemplateModelImpl(this, key);
                    subTemplateModelTemp.parseTemplateConfigInternal(jsonObjSubI);
                    subTemplateModel.put(key, subTemplateModelTemp);
                }
            }
        }

        if (jsonObject.containsKey(KEY_LAYOUT)) {
            Object obj = jsonObject.get(KEY_LAYOUT);
            // The cast requires layout to be a JSON object; any other value type throws
            // ClassCastException.
            JSONObject jsonObjLayout = (JSONObject) obj;
            long startTime = System.currentTimeMillis();
            templateLayout = new TemplateParser().parse(jsonObjLayout, null, true);
            // Logs the layout parse time in milliseconds.
            KbdLog.d("flex time >> parse template[" + getName() + "] = " + (System.currentTimeMillis() - startTime));

        }

        if (jsonObject.containsKey(KEY_STATE)) {
            Object obj = jsonObject.get(KEY_STATE);
            templateState = (TemplateElement) new TemplateParser().parseTemplateElement(obj);
        }

        if (jsonObject.containsKey(KEY_ON_NOTIFY)) {
            Object obj = jsonObject.get(KEY_ON_NOTIFY);
            notifications = (TemplateObject) new TemplateParser().parseTemplateElement(obj);
        }

        if (jsonObject.containsKey(KEY_DATA_INJECT)) {
            Object obj = jsonObject.get(KEY_DATA_INJECT);
            dataInject = (TemplateObject) new TemplateParser().parseTemplateElement(obj);
        }

        if (jsonObject.containsKey(KEY_CONTROLLER)) {
            String className = jsonObject.getString(KEY_CONTROLLER);
            if (!TextUtils.isEmpty(className)) {
                classname = className;
                // A name containing ${ is evaluated as an expression with _platform_ bound to
                // Android; a null or non-string result clears classname so no class is loaded.
                if (className.contains("${")) {
                    Value value = ExpressionParser.parse(className).compute(context);
                    if (value != null && value.value instanceof String) {
                        classname = (String) value.value;
                    } else {
                        classname = null;
                    }
                }
            }
            // With no resolved name, a sub-template takes its parent's controller class instead;
            // this fallback runs only when a controller key is present.
            if (!TextUtils.isEmpty(classname)) {

                ClientInfoProvider provider = MistCore.getInstance().getConfig().getClientInfoProvider();
                // In hot-dex mode loading goes to initJavaClass with mEnv's loader and its result
                // becomes the return value; otherwise the class is loaded directly and a failure
                // is only logged, leaving controllerClass null.
                if (hotDex) {
                    updated = initJavaClass(provider.getClassLoader(mEnv), provider.getApplicationContext());
                } else {
                    try {
                        controllerClass = provider.getClassLoader(getEnv()).loadClass(classname);
                    } catch (Exception e) {
                        KbdLog.e("error occur while load class '" + classname + "' raw string='" + className + "'.", e);
                    }
                }
            } else if (parentModel != null) {
                controllerClass = ((MistTemplateModelImpl) parentModel).getControllerClass();
            }
        }

        if (jsonObject.containsKey("rasterize")) {
            rasterize = jsonObject.getBooleanValue("rasterize");
        }

        return updated;
    }

    @Override
    public boolean initJavaClass(ClassLoader classLoader, Context context) {
        if (getTemplateConfig().containsKey(KEY_CONTROLLER)) {
            // controller_content is removed from the config whether or not it is used, so the
            // base64 payload is taken out on the first call.
            Object controllerContent = getTemplateConfig().remove(KEY_CONTROLLER_CONTENT);
            // An existing dex path is tried first; if that file exists and a loader builds, the
            // content is not decoded.
            if (getTemplateConfig().containsKey(KEY_DEX_PATH)) {
                apkPath = String.valueOf(getTemplateConfig().remove(KEY_DEX_PATH));
                if (new File(apkPath).exists()) {
                    templateClassLoader = DexClassHelper.getTemplateClassLoader(apkPath, classname, classLoader);
                    if (templateClassLoader != null) {
                        return false;
                    }
                }
            }
            if (controllerContent instanceof String) {
                // The content is base64-decoded, written via saveResolverFromBytes, and the path
                // it returns is kept in apkPath before building the loader.
                byte[] buf = Base64.decode((String) controllerContent, Base64.DEFAULT);
                apkPath = DexClassHelper.saveResolverFromBytes(context, classname, buf);
                templateClassLoader = DexClassHelper.getTemplateClassLoader(apkPath, classname, classLoader);
                if (templateClassLoader != null) {
                    return true;
                }
            } else if (!TextUtils.isEmpty(classname) && !TextUtils.isEmpty(apkPath)) {
                templateClassLoader = DexClassHelper.getTemplateClassLoader(apkPath, classname, classLoader);
                if (templateClassLoader != null) {
                    return false;
                }
            }
        }
        return false;
    }


    /**
     * Null or empty content looks up a locally stored template by name and version and uses it
     * only if it loaded and is cross-platform, else returns null; non-empty content is parsed into
     * a new model and the parse result flag is dropped.
     */
    public static MistTemplateModelImpl createFromContent(Env env, String templateName, String templateVersion, JSONObject content) {
        MistTemplateModelImpl temp = null;
        if (content == null || content.isEmpty()) {
            TemplateModel model = new TemplateModel(templateName, templateVersion, null);
            TemplateDownloader.checkLocalTemplates(env, Collections.singletonList(model), null);
            if (model.isLoaded() && model.isCrossplatform()) {
                temp = (MistTemplateModelImpl) model.getImplement();
            }
        } else {
            temp = new MistTemplateModelImpl(env, new TemplateModel(templateName, templateVersion, null));
            temp.parseTemplateConfigInternal(content);
        }
        return temp;
    }


}
