/*
 * Presets data type 2 with refresh type 3, formatting on, and bit 2 as the enduring type.
 */
package com.belrovia.wealth.qengine.api.build;

public class QESnapshotExtStrategyBuilder extends QEBaseStrategyBuilder {
	
	@Override
	protected QEBaseStrategyBuilder createDefaultInfo() {
		strategy.setRefreshType(3);
		strategy.setDataType(2);
		strategy.setFormat(true);
		strategy.setEnduringType(2);
		return this;
	}

}
