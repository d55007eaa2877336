/*
 * Result of a certification-info query. It extends the common result with organisation details,
 * person details, province, public ID, user type and certified status. Unlike the public-field
 * result classes, its fields are private and reachable only through getter and setter pairs.
 */
package com.alipay.publiccore.common.service.facade.model.result;

/**
 * 认证信息
 */
public class OrgCertificateInfoQueryResult  extends PublicResult {

    /**
     * Certification status is a free string; no set of allowed values is enforced here.
     */
    private String certified;
    private String cid;

    private String orgBusinessScope;
    private String orgLicenceNo;
    private String orgName;
    private String orgNature;

    /**
     * Person fields sit beside the organisation fields, and the class does not require either
     * group to be filled.
     */
    private String personGender;
    private String personRealName;
    private String province;
    private String publicId;
    private String userType;

    public String getCertified() {
        return certified;
    }

    public String getCid() {
        return cid;
    }

    public String getOrgBusinessScope() {
        return orgBusinessScope;
    }

    public String getOrgLicenceNo() {
        return orgLicenceNo;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgNature() {
        return orgNature;
    }

    public String getPersonGender() {
        return personGender;
    }

    public String getPersonRealName() {
        return personRealName;
    }

    public String getProvince() {
        return province;
    }

    public String getPublicId() {
        return publicId;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * Each setter overwrites its one field with the given value, null included, without
     * validation.
     */
    public void setCertified(String certified) {
        this.certified = certified;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setOrgBusinessScope(String orgBusinessScope) {
        this.orgBusinessScope = orgBusinessScope;
    }

    public void setOrgLicenceNo(String orgLicenceNo) {
        this.orgLicenceNo = orgLicenceNo;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgNature(String orgNature) {
        this.orgNature = orgNature;
    }

    public void setPersonGender(String personGender) {
        this.personGender = personGender;
    }

    public void setPersonRealName(String personRealName) {
        this.personRealName = personRealName;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setPublicId(String publicId) {
        this.publicId = publicId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
