/*
 * Describes one destination a share can go to: a type code, id, name, logo and member count, plus
 * an optional contact account and free-form string extras. It is a plain serializable holder. The
 * constructor or the setters fill it, and nothing checks the values against each other or against
 * the type constants.
 */
package com.alipay.mobile.personalbase.share.selection;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

import java.io.Serializable;
import java.util.HashMap;

public class ShareTarget implements Serializable {
    
    /**
     * 联系人
     */
    public static final int TYPE_PERSON = 1;

    /**
     * 群组
     */
    public static final int TYPE_GROUP = 2;

    public static final int TYPE_FEED = 11;
    
    /**
     * 生活号圈子
     */
    public static final int TYPE_LIFE_GROUP = 12;
    
    /**
     * Only putExtra writes this map, and it only stores String values, so the cast in getExtra
     * holds. The map is raw-typed and starts empty for every instance.
     */
    private HashMap   extras         = new HashMap();
    private String    targetId;
    private String    targetName;
    private String    targetLogo;
    private int       targetType;
    private int       memberCount;
    private ContactAccount contactAccount;
    
    public ShareTarget(){
        
    }
    
    /**
     * Leaves contactAccount null and extras empty. Call setContactAccount afterwards if an account
     * is needed.
     */
    public ShareTarget(int type,String id, String name,String logo,int count){
        this.targetType=type;
        this.targetId=id;
        this.targetName=name;
        this.targetLogo=logo;
        this.memberCount=count;
    }

    public ContactAccount getContactAccount() {
        return contactAccount;
    }

    /**
     * Returns null for a key that was never put, because HashMap.get returns null for absent keys.
     */
    public String getExtra(String key) {
        return (String)extras.get(key);
    }

    public int getMemberCount() {
        return memberCount;
    }

    public String getTargetId() {
        return targetId;
    }
    
    public String getTargetLogo() {
        return targetLogo;
    }

    public String getTargetName() {
        return targetName;
    }

    public int getTargetType() {
        return targetType;
    }

    public void putExtra(String key, String value) {
        extras.put(key, value);
    }

    public void setContactAccount(ContactAccount contactAccount) {
        this.contactAccount = contactAccount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetLogo(String targetLogo) {
        this.targetLogo = targetLogo;
    }
    
    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

}
