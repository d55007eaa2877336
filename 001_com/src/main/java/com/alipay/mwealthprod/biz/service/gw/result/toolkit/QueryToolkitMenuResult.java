package com.alipay.mwealthprod.biz.service.gw.result.toolkit;

import com.alipay.mwealthprod.common.service.facade.result.CommonResult;
import com.alipay.mwealthprod.core.model.toolkit.ToolkitMenu;

import java.io.Serializable;
import java.util.List;

/**
 * 查询理财工具的菜单结果类
 *
 */
public class QueryToolkitMenuResult extends CommonResult implements Serializable {
	
	/** 工具菜单列表 **/
	public List<ToolkitMenu> toolkitMenuList;

}
