/*
 * Models one contact as a serializable row that ORMLite persists, with userId as the primary key
 * column "_id". Several constructors and init methods copy fields from different RPC value
 * objects, from a phone-book record or from group member info. Most of them map friend flags onto
 * friendStatus and end by calling getDisplayName, which both computes displayName and stores it in
 * the field. initPinyin depends on that stored name to build the uppercase search string and the
 * index letter. equals and hashCode both rest on userId alone.
 */
package com.alipay.mobile.framework.service.ext.contact;

import android.text.TextUtils;

import com.alipay.mobile.personalbase.model.MobileRecordAccount;
import com.alipay.mobile.personalbase.service.PinyinSearchService;
import com.alipay.mobilechat.biz.group.rpc.response.MemberInfoVO;
import com.alipay.mobilerelation.biz.shared.rpc.pb.AlipayUserinfo;
import com.alipay.mobilerelation.biz.shared.rpc.pb.FriendVO;
import com.alipay.mobilerelation.common.service.facade.result.FriendVOPB;

import java.io.Serializable;
import com.j256.ormlite.field.DatabaseField;

/**
 * Every DatabaseField is a public mutable field, so callers may change any value, userId included;
 * doing so changes equality and the hash.
 */
public class ContactAccount implements Serializable{

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * fields.
     */
    public static final long serialVersionUID = 7955792728810514729L;

    //通讯录姓名
    @DatabaseField
    public String name;

    //通讯录手机号
    @DatabaseField
    public String phoneNo;

    //阿里支付宝账号（当前登录者）
    @DatabaseField
    public String account;

    //阿里支付宝头像
    @DatabaseField
    public String headImageUrl;

    // 支付宝昵称
    @DatabaseField
    public String nickName;

    //性别
    @DatabaseField
    public String gender;

    //用户个人签名
    @DatabaseField
    public String signature;

    // 好友投票昵称
    @DatabaseField
    public String remarkName;

    //来源
    @DatabaseField
    public String source;

    // 好友来源描述
    @DatabaseField
    public String sourceDec;

    // 支付实名状态
    @DatabaseField
    public String realNameStatus;

    //支付宝用户id
    @DatabaseField(id = true, columnName = "_id")
    public String userId;

    // 用户类型
    @DatabaseField
    public String userType = "1";

    //用户等级
    @DatabaseField
    public String userGrade;

    //省
    @DatabaseField
    public String province;

    @DatabaseField
    public String area;

    //首字
    @DatabaseField
    public String firstChar;

    //是否活跃用户
    @DatabaseField
    public boolean active = true;

    //是否置顶
    @DatabaseField
    public boolean isTop;

    //电话联系人名字
    @DatabaseField
    public String phoneName;

    //是否是从电话联系人列表创建而来
    @DatabaseField
    public String isFrom = "account";

    @DatabaseField
    public int mobileMatched;

    //被拉黑的状态，注意：这是当前登录者主动拉黑别人的状态，而不是别人把当前用户拉黑的状态。
    @DatabaseField
    public boolean blacked;
    //好友状态
    // 0：陌生人
    // 1：真实好友
    // 2：通讯录中的人·
    @DatabaseField
    public int friendStatus;
    //是否隐藏姓名
    @DatabaseField
    public boolean hideRealName;
    //是否标星好友
    @DatabaseField
    public boolean starFriend;
    //是否免打扰好友
    @DatabaseField
    public boolean notDisturb;

    //通讯录的annotion列表
    @DatabaseField
    public String searchDesc;

    //扩展信息是否改变版本号
    @DatabaseField
    public long extVersion;

    // 是否支付宝账户
    public boolean isAlipayAccount(){
        // Only the sentinel -1 means "not an Alipay account". A new object starts at 0, so it
        // counts as an Alipay account until something stores -1, for example initByMobile copying
        // it.
        return friendStatus != -1;
    }
    // 是否真实好友
    public boolean isMyFriend() {
        // Any positive status passes, so both 1 (real friend) and 2 (phone-book entry) return
        // true, while 0 and -1 return false.
        return friendStatus > 0;
    }

    public String getUserId() {
        return userId;
    }

    @DatabaseField
    public long version;

    // 邀请入群原因
    @DatabaseField
    public String groupNickName;
    
    // 用于标示屏蔽某人（"H"-屏蔽消息，"S"-屏蔽成员圈）
    @DatabaseField
    public String unusual;

    // 可放账号
    @DatabaseField
    public String exposedAlipayAccount;

    /**
     * 拼音检索时，返回的匹配的拼音字符串
     */
    @DatabaseField(index = true)
    public String matchedPinyinStr;

    /**
     * 用户输入的字符串（例如：arry）
     */
    public String rawInputString;

