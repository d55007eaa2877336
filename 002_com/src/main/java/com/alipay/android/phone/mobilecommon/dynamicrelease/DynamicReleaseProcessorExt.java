package com.alipay.android.phone.mobilecommon.dynamicrelease;

import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseProcessResult;

import java.util.List;

/**
 * 扩展的动态更新处理器接口
 *  
 * 
 */
public interface DynamicReleaseProcessorExt extends DynamicReleaseProcessor {
	/**
	 * 进行动态更新操作
	 * @param rollbackEntityList 回滚实体集合
	 * @param applyEntityList 下发实体集合
	 * @return 处理结果
	 */
	public DynamicReleaseProcessResult process(final List rollbackEntityList, final List applyEntityList);
}
