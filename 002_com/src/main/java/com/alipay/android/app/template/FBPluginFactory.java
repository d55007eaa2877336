package com.alipay.android.app.template;

import android.content.Context;

import java.util.Map;

/**
 * Builds the plugins that a template page asks for; the map holds the attributes of the plugin's
 * tag.
 */
public interface FBPluginFactory {

    FBPlugin createPluginInstance(Context context, FBPluginCtx fbPluginCtx, Map map);
}
