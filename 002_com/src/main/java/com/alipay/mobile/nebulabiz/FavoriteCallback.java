/*
 * Reports the result of adding a favorite as a toast on the plugin's page, with one localized
 * message for failure and another for success; the Info argument is never read.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.nebulabiz.utils.NebulaBiz;
import com.alipay.mobile.personalbase.service.FavoriteService.Info;
import com.alipay.mobile.personalbase.service.FavoriteService.OnAddFavoriteCallback;

final class FavoriteCallback implements OnAddFavoriteCallback {
    final H5LongClickOptionPlugin plugin;

    FavoriteCallback(H5LongClickOptionPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public final void onAddFavoriteFail(Info info) {
        // plugin.h5Page is read when the service answers, so the toast goes to whatever page the
        // plugin holds at that moment.
        NebulaBiz.showToast(NebulaBiz.getResources().getString(R.string.add_favorites_failed), 0, plugin.h5Page);
    }

    @Override
    public final void onAddFavoriteSuccess(Info info) {
        NebulaBiz.showToast(NebulaBiz.getResources().getString(R.string.add_favorites_success), 0, plugin.h5Page);
    }
}
