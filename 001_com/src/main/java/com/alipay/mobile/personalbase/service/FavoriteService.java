/*
 * Abstract favorites contract: addToFavorite takes one string map per location and reports the
 * outcome through OnAddFavoriteCallback, passing an Info that carries a code and a message.
 */
package com.alipay.mobile.personalbase.service;

import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.List;
import java.util.Map;

/**
 * 收藏服务。
 *
 */
public abstract class FavoriteService extends ExternalService {

	public static interface OnAddFavoriteCallback {		
		/**
		 * 如果收藏成功,回调onAddFavoriteSuccess
		 */
		public void onAddFavoriteSuccess(Info info);
		
		/**
		 * 如果收藏失败,回调onAddFavoriteFail，并在info中返回错误码和错误描述
		 */
		public void onAddFavoriteFail(Info info);
	}
	/**
	 * Not static, so creating one needs an enclosing FavoriteService instance.
	 */
	public class Info {
		public int code;
		public String info;
	}

	

	/**
	 * 此方法可以将一个或多个位置加入到收藏夹中
	 * @param callback 收藏结果回调
	 * @param mlocations 一组位置定义，每一个位置的格式是Map<String,String>
	 */
	public abstract void addToFavorite(final OnAddFavoriteCallback callback, List<Map<String,String>> mlocations);

	public abstract void removeFavoriteCallback();
}
