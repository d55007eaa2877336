/*
 * Holds one gesture configuration entry (name, app id, on switch, view, url) and compares entries
 * field by field, treating a null string or a null switch as equal only to null.
 */
package com.alipay.mobile.security.gesture.data;

/**
 * 手势配置数据。包含手势应用，手势页面，手势界面等
 * 
 */
public class ConfigItemData {

	public String name;
	public String appId;
	public Integer on;
	public String view;
	public String url;
	
	/**
	 * Overloads rather than overrides Object.equals, so it runs only when called with a
	 * ConfigItemData argument; null data gives false.
	 */
	public boolean equals(ConfigItemData data) {
		boolean equal = false;
		if(null!=data){
			equal = strIsEquals(name, data.name);
			equal = equal && strIsEquals(appId, data.appId);
			equal = equal && strIsEquals(view, data.view);
			equal = equal && strIsEquals(url, data.url);			
			
			// If exactly one switch is null, the entries differ; if both are null, the string
			// result stands; otherwise the Integer values must match, e.g. 1 and 1.
			if( ((on==null)&&(data.on!=null)) || ((on!=null)&&(data.on==null))){
				equal = false;
			}else if(on==null&&data.on==null){
				;
			}else{
				equal = equal && this.on.equals(data.on);
			}			
		}
		return equal;
	}
	
	/**
	 * 比较是否相等，不比较开关
	 */
	public boolean equalsExceptOn(ConfigItemData data) {
		boolean equal = false;
		if(null!=data){
			equal = strIsEquals(name, data.name);
			equal = equal && strIsEquals(appId, data.appId);
			equal = equal && strIsEquals(view, data.view);
			equal = equal && strIsEquals(url, data.url);				
		}
		return equal;
	}
	
	
	public String getAppId() {
		return appId;
	}
	public String getName() {
		return name;
	}
	public Integer getOn() {
		return on;
	}
	public String getUrl() {
		return url;
	}
	public String getView() {
		return view;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOn(Integer on) {
		this.on = on;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setView(String view) {
		this.view = view;
	}
	
	
	/**
	 * Null-safe string comparison: two nulls are equal, one null is not, and otherwise
	 * String.equals decides.
	 */
	public boolean strIsEquals(String str1, String str2) {
		boolean equal = true;
		if(str1==null&&str2==null){
			;
		}else if(str1==null&&str2!=null){
			equal = false;
		}else if(str1!=null&&str2==null){
			equal = false;
		}else if(!str1.equals(str2)){
			equal = false;
		}
		return equal;
	}
}
