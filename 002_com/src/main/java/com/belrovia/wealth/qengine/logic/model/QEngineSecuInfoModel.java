/*
 * Holds a security's descriptive information (symbol, market, names, type, listing status,
 * currency, dates, lot size) as raw/format field pairs. The SecuInfoPB constructor delegates to
 * initValue. initValue runs string fields through QEngineConstants.getFormatNumberStringArray,
 * splitting each result into raw and formatted halves, and copies boxed numeric and boolean fields
 * into both halves only when they are non-null. The APQStockSecuInfo constructor copies both
 * halves straight from the stored row. A null source in either constructor leaves all fields at
 * their Java defaults.
 */
package com.belrovia.wealth.qengine.logic.model;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.SecuInfoPB;
import com.belrovia.wealth.qengine.core.datastore.alipay.table.APQStockSecuInfo;
import com.belrovia.wealth.qengine.core.utils.QEngineConstants;

/**
 * Both constructors fill the same set of public fields, so callers need not know which source a
 * given instance came from.
 */
public class QEngineSecuInfoModel extends QEngineBaseModel {

	/**
	 * The plain field keeps the source value and the format-prefixed twin keeps the display form.
	 */
	public String symbol;
	public String formatSymbol;
    public String market;
    public String formatMarket;
    public String name;
    public String formatName;
    public String enName;
    public String formatEnName;
    public String type;
    public String formatType;
    public String subType;
    public String formatSubType;
    public String listedStatus;
    public String formatListedStatus;
    public String currency;
    public String formatCurrency;
    /**
     * The non-string pairs are not formatted. When the service leaves a value unset, the long and
     * int fields stay 0 and the boolean fields stay false.
     */
    public long listedFirstDate;
    public long formatListedFirstDate;
    public boolean exRights;
    public boolean formatExRights;
    public boolean exDividend;
    public boolean formatExDividend;
    public long date;
    public long formatDate;
    public String stockSymbolId;
    public String formatStockSymbolId;
    /**
     * hand is an int copied as-is. A null hand from the service gives 0 for both halves.
     */
    public int hand;
    public int formatHand;
    public String fixedName;
    public String formatFixedName;
    public String fullName;//全称
    public String formatFullName;
    
    /**
     * Leaves all fields at defaults for callers that populate the public fields directly.
     */
    public QEngineSecuInfoModel(){
    	
    }
    
    /**
     * A null message skips initValue, so no field is touched and no exception is raised.
     */
    public QEngineSecuInfoModel(SecuInfoPB securityInfoPB){
    	if(null != securityInfoPB){
    		initValue(securityInfoPB);
    	}
    }
    
    /**
     * The raw fields are assigned first, then the format fields. Each assignment reads only its
     * own column, so the split grouping has no effect on the result.
     */
    public QEngineSecuInfoModel(APQStockSecuInfo qStockSecuInfo){
    	if(null != qStockSecuInfo){
    		this.symbol = qStockSecuInfo.symbol;
    		this.market = qStockSecuInfo.market;
    		this.name = qStockSecuInfo.name;
    		this.enName = qStockSecuInfo.enName;
    		this.type = qStockSecuInfo.type;
    		this.subType = qStockSecuInfo.subType;
    		this.listedStatus = qStockSecuInfo.listedStatus;
    		this.currency = qStockSecuInfo.currency;
    		this.listedFirstDate = qStockSecuInfo.listedFirstDate;
    		this.exRights = qStockSecuInfo.exRights;
    		this.exDividend = qStockSecuInfo.exDividend;
    		this.date = qStockSecuInfo.date;
    		this.stockSymbolId = qStockSecuInfo.stockSymbolId;
    		this.hand = qStockSecuInfo.hand;
    		this.fixedName = qStockSecuInfo.fixedName;
    		this.fullName = qStockSecuInfo.fullName;
    		
    		// Format values are taken as stored in the row rather than recomputed through the
    		// formatting helper.
    		this.formatSymbol = qStockSecuInfo.formatSymbol;
    		this.formatMarket = qStockSecuInfo.formatMarket;
    		this.formatName=qStockSecuInfo.formatName ;
    		this.formatEnName=qStockSecuInfo.formatEnName;
    		this.formatType=qStockSecuInfo.formatType;
    		this.formatSubType=qStockSecuInfo.formatSubType;
    		this.formatListedStatus=qStockSecuInfo.formatListedStatus;
    		this.formatCurrency=qStockSecuInfo.formatCurrency;
    		this.formatListedFirstDate=qStockSecuInfo.formatListedFirstDate;
    		this.formatExRights=qStockSecuInfo.formatExRights;
    		this.formatExDividend=qStockSecuInfo.formatExDividend;
    		this.formatDate=qStockSecuInfo.formatDate;
    		this.formatStockSymbolId=qStockSecuInfo.formatStockSymbolId;
    		this.formatHand=qStockSecuInfo.formatHand;
    		this.formatFixedName=qStockSecuInfo.formatFixedName;
    		this.formatFullName=qStockSecuInfo.formatFullName;
    	}
    }
    
