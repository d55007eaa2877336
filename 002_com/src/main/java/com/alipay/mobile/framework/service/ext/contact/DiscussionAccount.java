/*
 * Holds one member of a discussion group as a Serializable record, filled from a GroupMemberVO,
 * FriendVO, SimpleProfileRecord or ContactAccount, and converted back into a ContactAccount.
 * Identity is the pair of discussionId and userId: equals and hashCode use both, and
 * discussion_user_Id joins them as one string. The boolean pair realFriend and stranger becomes
 * the ContactAccount friendStatus code 1, 0 or 2. Sort keys are not filled by the constructors;
 * initPinyin must be called after displayName is set to derive matchedPinyinStr and firstAlphaChar
 * through a PinyinSearchService.
 */
package com.alipay.mobile.framework.service.ext.contact;

import android.text.TextUtils;

import com.alipay.mobile.personalbase.service.PinyinSearchService;
import com.alipay.mobilechat.biz.group.rpc.response.pb.GroupMemberVO;
import com.alipay.mobilerelation.common.service.facade.result.FriendVO;
import com.alipay.mobilerelation.rpc.protobuf.SimpleProfileRecord;

import java.io.Serializable;

public class DiscussionAccount implements Serializable {

    private static final long serialVersionUID = 2333906696693559375L;

    public String discussionId;//群id
    public String position;//角色
    public String positionTime;//角色类型变更时间
    public String lable;//标签
    public String gender;
    public String userId;//用户id
    public String account;//账号
    public String displayName;
    public String pinyinName;//拼音
    public String area;
    public String province;
    public String firstChar;//全拼字母
    public String firstAlphaChar;//拼音首字母
    /**
     * Set through getMergeId by every constructor except the no-argument one and the
     * deleted-member one, e.g. discussion "g1" and user "u9" give "g1_u9".
     */
    public String discussion_user_Id;//唯一值 = 群id + "_" + 用户id
    public String headImageUrl;//头像
    public String searchDes;//搜索描述
    /**
     * Written only by initPinyin; stays null until that is called.
     */
    protected String matchedPinyinStr;//显示名对应的拼音串（大写）
    public boolean realFriend = false;//是否真实好友关系

    public boolean stranger = false;//是否陌生人
    public boolean blacked = false;
    /**当前的群成员状态是否已经被删除，删除的数据不能用，要做删除*/
    public boolean isDelete = false;


    public DiscussionAccount() {
    }

    /**
     * 删除的群成员，主要的唯一值是userId<br>
     *
     * @param memberUserId
     */
    public DiscussionAccount(String memberUserId) {
        // Only userId is set and discussionId stays null, so equals falls back to object identity
        // and hashCode to the identity hash for this instance.
        this.isDelete = true;
        this.userId = memberUserId;
    }

    public DiscussionAccount(String mDiscussionId, GroupMemberVO record) {
        this.userId = record.userId;
        this.account = record.loginId;
        this.discussionId = mDiscussionId;
        this.discussion_user_Id = getMergeId(mDiscussionId, this.userId);
        this.displayName = record.realName;
        // Only null is checked, so an empty nickName still replaces realName.
        if (record.nickName != null) {
            this.displayName = record.nickName;
        }
        this.gender = record.gender;
        this.headImageUrl = record.headImg;
        //添加角色,标签
        this.position = record.role;
        this.lable = record.tag;

    }

    public DiscussionAccount(FriendVO record , String mDiscussionId) {
        this.discussion_user_Id = getMergeId(mDiscussionId, record.userId);
        this.discussionId = mDiscussionId;
        this.userId = record.userId;
        this.gender = record.gender;
        this.headImageUrl = record.headImg;
        this.province = record.province;
        this.area = record.area;
        this.account = record.alipayAccount;
        this.blacked = record.blacked;
        this.discussionId = mDiscussionId;
        // The first non-empty of remarkName, nickName and realName wins; if all three are empty,
        // displayName stays null.
        if (!TextUtils.isEmpty(record.remarkName)) {
            this.displayName = record.remarkName;
        } else if (!TextUtils.isEmpty(record.nickName)) {
            this.displayName = record.nickName;
        } else if (!TextUtils.isEmpty(record.realName)) {
            this.displayName = record.realName;
        }
    }

