/*
 * Reports the outcome of an add-to-favorites request as a short toast on the plugin's current
 * page; the returned info is not read.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.nebulabiz.utils.NebulaBiz;
import com.alipay.mobile.personalbase.service.FavoriteService;

final class FavoriteResultCallback implements FavoriteService.OnAddFavoriteCallback {
    final H5LongClickOptionPlugin plugin;

    FavoriteResultCallback(H5LongClickOptionPlugin plugin2) {
        this.plugin = plugin2;
    }

    @Override
    public final void onAddFavoriteFail(FavoriteService.Info paramInfo) {
        NebulaBiz.showToast(NebulaBiz.getResources().getString(R.string.add_favorites_failed), 0, this.plugin.h5Page);
    }

    /**
     * Success and failure differ only in the string resource shown.
     */
    @Override
    public final void onAddFavoriteSuccess(FavoriteService.Info paramInfo) {
        NebulaBiz.showToast(NebulaBiz.getResources().getString(R.string.add_favorites_success), 0, this.plugin.h5Page);
    }
}
