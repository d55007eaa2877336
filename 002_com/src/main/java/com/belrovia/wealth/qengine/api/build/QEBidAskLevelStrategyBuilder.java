/*
 * Presets a single strategy for data type 8 with refresh type 3, formatting on, and the same bit
 * marked enduring.
 */
package com.belrovia.wealth.qengine.api.build;

public class QEBidAskLevelStrategyBuilder extends QEBaseStrategyBuilder {

	@Override
	protected QEBaseStrategyBuilder createDefaultInfo() {
		strategy.setRefreshType(3);
		strategy.setDataType(8);
		strategy.setFormat(true);
		strategy.setEnduringType(8);
		return this;
	}

}
