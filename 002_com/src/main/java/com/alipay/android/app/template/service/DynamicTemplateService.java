package com.alipay.android.app.template.service;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import com.alipay.android.app.template.Builder;
import com.alipay.android.app.template.FBContext;
import com.alipay.android.app.template.FBPluginFactory;
import com.alipay.android.app.template.TemplateKeyboardService;
import com.alipay.android.app.template.TemplatePasswordService;

import com.alipay.android.app.template.event.TElementEventHandler;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobiletms.common.service.facade.rpc.Template;

import java.util.List;
import java.util.Map;

/**
 * The dynamic template engine as a service: it keeps the templates (cached, preset in bundle
 * resources or downloaded), gives the engine parameters that template requests carry, takes the
 * server's template answers, and renders a template with its data into a view.
 */
public abstract class DynamicTemplateService extends ExternalService {

    /** What a template request did to a template. */
    public enum TemplateStatus {
        ADD,
        EXIST,
        UPDATE,
        FAIL
    }

    /** The result of saving templates. */
    public enum TResult {
        OK,
        FAIL
    }

    /**
     * Builds the template page that the builder describes; null when no page could be built.
     */
    public abstract FBContext buildFBContext(Builder builder);

    /** The engine parameters to send with a request for the template (null: for no template). */
    public abstract String birdParams(String tplId);

    public abstract String birdParams(String tplId, Context context);

    /** The engine's environment, e.g. its "version". */
    public abstract Map<String, Object> getBirdNestEnv();

    /** Takes the server's answer (template id to template data) and stores the templates. */
    public abstract Map<String, TemplateStatus> handleBirdResponse(Map<String, String> response, Context context);

    public abstract Map<String, TemplateStatus> handleBirdResponse(Map<String, String> response, Context context,
                                                                   Resources resources, Map<String, String> extParams);

    public abstract void handleBirdResponseAsync(Map<String, String> response, Context context,
                                                 HandleBirdResponseCallback callback);

    /** Loads the templates declared in the bundle's resources in the background. */
    public abstract void preloadTemplatesAsync(Resources resources, List<String> templateIds,
                                               HandleBirdResponseCallback callback);

    public abstract TResult saveTemplates(List<Template> templates);

    public abstract Template getTemplateById(String tplId);

    public abstract Template getCachedTemplate(String tplId, Context context);

    public abstract Template getTemplateFromResources(String tplId, Resources resources);

    /** Renders the template with its data; a given view of the same template is filled again. */
    public abstract View generateView(String tplId, Object data, TElementEventHandler eventHandler, String bizId,
                                      Activity activity, View convertView);

    public abstract View generateView(String tplId, Object data, TElementEventHandler eventHandler, String bizId,
                                      Activity activity, View convertView, boolean jsDebugger, int actionBarHeight,
                                      Map<String, Object> extParams);

    public abstract View generateView(String tplId, Object data, TElementEventHandler eventHandler, String bizId,
                                      Activity activity, View convertView, boolean jsDebugger, boolean fullScreen,
                                      FBPluginFactory pluginFactory);

    /** Fills a view rendered before with new data. */
    public abstract void resetViewData(Object data, Activity activity, View view);

    /**
     * Renders a page that is not reused, with the keyboard and password services its inputs use
     * (flex: the template is a flex one); null when nothing was rendered.
     */
    public abstract View generateViewForUnreusePageWithKeyboard(String tplId, com.alibaba.fastjson.JSONObject data,
                                                                TElementEventHandler eventHandler, Activity activity,
                                                                View convertView,
                                                                TemplateKeyboardService keyboardService,
                                                                TemplatePasswordService passwordService, boolean flex);

    /** Takes the server's answer for the template of a page that is not reused. */
    public abstract TemplateStatus handleBirdResponseForUnreusePage(String tplId, String tplData,
                                                                    HandleBirdResponseCallback callback,
                                                                    Activity activity, String data, boolean flex,
                                                                    boolean forceUpdate);

    /** The pay ended: the statistics of the windows shown (null: none). */
    public abstract List onPayFinish(int payFrom, Map<String, String> extParams);

    /** Lets go of a rendered view of the template. */
    public abstract void destoryView(String tplId, View view);

    /** Gives a rendered view the back key; true when it took it. */
    public abstract boolean onBackPressed(View view);

    public abstract void onQuikpayActivityCreate(Activity activity);

    /** Has a rendered view run its reload. */
    public abstract void callOnreload(String tplId, View view);
}
