/*
 * Stand-in for the dynamic template service (DynamicTemplateService): the template render engine
 * behind it is not rebuilt, and no template is downloaded, stored or read. It renders nothing:
 * generateView answers the given convertView unchanged, which is null when the caller gave none,
 * and the callers then fall back to their own layouts; resetViewData leaves the view as it is. Its
 * data methods do nothing: no template is known (the getters answer null), saving answers FAIL,
 * a template answer stores nothing and reports FAIL for each template id, and the asynchronous
 * calls tell their callback at once with an empty map (the callers read a missing id as a
 * failure). A page that is not reused is rendered as nothing either (its convertView) and its
 * template answer is FAIL; the end of a pay has no window statistics, and no rendered view takes
 * the back key or reloads. The engine parameters are empty and its environment holds nothing.
 * MetaInfo in the cashier's stand-in package declares it to the framework under the
 * DynamicTemplateService interface.
 */
package com.alipay.android.app.template.service.stub;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.alipay.android.app.template.Builder;
import com.alipay.android.app.template.FBContext;
import com.alipay.android.app.template.FBPluginFactory;
import com.alipay.android.app.template.TemplateKeyboardService;
import com.alipay.android.app.template.TemplatePasswordService;
import com.alipay.android.app.template.event.TElementEventHandler;
import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.android.app.template.service.HandleBirdResponseCallback;
import com.alipay.mobiletms.common.service.facade.rpc.Template;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoRenderDynamicTemplateService extends DynamicTemplateService {

    private static Map<String, TemplateStatus> allFailed(Map<String, String> response) {
        Map<String, TemplateStatus> statuses = new HashMap<String, TemplateStatus>();
        if (response != null) {
            for (String tplId : response.keySet()) {
                statuses.put(tplId, TemplateStatus.FAIL);
            }
        }
        return statuses;
    }

    @Override
    public String birdParams(String tplId) {
        return "";
    }

    @Override
    public String birdParams(String tplId, Context context) {
        return "";
    }

    @Override
    public Map<String, Object> getBirdNestEnv() {
        return new HashMap<String, Object>();
    }

    @Override
    public Map<String, TemplateStatus> handleBirdResponse(Map<String, String> response, Context context) {
        return allFailed(response);
    }

    @Override
    public Map<String, TemplateStatus> handleBirdResponse(Map<String, String> response, Context context,
                                                          Resources resources, Map<String, String> extParams) {
        return allFailed(response);
    }

    @Override
    public void handleBirdResponseAsync(Map<String, String> response, Context context,
                                        HandleBirdResponseCallback callback) {
        if (callback != null) {
            callback.callback(new HashMap<String, TemplateStatus>());
        }
    }

    @Override
    public void preloadTemplatesAsync(Resources resources, List<String> templateIds,
                                      HandleBirdResponseCallback callback) {
        if (callback != null) {
            callback.callback(new HashMap<String, TemplateStatus>());
        }
    }

    @Override
    public TResult saveTemplates(List<Template> templates) {
        return TResult.FAIL;
    }

    @Override
    public Template getTemplateById(String tplId) {
        return null;
    }

    @Override
    public Template getCachedTemplate(String tplId, Context context) {
        return null;
    }

    @Override
    public Template getTemplateFromResources(String tplId, Resources resources) {
        return null;
    }

    /**
     * No template page is built, as nothing renders here; the Builder then stays unused.
     */
    @Override
    public FBContext buildFBContext(Builder builder) {
        return null;
    }

    @Override
    public View generateView(String tplId, Object data, TElementEventHandler eventHandler, String bizId,
                             Activity activity, View convertView) {
        return convertView;
    }

    @Override
    public View generateView(String tplId, Object data, TElementEventHandler eventHandler, String bizId,
                             Activity activity, View convertView, boolean jsDebugger, int actionBarHeight,
                             Map<String, Object> extParams) {
        return convertView;
    }

    @Override
    public View generateView(String tplId, Object data, TElementEventHandler eventHandler, String bizId,
                             Activity activity, View convertView, boolean jsDebugger, boolean fullScreen,
                             FBPluginFactory pluginFactory) {
        return convertView;
    }

    @Override
    public void resetViewData(Object data, Activity activity, View view) {
    }

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }

    @Override
    public View generateViewForUnreusePageWithKeyboard(String tplId, com.alibaba.fastjson.JSONObject data,
                                                       TElementEventHandler eventHandler, Activity activity,
                                                       View convertView, TemplateKeyboardService keyboardService,
                                                       TemplatePasswordService passwordService, boolean flex) {
        return convertView;
    }

    @Override
    public TemplateStatus handleBirdResponseForUnreusePage(String tplId, String tplData,
                                                           HandleBirdResponseCallback callback, Activity activity,
                                                           String data, boolean flex, boolean forceUpdate) {
        return TemplateStatus.FAIL;
    }

    @Override
    public List onPayFinish(int payFrom, Map<String, String> extParams) {
        return null;
    }

    @Override
    public void destoryView(String tplId, View view) {
    }

    @Override
    public boolean onBackPressed(View view) {
        return false;
    }

    @Override
    public void onQuikpayActivityCreate(Activity activity) {
    }

    @Override
    public void callOnreload(String tplId, View view) {
    }
}
