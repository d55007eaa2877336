package com.alipay.mobile.pubsvc.db.data;

import com.alipay.publiccore.core.model.account.ButtonObject;

import java.io.Serializable;
import java.util.List;

/**
 * 三方账号Bean对象
 *
 */
public class PubSvcThirdAccountBean implements Serializable {

    // 分区
    public int                mSection         = 0;

    // 公共账号Id
    public String               mPublicId;

    // 三方账号名称
    public String               mDisplayName;

    // 三方账号真实名称
    public String               mRealName;

    // 用户Id
    public String               mUserId;

    // 协议Id
    public String               mAgreementId;

    // 三方账号Id
    public String               mThirdAccountId;

    // 备注
    public String               mRemarkName      = "";

    // 一级菜单
    public List<ButtonObject>   mMenuContent;
    
    /**
     * This field and those below are part of the Serializable form. With no explicit
     * serialVersionUID, adding, removing or retyping fields changes the computed id, and older
     * serialized copies then fail to load.
     */
    public boolean              canAgented;
    /**
     * displayName and realName are separate from mDisplayName and mRealName. The accessors below
     * only touch the m-prefixed fields.
     */
    public String               displayName;
    public String               realName;

    /**
     * 三方帐户显示名
     */
    public String               showName;
    public String               showNameDescribe;
    
    /**
     * memoName defaults to null, unlike mRemarkName, which starts as an empty string.
     */
    public String memoName;

    /**
     * @return Returns the mAgreementId.
     */
    public String getmAgreementId() {
        // The accessors read and write fields directly with no checks, so null passes through
        // unchanged.
        return mAgreementId;
    }

    /**
     * @return Returns the mDisplayName.
     */
    public String getmDisplayName() {
        return mDisplayName;
    }

    /**
     * @return Returns the mPublicId.
     */
    public String getmPublicId() {
        return mPublicId;
    }

    /**
     * @return Returns the mRealName.
     */
    public String getmRealName() {
        return mRealName;
    }

    /**
     * @return Returns the mThirdAccountId.
     */
    public String getmThirdAccountId() {
        return mThirdAccountId;
    }

    /**
     * @return Returns the mUserId.
     */
    public String getmUserId() {
        return mUserId;
    }

    /**
     * @param pAgreementId The mAgreementId to set.
     */
    public void setmAgreementId(String pAgreementId) {
        mAgreementId = pAgreementId;
    }

    /**
     * @param pDisplayName The mDisplayName to set.
     */
    public void setmDisplayName(String pDisplayName) {
        mDisplayName = pDisplayName;
    }

    /**
     * @param pPublicId The mPublicId to set.
     */
    public void setmPublicId(String pPublicId) {
        mPublicId = pPublicId;
    }

    /**
     * @param pRealName The mRealName to set.
     */
    public void setmRealName(String pRealName) {
        mRealName = pRealName;
    }

    /**
     * @param pThirdAccountId The mThirdAccountId to set.
     */
    public void setmThirdAccountId(String pThirdAccountId) {
        mThirdAccountId = pThirdAccountId;
    }

    /**
     * @param pUserId The mUserId to set.
     */
    public void setmUserId(String pUserId) {
        mUserId = pUserId;
    }

}
