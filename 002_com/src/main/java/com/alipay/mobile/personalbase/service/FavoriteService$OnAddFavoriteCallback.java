package com.alipay.mobile.personalbase.service;

public interface FavoriteService$OnAddFavoriteCallback
{

    /**
     * Both outcomes receive the same Info, carrying code and info.
     */
    public abstract void onAddFavoriteFail(FavoriteService$Info info);

    public abstract void onAddFavoriteSuccess(FavoriteService$Info info);
}
