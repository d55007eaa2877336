/*
 * Discussion record stored through ORMLite, extending GroupInfo with menus, removal roles,
 * third-party ids, a tip and a quit reason. The GroupVO constructor fills it from a server group:
 * initGroupBreif copies the brief fields and personal config, initTip parses the tip JSON, and
 * each member becomes both an id in groupMemberIds and a DiscussionAccount in memberAccounts. The
 * lists delRoles and menus are paired with persisted string forms, which the string getters build
 * and the string setters parse. Two records compare equal by groupId when both ids are set.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.group.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.contact.DiscussionAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobilechat.biz.group.rpc.response.pb.GroupMemberVO;
import com.alipay.mobilechat.biz.group.rpc.response.pb.GroupVO;
import com.alipay.mobilechat.biz.group.rpc.response.pb.Menu;
import com.alipay.mobilechat.biz.group.rpc.response.pb.PersonalGroupConfig;

import java.util.ArrayList;
import java.util.List;
import com.j256.ormlite.field.DatabaseField;

public class DiscussionInfo extends GroupInfo {
    public static final String DEFAULT_DISCUSSION_NAME = "讨论组";
    private static final long serialVersionUID = -8470159506289500361L;
    /**
     * delRoles and menus carry no DatabaseField; their stored forms are delRolesString and
     * menuString.
     */
    public List delRoles;
    @DatabaseField
    public String delRolesString;
    public List memberAccounts;
    @DatabaseField
    public String menuString;
    public List menus;
    @DatabaseField
    public String quitReason;
    @DatabaseField
    public String thirdBizType;
    @DatabaseField
    public String thirdNo;
    @DatabaseField
    public String tip;
    @DatabaseField
    public String tipDesc;
    @DatabaseField
    public String tipImage;
    @DatabaseField
    public String tipUrl;
    @DatabaseField
    public long tipVersion;

    /**
     * Only memberAccounts is set up here.
     */
    public DiscussionInfo() {
        this.memberAccounts = new ArrayList();
    }

    /**
     * str is the current user's id, and the member with that id supplies nickInGroup.
     * initGroupBreif runs first so that groupId is set before the merge ids are built. When the
     * group has no members, both member lists are empty rather than null.
     */
    public DiscussionInfo(String str, GroupVO groupVO) {
        initGroupBreif(groupVO, groupVO.config, groupVO.permissions);
        initTip(groupVO);
        if (groupVO.memberInfos == null || groupVO.memberInfos.isEmpty()) {
            this.memberAccounts = new ArrayList();
            this.groupMemberIds = new ArrayList();
            return;
        }
        this.groupMemberIds = new ArrayList(groupVO.memberInfos.size());
        this.memberAccounts = new ArrayList(groupVO.memberInfos.size());
        for (GroupMemberVO groupMemberVO : groupVO.memberInfos) {
            if (str.equals(groupMemberVO.userId)) {
                this.nickInGroup = groupMemberVO.groupNickName;
                this.mIsNickIngroupChanged = true;
            }
            this.groupMemberIds.add(groupMemberVO.userId);
            DiscussionAccount discussionAccount = new DiscussionAccount();
            discussionAccount.discussion_user_Id = DiscussionAccount.getMergeId(this.groupId, groupMemberVO.userId);
            discussionAccount.discussionId = this.groupId;
            discussionAccount.userId = groupMemberVO.userId;
            discussionAccount.account = groupMemberVO.loginId;
            discussionAccount.lable = groupMemberVO.tag;
            discussionAccount.gender = groupMemberVO.gender;
            discussionAccount.headImageUrl = groupMemberVO.headImg;
            discussionAccount.position = groupMemberVO.role;
            // The display name falls back from group nickname to nickname to name; if all three
            // are empty it is left unset.
            if (!TextUtils.isEmpty(groupMemberVO.groupNickName)) {
                discussionAccount.displayName = groupMemberVO.groupNickName;
            } else if (!TextUtils.isEmpty(groupMemberVO.nickName)) {
                discussionAccount.displayName = groupMemberVO.nickName;
            } else if (!TextUtils.isEmpty(groupMemberVO.name)) {
                discussionAccount.displayName = groupMemberVO.name;
            }
            this.memberAccounts.add(discussionAccount);
        }
    }

    /**
     * Reads the tip JSON keys tipTitle, tipDesc, tipPic, tipLink and ctTime; a missing key gives
     * null, or 0 for ctTime. A parse failure is logged and not thrown.
     */
    private void initTip(GroupVO groupVO) {
        try {
            if (!TextUtils.isEmpty(groupVO.tip)) {
                JSONObject parseObject = JSON.parseObject(groupVO.tip);
                this.tip = parseObject.getString("tipTitle");
                this.tipDesc = parseObject.getString("tipDesc");
                this.tipImage = parseObject.getString("tipPic");
                this.tipUrl = parseObject.getString("tipLink");
                this.tipVersion = parseObject.getLongValue("ctTime");
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * arrayList holds the accounts and list the matching user ids; removal uses each list's
     * element equality, so the caller must pass both sides for the same members.
     */
    public void deleteMultiMembers(ArrayList arrayList, List list) {
        this.memberAccounts.removeAll(arrayList);
        this.groupMemberIds.removeAll(list);
    }

    public void deleteOneMember(DiscussionAccount discussionAccount) {
        this.memberAccounts.remove(discussionAccount);
        this.groupMemberIds.remove(discussionAccount.userId);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Two DiscussionInfo objects with non-null groupIds are equal exactly when the ids match;
        // otherwise GroupInfo's equals decides.
        return ((obj instanceof DiscussionInfo) && this.groupId != null && ((DiscussionInfo) obj).groupId != null) ? this.groupId.equals(((DiscussionInfo) obj).groupId) : super.equals(obj);
    }

    public String getDelRolesString() {
        // Example: roles [a, b] give "a,b"; null or empty gives "".
        return (this.delRoles == null || this.delRoles.isEmpty()) ? "" : TextUtils.join(",", this.delRoles);
    }

    /**
     * Null or empty menus also reset menuString to ""; otherwise the JSON text is returned without
     * being stored in menuString.
     */
    public String getMenuString() {
        if (this.menus == null || this.menus.isEmpty()) {
            this.menuString = "";
            return "";
        }
        return JSONObject.toJSONString(this.menus);
    }

    public int hashCode() {
        // Agrees with equals for records that have a groupId: equal ids give equal hashes, and a
        // null id hashes to 31.
        return (this.groupId == null ? 0 : this.groupId.hashCode()) + 31;
    }

    /**
     * thirdNo and thirdBizType keep their old values when the incoming ones are empty, while most
     * other brief fields are overwritten even with null; groupName becomes "" instead of null.
     * threshold and each config flag are copied only when non-null, and aliasGroupName ends as
     * "群聊".
     */
    public void initGroupBreif(GroupVO groupVO, PersonalGroupConfig personalGroupConfig, List list) {
        this.aliasGroupName = DEFAULT_DISCUSSION_NAME;
        this.delRoles = new ArrayList();
        if (groupVO.delRoles != null) {
            this.delRoles.addAll(groupVO.delRoles);
        }
        this.thirdNo = TextUtils.isEmpty(groupVO.thridNo) ? this.thirdNo : groupVO.thridNo;
        this.thirdBizType = TextUtils.isEmpty(groupVO.bizType) ? this.thirdBizType : groupVO.bizType;
        this.groupId = groupVO.groupId;
        this.groupName = groupVO.groupName == null ? "" : groupVO.groupName;
        this.aliasGroupName = "群聊";
        this.groupImg = groupVO.groupImg;
        this.createTime = groupVO.gmtCreate;
        this.menus = new ArrayList();
        if (groupVO.menus != null) {
            // Each server Menu is copied into a DiscussionInfoMenu, keeping only its name and url.
            for (Menu menu : groupVO.menus) {
                DiscussionInfoMenu discussionInfoMenu = new DiscussionInfoMenu();
                discussionInfoMenu.menuName = menu.menuName;
                discussionInfoMenu.menuUrl = menu.menuUrl;
                this.menus.add(discussionInfoMenu);
            }
        }
        this.groupMsg = groupVO.notice;
        this.masterUserId = groupVO.masterUserId;
        this.version = groupVO.version;
        if (groupVO.threshold != null) {
            this.threshold = groupVO.threshold;
        }
        if (personalGroupConfig != null) {
            if (personalGroupConfig.saveInContacts != null) {
                this.isContact = personalGroupConfig.saveInContacts.booleanValue();
            }
            if (personalGroupConfig.quiet != null) {
                this.notDisturb = personalGroupConfig.quiet.booleanValue();
            }
            if (personalGroupConfig.top != null) {
                this.top = personalGroupConfig.top.booleanValue();
            }
            if (personalGroupConfig.showGroupNickName != null) {
                this.showGroupNickName = personalGroupConfig.showGroupNickName;
            }
            if (personalGroupConfig.openInvSwitch != null) {
                this.openInvSwitch = personalGroupConfig.openInvSwitch;
            }
        }
        // The permission list is stored as the same list object that was passed in.
        this.groupPermissions = list;
    }

    public void setDelRolesString(String str) {
        if (TextUtils.isEmpty(str)) {
            this.delRolesString = "";
            this.delRoles = new ArrayList(0);
            return;
        }
        this.delRolesString = str;
        // Example: "a,b" gives delRoles [a, b]. String.split drops trailing empty strings, so
        // "a,b," also gives [a, b].
        String[] split = str.split(",");
        this.delRoles = new ArrayList(split.length);
        for (String role : split) {
            this.delRoles.add(role);
        }
    }

    public void setMenuString(String str) {
        if (TextUtils.isEmpty(str)) {
            this.menuString = "";
            this.menus = new ArrayList(0);
            return;
        }
        this.menuString = str;
        this.menus = new ArrayList();
        // menuString is already set when parsing begins, so malformed JSON throws out of this
        // setter and leaves menus empty while menuString holds the text.
        this.menus.addAll(JSONObject.parseArray(this.menuString, DiscussionInfoMenu.class));
    }
}
