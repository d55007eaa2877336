/*
 * Plain holder for a pop-up message: an icon of any type, a title, body text, option button labels
 * and an extra-info map. Each constructor fills the leading fields and leaves the rest null.
 */
package com.alipay.mobile.beehive.template.model;

import java.util.ArrayList;
import java.util.Map;

public class MessagePopItem {
	public Object icon;
	public String title;
	public String content;
	public ArrayList<String> optionBtn;
	public Map<String, java.lang.Object> extInfo;
	
	public MessagePopItem() {
	}
	
	public MessagePopItem(Object icon,String title) {
		this.icon = icon;
		this.title = title;
	}	
	
	public MessagePopItem(Object icon,String title,String content) {
		this.icon = icon;
		this.title = title;
		this.content= content;
	}

	public MessagePopItem(Object icon,String title,String content,ArrayList<String> optionBtn) {
		this.icon = icon;
		this.title = title;
		this.content= content;
		this.optionBtn = optionBtn;
	}
}
