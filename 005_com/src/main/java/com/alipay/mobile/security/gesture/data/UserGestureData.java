/*
 * Pairs a user id with that user's mode configurations; GestureConfigHelper stores it as JSON and
 * later reads modeList back from it.
 */
package com.alipay.mobile.security.gesture.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*****
 * 用户免密配置
 */
public class UserGestureData{
	/**
	 * 当前配置属于哪个用户
	 */
	public String userId;
	/**
	 * 当前用户各免密模型的配置信息
	 */
	public List<GestureAppearModeBaseData> modeList = new ArrayList<GestureAppearModeBaseData>();
	
	/***
	 * 得到相应模型的信息
	 * 
	 * @param modeName 要得到的配置信息的模式名称
	 * 
	 * @return GestureAppearModeBaseData
	 */
	public GestureAppearModeBaseData getMode(String modeName){
		Iterator<GestureAppearModeBaseData> it = modeList.iterator();
		GestureAppearModeBaseData mi = null;
		while (it.hasNext()) {
			mi = it.next();
			// The first mode whose non-empty name equals modeName is returned; a null or unmatched
			// modeName gives null.
			if(!TextUtils.isEmpty(mi.modeName) && mi.modeName.equals(modeName)){
				return mi;
			}
		}
		return null;
	}
}
