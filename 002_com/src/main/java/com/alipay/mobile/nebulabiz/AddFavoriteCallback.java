/*
 * Receives the outcome of an add-favorite request made for the plugin's page. On success or
 * failure it shows the matching toast, records the outcome under "addFavoriteResult" in the
 * plugin's logResult map, and sends that map to the page as the favorites-result event. Both
 * callbacks do nothing when the page or its context is null.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;
import com.alipay.mobile.personalbase.service.FavoriteService.Info;
import com.alipay.mobile.personalbase.service.FavoriteService.OnAddFavoriteCallback;

final class AddFavoriteCallback implements OnAddFavoriteCallback {
    final H5FavoritesPlugin plugin;

    AddFavoriteCallback(H5FavoritesPlugin plugin2) {
        this.plugin = plugin2;
    }

    @Override
    public final void onAddFavoriteSuccess(Info info) {
        if (this.plugin.h5Page != null && this.plugin.h5Page.getContext() != null) {
            this.plugin.h5Page.getContext().getContext();
            NebulaBiz.showToast(NebulaBiz.getResources().getString(R.string.add_favorites_success), 0, this.plugin.h5Page);
            // The key is written into the plugin's own map, so the event also carries any entries
            // the plugin already put there, and a later call overwrites this value.
            this.plugin.logResult.put("addFavoriteResult", "success");
            this.plugin.h5Page.sendEvent(H5Plugin.CommonEvents.H5_FAVORITES_RESULT, this.plugin.logResult);
        }
    }

    @Override
    public final void onAddFavoriteFail(Info info) {
        if (this.plugin.h5Page != null && this.plugin.h5Page.getContext() != null) {
            this.plugin.h5Page.getContext().getContext();
            NebulaBiz.showToast(NebulaBiz.getResources().getString(R.string.add_favorites_failed), 0, this.plugin.h5Page);
            this.plugin.logResult.put("addFavoriteResult", "error");
            this.plugin.h5Page.sendEvent(H5Plugin.CommonEvents.H5_FAVORITES_RESULT, this.plugin.logResult);
        }
    }
}
