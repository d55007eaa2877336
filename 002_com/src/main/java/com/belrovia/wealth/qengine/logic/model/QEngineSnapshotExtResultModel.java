/*
 * Serializable plain holder for a symbol, a long timestamp and a jsonData string.
 */
package com.belrovia.wealth.qengine.logic.model;

import java.io.Serializable;

public class QEngineSnapshotExtResultModel implements Serializable {
	public String symbol;
	public long timeStamp;
	public String jsonData;
}
