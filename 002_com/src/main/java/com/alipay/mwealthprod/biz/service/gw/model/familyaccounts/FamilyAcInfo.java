package com.alipay.mwealthprod.biz.service.gw.model.familyaccounts;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.Date;

/**
 * 主要人物信息
 *
 */
public class FamilyAcInfo extends ToString implements Serializable {
    /**
     * 联系关系Id
     */
    public String                contactId;
    /**
     * 状态
     */
    public String                status;
    /**
     * status对应的显示信息
     */
    public String                statusView;

    /**
     * 家人账户类型
     */
    public String                familyAcType;

    /**
     * 关联对象的用户Id
     */
    public String                oppositeUserId;

    /**
     * 关联对象的登录名
     */
    public String                oppositeLoginId;

    /**
     * 对方头像信息
     */
    public String                relatedUserPhoto;

    /**
     * 对方别名
     */
    public String                oppositeAlias;

    /**
     * 是否是自己建的
     */
    public boolean               creator;

    /**
     * 余额信息
     */
    public FamilyAcFinModel      yebModel;

    /**
     * 小荷信息
     */
    public FamilyAcFinModel      deerPayModel;

    /**
     * 状态更新时间
     */
    public Date                  gmtModified;

    /**
     * 邀请Id
     */
    public String                inviteId;

    /**
     * 需要展示推荐标签
     */
    public boolean               recommend;

    /**
     * 推荐标签文案
     */
    public String                recommendTxt;

    /**
     * 推荐点击文案
     */
    public String                recommendClickTxt;
}
