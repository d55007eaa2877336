package com.alipay.mobilebill.biz.ebill.common.model.res;

import com.alipay.mobilebill.biz.ebill.common.model.CommonData;
import com.alipay.mobilebill.common.service.model.resp.BaseRes;

import java.io.Serializable;

/**
 * 一个通用的结果返回，实现了基本的error功能，剩余的数据把所有的比如详情体、状态变为一个paramList，前端负责解析
 */
public class AnnualEbillCommonResult extends BaseRes implements Serializable{

    /**
     * 接口返回数据
     */
    public CommonData commonData;
}
