/*
 * Serializable reply of the bill detail query, returned by
 * QueryWealthBillInfoRPCService.getBillDetailInfo. On top of CommonResult it holds the status area
 * (text, suffix, int icon code, buttons, tip), the trace area, the detail fields, an invoice
 * number, a delivery phone, an auto-jump target and refund data.
 */
package com.alipay.mobilebill.biz.bill.model.billdetail;

import com.alipay.mobilebill.core.model.wealth.CommonResult;

import java.io.Serializable;
import java.util.List;

public class WBillDetailInfo extends CommonResult implements Serializable{

	/**
	 * 查询信息的状态区域--使用MoaDirectButtonLayout显示按钮
	 */
	public boolean useMoaDirectButtonLayout;
	
	/**
	 * 查询信息的状态区域--业务状态描述
	 */
	public String bizStateDesc;
	
	/**
	 * 查询信息的状态区域--业务状态描述后缀
	 */
	public String bizStateDescSuffix;
	
	/**
	 * 查询信息的状态区域--业务状态图标
	 */
	public int bizStatusLogo;
	
	/**
	 * 查询信息的状态区域--按钮
	 */
	public List<BillDetailButton> detailButtons;
	
	/**
	 * 查询信息的轨迹区域数据
	 */
	public BillDetailTraceInfo traceInfo;
	
	/**
	 * 查询信息的详情区域数据
	 */
	public List<BillDetailField> detailFields;
	
	/**
	 * 查询信息的发票编号
	 */
	public String invoiceNo;
	
	/**
	 * 查询信息的骑手电话
	 */
	public String deliveryManMobile;
	
	/**
	 * 状态区域的提示信息
	 */
	public String bizStateAreaTipInfo;
	
	/**
	 * 跳转到MDAP页面的埋点参数
	 */
	public String mdapLogParam;
	
	/**
	 * auto jump url
	 */
	public String autoJumpUrl;
	/**
	 * Kind of automatic jump that goes with autoJumpUrl, kept as a plain string with no fixed set
	 * of values.
	 */
	public String autoJumpType;
	
	/**
	 * refund data as JSON
	 */
	public String refundDataJson;
	
	/**
	 * display refund module
	 */
	public boolean displayRefundDetail;
}
