/*
 * Leaves the strategy fields at their defaults for callers to set through the base setters.
 */
package com.belrovia.wealth.qengine.api.build;

/**
 * 自定义，暂时不加内容
 *
 */
public class QECustomStrategyBuilder extends QEBaseStrategyBuilder {

	@Override
	protected QEBaseStrategyBuilder createDefaultInfo() {
		return this;
	}

}
