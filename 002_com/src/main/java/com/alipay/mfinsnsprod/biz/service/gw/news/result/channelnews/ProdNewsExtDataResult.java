/*
 * Adds one raw dataList to CommonResult, with no paging fields; the list stays null until
 * assigned.
 */
package com.alipay.mfinsnsprod.biz.service.gw.news.result.channelnews;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

/**
 * 信息类产品扩展信息查询结果
 */
public class ProdNewsExtDataResult extends CommonResult implements Serializable {

    public List dataList;     // 查询结果
}