    @DatabaseField
    public String pinyinName;

    /**
     * Holds the last result of getDisplayName and is persisted, so it goes stale if the name
     * fields change without another call.
     */
    @DatabaseField
    public String displayName;

    /**
     * Written only by initPinyin: either an uppercase letter or "#".
     */
    @DatabaseField
    public String firstAlphaChar;

    @DatabaseField
    public String accountType;

    /**
     * 生活圈类型字段 "ReadUser,WriteUser,
     * EnterpriseFriend,PublicUser"
     */
    @DatabaseField
    public String lifeCircleType;

    //芝麻信用临时字段
    @DatabaseField
    public String zmCreditText;
    @DatabaseField
    public String zmCreditUrl;

    /**是否显示真实姓名
     */
    @DatabaseField
    public boolean realNameVisable;

    /**
     * 是否隐藏朋友圈
     */
    @DatabaseField
    public String hideFriendMoments;

    /**
     * 不给他/她看我的朋友圈
     * 非好友有效
     */
    @DatabaseField
    public String notShareMyMoments;

    /**
     * 企业隐藏字段
     */
    @DatabaseField
    public String showAsEnterprise;

    @DatabaseField
    public int groupMemberCount;

    @DatabaseField
    public String discussionLable;

    @DatabaseField
    public String discussionPosition;

    @DatabaseField
    public String extSocialInfo;

    @DatabaseField
    public boolean isDelete;
    
    /**
     * ORMLite needs a no-argument constructor to create instances when it reads rows.
     */
    public ContactAccount() {
    }

    public ContactAccount(FriendVO aliAccount){
        userId = aliAccount.userId;
        nickName = aliAccount.nickName;
        name = aliAccount.realName;
        gender = aliAccount.gender;
        headImageUrl = aliAccount.headImg;
        signature = aliAccount.signature;
        userGrade = aliAccount.userGrade;
        area = aliAccount.area;
        province = aliAccount.province;
        source = aliAccount.source;
        sourceDec = aliAccount.sourceDec;
        realNameStatus = aliAccount.realNameStatus;
        remarkName = aliAccount.remarkName;
        account = aliAccount.alipayAccount;
        version = aliAccount.version;
        // realFriend takes priority. realFriend true gives 1 whatever stranger says; realFriend
        // false with stranger true gives 0; both false gives 2.
        friendStatus = aliAccount.realFriend ? 1 : aliAccount.stranger ? 0 : 2;
        blacked = aliAccount.blacked;
        // The source flag is inverted: showRealName true becomes hideRealName false.
        hideRealName = !aliAccount.showRealName;
        starFriend = aliAccount.starred;
        notDisturb = aliAccount.refuseDisturb;
        extVersion = aliAccount.extVersion;
        isTop = aliAccount.putTop;

        // The source value is a boxed Boolean, and unboxing null would throw, so a null leaves the
        // field at its default of false.
        if(null != aliAccount.realNameVisable){
            realNameVisable = aliAccount.realNameVisable;
        }
        zmCreditText = aliAccount.zmCreditText;
        zmCreditUrl = aliAccount.zmCreditUrl;

        //屏蔽朋友圈
        hideFriendMoments = aliAccount.hideFriendMoments;
        notShareMyMoments = aliAccount.notShareMyMoments;

        //屏蔽消息
        unusual = aliAccount.unusual;

        exposedAlipayAccount = aliAccount.exposedAlipayAccount;

        // Called only for its side effect of filling displayName; the returned value is discarded.
        getDisplayName();
    }

    public ContactAccount(FriendVOPB aliAccount){
    	// Shares one mapping with initAliAccount so that both FriendVOPB and the facade FriendVO
    	// fill the same fields.
    	initAliAccount(aliAccount);
    }
    
    public ContactAccount(com.alipay.mobilerelation.common.service.facade.result.FriendVO aliAccount){
    	initAliAccount(aliAccount);
    }

    /**
     * Builds a group member entry. loginId goes into account, and groupNickName is set so that
     * getDisplayName prefers it over the nickname when there is no remark name.
     */
    public ContactAccount(MemberInfoVO memberInfo) {
        userId = memberInfo.userId;
        account = memberInfo.loginId; // 注意是loginId
        name = memberInfo.realName;
        gender = memberInfo.gender;
        headImageUrl = memberInfo.headImg;
        nickName = memberInfo.nickName;
        groupNickName = memberInfo.groupNickName;
        getDisplayName();
    }

