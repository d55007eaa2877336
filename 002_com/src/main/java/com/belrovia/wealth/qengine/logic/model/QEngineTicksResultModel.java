/*
 * Wraps a TicksResultPB response by copying its symbol and type and turning each TickPB in its
 * value list into a QEngineTickModel. A null response or null list leaves modelList empty rather
 * than null.
 */
package com.belrovia.wealth.qengine.logic.model;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.TickPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.TicksResultPB;

import java.util.ArrayList;
import java.util.List;

/**
 * model for ticksResult
 *
 */

public class QEngineTicksResultModel extends QEngineBaseModel {
    public String symbol;  //标的信息
    public String type;    //分时类型
    /**
     * Starts as an empty list so callers can iterate it without a null check; initValue only
     * appends to it.
     */
    public List<QEngineTickModel> modelList = new ArrayList<QEngineTickModel>(); // 分时数据

    public QEngineTicksResultModel(TicksResultPB ticksResultPB){
        super();
        if(ticksResultPB != null){
            this.symbol = ticksResultPB.symbol;
            this.type = ticksResultPB.type;
            initValue(ticksResultPB.value);
        }
    }

    public QEngineTicksResultModel(){
        super();
    }

    private void initValue(List<TickPB> tickPBs){
        if(tickPBs == null){
            return;
        }

        TickPB tickPB = null;
        QEngineTickModel model = null;
        // Input order is kept, not sorted by date, and a null element still yields a model with
        // all fields null.
        for(int i = 0; i < tickPBs.size(); i++){
            tickPB = tickPBs.get(i);
            model = new QEngineTickModel(tickPB);
            modelList.add(model);
        }
    }

    @Override
    public String toString() {
        return "QEngineTicksResultModel{" +
                "symbol='" + symbol + '\'' +
                ", type='" + type + '\'' +
                ", modelList=" + modelList +
                '}';
    }
}