    public DiscussionAccount(SimpleProfileRecord record , String mDiscussionId) {
        this.discussion_user_Id = getMergeId(mDiscussionId, record.userId);
        this.discussionId = mDiscussionId;
        this.userId = record.userId;
        this.account = record.alipayAccount;
        this.province = record.province;
        this.area = record.area;

        // Takes nickName with no fallback, and unlike the FriendVO constructor it copies the
        // realFriend and stranger flags.
        this.displayName = record.nickName;
        this.gender = record.gender;
        this.headImageUrl = record.headImg;
        this.realFriend = record.realFriend;
        this.stranger = record.stranger;
    }

    public static DiscussionAccount converToDiscussionAccount(ContactAccount contactAccount, String discussionId) {
        // Fills a new instance with empty label and position; returns null when contactAccount is
        // null.
        return new DiscussionAccount().conversionToDiscussionAccount(contactAccount, discussionId);
    }

    /**
     * 组成唯一值 = 群id + "_" + 用户id
     *
     * @param discussionId
     * @param userId
     * @return
     */
    public static String getMergeId(String discussionId, String userId) {
        StringBuilder builder = new StringBuilder();
        // StringBuilder appends a null argument as the text "null", e.g. ("g1", null) gives
        // "g1_null".
        builder.append(discussionId).append("_").append(userId);
        return builder.toString();
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        // Any missing id on either side, or an object of another type, drops back to Object
        // identity; the same user in two discussions is not equal.
        if (!(((o instanceof DiscussionAccount))) || this.userId == null || this.discussionId == null || ((DiscussionAccount) o).userId == null || ((DiscussionAccount) o).discussionId == null) {
            return super.equals(o);
        }
        return this.userId.equals((((DiscussionAccount) o).userId)) && this.discussionId.equals(((DiscussionAccount) o).discussionId) ? true : false;
    }

    @Override
    public int hashCode() {
        if (this.userId == null || this.discussionId == null) {
            return super.hashCode();
        }
        // Matches equals: both ids present give 31 * userId hash + discussionId hash; otherwise
        // the identity hash, as equals then uses identity.
        return 31 * this.userId.hashCode() + this.discussionId.hashCode();
    }

    /**
     * With a null discussionAccount the contact is returned unchanged, and with a null contact a
     * new one is converted; otherwise the passed contactAccount is changed in place and returned,
     * its gender, province, area and head image overwritten even by null values.
     */
    public static ContactAccount mergeContactAccount(DiscussionAccount discussionAccount, ContactAccount contactAccount) {
        if (discussionAccount == null) {
            return contactAccount;
        }
        if (contactAccount == null) {
            return discussionAccount.conversionToContactAccount();
        }
        contactAccount.gender = discussionAccount.gender;
        contactAccount.province = discussionAccount.province;
        contactAccount.area = discussionAccount.area;
        contactAccount.headImageUrl = discussionAccount.headImageUrl;
        // 1：好友，0：陌生人，2：其他
        contactAccount.friendStatus = (discussionAccount.realFriend ? 1
                : (discussionAccount.stranger ? 0 : 2));
        return contactAccount;
    }

    public ContactAccount conversionToContactAccount() {
        ContactAccount contactAccount = new ContactAccount();
        contactAccount.userId = this.userId;
        contactAccount.account = this.account;
        contactAccount.userId = this.userId;
        contactAccount.province = this.province;
        contactAccount.area = this.area;
        contactAccount.firstChar = this.firstChar;
        contactAccount.firstAlphaChar = this.firstAlphaChar;
        // The member's displayName goes into nickName, and label and position land in the
        // discussion-specific fields.
        contactAccount.nickName = this.displayName;
        contactAccount.gender = this.gender;
        contactAccount.discussionLable = this.lable;
        contactAccount.discussionPosition = this.position;
        contactAccount.headImageUrl = this.headImageUrl;
        // 1：好友，0：陌生人，2：其他
        contactAccount.friendStatus = (this.realFriend ? 1
                : (this.stranger ? 0 : 2));
        contactAccount.firstAlphaChar = this.firstAlphaChar;
        contactAccount.blacked = this.blacked;
        return contactAccount;
    }

