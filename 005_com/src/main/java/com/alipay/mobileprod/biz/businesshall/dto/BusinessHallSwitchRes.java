package com.alipay.mobileprod.biz.businesshall.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;

/**
 * 营业厅服务开关
 */
public class BusinessHallSwitchRes extends BaseRespVO implements Serializable{
     // 是否显示流量充值
     public boolean        showFlowRecharge = true;
     
     // 是否显示营业厅
     public boolean        showHall         = false;
     // 是否显示优先
     public boolean priority= true;
     //营业厅名字
     public String hallName;
     //营业厅URL
     public String hallUrl;
     
}
