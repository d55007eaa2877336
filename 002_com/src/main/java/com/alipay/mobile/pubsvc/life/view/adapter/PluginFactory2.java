/*
 * Makes badge plugins for templates. Every call returns a new BadgeViewFBPlugin built from the id
 * and tag given at construction plus the plugin context.
 */
package com.alipay.mobile.pubsvc.life.view.adapter;

import android.content.Context;

import com.alipay.android.app.template.FBPlugin;
import com.alipay.android.app.template.FBPluginCtx;
import com.alipay.android.app.template.FBPluginFactory;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.pubsvc.life.plugin.BadgeViewFBPlugin;

import java.util.Map;

/**
 * 简单模板插件工厂类
 */
final class PluginFactory2 implements FBPluginFactory {
    final int pluginId;
    final String pluginTag;
    final FollowFeedsAdapter adapter;

    PluginFactory2(FollowFeedsAdapter followFeedsAdapter, int pluginId, String tag) {
        this.adapter = followFeedsAdapter;
        this.pluginId = pluginId;
        this.pluginTag = tag;
    }

    @Override
    public final FBPlugin createPluginInstance(Context context, FBPluginCtx fbPluginCtx, Map map) {
        // The "type" entry is read only for the log. It does not change which plugin is made, and
        // the context argument is not used.
        String pluginType = (String) map.get("type");
        LogCatUtil.debug("FollowFeedsAdapter", "FBPluginFactory call createPluginInstance, type = " + pluginType);
        return new BadgeViewFBPlugin(this.pluginId, this.pluginTag, fbPluginCtx);
    }
}