    public DiscussionAccount conversionToDiscussionAccount(ContactAccount contactAccount, String dicussionId) {
        // Passes empty strings, so any existing label and position on this instance are
        // overwritten.
        return conversionToDiscussionAccount(contactAccount, dicussionId, "", "");
    }

    /**
     * Overwrites this instance and returns it rather than a copy; a null contactAccount returns
     * null and leaves every field untouched.
     */
    public DiscussionAccount conversionToDiscussionAccount(ContactAccount contactAccount, String discussionId, String lable,
                                                           String position) {
        if (contactAccount == null) {
            return null;
        }
        discussion_user_Id = getMergeId(discussionId, contactAccount.userId);
        this.discussionId = discussionId;
        this.account = contactAccount.account;
        this.userId = contactAccount.userId;
        this.province = contactAccount.province;
        this.area = contactAccount.area;
        this.firstChar = contactAccount.firstChar;
        this.firstAlphaChar = contactAccount.firstAlphaChar;
        this.displayName = contactAccount.getDisplayName();
        this.gender = contactAccount.gender;
        this.headImageUrl = contactAccount.headImageUrl;
        this.lable = lable;
        this.position = position;
        this.firstAlphaChar = contactAccount.firstAlphaChar;
        // stranger is true only when friendStatus is exactly 0, while realFriend comes from
        // isMyFriend.
        this.stranger = (contactAccount.friendStatus == 0
                && contactAccount.friendStatus != -1) ? true : false;
        this.realFriend = contactAccount.isMyFriend();
        this.blacked = contactAccount.blacked;
        return this;
    }

    /**
     * pinyinService is used only when displayName is non-empty, so it must be non-null in that
     * case.
     */
    public void initPinyin(PinyinSearchService pinyinService) {
        if (TextUtils.isEmpty(displayName)) {
            // An empty name gets "|" as its match string and is grouped under "#".
            matchedPinyinStr = "|";// 随意设置一个排在最前的字符
            firstAlphaChar = "#";
            return;
        }

        final int len = displayName.length();
        String[] pinyinChars = null;
        StringBuilder pinyinString = new StringBuilder();
        for (int i = 0; i < len; ++i) {
            // Each character is uppercased before lookup, so the service always receives uppercase
            // letters.
            char c = displayName.toUpperCase().charAt(i);
            pinyinChars = pinyinService.getPinyinStringArray(c);
            if (pinyinChars != null) {
                // For a character with several readings, only the first is kept, and the first
                // letter of the first character's reading becomes firstAlphaChar.
                pinyinString.append(pinyinChars[0]);// 只取第一个拼音
                if (i == 0) firstAlphaChar = String.valueOf(pinyinChars[0].toUpperCase().charAt(0));
            } else {
                // A first character with no reading is kept as the group letter only if it is a
                // Latin letter; e.g. for "1ab" with no readings at all, firstAlphaChar becomes "#"
                // and matchedPinyinStr becomes "|1AB".
                if (i == 0) {
                    firstAlphaChar = String.valueOf(c);
                    if (!firstAlphaChar.matches("^[a-zA-Z].*$")) {// 第一个字符不是A-Z,a-z,设置为“#”
                        pinyinString.append("|");
                        pinyinString.append(firstAlphaChar);
                        firstAlphaChar = "#";
                    } else pinyinString.append(firstAlphaChar);
                } else pinyinString.append(c);
            }
        }
        matchedPinyinStr = pinyinString.toString().toUpperCase();// 转大写
    }


    /**
     * Joins province and area with one space, treating null as empty, so both null give " ".
     */
    public String getLocation() {
        StringBuilder locstr = new StringBuilder();
        locstr.append(province == null ? "" : province).append(" ");
        locstr.append(area == null ? "" : area);
        return locstr.toString();
    }

}
