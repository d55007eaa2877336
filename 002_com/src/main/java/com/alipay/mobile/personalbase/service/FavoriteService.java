package com.alipay.mobile.personalbase.service;

import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.List;

public abstract class FavoriteService extends ExternalService {

    /**
     * The outcome comes back through callback as success or failure.
     */
    public abstract void addToFavorite(FavoriteService$OnAddFavoriteCallback callback,List listWrapper);

    public abstract void removeFavoriteCallback();
}
