/*
 * Presets a single strategy for data type 4 with refresh type 3, formatting on, and bit 4 marked
 * enduring.
 */
package com.belrovia.wealth.qengine.api.build;

public class QEQuotationStrategyBuilder extends QEBaseStrategyBuilder {

	@Override
	protected QEBaseStrategyBuilder createDefaultInfo() {
		strategy.setRefreshType(3);
		strategy.setDataType(4);
		strategy.setFormat(true);
		strategy.setEnduringType(4);
		return this;
	}

}
