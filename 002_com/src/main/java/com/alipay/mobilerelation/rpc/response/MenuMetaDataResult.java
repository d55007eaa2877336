/*
 * BaseResult subclass that adds a private string, resultData, exposed through a plain getter and
 * setter.
 */
package com.alipay.mobilerelation.rpc.response;

import com.alipay.mobilerelation.common.service.facade.result.BaseResult;

public class MenuMetaDataResult extends BaseResult {

    private String resultData;

    public String getResultData() {
        return resultData;
    }

    public void setResultData(String resultData) {
        this.resultData = resultData;
    }
}
