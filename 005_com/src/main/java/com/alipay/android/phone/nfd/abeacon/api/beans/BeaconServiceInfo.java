/*
 * Service description for one beacon UUID, parsed from a JSON string. parseJson reads the
 * top-level keys and then delegates the nested displayPanel object to
 * DisplayPanel.parseJsonObject. A missing displayPanel makes the whole result null. Missing int or
 * boolean keys become 0 or false, while missing string keys stay null.
 */
package com.alipay.android.phone.nfd.abeacon.api.beans;

import com.alibaba.fastjson.JSONObject;

public class BeaconServiceInfo {

	public String uuid;
	
	public String bizType;
	
	public int signalIntensity;
	public int signalTime;
	public boolean autoOpen;
	public boolean soundNotification;
	public boolean vibrationNotification;
	
	public boolean canPush;    // 可push
	
	public int cacheTime;
	public DisplayPanel displayPanel;
	
	/**
	 * The uppercase key "UUID" fills the uuid field. The cast fails if the text parses to
	 * something other than a JSON object.
	 */
	public static BeaconServiceInfo parseJson(String jsonString) {
		JSONObject o = (JSONObject) JSONObject.parse(jsonString);
		BeaconServiceInfo info = new BeaconServiceInfo();
		info.uuid = o.getString("UUID");
		info.bizType = o.getString("bizType");
		info.signalIntensity = o.getIntValue("signalIntensity");
		info.signalTime = o.getIntValue("signalTime");
		info.autoOpen = o.getBooleanValue("autoOpen");
		info.soundNotification = o.getBooleanValue("soundNotification");
		info.vibrationNotification = o.getBooleanValue("vibrationNotification");
		info.cacheTime = o.getIntValue("cacheTime");
		info.canPush = o.getBooleanValue("canPush");
		
		JSONObject panelObj = o.getJSONObject("displayPanel");
		// Returning null here discards every field already read, so callers must treat null as no
		// usable info.
		if (panelObj == null) {
			return null;
		}
		info.displayPanel = DisplayPanel.parseJsonObject(panelObj);
		return info;
	}
	
	@Override
	public String toString() {
		// This branch only arises for instances built directly, since parseJson never returns one
		// without a panel.
		if (displayPanel == null) {
			return "UUID:" + uuid + " No displayPanel";
		} 
		
		return "UUID:" + uuid + " title:" + displayPanel.title +
				" cacheTime:" + cacheTime + " gotoUrl:" + displayPanel.gotoUrl;
	}

	public static class DisplayPanel {
		public String title;
		public String subTitle;
		public String imgUrl;
		public String iconUrl;   // icon
		public String content;    
		public String gotoUrl;
		
		/**
		 * Copies the six string fields and trims surrounding whitespace from each one that is
		 * present. Absent keys stay null, and "  Shop " becomes "Shop".
		 */
		public static DisplayPanel parseJsonObject(JSONObject jSONObject) {
			DisplayPanel panel = new DisplayPanel();
			panel.title = jSONObject.getString("title");
			panel.subTitle = jSONObject.getString("subTitle");
			panel.imgUrl = jSONObject.getString("imgUrl");
			panel.iconUrl = jSONObject.getString("iconUrl");
			panel.content = jSONObject.getString("content");
			panel.gotoUrl = jSONObject.getString("gotoUrl");
			
			if (panel.title != null) {
				panel.title = panel.title.trim();
			}
			
			if (panel.subTitle != null) {
				panel.subTitle = panel.subTitle.trim();
			}
			
			if (panel.imgUrl != null) {
				panel.imgUrl = panel.imgUrl.trim();
			}
			
			if (panel.iconUrl != null) {
				panel.iconUrl = panel.iconUrl.trim();
			}
			
			if (panel.content != null) {
				panel.content = panel.content.trim();
			}
			
			if (panel.gotoUrl != null) {
				panel.gotoUrl = panel.gotoUrl.trim();
			}
			return panel;
		}
	}
}
