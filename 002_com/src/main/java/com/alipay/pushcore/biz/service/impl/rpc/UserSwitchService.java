/*
 * Contract for reading and writing a user's switch setting, where each operation uses its own
 * request type and its own response type rather than a shared response wrapper.
 */
package com.alipay.pushcore.biz.service.impl.rpc;

import com.alipay.pushcore.biz.service.impl.rpc.model.UserSwitchGetReq;
import com.alipay.pushcore.biz.service.impl.rpc.model.UserSwitchGetRes;
import com.alipay.pushcore.biz.service.impl.rpc.model.UserSwitchSetReq;
import com.alipay.pushcore.biz.service.impl.rpc.model.UserSwitchSetRes;

public interface UserSwitchService {

	/**
	 * 查询用户开关
	 */
	UserSwitchGetRes queryUserSwitch(UserSwitchGetReq userSwitchGetReq);

	/**
	 * 更新用户开关
	 */
	UserSwitchSetRes updateUserSwitch(UserSwitchSetReq request);
}
