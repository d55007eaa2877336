/*
 * ORMLite-mapped recommended contact keyed by userId, reported as RECOMMENDED_TYPE_RECOMMENDED.
 * getDisplayName picks the first non-empty of remark and nick, else name. mergeContactAccount
 * copies friend state and names from a ContactAccount. putExtra and getExtra keep a JSON object in
 * the extra column, parsing and rewriting the whole string on each call and logging on errors
 * instead of throwing.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

import java.io.Serializable;
import com.j256.ormlite.field.DatabaseField;

public class RecommendPerson implements EnableRecommendedInterface, Serializable {
    
	/**
	 * This is never assigned, so it holds 0, the status mergeContactAccount writes for
	 * non-friends.
	 */
	public static int STATUS_STRANGER;
	
	public static final int STATUS_REQUEST_SEND = 1;
	
	public static final int STATUS_FRIEND = 2;

	public static final int STATUS_REQUEST_FAILED = 3;

    @DatabaseField(id = true)
    public String userId;
    
    @DatabaseField
    public String remarkName;
    
    @DatabaseField
    public String nickName;
    
    @DatabaseField
    public String phoneName;
    
    @DatabaseField
    public String name;
    
    @DatabaseField
    public String account;
    
    @DatabaseField
    public String headImage;
    
    /**
     * Holds one of the STATUS_* values.
     */
    @DatabaseField
    public int status;
    
    @DatabaseField
    public String requestFailDesc;

    @DatabaseField
    public String extra;
    
    @DatabaseField
    public int mutualFriendNum;
    
    @DatabaseField
    public boolean read;
    
    @DatabaseField
    public String gender;
    @DatabaseField
    public long sequence;
    @DatabaseField
    public long time;
	@DatabaseField
	public String realNameStatus;
	
    public static final String KEY_COMMON_INTEREST = "commonInterest";
    
    public String getDisplayName() {

        // TextUtils.isEmpty treats null and "" alike, so an empty remark falls through. name is
        // returned even when it is null or empty.
        if (!TextUtils.isEmpty(remarkName)) {
            return remarkName;
        } else if (!TextUtils.isEmpty(nickName)) {
            return nickName;
        } else {
            return name;
        }
    }
    
    public void mergeContactAccount(ContactAccount contactAccount) {
        // contactAccount must be non-null. Any non-friend gets status 0, which also replaces
        // STATUS_REQUEST_SEND or STATUS_REQUEST_FAILED. nickName and phoneName are left unchanged.
        if (contactAccount.isMyFriend()) {
            this.status = STATUS_FRIEND;
        }else{
			this.status = 0;
        }
        this.remarkName = contactAccount.remarkName;
        this.name = contactAccount.name;
        this.headImage = contactAccount.headImageUrl;
    }
    
public void putExtra(String key, String value) {
        try {
            JSONObject ext = null;
            // Existing JSON is parsed so other keys survive. For example, extra {"a":"1"} followed
            // by putExtra("b","2") becomes {"a":"1","b":"2"}.
            if (!TextUtils.isEmpty(extra)) {
                ext = JSONObject.parseObject(extra);
            }
            // A fresh object is used both for an empty extra and for a parse that yields null.
            if (ext == null) {
                ext = new JSONObject();
            }
            ext.put(key, value);
            extra = ext.toJSONString();

        } catch (Exception e) {
            // If extra is not a JSON object, the error is logged and extra is left unchanged.
            LogCatLog.e("SocialSdk_Sdk", "Recommend putExtra error ", e);
        }
    }

    public String getExtra(String key) {
        try {
            // Returns "" rather than null when extra or the key is missing.
            if (TextUtils.isEmpty(extra)) {
                return "";
            }
            
            if (TextUtils.isEmpty(key)) {
                return "";
            }
            
            JSONObject jsonObject = JSONObject.parseObject(extra);
            
            if (jsonObject != null) {
                Object obj = jsonObject.get(key);
                // String.valueOf turns an absent key into the text "null", not "". Numbers and
                // booleans come back as their text.
                return String.valueOf(obj);
            } else {
                return "";
            }
        } catch (Exception e) {
            LogCatLog.e("SocialSdk_Sdk", "Recommend getExtra error ", e);
            return "";
        }
    }

    @Override
    public int getRecommendedType() {
        return RECOMMENDED_TYPE_RECOMMENDED;
    }
}
