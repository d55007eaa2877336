/*
 * Serializable contact entry that joins a phone-book record with account data. The init methods
 * fill it from a ContactAccount, and refreshInfo updates it from another entry. Each of these then
 * calls initNamePinyin, which builds the uppercase search string mobilePinyinStr and the index
 * letter mobileFirstChar from the display name, using a PinyinSearchService. Equality and hashing
 * depend only on mobileId when it is present.
 */
package com.alipay.mobile.personalbase.model;

import android.text.TextUtils;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.service.PinyinSearchService;

import java.io.Serializable;

/**
 * 生活圈通讯录手机对应的account
 */
public class MobileRecordAccount implements Serializable {

    /**
     * Fixed so that serialized instances stay readable while the field layout is unchanged.
     */
    private static final long serialVersionUID = 1393024708346575826L;
    /**
     * 用户的id
     * 可能会为null
     */
    public String mobileId;

    /**
     * 手机号对应的名称
     */
    public String phoneName;

    /**
     * 手机号或者邮箱登陆帐号或者绑号码帐号
     */
    public String account;

    /**
     * 昵称
     */
    public String nickName;
    /**
     * 头像
     */
    public String headImageUrl;

    /**
     * 账户名称
     */
    public String name;

    /**
     * 顺序
     */
    public int orderNum;

    /**
     * 好友状态，星标好友为3
     */
    public int friendStatus;
    /**
     * 是否需要显示活跃
     * false为不显示
     * true为显示
     */
    public boolean showAsActive;

    /**
     * 手机号码
     */
    public String phoneNo;

    public String searchPhoneNo; // 拼音搜索字段（原始）

    public String mobilePinyinStr; // 手机号码的拼音

    public String remarkName;

    public String mobileFirstChar;

    // 1 when the contact also has this user in its phone book ("y" from the server), else 0.
    public int twoWayOfContact;

    /**
     * Both init methods set this to 0.
     */
    public int activeAccount;

    public int matchedAccounts;

    public int combinedMatched;

    public boolean showAsMobile;

    public String searchPhoneName; // 拼音搜索字段（原始）

    public boolean realNameVisable;

    public String realNameStatus;

    /** 
     * @see java.lang.Object#equals(java.lang.Object)
     * 加入了两个账户比较
     */
    @Override
    public boolean equals(Object o) {
        // Two entries are equal when both have a non-null mobileId and the ids match. Otherwise
        // the check falls back to object identity, so two distinct entries with null ids are
        // unequal.
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (o instanceof MobileRecordAccount && mobileId != null
                   && ((MobileRecordAccount) o).mobileId != null) {
            return mobileId.equals(((MobileRecordAccount) o).mobileId);
        } else {
            return super.equals(o);
        }
    }

    /** 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Uses only mobileId, consistent with equals: equal ids give equal hashes. Every entry
        // with a null id hashes to 31.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((mobileId == null) ? 0 : mobileId.hashCode());
        return result;
    }

    /**
     * Builds the search fields from the phone name alone.
     */
    public void initMobilePinyin(PinyinSearchService searchService) {
        initNamePinyin(searchService, phoneName);
    }

    public void initNamePinyin(PinyinSearchService searchService, String search) {
        // An empty name gives the search string "|" and the index letter "#".
        if (TextUtils.isEmpty(search)) {
            mobilePinyinStr = "|";
            mobileFirstChar = "#";
            return;
        }
        StringBuilder sbBuilder = new StringBuilder();
        for (int i = 0; i < search.length(); ++i) {
            // When the service has no reading for a character (null), the character is kept;
            // otherwise its first reading is used.
            char c = search.toUpperCase().charAt(i);
            String[] ss = searchService.getPinyinStringArray(c);
            if (ss == null) {
                // A first character without a reading becomes the index letter only if it is an
                // ASCII letter. Otherwise "|" plus the character is appended and the index letter
                // is "#". Example, if the service returns null for every character: "7abc" gives
                // "|7ABC" with "#".
                if (i == 0) {
                    mobileFirstChar = String.valueOf(c);
                    if (mobileFirstChar.matches("^[a-zA-Z].*$")) {
                        sbBuilder.append(mobileFirstChar);
                    } else {
                        sbBuilder.append("|");
                        sbBuilder.append(mobileFirstChar);
                        mobileFirstChar = "#";
                    }
                } else {
                    sbBuilder.append(c);
                }
            } else {
                sbBuilder.append(ss[0]);
                if (i == 0) {
                    // With a reading, the index letter is the uppercase first letter of the first
                    // reading.
                    mobileFirstChar = ss[0].toUpperCase().charAt(0) + "";
                }
            }
        }
        // Uppercased again because the readings appended from the service may be lowercase.
        mobilePinyinStr = sbBuilder.toString().toUpperCase();
    }

