/*
 * Data holder for one asset profile entry: display text, an icon by URL or resource id, an action,
 * logging fields, and an extra-parameter map that starts empty.
 */
package com.alipay.android.render.engine.model;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetProfilesModel {
	public String desc;
	public String iconUrl;
	public int iconRes;
	public String title;
	public List mark;
	public String followAction;
	public String spmId;
	public JSONObject logExt;
	public String assetType;
	public int colorStatus;
	public Map extraLogParams=new HashMap();  // 埋点参数
	public String appId;
	public String cardTypeId;
}
