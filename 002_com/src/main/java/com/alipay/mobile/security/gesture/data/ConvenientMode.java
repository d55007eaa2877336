/*
 * Mode data for the convenient gesture mode. It joins the names of switched-on config items. It
 * also decides, from the first item matching a given app id, url or view, whether a gesture check
 * is needed.
 */
package com.alipay.mobile.security.gesture.data;

import java.util.Iterator;

/**
 * 手势密码模式（验证二），极简模式。
 * 
 */
public class ConvenientMode extends GestureAppearModeBaseData {
	public ConvenientMode() {
		super();
		modeName = GestureAppearModeBaseData.CONVENIENT_MODE;
	}
	
	public String getAllOnNames(String seperator) {
		
		if(null==configItem){
			return null;
		}
		
		
		int len = configItem.size();
		StringBuilder sb = new StringBuilder();
		
		for (int i = 0; i < len; i++) {
			ConfigItemData data = (ConfigItemData)configItem.get(i);
			if(data.on!=null&&data.on.intValue()==1){
				sb.append(data.name);
				sb.append(seperator);
			}
		}
		String str = sb.toString();
		
		// Strips the trailing separator: items A on, B off and C on with "," build "A,C," and
		// return "A,C".
		int index = str.lastIndexOf(seperator);
		if(-1!=index){
			return str.substring(0, index);
		}
		
		return str;
	}
	
    /** 界面切换时，检查是否需要验证手势密码。 
     * <br /> 拦截界面的逻辑：
     * <br /> 1、传入参数至少跟一个配置项相符合
     * <br /> 2、该配置项的开关为开
     * @return 是否需要验证手势密码。
     */
    public boolean isHit(String appId, String url, String view) {
		boolean isHit = false;		
		ConfigItemData data = null;
		
		Iterator<ConfigItemData> iter = configItem.iterator();
		while(iter.hasNext()){
			
			data = iter.next();
			log("isHit appid:"+data.appId+" url:"+data.url+" view:"+data.view);
			
			if(isContainAndEqual(appId, data.appId)){
				break;
			}
			if(isContainAndEqual(url, data.url)){
				break;
			}
			if(isContainAndEqual(view, data.view)){
				break;
			}
			// no match yet; stays null if no item matches
			data = null;
		}
		
		// Only the first matching item counts, so an earlier switched-off match yields false even
		// if a later item is on.
		if(null!=data&&data.on!=null&&data.on.intValue()==1){
			isHit = true;
		}
			
		return isHit;
	}
	
	/**
	 * 调试日志，目前不输出任何内容
	 */
	void log(String log) {

	}
	
	/**
	 * Builds a new instance whose modeName is copied from data, replacing the convenient name, and
	 * whose list holds the same item objects.
	 */
	public static final ConvenientMode convertToMe(GestureAppearModeBaseData data) {
		ConvenientMode goalMode = new ConvenientMode();
		goalMode.modeName = data.modeName;
		goalMode.configItem.clear();
		goalMode.configItem.addAll(data.configItem);
		return goalMode;
	}
}