    /**
     * 非绑定扩号账号
     */
    public void initNoBindingFriend(PinyinSearchService searchService, ContactAccount contactAccount) {
        // Sets up an account with no bound phone number: all match counters are 0, showAsMobile is
        // true, and phoneNo and phoneName are cleared. A star friend forces friendStatus to 3.
        mobileId = contactAccount.userId;
        friendStatus = contactAccount.friendStatus;
        if (contactAccount.starFriend) {
            friendStatus = 3;
        }
        activeAccount = 0;
        matchedAccounts = 0;
        combinedMatched = 0;
        showAsMobile = true;

        nickName = contactAccount.nickName;
        remarkName = contactAccount.remarkName;
        headImageUrl = contactAccount.headImageUrl;
        account = contactAccount.account;
        name = contactAccount.name;
        showAsActive = false;
        // An empty status from the contact leaves any existing realNameStatus unchanged.
        if (!TextUtils.isEmpty(contactAccount.realNameStatus)) {
            realNameStatus = contactAccount.realNameStatus;
        }
        realNameVisable = contactAccount.realNameVisable;

        // The remark name, if set, takes priority over the nickname as the searchable name.
        String showName = nickName;
        if (!TextUtils.isEmpty(remarkName)) {
            showName = remarkName;
        }
        phoneNo = "";
        phoneName = "";
        initNamePinyin(searchService, showName);
    }

    /**
     * Sets up an account matched to exactly one phone record: matchedAccounts and combinedMatched
     * are 1, so showAsMobile is true.
     */
    public void initOneBindingFriend(PinyinSearchService searchService, ContactAccount contactAccount) {
        mobileId = contactAccount.userId;
        friendStatus = contactAccount.friendStatus;
        if (contactAccount.starFriend) {
            friendStatus = 3;
        }
        activeAccount = 0;
        matchedAccounts = 1;
        combinedMatched = 1;
        showAsMobile = matchedAccounts == 1;

        nickName = contactAccount.nickName;
        remarkName = contactAccount.remarkName;
        headImageUrl = contactAccount.headImageUrl;
        account = contactAccount.account;
        name = contactAccount.name;
        if (!TextUtils.isEmpty(contactAccount.realNameStatus)) {
            realNameStatus = contactAccount.realNameStatus;
        }
        realNameVisable = contactAccount.realNameVisable;

        String showName = nickName;
        if (!TextUtils.isEmpty(remarkName)) {
            showName = remarkName;
        }
        // phoneName must be set before this call, or it is concatenated as "null". Example: phone
        // name "Li", no remark and nickname "Lee" give the searchable name "Li(Lee)".
        initNamePinyin(searchService, phoneName + "(" + showName + ")");
    }

    /**
     * Copies the display fields from the other entry but keeps this entry's phoneName and match
     * counters. It then rebuilds the search fields using the same naming rule as the init methods.
     */
    public void refreshInfo(PinyinSearchService searchService, MobileRecordAccount account) {
        this.name = account.name;
        this.nickName = account.nickName;
        this.remarkName = account.remarkName;
        this.headImageUrl = account.headImageUrl;
        this.account = account.account;
        String showName = nickName;
        if (!TextUtils.isEmpty(remarkName)) {
            showName = remarkName;
        }
        // Re-applies the "phone(name)" form only to entries combined with a phone record, matching
        // initOneBindingFriend.
        if (combinedMatched == 1) {
            showName = phoneName + "(" + showName + ")";
        }
        initNamePinyin(searchService, showName);
    }
}