    /**
     * Fills matchedPinyinStr and firstAlphaChar from displayName. It calls getDisplayName first,
     * so it works on any instance.
     */
    public void initPinyin(PinyinSearchService mPinyinSearchService) {
        // 确保displayName有了。如果已经有了也没有影响
        getDisplayName();
        // An empty name still gets searchable values: the match string "|" and index letter "#".
        if(TextUtils.isEmpty(this.displayName)) {
            matchedPinyinStr = "|";
            firstAlphaChar = "#";
            return;
        }

        StringBuilder contactPinyinBuilder = new StringBuilder();
        String firstAlphaChar = null;
        // Each character is uppercased and looked up in the pinyin service. A null result means
        // the character has no pinyin, and it is then kept literally.
        for (int i = 0; i < displayName.length(); i++) {
            char cc = displayName.toUpperCase().charAt(i);
            String[] ss = mPinyinSearchService.getPinyinStringArray(cc);
            if (ss == null) {
                // Only the first character sets the index letter. A letter A-Z is kept as is;
                // anything else, such as a digit, is written with a leading "|" and the index
                // becomes "#". For example, "1ab" gives "|1AB" with index "#".
                if (i == 0) {
                    firstAlphaChar = String.valueOf(cc);
                    if (!firstAlphaChar.matches("^[a-zA-Z].*$")) {
                        contactPinyinBuilder.append("|").append(firstAlphaChar);
                        firstAlphaChar = "#";
                    } else {
                        contactPinyinBuilder.append(firstAlphaChar);
                    }
                } else {
                    contactPinyinBuilder.append(cc);
                }
            } else {
                // Only the first pinyin reading, ss[0], is used. If the service returned "wang"
                // first for the opening character of "王a", the result would be "WANGA" with index
                // "W".
                contactPinyinBuilder.append(ss[0]);
                if (i == 0) {
                    firstAlphaChar = ss[0].toUpperCase().charAt(0) + "";
                }
            }
        }

        // 首字母为#的可能是1开头
        this.firstAlphaChar = firstAlphaChar;
        // Uppercasing the whole string also uppercases the pinyin readings, so matching is
        // case-insensitive against uppercase input.
        matchedPinyinStr = contactPinyinBuilder.toString().toUpperCase();
    }

    /**
     * Fills only five fields and does not call getDisplayName, so displayName stays null until
     * something calls it. alreadyAdd maps to 1, otherwise 0.
     */
    public ContactAccount(AlipayUserinfo contactInfo) {
        userId = contactInfo.userId;
        nickName = contactInfo.alipayNickName;
        remarkName = contactInfo.remarkName;
        headImageUrl = contactInfo.headPic;
        //账户会去拿已邀请好友的接口来更新该标记,这个列表来自于已邀请列表，一定都是真实好友无疑
        friendStatus = contactInfo.alreadyAdd ? 1 : 0;
    }
    
    /**
     * The same mapping as the FriendVO constructor. It differs in three ways: it also copies
     * lifeCircleType, it assigns realNameVisable without a null check, and it reads unusual from
     * the source field named unusal.
     */
    public void initAliAccount(com.alipay.mobilerelation.common.service.facade.result.FriendVO aliAccount) {
        userId = aliAccount.userId;
        nickName = aliAccount.nickName;
        name = aliAccount.realName;
        gender = aliAccount.gender;
        headImageUrl = aliAccount.headImg;
        signature = aliAccount.signature;
        userGrade = aliAccount.userGrade;
        area = aliAccount.area;
        province = aliAccount.province;
        source = aliAccount.source;
        sourceDec = aliAccount.sourceDec;
        realNameStatus = aliAccount.realNameStatus;
        remarkName = aliAccount.remarkName;
        account = aliAccount.alipayAccount;
        version = aliAccount.version;
        friendStatus = aliAccount.realFriend ? 1 : aliAccount.stranger ? 0 : 2;
        blacked = aliAccount.blacked;
        hideRealName = !aliAccount.showRealName;
        starFriend = aliAccount.starred;
        notDisturb = aliAccount.refuseDisturb;
        extVersion = aliAccount.extVersion;
        isTop = aliAccount.putTop;
        
        realNameVisable = aliAccount.realNameVisable;
        zmCreditText = aliAccount.zmCreditText;
        zmCreditUrl = aliAccount.zmCreditUrl;
        lifeCircleType = aliAccount.lifeCircleType;

        //屏蔽朋友圈
        hideFriendMoments = aliAccount.hideFriendMoments;
        notShareMyMoments = aliAccount.notShareMyMoments;

        //屏蔽消息
        unusual = aliAccount.unusal;

        exposedAlipayAccount = aliAccount.exposedAlipayAccount;

        getDisplayName();
    }
    