    /**
     * Each step depends only on its own source field. The order changes nothing, but the reused
     * values array must be read before the next helper call overwrites it.
     */
    private void initValue(SecuInfoPB securityInfoPB) {
		// Element 0 of the helper's result becomes the raw value and element 1 the format value,
		// as for every string field here.
		String[] values = QEngineConstants.getFormatNumberStringArray(securityInfoPB.symbol);
		this.symbol = values[0];
		this.formatSymbol = values[1];
		values = QEngineConstants.getFormatNumberStringArray(securityInfoPB.market);
		this.market = values[0];
		this.formatMarket = values[1];
		values = QEngineConstants.getFormatNumberStringArray(securityInfoPB.name);
		this.name = values[0];
		this.formatName=values[1] ;
		values = QEngineConstants.getFormatNumberStringArray(securityInfoPB.enName);
		this.enName = values[0];
		this.formatEnName=values[1];
		values = QEngineConstants.getFormatNumberStringArray(securityInfoPB.type);
		this.type = values[0];
		this.formatType=values[1];
		values = QEngineConstants.getFormatNumberStringArray(securityInfoPB.subType);
		this.subType = values[0];
		this.formatSubType=values[1];
		values = QEngineConstants.getFormatNumberStringArray(securityInfoPB.listedStatus);
		this.listedStatus = values[0];
		this.formatListedStatus=values[1];
		values = QEngineConstants.getFormatNumberStringArray(securityInfoPB.currency);
		this.currency = values[0];
		this.formatCurrency=values[1];
		// The PB numeric and boolean fields are boxed, and unboxing null would throw
		// NullPointerException. Each one is therefore copied only when present, with the format
		// half set to the same value.
		if (null != securityInfoPB.listedFirstDate) {
			this.listedFirstDate = securityInfoPB.listedFirstDate;
			this.formatListedFirstDate=this.listedFirstDate;
		}
		// exRights and exDividend stay false when unset, so "unset" and an explicit false cannot
		// be told apart afterwards.
		if (null != securityInfoPB.exRights) {
			this.exRights = securityInfoPB.exRights;
			this.formatExRights=this.exRights;
		}
		if (null != securityInfoPB.exDividend) {
			this.exDividend = securityInfoPB.exDividend;
			this.formatExDividend=this.exDividend;
		}
		if (null != securityInfoPB.date) {
			this.date = securityInfoPB.date;
			this.formatDate=this.date;
		}
		if (null != securityInfoPB.hand) {
			this.hand = securityInfoPB.hand;
			this.formatHand=this.hand;
		}
		// The remaining string fields follow the same raw/format split. Handling them after the
		// boxed fields does not change any value.
		values = QEngineConstants.getFormatNumberStringArray(securityInfoPB.stockSymbolId);
		this.stockSymbolId = values[0];
		this.formatStockSymbolId = values[1];
		values = QEngineConstants.getFormatNumberStringArray(securityInfoPB.fixedName);
		this.fixedName = values[0];
		this.formatFixedName = values[1];
		values = QEngineConstants.getFormatNumberStringArray(securityInfoPB.fullName);
		this.fullName = values[0];
		this.formatFullName = values[1];
	}
}
