package com.ali.user.mobile.service;

import com.ali.user.mobile.rpc.vo.mobilegw.GwCommonRes;
import com.ali.user.mobile.rpc.vo.mobilegw.register.RegMixRes;

/**
 * Registration calls: country codes and supplying a mobile number at login.
 */
public interface UserRegisterService {
    /**
     * The mobile number is set here rather than passed to supplementV2.
     */
    public void setMobileNo(String mobileNo);

    /***
     * 获取国家地区码
     */
    public RegMixRes countryCodeRes();


    /**
     * 登录补齐手机号
     * @param site 站点
     * @param loginId 用户信息
     * @param ua 设备信息
     * @param supplyType 补齐类型
     */
    public GwCommonRes supplementV2(String site, String loginId,
                                    String ua, String supplyType, String alipayWaToken, boolean isNeedOld);

}
