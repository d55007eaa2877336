/*
 * Carries the settings and display data of one account as public, serializable fields with no
 * logic of their own. Several string flags get a default at declaration, "0" or "1", so an unset
 * flag reads as that default rather than null. Fields without an initializer, lists included, stay
 * null until assigned.
 */
package com.alipay.publiccore.client.model;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

public class LifeAccountSetInfo extends ToString implements Serializable {
    
    public String publicId;
    
    public String name;
    
    /**
     * 是否关注（“1”：关注，“0”：未关注）
     */
    public String isFollow = "0";
    
    public String desc;
    
    public String avatar;
    
    /**
     * 关注方式（“1”：需要授权，“0”：不需要授权）
     */
    public String followType;
        
    /**
     * 第三方帐号是否绑定
     */
    public String isBind;  
    
    /**
     * 第三方帐号收起/展开/开关
     */
    public String disThirdAccountText;
    
    /** 
     * 是否限制添加第三方账号
     */
    public String isLimitAddThird = "0";  
    
    /** 
     * 生活号详情中第三方账号返回的授权地址 
     */ 
    public String authorizeUrl;  
      
    /** 
     * 上传定位结果开关 
     */
    public String uploadGisSwitch;
      
    /** 
     * 隐藏定位开关
     */ 
    public String hideGisSwitch;   
    
    /** 
     * 二维码图标状态位，1为显示，0为不显示 
     */
    public String isShowQrCode = "1";  
     
    /**
     * 是否接动态消息
     */
    public boolean acceptDynamicMsg = false;
    
    public String servicePhone;

    /**
     * Certified mark: "1" when the account is certified; "0" by default.
     */
    public String certified = "0";

    public String miniProgramsUrl;

    /**
     * Unlike records in RecordCategoryInfo, no list is created here, so this stays null until
     * assigned and callers must check before iterating; the same holds for externServiceInfoList.
     */
    public List<MiniProgramsBaseInfo> miniProgramsInfoList;

    public String isShowOrgName = "0";

    public String orgName;

    public String isShowScopeDesc = "0";

    public String orgScopeDesc;

    public String orgInfoUrl;

    public String publicBizType;

    /**
     * Kept as a String, while OfficialAccountShareInfo stores followCount as an int, so moving the
     * value between them needs parsing or formatting.
     */
    public String followCount;

    public List<ExternServiceInfo> externServiceInfoList;

}
