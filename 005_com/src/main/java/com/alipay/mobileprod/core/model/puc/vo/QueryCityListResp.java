package com.alipay.mobileprod.core.model.puc.vo;

import com.alipay.mobileprod.core.model.puc.BaseRespVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 根据子业务类型查询城市列表返回协议
 * 
 *
 */
public class QueryCityListResp extends BaseRespVO implements Serializable {
	
	/**
	 * 水电气缴费城市列表
	 */
	public List<CityVO>	cityList;
	/**
	 * 城市分组
	 */
	public List<CityGroup> cityGroupList = new ArrayList<CityGroup>();
}
