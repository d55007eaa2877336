/*
 * Base data for gesture appearance modes: a mode name, a raw list of config items and an exact
 * comma-list membership test.
 */
package com.alipay.mobile.security.gesture.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码模式（验证二）基础数据
 * 
 */
public class GestureAppearModeBaseData {

	public List configItem = new ArrayList();
	public String modeName;
	
	/**
	 * 普通模式
	 */
	public static final String NORMAL_MODE = "normalStage2";
	
	/**
	 * 极简模式
	 */
	public static final String CONVENIENT_MODE = "fastStage2";
	
	
	public static boolean isContainAndEqual(String src,String dest) {
		boolean isContn = false;		
		if((!TextUtils.isEmpty(src))&&(!TextUtils.isEmpty(dest))){
			// indexOf is only a quick filter; the split check then rejects partial hits, e.g. src
			// "ab" in "abc" passes indexOf but not the split, while "x,ab" matches.
			if(dest.indexOf(src)>=0){
				String[] arr = dest.split(",");
				for (int i= 0,size=arr.length; i<size; i++) {
					if((!TextUtils.isEmpty(arr[i]))&&arr[i].equals(src)){
						isContn = true;
						break;
					}
				}
			}			
		}	
		return isContn;
	}
}
