package com.alipay.mobileappconfig.biz.rpc.facade.app;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobileappconfig.biz.rpc.model.app.ClientAppListReq;
import com.alipay.mobileappconfig.biz.rpc.model.app.ClientAppListRes;
import com.alipay.mobileappconfig.biz.rpc.model.app.PBClientAppListReq;
import com.alipay.mobileappconfig.biz.rpc.model.app.PBClientAppListRes;
import com.alipay.mobileappconfig.biz.rpc.model.app.UserRankReportReq;
import com.alipay.mobileappconfig.biz.rpc.model.app.UserRankReportRes;
import com.alipay.mobileappconfig.core.model.hybirdPB.UserHistoryReportReq;
import com.alipay.mobileappconfig.core.model.hybirdPB.UserHistoryReportRes;

/**
 * 应用信息接口类
 * 
 *
 */
public interface AppInfoServiceFacade {
	
	/**
	 * 查询可用的客户端应用
	 * @param listReq 客户端请求参数集
	 * @return
	 */
	@OperationType("alipay.mappconfig.queryClientApp")
	@SignCheck
	public ClientAppListRes queryClientApp(ClientAppListReq listReq);

	/**
	 * 查询特定(stage)的应用
	 * @param listReq 客户端请求参数集
	 * @return
	 */
	@OperationType("alipay.mappconfig.queryClientAppParticular")
	@SignCheck
	public ClientAppListRes queryClientAppParticular(ClientAppListReq listReq);
	
	/**
	 * 用户行为数据上报接口
	 * @param clientAppReq 客户端请求参数集
	 * @return
	 */
	@OperationType("alipay.mappconfig.userRankReport")
	@SignCheck
	public UserRankReportRes userRankReport(UserRankReportReq clientAppReq);
	
	
	
	/**
	 * 查询可用的客户端应用——PB
	 * @param listReq 客户端请求参数集
	 * @return
	 */
	@OperationType("alipay.mappconfig.queryClientApp.pb")
	@SignCheck
	public PBClientAppListRes queryClientAppByPb(PBClientAppListReq listReq);

	/**
	 * 用户的历史记录上报(记录历史行为)
	 */
	@OperationType("alipay.mappconfig.userHistoryReport")
	@SignCheck
	public UserHistoryReportRes userHistoryReport(UserHistoryReportReq req);

}
