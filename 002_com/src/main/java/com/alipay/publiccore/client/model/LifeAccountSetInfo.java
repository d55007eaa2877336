/*
 * Carries the settings shown for one life account: identity, follow and bind state, display
 * switches, organization and service details, and lists of mini programs and external services.
 * Most flags are strings rather than booleans, and several get text defaults when the object is
 * built. Each value is a public field; the getter and setter pairs only read or replace it, so
 * direct field access and accessors see the same data. It inherits from ToString.
 */
package com.alipay.publiccore.client.model;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.util.List;

public class LifeAccountSetInfo extends ToString {
    public String publicId;
    public String name;
    public String avatar;
    public String desc;
    /**
     * isFollow starts as "0", so a new object reads as not followed until a value is set; the text
     * flags below use the same convention.
     */
    public String isFollow="0";
    public String isBind;
    /**
     * isLimitAddThird also defaults to "0" rather than null.
     */
    public String isLimitAddThird="0";
    public String disThirdAccountText;
    public String authorizeUrl;
    /**
     * acceptDynamicMsg is a primitive boolean and starts out false.
     */
    public boolean acceptDynamicMsg;
    public String followType;
    /**
     * certified starts as "0", matching the default for the same field in OfficialAccountInfo.
     */
    public String certified="0";
    /**
     * miniProgramsUrl and miniProgramsInfoList have no accessors, so they are reached only through
     * their public fields.
     */
    public String miniProgramsUrl;
    /**
     * Raw List: the element type is not declared, so callers must cast what they read.
     */
    public List miniProgramsInfoList;
    /**
     * isShowQrCode is the one text flag here that defaults to "1"; isShowOrgName and
     * isShowScopeDesc default to "0".
     */
    public String isShowQrCode="1";
    public String isShowOrgName="0";
    public String orgName;
    public String isShowScopeDesc="0";
    public String orgScopeDesc;
    public String orgInfoUrl;
    public String publicBizType;
    public String hideGisSwitch;
    /**
     * followCount is kept as text and, like miniProgramsUrl, has no getter or setter.
     */
    public String followCount;
    public String uploadGisSwitch;
    public String servicePhone;
    /**
     * Raw List with no declared element type; it starts out null, since no initializer is given.
     */
    public List externServiceInfoList;

    public List getExternServiceInfoList() {
        return externServiceInfoList;
    }

    /**
     * Stores the given list reference as is, so changes the caller later makes to that list show
     * here, and null is accepted.
     */
    public void setExternServiceInfoList(List externServiceInfoList) {
        this.externServiceInfoList = externServiceInfoList;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getName() {
        return name;
    }

    public String getUploadGisSwitch() {
        return uploadGisSwitch;
    }

    public void setUploadGisSwitch(String uploadGisSwitch) {
        this.uploadGisSwitch = uploadGisSwitch;
    }

    public String getPublicBizType() {
        return publicBizType;
    }

    public void setPublicBizType(String publicBizType) {
        this.publicBizType = publicBizType;
    }

    public String getOrgInfoUrl() {
        return orgInfoUrl;
    }

    public void setOrgInfoUrl(String orgInfoUrl) {
        this.orgInfoUrl = orgInfoUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPublicId() {
        return publicId;
    }

    public void setPublicId(String publicId) {
        this.publicId = publicId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIsFollow() {
        return isFollow;
    }

    /**
     * Passing null replaces the "0" default, so getIsFollow then returns null rather than "0".
     */
    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public boolean isAcceptDynamicMsg() {
        return acceptDynamicMsg;
    }

    public void setAcceptDynamicMsg(boolean acceptDynamicMsg) {
        this.acceptDynamicMsg = acceptDynamicMsg;
    }

    public String getIsBind() {
        return isBind;
    }

    public void setIsBind(String isBind) {
        this.isBind = isBind;
    }

    public String getIsLimitAddThird() {
        return isLimitAddThird;
    }

    public void setIsLimitAddThird(String isLimitAddThird) {
        this.isLimitAddThird = isLimitAddThird;
    }

    public String getDisThirdAccountText() {
        return disThirdAccountText;
    }

    public void setDisThirdAccountText(String disThirdAccountText) {
        this.disThirdAccountText = disThirdAccountText;
    }

    public String getAuthorizeUrl() {
        return authorizeUrl;
    }

    public void setAuthorizeUrl(String authorizeUrl) {
        this.authorizeUrl = authorizeUrl;
    }

    public String getFollowType() {
        return followType;
    }

    public void setFollowType(String followType) {
        this.followType = followType;
    }

    public String getCertified() {
        return certified;
    }

    public void setCertified(String certified) {
        this.certified = certified;
    }

    public String getIsShowQrCode() {
        return isShowQrCode;
    }

    /**
     * Passing null replaces the "1" default, and getIsShowQrCode then returns null.
     */
    public void setIsShowQrCode(String isShowQrCode) {
        this.isShowQrCode = isShowQrCode;
    }

    public String getIsShowOrgName() {
        return isShowOrgName;
    }

    public void setIsShowOrgName(String isShowOrgName) {
        this.isShowOrgName = isShowOrgName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getIsShowScopeDesc() {
        return isShowScopeDesc;
    }

    public void setIsShowScopeDesc(String isShowScopeDesc) {
        this.isShowScopeDesc = isShowScopeDesc;
    }

    public String getOrgScopeDesc() {
        return orgScopeDesc;
    }

    public void setOrgScopeDesc(String orgScopeDesc) {
        this.orgScopeDesc = orgScopeDesc;
    }

    public String getHideGisSwitch() {
        return hideGisSwitch;
    }

    public void setHideGisSwitch(String hideGisSwitch) {
        this.hideGisSwitch = hideGisSwitch;
    }
}
