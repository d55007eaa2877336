package com.lorrezo.android.mist.api;

import android.content.Context;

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

    /** Names the AddonNodeStub class that builds nodes of a template node type. */
    public static void registerAddonNodeStub(String nodeType, String addonNodeStub) {
        DisplayNodeBuilder.registerAddonNodeStub(nodeType, addonNodeStub);
    }
}
