package com.alipay.mwealthprod.biz.service.gw.model.familyaccounts;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * Detail of one family account sent to the client. Fields are public and unchecked, so status may
 * hold any string, not only the listed codes. Each View field carries display text next to the raw
 * value it labels, and unset booleans such as editable or needNotice read as false.
 */
public class FamilyAcDetailInfo extends ToString implements Serializable{

    /**
     * 家庭号状态
     * INIT_CREATE 创建中
     * CREATE 创建
     * INIT_TO_UPDATE 转修改中
     * UPDATE 修改
     * INIT_TO_CLOSE 转关闭中
     * CLOSED 已关闭
     * INIT_TO_TERMINATE 转终止中
     * TERMINATED 已终止
     * CANCELED 已撤单
     * REJECT 已拒绝
     * 
     */
    public String status;
    
    /**
     * 家庭号状态展示文案
     * 
     */
    public String statusView;
    
    /**
     * 三代家庭号失败提示
     * 
     */
	public String statusErrorView;

	/**
     * 家庭号关联时间
     * 
     */
	public String relatedDate;
    
	/**
	 * 家庭成员关联时间展示文案
	 * 
	 */
	public String relatedDateView;
	
	/**
	 * 关联文案
	 * 
	 */
	public String relationView;
    
    /**
     * 是否为创建者
     * 
     */
    public boolean viewForCreator;
    
    /**
     * 是否可编辑
     * 
     */
    public boolean editable;
    
    /**
     * 关联客户图片
     * 
     */
    public String relatedUserPhoto;
    
    /**
     * 通过联系人的微信标识关联的家庭成员联系Id
     * 
     */
    public String contactId;
    
    /**
     * 家庭号描述
     * 
     */
    public String familyAcType;
    
    /**
     * 发给家庭成员的名字
     * 
     */
    public String creatorAlias;
    
    /**
     * 创建人的userId
     * 
     */
    public String creatorUserId;
    
    
    /**
     * 创建人头像
     * 
     */
    public String userPhoto;
    
    /**
     * 邀请Id
     * 
     */
    public String inviteId;
    
    /**
     * 发给创建者的名字
     * 
     */
    public String createeAlias;
    
    /**
     * 被邀请人的userId
     * 
     */
    public String createeUserId;
    
    /**
     * 余额宝模型
     * 
     */
    public FamilyAcFinModel yebModel;

    /**
     * 花呗模型
     * 
     */
    public FamilyAcFinModel deerPayModel;
    
    /**
     * 删除的提示文案
     * 
     */
    public CommonFamilyAcNoticeMsg deleteNotice;

    /**
     * 是否需要弹出提示
     * 
     */
    public boolean needNotice;

    /**
     * 关联家庭号跳转连接
     * 
     */
	public String relatedUserScheme;
	
	/**
	 * 关联的用户手机号码
	 * 
	 */
	public String relatedUserMobile;
	
	/**
	 * 提示文案
	 * 
	 */
	public String msgContent;
	
	/**
	 * 我的家庭号页面H5地址
	 * 
	 */
	public String familyAcHomeIndexShortLink;
	
	public String relatedUserTip;
}
