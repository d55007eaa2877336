/*
 * Presets a list strategy for data type 256 with refresh type 3, formatting on, a limit of 50, and
 * bit 256 marked enduring.
 */
package com.belrovia.wealth.qengine.api.build;

public class QETicksStrategyBuilder extends QEBaseListStrategyBuilder{

	@Override
	protected QEBaseListStrategyBuilder createDefaultInfo() {
		listStrategy.setRefreshType(3);
		listStrategy.setDataType(256);
		listStrategy.setFormat(true);
		listStrategy.setLimit(50);
		listStrategy.setEnduringType(256);
		return this;
	}

}
