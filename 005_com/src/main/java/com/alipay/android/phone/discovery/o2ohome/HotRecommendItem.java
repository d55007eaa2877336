/*
 * Holds one recommended item as a fastjson object built from a map and fills in two derived keys,
 * a city code and a jump url, only when the data lacks them.
 */
package com.alipay.android.phone.discovery.o2ohome;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * 推荐item数据模型
 */
public class HotRecommendItem {
	/**
	 * id
	 */
	public String id;
	
	/**
	 * 数据对象
	 */
	public JSONObject jsonObj;
	
	/**
	 * 构造方法
	 * @param id id
	 * @param data 数据对象
	 */
	public HotRecommendItem(String id, Map<String, Object> data){
		this.id = id;
		jsonObj = buildJsonObject(data);
	}
	
	private JSONObject buildJsonObject(Map<String, Object> data){
		JSONObject json = new JSONObject();
		// Copies the map's top-level entries, so keys added to jsonObj later leave the caller's
		// map unchanged.
		json.putAll(data);
		return json;
	}
	
	/**
	 * 添加城市
	 * @param adCode adCode
	 */
	public void setAdCode(String adCode){
		if(TextUtils.isEmpty(adCode) || jsonObj == null){
			return;
		}
		// An "_adCode" already present, whether from the data or an earlier call, wins over the
		// new value.
		if(jsonObj.containsKey("_adCode")){
			return;
		}
		jsonObj.put("_adCode", adCode);
	}
	
	/**
	 * 添加跳转url
	 * @param jumpUrl 跳转url
	 */
	public void setJumpUrl(String jumpUrl){
		if(jsonObj == null){
			return;
		}
		if(jsonObj.containsKey("url")){
			return;
		}
		if(TextUtils.isEmpty(jumpUrl)){
			return;
		}
		String _jumpUrl = jumpUrl;
		String shopId = "";
		if(jsonObj.containsKey("shopId")){
			shopId = jsonObj.getString("shopId");
		}
		// Fills the url template from the item. For example, "s?id={shopId}&op={opFlag}" with
		// shopId "12" and no opFlag becomes "s?id=12&op=false"; a missing shopId or itemId becomes
		// an empty string.
		_jumpUrl = _jumpUrl.replace("{shopId}", shopId);
		
		String itemId = "";
		if(jsonObj.containsKey("itemId")){
			itemId = jsonObj.getString("itemId");
		}
		_jumpUrl = _jumpUrl.replace("{itemId}", itemId);
        
		String opbus = "false";
        if(jsonObj.containsKey("opFlag")){
            opbus = jsonObj.getString("opFlag");
        }
        _jumpUrl = _jumpUrl.replace("{opFlag}", opbus);
        
		jsonObj.put("url", _jumpUrl);
	}
}
