package com.alipay.android.phone.mobilecommon.dynamicrelease;

import java.util.List;

/**
 * 动态更新处理器接口
 *  
 */ 
public interface DynamicReleaseProcessor {
	/**
	 * 进行动态更新操作
	 * @param rollbackEntityList 回滚实体集合
	 * @param applyEntityList 下发实体集合
	 * @return 处理结果
	 */
	public boolean processDynamicRelease(final List rollbackEntityList, final List applyEntityList);
}
