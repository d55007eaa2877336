/*
 * Routes template work to one of two executors, chosen by the env's "templateType" entry:
 * "BirdNest" selects TemplatePerformerBirdNestExecutor, and any other value, including a missing
 * env, selects TemplatePerformerFileExecutor. saveResource and performLocal only forward their
 * arguments. performRemote sorts the requested models, forwards each non-empty group with a
 * callback that merges per-template statuses into one map, and then reports that map.
 */
package com.lorrezo.android.mist.provider;

import com.lorrezo.android.mist.api.Config;
import com.lorrezo.android.mist.api.Config.ResProvider.Callback;
import com.lorrezo.android.mist.api.Config.ResProvider.ResResult;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TemplatePerformer implements AlipayResProvider.Performer {

    /**
     * Package-private, so only code in this package can create instances.
     */
    TemplatePerformer() {}

    /**
     * A null env, a missing entry or any other templateType value counts as not BirdNest.
     */
    public static boolean isBirdNest(Env env) {
        return env != null && "BirdNest".equals(env.get("templateType"));
    }

    public static void saveResource(String name, Config.ResProvider.ResParam param, Config.ResProvider.Callback callback, boolean mergeToOne) {
        Env env = (Env) param.get("env");
        if (isBirdNest(env)) {
            TemplatePerformerBirdNestExecutor.saveResource(name, param, callback, mergeToOne);
        } else {
            TemplatePerformerFileExecutor.saveResource(name, param, callback, mergeToOne);
        }
    }

    @Override
    public void performLocal(String name, Config.ResProvider.ResParam param, Config.ResProvider.Callback callback, boolean mergeToOne) {
        Env env = (Env) param.get("env");
        if (isBirdNest(env)) {
            TemplatePerformerBirdNestExecutor.performLocal(name, param, callback, mergeToOne);
        } else {
            TemplatePerformerFileExecutor.performLocal(name, param, callback, mergeToOne);
        }
    }

    @Override
    public void performRemote(final String name, Config.ResProvider.ResParam param, final Config.ResProvider.Callback callback, boolean mergeToOne) {
        List<TemplateModel> models = (List<TemplateModel>) param.value;
        List<TemplateModel> birdNestList = new ArrayList<>();
        List<TemplateModel> fileList = new ArrayList<>();
        Env env = (Env) param.get("env");
        if (models != null && models.size() > 0) {
            // The test depends only on env, not on the model, so every model lands in the same
            // list and only one executor runs per call.
            for (TemplateModel model : models) {
                if (isBirdNest(env)) {
                    birdNestList.add(model);
                    KbdLog.i("template perform remote, bird nest list, add: tplId=" + model.getName());
                } else {
                    fileList.add(model);
                    KbdLog.i("template perform remote, file list, add: tplId=" + model.getName());
                }
            }
        }

        // Keyed by template id; a later status for the same id overwrites an earlier one, and
        // results whose value is not a Map are ignored.
        final HashMap<String, Object> resultStatus = new HashMap<>();
        final Callback mergeCallback = new Callback() {
            @SuppressWarnings("unchecked")
            @Override
            public void onCallback(ResResult result) {
                if (result != null && (result.value) instanceof Map) {
                    final Map<String, Object> rs = (Map<String, Object>) result.value;
                    for (String tplId : rs.keySet()) {
                        resultStatus.put(tplId, rs.get(tplId));
                        KbdLog.i("template perform remote, merge result: tplId=" + tplId + ", status=" + rs.get(tplId));
                    }
                }
            }
        };

        if (birdNestList.size() > 0) {
            // param.value is replaced by the sublist, so the caller's param no longer holds the
            // original list after this call.
            param.value = birdNestList;
            TemplatePerformerBirdNestExecutor.performRemote(name, param, mergeCallback, mergeToOne);
        }

        if (fileList.size() > 0) {
            param.value = fileList;
            TemplatePerformerFileExecutor.performRemote(name, param, mergeCallback, mergeToOne);
        }

        // The callback fires right after the executor calls return, so the map holds whatever
        // statuses were merged by then; since the same map object is handed over, statuses merged
        // later also appear in it. With no models the map is empty.
        ResResult resResult = new ResResult();
        resResult.value = resultStatus;
        callback.onCallback(resResult);
    }
}
