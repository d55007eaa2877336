/*
 * Combines several data types into one strategy mask. The constructor sets formatting on and
 * refresh type 3, and each add method contributes its bit once.
 */
package com.belrovia.wealth.qengine.api.build;

import com.belrovia.wealth.qengine.api.strategy.QEngineSingleStrategy;

public class QEMultiStrategyBuilder {
	protected QEngineSingleStrategy strategy = new QEngineSingleStrategy();
	
	public QEMultiStrategyBuilder(){
		strategy.setFormat(true);
		strategy.setRefreshType(3);
	}
	
	private void addDataTypeAndRefresh(int dataType, boolean enduring) {
		// Adding a bit that is already present changes nothing. Because the bit is unset, the
		// addition equals a bitwise OR.
		if ((strategy.getDataType() & dataType) == 0) {
			// The first type added also becomes the enduring mask, even when enduring is false.
			// addSecuInfoStrategy then addQuotationStrategy gives dataType and enduring 1028,
			// while the reverse order gives dataType 1028 and enduring 4.
			if (strategy.getDataType() == 0) {
				strategy.setDataType(dataType);
				strategy.setEnduringType(dataType);
			} else {
				strategy.setDataType(strategy.getDataType() + dataType);
				if (enduring) {
					strategy.setEnduringType(strategy.getEnduringType() + dataType);
				}
			}
		}
	}

	public QEMultiStrategyBuilder addBidAskLevelStrategy(){
		addDataTypeAndRefresh(8, true);
		return this;
	}

	public QEMultiStrategyBuilder addQuotationStrategy(){
		addDataTypeAndRefresh(4, true);
		return this;
	}

    public QEMultiStrategyBuilder addSecuInfoStrategy(){
        addDataTypeAndRefresh(1024, false);
        return this;
    }

    public QEMultiStrategyBuilder addSnapshotExtStrategy(){
        addDataTypeAndRefresh(2, true);
        return this;
    }
	
	public QEngineSingleStrategy build(){
		return strategy;
	}
}
