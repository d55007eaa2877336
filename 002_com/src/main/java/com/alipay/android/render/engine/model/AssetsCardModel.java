/*
 * Assets summary card with total and yesterday-profit display strings, asset profile and liability
 * lists, a ZhxModel, and raw JSON extras. isOverflow starts false.
 */
package com.alipay.android.render.engine.model;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetsCardModel extends BaseCardModel {
	public String latestTotalView;
	public String userPic;
	public String totalYesterdayProfitView;
	public List latestAssetProfiles;
	public boolean isOverflow = false;
	public String assetDesc;
	public Map extraLogParams=new HashMap();  // 埋点参数
	public ZhxModel zhx;
	public String followAction;
	public String appId;
	public List liabilities;
	public JSONObject ext;
}
