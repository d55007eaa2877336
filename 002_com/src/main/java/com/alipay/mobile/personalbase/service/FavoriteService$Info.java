package com.alipay.mobile.personalbase.service;

public class FavoriteService$Info{
    // owning service instance
    final FavoriteService this$0;
    
   /**
    * code defaults to 0 and info to null until assigned.
    */
   public FavoriteService$Info( FavoriteService favoriteservice)
   {
        this.this$0 = favoriteservice;
   }
     public int code;
     public String info;
}