    /**
     * Field-for-field the same as the facade FriendVO version, for the PB type.
     */
    public void initAliAccount(FriendVOPB aliAccount) {
        userId = aliAccount.userId;
        nickName = aliAccount.nickName;
        name = aliAccount.realName;
        gender = aliAccount.gender;
        headImageUrl = aliAccount.headImg;
        signature = aliAccount.signature;
        userGrade = aliAccount.userGrade;
        area = aliAccount.area;
        province = aliAccount.province;
        source = aliAccount.source;
        sourceDec = aliAccount.sourceDec;
        realNameStatus = aliAccount.realNameStatus;
        remarkName = aliAccount.remarkName;
        account = aliAccount.alipayAccount;
        version = aliAccount.version;
        friendStatus = aliAccount.realFriend ? 1 : aliAccount.stranger ? 0 : 2;
        blacked = aliAccount.blacked;
        hideRealName = !aliAccount.showRealName;
        starFriend = aliAccount.starred;
        notDisturb = aliAccount.refuseDisturb;
        extVersion = aliAccount.extVersion;
        isTop = aliAccount.putTop;
        
        realNameVisable = aliAccount.realNameVisable;
        zmCreditText = aliAccount.zmCreditText;
        zmCreditUrl = aliAccount.zmCreditUrl;
        lifeCircleType = aliAccount.lifeCircleType;

        //屏蔽朋友圈
        hideFriendMoments = aliAccount.hideFriendMoments;
        notShareMyMoments = aliAccount.notShareMyMoments;

        //屏蔽消息
        unusual = aliAccount.unusal;

        exposedAlipayAccount = aliAccount.exposedAlipayAccount;

        getDisplayName();
    }

	/**
	 * Maps a phone-book record: userId comes from mobileId, and friendStatus is copied unchanged,
	 * so it may be -1. It does not refresh displayName.
	 */
	public void initByMobile(MobileRecordAccount mobileContact) {
        userId = mobileContact.mobileId;
        name = mobileContact.name;
        headImageUrl = mobileContact.headImageUrl;

        account = mobileContact.account;
        nickName = mobileContact.nickName;
        remarkName = mobileContact.remarkName;
        friendStatus = mobileContact.friendStatus;
        phoneNo = mobileContact.phoneNo;
        // 要和新的开关吧一致
        active = mobileContact.showAsActive;
        phoneName = mobileContact.phoneName;
        mobileMatched = mobileContact.matchedAccounts;
    }

    /**
     * 这个人名字
     */
    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        // Never returns null; a missing number comes back as "".
        if (!TextUtils.isEmpty(phoneNo)) return phoneNo;
        return "";
    }

    /**
     * 这个人登陆Id
     */
    public String getLoginId() {
        return account;
    }

    /**
     * Priority is remark name, then nickname, then real name. The group nickname is ignored, and
     * null becomes "".
     */
    public String getNameExceptGroupNick() {
        String rs = "";
        if (!TextUtils.isEmpty(remarkName)) {
            rs = remarkName;
        } else if (!TextUtils.isEmpty(nickName)) {
            rs = nickName;
        } else {
            rs = name;
        }
        return (rs != null) ? rs : "";
    }

    /**
     * Priority is group nickname, then nickname, then real name. The remark name is ignored, and
     * null becomes "".
     */
    public String getDisplayNickName() {
        String displayName = "";
        if (!TextUtils.isEmpty(groupNickName)) {
            displayName = groupNickName;
        } else if (!TextUtils.isEmpty(nickName)) {
            displayName = nickName;
        } else {
            displayName = name;
        }
        return (displayName != null) ? displayName : "";
    }

    /**
     * Priority is remark name, then group nickname, then nickname, then real name. If all four are
     * empty, the previously stored displayName is kept, and it is replaced by "" only when it is
     * null.
     */
    public String getDisplayName() {
        if (!TextUtils.isEmpty(remarkName)) {
            displayName = remarkName;
        }else if (!TextUtils.isEmpty(groupNickName)) {
            displayName = groupNickName;
        } else if (!TextUtils.isEmpty(nickName)) {
            displayName = nickName;
        } else if (!TextUtils.isEmpty(name)) {
            displayName = name;
        }
        if (displayName == null) {
            displayName = "";
        }
        return displayName;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Two accounts with the same non-null userId are equal even if every other field differs.
        if (o instanceof ContactAccount && userId != null && ((ContactAccount) o).userId != null) {
            return userId.equals(((ContactAccount) o).userId);
        }

        // Falls back to Object identity, which has already failed at this point, so accounts
        // without a userId equal only themselves.
        return super.equals(o);
        
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Hashes userId alone, which keeps it consistent with equals. A null userId gives 31 * 1 +
        // 0 = 31.
        result = prime * result + ((userId == null) ? 0 : userId.hashCode());
        return result;
    }
}
