package com.alipay.mobile.bill.home.model;

import java.io.Serializable;
import java.util.Map;

/**
 * 表明该页面处理是否成功，
 * 并且在成功的情况下添加一些最少且必要的数据来表明当前选择的结果
 *
 */
public class BillSelectionResult implements Serializable {
    /**
     * 是否处理成功
     */
    public boolean success ;

    /**
     * 处理描述
     */
    public String desc ;

    /**
     * 处理结果代码
     */
    public long resultCode ;


    /**
     * 额外处理参数信息
     */
    public Map extInfo ;
}
