/*
 * Turns a security's indicator list into a map from key to a QEngineFormatModel holding the source
 * and formatted value, tagged with a symbol and timestamp. One constructor reads the list from a
 * SecuIndicatorPB and takes the timestamp from the caller. The other parses the list from the
 * jsonData string of an APQStockSnapshotExt row with fastjson and uses the row's own timestamp.
 * Both skip null entries and entries whose key or value is empty. Both split each value with
 * QEngineConstants.getFormatNumberStringArray. Because the map is a HashMap, a repeated key keeps
 * the later entry.
 */
package com.belrovia.wealth.qengine.logic.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.SecuIndicatorPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.StrKeyValuePB;
import com.belrovia.wealth.qengine.core.datastore.alipay.table.APQStockSnapshotExt;
import com.belrovia.wealth.qengine.core.utils.QEngineConstants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 内部数据
 *
 */
public class QEngineSecuIndicatorModel extends QEngineBaseModel{
    
	public String mSymbol;
    public Long mTimeStamp;
	/**
	 * Declared as a raw Map. Keys are the indicator key strings and values are QEngineFormatModel
	 * instances.
	 */
	public Map mStrKeyValueMap;
    
    /**
     * secuIndicatorPB is dereferenced without a null check, so callers must pass a non-null
     * message. The timestamp comes from the argument, not from the message.
     */
    public QEngineSecuIndicatorModel(SecuIndicatorPB secuIndicatorPB, Long timestamp) {
    	
    	this.mSymbol = secuIndicatorPB.symbol;
    	this.mTimeStamp = timestamp;
    	
        // The map is created before the early return. A missing or empty indicator list therefore
        // yields an empty map, never a null one.
        this.mStrKeyValueMap = new HashMap();	
        
        List<StrKeyValuePB> secuIndicatorStrKeyValuePBList = secuIndicatorPB.values;
        
        if (secuIndicatorStrKeyValuePBList == null || secuIndicatorStrKeyValuePBList.isEmpty()) return;
        
        for (int i = 0; i < secuIndicatorStrKeyValuePBList.size(); i++) {
        	
        	StrKeyValuePB secuIndicatorStrKeyValuePB = secuIndicatorStrKeyValuePBList.get(i);
        	
        	// An entry needs both a non-empty key and a non-empty value. TextUtils.isEmpty treats
        	// null and "" alike, so either kind of gap drops the entry.
        	if (secuIndicatorStrKeyValuePB == null
        			|| TextUtils.isEmpty(secuIndicatorStrKeyValuePB.k)
        			|| TextUtils.isEmpty(secuIndicatorStrKeyValuePB.v)) {
        		continue;
        	}
        	
            String[] values = QEngineConstants.getFormatNumberStringArray(secuIndicatorStrKeyValuePB.v);
            
            QEngineFormatModel secuIndicatorFormatModel = new QEngineFormatModel();
            secuIndicatorFormatModel.mSourceValue = values[0];
            secuIndicatorFormatModel.mFormatValue = values[1];
            
        	// put replaces any earlier entry with the same key, so for duplicate keys the last one
        	// in the list wins.
        	this.mStrKeyValueMap.put(secuIndicatorStrKeyValuePB.k, secuIndicatorFormatModel);
        }        
    }

	/**
	 * This path rebuilds the model from a stored row, taking both the symbol and the timestamp
	 * from that row.
	 */
	public QEngineSecuIndicatorModel(APQStockSnapshotExt secuIndicatorExtend) {
		
		this.mSymbol = secuIndicatorExtend.symbol;
		this.mTimeStamp = secuIndicatorExtend.timeStamp;
		
		this.mStrKeyValueMap = new HashMap();	
        
		// The stored jsonData is parsed back into StrKeyValuePB objects. The null/empty check
		// below covers a parse that yields no list.
		List<StrKeyValuePB> secuIndicatorStrKeyValuePBList = JSON.parseArray(secuIndicatorExtend.jsonData,
				StrKeyValuePB.class);
        
        if (secuIndicatorStrKeyValuePBList == null || secuIndicatorStrKeyValuePBList.isEmpty()) return;
        
        StrKeyValuePB secuIndicatorStrKeyValuePB = null;
        for (int i = 0; i < secuIndicatorStrKeyValuePBList.size(); i++) {
        	 secuIndicatorStrKeyValuePB = secuIndicatorStrKeyValuePBList.get(i);
        	
        	if (secuIndicatorStrKeyValuePB == null
        			|| TextUtils.isEmpty(secuIndicatorStrKeyValuePB.k)
        			|| TextUtils.isEmpty(secuIndicatorStrKeyValuePB.v)) {
        		continue;
        	}
        	
            String[] values = QEngineConstants.getFormatNumberStringArray(secuIndicatorStrKeyValuePB.v);
            
            QEngineFormatModel secuIndicatorFormatModel = new QEngineFormatModel();
            secuIndicatorFormatModel.mSourceValue = values[0];
            secuIndicatorFormatModel.mFormatValue = values[1];
            
        	this.mStrKeyValueMap.put(secuIndicatorStrKeyValuePB.k, secuIndicatorFormatModel);
        }
	}

}
