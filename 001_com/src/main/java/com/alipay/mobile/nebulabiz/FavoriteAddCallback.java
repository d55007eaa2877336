/*
 * Handles the result of adding the current page to favorites. Each outcome shows a toast on the
 * page, records addFavoriteResult in the plugin's shared logResult object, and sends that object
 * to the page as a favorites-result event.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.h5container.api.H5Plugin.CommonEvents;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;
import com.alipay.mobile.personalbase.service.FavoriteService.Info;
import com.alipay.mobile.personalbase.service.FavoriteService.OnAddFavoriteCallback;

final class FavoriteAddCallback implements OnAddFavoriteCallback {
    final H5FavoritesPlugin plugin;

    FavoriteAddCallback(H5FavoritesPlugin plugin) {
        this.plugin = plugin;
    }

    public final void onAddFavoriteFail(Info info) {
        // Nothing happens when the plugin has no page or the page has no context, so neither a
        // toast nor an event is produced.
        if (this.plugin.h5Page != null && this.plugin.h5Page.getContext() != null) {
            this.plugin.h5Page.getContext().getContext();
            NebulaBiz.showToast(NebulaBiz.getResources().getString(R.string.add_favorites_failed), 0, this.plugin.h5Page);
            // logResult belongs to the plugin, so this write stays visible to any later reader of
            // that object.
            this.plugin.logResult.put("addFavoriteResult", "error");
            this.plugin.h5Page.sendEvent(CommonEvents.H5_FAVORITES_RESULT, this.plugin.logResult);
        }
    }

    public final void onAddFavoriteSuccess(Info info) {
        if (this.plugin.h5Page != null && this.plugin.h5Page.getContext() != null) {
            this.plugin.h5Page.getContext().getContext();
            NebulaBiz.showToast(NebulaBiz.getResources().getString(R.string.add_favorites_success), 0, this.plugin.h5Page);
            this.plugin.logResult.put("addFavoriteResult", "success");
            this.plugin.h5Page.sendEvent(CommonEvents.H5_FAVORITES_RESULT, this.plugin.logResult);
        }
    }
}
