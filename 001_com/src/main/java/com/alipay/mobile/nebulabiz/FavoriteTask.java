/*
 * Starts the add-to-favorites flow. It keeps the image URL, the parameter map, the favorite
 * service and the result callback, then loads the URL through the plugin with
 * FavoriteImageCallback.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.personalbase.service.FavoriteService;

import java.util.HashMap;

final class FavoriteTask implements Runnable {
    final FavoriteService.OnAddFavoriteCallback callback;
    /**
     * Shared with the later callbacks, which add the w and h entries before the map is submitted.
     */
    final HashMap params;
    final H5LongClickOptionPlugin plugin;
    final FavoriteService service;
    final String url;

    FavoriteTask(H5LongClickOptionPlugin h5LongClickOptionPlugin, String paramString, HashMap paramHashMap, FavoriteService paramFavoriteService, FavoriteService.OnAddFavoriteCallback paramOnAddFavoriteCallback) {
        this.plugin = h5LongClickOptionPlugin;
        this.url = paramString;
        this.params = paramHashMap;
        this.service = paramFavoriteService;
        this.callback = paramOnAddFavoriteCallback;
    }

    @Override
    public final void run() {
        this.plugin.loadResponse(this.url, new FavoriteImageCallback(this));
    }
}
