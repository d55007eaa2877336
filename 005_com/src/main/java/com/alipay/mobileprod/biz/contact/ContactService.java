package com.alipay.mobileprod.biz.contact;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobileprod.biz.contact.dto.ContactAddReq;
import com.alipay.mobileprod.biz.contact.dto.ContactAddResp;
import com.alipay.mobileprod.biz.contact.dto.ContactAddValidateReq;
import com.alipay.mobileprod.biz.contact.dto.ContactAddValidateResp;
import com.alipay.mobileprod.biz.contact.dto.ContactRemoveReq;
import com.alipay.mobileprod.biz.contact.dto.ContactRemoveResp;
import com.alipay.mobileprod.biz.contact.dto.GetProfileReq;
import com.alipay.mobileprod.biz.contact.dto.GetProfileResp;
import com.alipay.mobileprod.biz.contact.dto.QueryUserInfoByAcctReq;
import com.alipay.mobileprod.biz.contact.dto.QueryUserInfoByAcctResp;
import com.alipay.mobileprod.biz.contact.dto.QueryUserInfoByCardNoReq;
import com.alipay.mobileprod.biz.contact.dto.QueryUserInfoByCardNoResp;
import com.alipay.mobileprod.biz.contact.dto.QueryUserInfoByMobileReq;
import com.alipay.mobileprod.biz.contact.dto.QueryUserInfoByMobileResp;
import com.alipay.mobileprod.biz.contact.dto.UpdateAliasReq;
import com.alipay.mobileprod.biz.contact.dto.UpdateAliasResp;
import com.alipay.mobileprod.biz.contact.dto.ValidateReceiveNameReq;
import com.alipay.mobileprod.biz.contact.dto.ValidateReceiveNameResp;

/**
 * 联系相关接口
 */
public interface ContactService {

	/**
	 * 获取联系人资料
	 * @param req 根据id或者loginId查询
	 * @return 联系人资料
	 */
	@CheckLogin
	@OperationType("alipay.mobile.contact.getProfile")
	public GetProfileResp queryContactProfileInfo(GetProfileReq req);

	/**
	 * 通过alipay_user_id 查询联系人账号信息 
	 */
	@CheckLogin
	@OperationType("alipay.mobileprod.contact.queryUserInfoByCardNo")
	public QueryUserInfoByCardNoResp queryUserInfoByCardNo(QueryUserInfoByCardNoReq request);
	
	/**
	 * 更新联系人昵称
	 */
	@CheckLogin
	@OperationType("alipay.mobileprod.contact.updateAlias")
	public UpdateAliasResp updateAlias(UpdateAliasReq req);
	
	/**
	 * 根据用户输入的联系人账号查询用户基本信息
	 * @param req 联系人账号信息
	 */
	@CheckLogin
	@OperationType("alipay.mobile.contact.queryuserinfobyacct")
	public QueryUserInfoByAcctResp queryContactByAcct(QueryUserInfoByAcctReq req);
	
	/**
	 * 根据手机号码查询用户信息
	 */
	@CheckLogin
	@OperationType("alipay.mobile.contact.queryuserinfobymobile")
	public QueryUserInfoByMobileResp queryContactByMobile(QueryUserInfoByMobileReq req);
	
	/**
	 * 确认目的用户登录账号是否与姓名匹配 
	 * @param req 参数
	 * @return 校验结果
	 */
	@CheckLogin
	@OperationType("alipay.mobile.contact.validatereceivename")
	public ValidateReceiveNameResp validateReceiverName(ValidateReceiveNameReq req);
	
	/**
	 * 添加联系人
	 */
	@CheckLogin
	@OperationType("alipay.mobile.contact.addContact")
	public ContactAddResp addContactUser(ContactAddReq req);
	
	/**
	 * 删除联系人
	 */
	@CheckLogin
	@OperationType("alipay.mobile.contact.removeContact")
	public ContactRemoveResp delContactUser(ContactRemoveReq req);
	
	/**
	 * 添加联系人前验证
	 */
	@CheckLogin
	@OperationType("alipay.mobileprod.contact.addContactValidate")
	public ContactAddValidateResp addContactValidate(ContactAddValidateReq req);
}
