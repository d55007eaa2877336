/*
 * Presets data type 1024, refresh type 3 and formatting on. Unlike the other presets, it sets no
 * enduring type.
 */
package com.belrovia.wealth.qengine.api.build;

public class QESecuInfoStrategyBuilder extends QEBaseStrategyBuilder {
	
	@Override
	protected QEBaseStrategyBuilder createDefaultInfo() {
		strategy.setRefreshType(3);
		strategy.setDataType(1024);
		strategy.setFormat(true);
		return this;
	}

}
