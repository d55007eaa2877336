package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.service.FavoriteService.Info;
import com.alipay.mobile.personalbase.service.FavoriteService.OnAddFavoriteCallback;

import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

/**
 * Shows a 1500 ms toast with the favourite result. Nothing is shown if the owner is no longer attached
 * to an activity when the callback arrives.
 */
final class FavoriteResultListener implements OnAddFavoriteCallback {
    final SinaFragment owner;

    FavoriteResultListener(final SinaFragment _this) {
        owner = _this;
    }
    
    @Override
    public final void onAddFavoriteFail(Info info) {
        if (owner.getActivity() == null) {
            return;
        }
        AlipayApplication.getInstance().getMicroApplicationContext().Toast(owner.getActivity().getString(StringIds.SinaFragment_323), 1500);
    }
    
    @Override
    public final void onAddFavoriteSuccess(Info info) {
        if (owner.getActivity() == null) {
            return;
        }
        AlipayApplication.getInstance().getMicroApplicationContext().Toast(owner.getActivity().getString(StringIds.SinaFragment_317), 1500);
    }
}
