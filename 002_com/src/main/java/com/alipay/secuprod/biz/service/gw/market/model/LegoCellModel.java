package com.alipay.secuprod.biz.service.gw.market.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * lego cell定义
 */
public class LegoCellModel extends ToString implements Serializable{
    /** cell类型：fragment、table*/
    public String type;
    /** cell id*/
    public String cellId;
    /** 是否等比例展示 */
    public int showSize;
    /** 第三方页面scm */
    public String scm;
    /** 第三方页面参数 */
    public String pid;
    /** cell之间间隔 */
    public String margin;
    /** 是否sticky */
    public boolean sticky;
    /** item信息 */
    public List model;
}
