/*
 * Holds the data for a shop section: a recommendation payload, title and subtitle, page type, and
 * template strings with their processed template models. `copy` builds a new instance and gives it
 * its own shop list and template maps, while the list elements and map values stay shared.
 * `labels`, `transParam` and `_processResult` are not carried over by `copy`.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData;

import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 门店专区数据
 */
public class ShopAreaData extends BaseRpcResponse {// NO_UCD
	/*推荐店铺*/
	public RecommendData labelShops;
	
	/*标题*/
	public String title;
	
	/*标签列表*/
	public transient List<LabelTitleBar.LabelItem> labels= new ArrayList<>();

	public String pageType;



	public String subTitle;
	/*副标题*/


	public ShopAreaData(){
		// Both maps are created here so that `copy` can call `putAll` on `_processedTemplates`
		// without a null check.
		blockTemplates = new HashMap<>();
		_processedTemplates = new HashMap<>();
	}

	/**
	 * `data` and `data.labelShops` must be non-null, because `labelShops` is dereferenced
	 * directly.
	 */
	public static ShopAreaData copy(ShopAreaData data){
		ShopAreaData result = new ShopAreaData();
		RecommendData rd = new RecommendData();
		rd.hasMore = data.labelShops.hasMore;
		rd.labelId = data.labelShops.labelId;
		rd.hasShowNumber = data.labelShops.hasShowNumber;
		// The result always gets a fresh list, which stays empty when the source list is null or
		// empty.
		rd.shopDetails = new ArrayList<>();
		if (data.labelShops.shopDetails != null && !data.labelShops.shopDetails.isEmpty()){
			rd.shopDetails.addAll(data.labelShops.shopDetails);
		}
		result.labelShops = rd;
		result.pageType = data.pageType;
		result.title = data.title;
		result.subTitle = data.subTitle;
		result.blockTemplates = new HashMap<>(data.blockTemplates);
		// The entries are added to the map made by the constructor, so the copy and the source
		// never share one map object.
		result._processedTemplates.putAll(data._processedTemplates);
		result.templateType = data.templateType;
		return result;
	}


	public boolean _processResult;

	public String transParam;

	public Map<String,String> blockTemplates;

	public transient Map<String,TemplateModel> _processedTemplates;
}
