/*
 * Abstract service for adding items to favorites. Results come back through OnAddFavoriteCallback
 * as an Info that carries an int code and a message string.
 */
package com.alipay.mobile.personalbase.service;

import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.List;

public abstract class FavoriteService extends ExternalService {

    public abstract void addToFavorite(FavoriteService.OnAddFavoriteCallback callback,List listWrapper);

    public abstract void removeFavoriteCallback();

    /**
     * Although static, Info stores the FavoriteService passed to its constructor, so every Info
     * keeps that service reachable.
     */
    public static class Info{
        // owning service instance
        final FavoriteService this$0;

       public Info( FavoriteService favoriteservice)
       {
            this.this$0 = favoriteservice;
       }
         public int code;
         public String info;
    }

    public interface OnAddFavoriteCallback
    {

        public abstract void onAddFavoriteFail(FavoriteService.Info info);

        public abstract void onAddFavoriteSuccess(FavoriteService.Info info);
    }
}
