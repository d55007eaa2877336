/*
 * Declares four login-log calls: paged log queries, reading and setting the login notification
 * switch, and a simple log fetch. Each is bound by @OperationType to its own gateway operation and
 * takes one request object.
 */
package com.alipay.mobilesecurity.biz.gw.service.account;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobilesecurity.core.model.account.loginLog.LoginLogReq;
import com.alipay.mobilesecurity.core.model.account.loginLog.LoginLogRes;
import com.alipay.mobilesecurity.core.model.account.loginLog.LoginNotifyStatReq;
import com.alipay.mobilesecurity.core.model.account.loginLog.LoginNotifyStatRes;
import com.alipay.mobilesecurity.core.model.account.loginLog.SetLoginNotifyStatReq;
import com.alipay.mobilesecurity.core.model.account.loginLog.SetLoginNotifyStatRes;
import com.alipay.mobilesecurity.core.model.account.loginLog.SimpleLoginLogReq;
import com.alipay.mobilesecurity.core.model.account.loginLog.SimpleLoginLogRes;

public interface LoginLogServiceFacade {
  /**
   * Set once when the interface is initialized, from begin$sInjector; as an interface field it is
   * implicitly public, static and final.
   */
  Class sInjector = begin$sInjector();

  static Class begin$sInjector() {
    Class c;
    // Boolean.TRUE unboxes to true, so this branch is always taken and the method returns
    // String.class; the else branch still makes the code reference ClassVerifier.
    if (Boolean.TRUE) {
      c = String.class;
    } else {
      c = ClassVerifier.class;
    }
    return c;
  }

  /**
   * 分页获取登录日志
   */
  @OperationType("alipay.mobile.security.loginLog.queryLog")
  LoginLogRes queryLoginLogByPage(LoginLogReq loginLogReqReq);

  /**
   * 获取登录提醒的状态
   */
  @OperationType("alipay.mobile.security.loginLog.getLoginNotifyStatus")
  LoginNotifyStatRes getLoginNotifyStatus(LoginNotifyStatReq loginNotifyStatReqReq);


  /**
   * 开启关闭登录提醒开关
   */
  @OperationType("alipay.mobile.security.loginLog.setLoginNotifyStat")
  SetLoginNotifyStatRes setLoginNotifyStat(SetLoginNotifyStatReq req);

    /**
     * 获取登录记录
     */
    @OperationType("alipay.mobile.security.loginLog.getSimpleLoginLog")
    SimpleLoginLogRes getSimpleLoginLog(SimpleLoginLogReq req);

}
