package com.lorrezo.android.mist.api;

import android.content.Context;
import android.view.View;

import com.lorrezo.android.mist.core.Actor;
import com.lorrezo.android.mist.core.MistViewBinder;
import com.lorrezo.android.mist.core.TemplateModelImpl;

import com.lorrezo.android.mist.core.internal.TemplateDownloader;
import com.lorrezo.android.mist.core.internal.TemplateSystem;
import com.lorrezo.android.mist.flex.node.DisplayNodeBuilder;

import java.util.Collections;
import java.util.List;

/**
 * Entry of the mist engine: holds the host's Config, downloads templates through it and registers
 * the addon nodes that templates may name.
 */
public class MistCore {

    private static final MistCore sInstance = new MistCore();

    private volatile Config config;

    public static MistCore getInstance() {
        return sInstance;
    }

    public void init(Config config) {
        this.config = config;
    }

    public Config getConfig() {
        return config;
    }

    public boolean isDebug() {
        return config != null && config.isDebug();
    }

    /** Fetches the templates that are missing or out of date; false when one could not be had. */
    public boolean downloadTemplate(Env env, List templates) {
        return TemplateSystem.syncDownloadTemplates(env, templates);
    }

    public boolean downloadTemplate(Context context, Env env, List templates) {
        return TemplateSystem.syncDownloadTemplates(context, env, templates);
    }

    public boolean downloadTemplate(Env env, TemplateModel template) {
        return TemplateSystem.syncDownloadTemplates(env, Collections.singletonList(template));
    }

    /** Loads the templates from their local copies only: false when one has none or does not parse. */
    public boolean checkLocalTemplates(Context context, Env env, List templates) {
        return TemplateDownloader.checkLocalTemplates(context, env, templates, null) != TemplateStatus.FAIL;
    }

    /** Binds data to a view inflated from the model's layout, in the env the model was loaded in. */
    public void bindView(TemplateModel model, View view, Object data, Actor actor) {
        Env env = ((TemplateModelImpl) model.getImplement()).getEnv();
        MistViewBinder.from().bind(env, model, data, view, actor);
    }

    /** Names the AddonNodeStub class that builds nodes of a template node type. */
    public static void registerAddonNodeStub(String nodeType, String addonNodeStub) {
        DisplayNodeBuilder.registerAddonNodeStub(nodeType, addonNodeStub);
    }
}
