/*
 * Abstract fluent builder for a list strategy. The constructor fills in subclass defaults through
 * createDefaultInfo. Each setter changes the one strategy and returns the builder, and build
 * returns that strategy.
 */
package com.belrovia.wealth.qengine.api.build;

import com.belrovia.wealth.qengine.api.strategy.QEngineListStrategy;

public abstract class QEBaseListStrategyBuilder {
	/**
	 * Initialized as a field so it already exists when the base constructor calls the subclass's
	 * createDefaultInfo.
	 */
	protected QEngineListStrategy listStrategy = new QEngineListStrategy();
	
	public QEBaseListStrategyBuilder(){
		createDefaultInfo();
	}
	
	/**
	 * Returns the same instance each time, so setters called after build also change strategies
	 * already handed out.
	 */
	public QEngineListStrategy build(){
		return listStrategy;
	}
	
	abstract protected QEBaseListStrategyBuilder createDefaultInfo();
	
	public QEBaseListStrategyBuilder setDataType(int dataType){
		listStrategy.setDataType(dataType);
		return this;
	}
	
	public QEBaseListStrategyBuilder setRefreshType(int refreshType){
		listStrategy.setRefreshType(refreshType);
		return this;
	}

    public QEBaseListStrategyBuilder setEnduringType(int enduringType){
        listStrategy.setEnduringType(enduringType);
        return this;
    }
    
    public QEBaseListStrategyBuilder setFormat(Boolean isFormat){
    	listStrategy.setFormat(isFormat);
		return this;
	}
    
    public QEBaseListStrategyBuilder setLimilt(Integer limit){
    	listStrategy.setLimit(limit);
		return this;
	}
    
    public QEBaseListStrategyBuilder setEndDate(Long endDate){
    	listStrategy.setEndDate(endDate);
		return this;
	}
    
    public QEBaseListStrategyBuilder setStartDate(Long startDate){
    	listStrategy.setStartDate(startDate);
		return this;
	}
}
