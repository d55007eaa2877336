/*
 * First step of adding an image to favorites. It holds the image URL, the parameter map that later
 * steps fill and send, and the favorite service and callback. When run, it asks the plugin to load
 * the URL and hands the stream to a FavoriteImageCallback.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.personalbase.service.FavoriteService;
import com.alipay.mobile.personalbase.service.FavoriteService.OnAddFavoriteCallback;

import java.util.HashMap;

final class FavoriteTask implements Runnable {
    final H5LongClickOptionPlugin plugin;
    final String url;
    final HashMap params;
    final FavoriteService favoriteService;
    final OnAddFavoriteCallback favoriteCallback;

    FavoriteTask(H5LongClickOptionPlugin plugin, String url, HashMap params, FavoriteService favoriteService,
            OnAddFavoriteCallback favoriteCallback) {
        this.plugin = plugin;
        this.url = url;
        this.params = params;
        this.favoriteService = favoriteService;
        this.favoriteCallback = favoriteCallback;
    }

    @Override
    public final void run() {
        plugin.loadResponse(url, new FavoriteImageCallback(this));
    }
}
