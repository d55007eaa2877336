package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.service.FavoriteService;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

/**
 * Shows the favorite result as a 1500 ms toast. The text is read from the fragment's activity;
 * no toast is shown if the fragment is no longer attached when the callback arrives.
 */
final class FavoriteCallback implements FavoriteService.OnAddFavoriteCallback {
    final PublicChatFragment fragment;

    FavoriteCallback(PublicChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAddFavoriteFail(FavoriteService.Info info) {
        if (this.fragment.getActivity() == null) {
            return;
        }
        AlipayApplication.getInstance().getMicroApplicationContext().Toast(this.fragment.getActivity().getString(StringIds.ChatFragment_303), 1500);
    }

    @Override
    public final void onAddFavoriteSuccess(FavoriteService.Info info) {
        if (this.fragment.getActivity() == null) {
            return;
        }
        AlipayApplication.getInstance().getMicroApplicationContext().Toast(this.fragment.getActivity().getString(StringIds.ChatFragment_297), 1500);
    }
}
