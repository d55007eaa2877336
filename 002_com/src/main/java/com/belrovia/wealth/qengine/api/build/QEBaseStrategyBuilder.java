/*
 * Fluent builder for a single-item strategy. The constructor runs the subclass's createDefaultInfo
 * on the field-initialized strategy, setters chain on it, and build returns that one shared
 * instance.
 */
package com.belrovia.wealth.qengine.api.build;

import com.belrovia.wealth.qengine.api.strategy.QEngineSingleStrategy;

public abstract class QEBaseStrategyBuilder {
	protected QEngineSingleStrategy strategy = new QEngineSingleStrategy();
	
	public QEBaseStrategyBuilder(){
		createDefaultInfo();
	}
	
	public QEngineSingleStrategy build(){
		return strategy;
	}
	
	abstract protected QEBaseStrategyBuilder createDefaultInfo();
	
	public QEBaseStrategyBuilder setDataType(int dataType){
		strategy.setDataType(dataType);
		return this;
	}
	
	public QEBaseStrategyBuilder setRefreshType(int refreshType){
		strategy.setRefreshType(refreshType);
		return this;
	}
	
	public QEBaseStrategyBuilder setEnduringType(int isEnduring){
		strategy.setEnduringType(isEnduring);
		return this;
	}

}
