/*
 * Wraps the inherited mode name and configItem list with two queries: which items are switched on,
 * and whether a given appId, url or view hits an enabled item. convertToMe copies the name and
 * items out of a plain GestureAppearModeBaseData so these queries can run on parsed data.
 */
package com.alipay.mobile.security.gesture.data;

import java.util.Iterator;

/**
 * 用户免密模型信息
 * Mode 模式信息
 * ConfigItem 命中属性信息
 */
public class ConvenientMode extends GestureAppearModeBaseData {

	public ConvenientMode() {
		super();
		modeName = "fastStage2";
	}
	
	/***
	 * 转换成本类型
	 * 
	 * @param gamb 免密模型配置信息
	 */
	public final static ConvenientMode convertToMe(GestureAppearModeBaseData gamb) {
		ConvenientMode cm = new ConvenientMode();
		cm.modeName = gamb.modeName;
		cm.configItem.clear();
		cm.configItem.addAll(gamb.configItem);
		return cm;
	}
	
	/**
	 * Joins the names of items whose on flag equals 1, then cuts at the last separator. For
	 * example, items a(on=1), b(on=0) and c(on=1) with "," give "a,c," and then "a,c". If no item
	 * is on, the result is the empty string; a null configItem gives null.
	 */
	public String getAllOnNames(String splictStr){
		String result = null;
		if(configItem!=null){
			int size = configItem.size();
			ConfigItemData cid = null;
			StringBuilder sb = new StringBuilder();
			for(int i = 0; i < size; i++){
				cid = configItem.get(i);
				if(cid.on!=null && cid.on==1){
					sb.append(cid.name).append(splictStr);
				}
			}
			result = sb.toString();
			int p = result.lastIndexOf(splictStr);//去掉最后一个分隔符
			if(-1!=p){
				result = result.substring(0, p);
			}
		}
		return result;
	}

	public boolean isHit(String appId, String url, String view){
		//如果一个命中，则命中
		boolean hit = false;
		
		ConfigItemData cid = null;
		Iterator<ConfigItemData> it = configItem.iterator();
		while (it.hasNext()) {
			ConfigItemData item = it.next();
			log("isHit appid:"+item.appId + " url:" +item.url + " view:"+item.view);
			// Only the first item that matches on any of the three fields decides the result: if
			// that item is off, later items are not checked and the result is false.
			if(isContainAndEqual(appId, item.appId) || isContainAndEqual(url, item.url) || isContainAndEqual(view, item.view)){
				cid = item;
				break;
			}
		}
		if(cid!=null && cid.on!=null && cid.on==1){
			hit = true;
		}
		
		return hit;
	}
	
	void log(String msg) {
		// 日志输出已关闭
	}
}
