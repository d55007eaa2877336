/*
 * Holds the configuration entries of every stored user, as built by
 * GestureConfigHelper.getUsersConfig, and looks one up by user id.
 */
package com.alipay.mobile.security.gesture.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 免密中所有用户配置
 */
public class UserGesture {
	/**
	 * 关联配置中所有用户的配置
	 */
	public List<UserGestureData> userGestureList = new ArrayList<UserGestureData>();
	
	/***
	 * 得到指定的用户的手势配置
	 * 
	 * @param userId 指定的用户
	 * @return UserGestureData 当前用户手势配置
	 */
	public UserGestureData getUserGestureData(String userId){
		// Returns the first entry whose non-empty userId equals the argument. Null entries are
		// skipped, and an empty list or an unmatched or null id gives null.
		if(userGestureList!=null && userGestureList.size()!=0){
			Iterator<UserGestureData> it = userGestureList.iterator();
			UserGestureData ugd = null;
			while(it.hasNext()){
				ugd = it.next();
				if(ugd!=null){
					new StringBuilder().append("convenient UserGestureData getUserGestureData  ugd.userId").append(ugd.userId);
					if(!TextUtils.isEmpty(ugd.userId) && ugd.userId.equals(userId)){
						return ugd;
					}
				}
			}
		}
		return null;
	}
}
