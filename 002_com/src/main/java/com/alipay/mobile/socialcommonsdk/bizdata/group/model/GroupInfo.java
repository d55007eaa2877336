/*
 * Holds one group chat's data as a row persisted through ORMLite, built from either of two server
 * GroupVO forms. Both constructors copy the group fields and config flags, turn each member into a
 * ContactAccount plus a parallel list of userIds, note the current user's in-group nickname, and
 * can append nickname DataRelation records to a list the caller passes in. Member ids and
 * permissions are lists in memory but are stored as comma-joined strings through the string
 * setters. groupId is the primary key and the only basis of equals and hashCode. initPinyin
 * derives a sortable pinyin string and an index letter from the display name.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.group.model;

import android.text.TextUtils;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.service.PinyinSearchService;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.DataRelation;
import com.alipay.mobilechat.biz.group.rpc.response.GroupVO;
import com.alipay.mobilechat.biz.group.rpc.response.MemberInfoVO;
import com.alipay.mobilechat.biz.group.rpc.response.pb.GroupMemberVO;
import com.alipay.mobilechat.biz.group.rpc.response.pb.PersonalGroupConfig;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import com.j256.ormlite.field.DatabaseField;

/**
 * 群聊信息.
 */
public class GroupInfo implements Serializable {
    /**
     * Fixed stream version id; changing it stops previously serialized instances from being read.
     */
    public static final long  serialVersionUID      = 6081521078581646323L;
    /**
     * Separator for both member ids and permissions; the joins in the getters and the splits in
     * the setters must use the same value.
     */
    public static final String MEMBER_SPLIT         = ",";
    
    /**
     * Both parameterized constructors assign this to aliasGroupName, so getDisplayName and
     * initPinyin fall back to it when groupName is empty.
     */
    public static final String DEFAULT_GROUP_NAME = "群聊";
    
    /** 拼音字符串 */
    @DatabaseField
    public String              pinyinStr;
    /** 第一个字母 */
    @DatabaseField
    public String              firstAlphaChar;
    
    /**
     * 群成员列表
     */
    public List    memberAccounts;
    /**
     * 群消息免打扰
     */
    @DatabaseField
    public boolean             notDisturb;
    /**
     * 群内置顶
     */
    @DatabaseField
    public boolean             top;
    /**
     * 群通讯录开关
     */
    @DatabaseField
    public boolean             isContact;
    /**
     * 群持有人id
     */
    @DatabaseField
    public String              masterUserId;
    /**
     * 群创建时间
     */
    @DatabaseField
    public long              createTime;
    /**
     * 群添加的时间
     */
    @DatabaseField
    public long              addTime;
    @DatabaseField
    public String              groupImg;
    @DatabaseField
    public String              ext;
    
    @DatabaseField
    public String              groupMsg;
    @DatabaseField
    public String              bizType;
    @DatabaseField
    public int                 threshold;
    @DatabaseField
    public boolean             showGroupNickName;
    @DatabaseField
    public boolean             openInvSwitch;
    @DatabaseField
    public boolean             isCurrentUserQuit;
    /**
     * 内部使用: 当前用户在群内的昵称
     */
    @DatabaseField
    public String              nickInGroup;
    /**
     * Set true only by the constructors, when the member list contains myId; nickInGroup then
     * holds that member's group nickname, which may be null.
     */
    public boolean             mIsNickIngroupChanged; //是否昵称被改变了
    
    /**
     * Primary key of the table and the only field that equals and hashCode use.
     */
    @DatabaseField(id = true)
    public String groupId;
    @DatabaseField
    public String groupName;
    @DatabaseField
    public String aliasGroupName;
    /**
     * 群成员ids List<userId>
     */
    public List<String> groupMemberIds;
    /**
     * 群版本号
     */
    @DatabaseField
    public long version;
    /**
     * 群权限列表
     */
    public List groupPermissions;
    /**
     * 是否为增量数据
     */
    public boolean mIsIncremental = false;

    /**
     * Leaves groupMemberIds and groupPermissions null; only setGroupMembersString and
     * setGroupPermissionStr fill them after this.
     */
    public GroupInfo() {
        memberAccounts = new ArrayList();
    }
    
    /**
     * 根据{@link GroupVO}生成联系人
     */
    public GroupInfo(String myId, GroupVO gp, List<DataRelation> dataRelation) {
        // Runs first so that groupId is set before the loop copies it into each DataRelation; it
        // reads gp.gmtCreate as a Date, so that must be non-null.
        initGroupBreif(gp, gp.config, gp.permissions);
        
        // A null or empty member list still leaves both lists as empty, non-null ArrayLists.
        if (gp.memberInfos != null && !gp.memberInfos.isEmpty()) {
            groupMemberIds = new ArrayList(gp.memberInfos.size());
            memberAccounts = new ArrayList(gp.memberInfos.size());
            
            DataRelation relationInfo = null;
            for (MemberInfoVO member : gp.memberInfos) {
                //群成员信息
                // 如果是自己，更新自己信息
                if (myId.equals(member.userId)) {
                    nickInGroup = member.groupNickName;
                    mIsNickIngroupChanged = true;
                }
                
                groupMemberIds.add(member.userId);
                ContactAccount account = new ContactAccount();
                
                account.userId = member.userId;
                account.account = member.loginId;
                account.name = member.realName;
                account.gender = member.gender;
                account.headImageUrl = member.headImg;
                account.groupNickName = member.groupNickName;
                account.nickName = member.nickName;
                
                // 更新display
                account.getDisplayName();
                
                memberAccounts.add(account);
                
                //群成员扩展字段: 群昵称
                if (dataRelation != null && member.groupNickName != null) {
                    relationInfo = new DataRelation();
                    relationInfo.mimeType = "3";
                    relationInfo.data1 = groupId;
                    relationInfo.data2 = member.userId;
                    relationInfo.data3 = member.groupNickName;
                    dataRelation.add(relationInfo);
                }
            }
        } else {
            memberAccounts = new ArrayList();
            groupMemberIds = new ArrayList();
        }
    }
    
    /**
     * Same mapping as the other constructor, but for the pb GroupVO, whose gmtCreate is already a
     * long and whose config is read from gp.config rather than passed in.
     */
    public GroupInfo(String myId, com.alipay.mobilechat.biz.group.rpc.response.pb.GroupVO gp, List<DataRelation> dataRelation) {
        PersonalGroupConfig config = gp.config;
        groupId = gp.groupId;
        groupName = gp.groupName == null ? "" : gp.groupName;
        aliasGroupName = DEFAULT_GROUP_NAME;
        groupImg = gp.groupImg;
        createTime = gp.gmtCreate;
        masterUserId = gp.masterUserId;
        bizType = gp.bizType;
        version = gp.version;
        threshold = gp.threshold;
        groupMsg = gp.notice;
        
        // Without a config, the five flags keep their default of false.
        if (config != null) {
            isContact = config.saveInContacts;
            notDisturb = config.quiet;
            top = config.top;
            showGroupNickName = config.showGroupNickName;
            openInvSwitch = config.openInvSwitch;
        }
        groupPermissions = gp.permissions;  
        
        if (gp.memberInfos != null && !gp.memberInfos.isEmpty()) {
            groupMemberIds = new ArrayList(gp.memberInfos.size());
            memberAccounts = new ArrayList(gp.memberInfos.size());
            
            DataRelation relationInfo = null;
            for (GroupMemberVO member : gp.memberInfos) {
                //群成员信息
                // 如果是自己，更新自己信息
                if (myId.equals(member.userId)) {
                    nickInGroup = member.groupNickName;
                    mIsNickIngroupChanged = true;
                }
                
                groupMemberIds.add(member.userId);
                ContactAccount account = new ContactAccount();
                
                account.userId = member.userId;
                account.account = member.loginId;
                account.name = member.realName;
                account.gender = member.gender;
                account.headImageUrl = member.headImg;
                account.groupNickName = member.groupNickName;
                account.nickName = member.nickName;
                
                // 更新display
                account.getDisplayName();
                
                memberAccounts.add(account);
                
                //群成员扩展字段: 群昵称
                if (dataRelation != null && member.groupNickName != null) {
                    relationInfo = new DataRelation();
                    relationInfo.mimeType = "3";
                    relationInfo.data1 = groupId;
                    relationInfo.data2 = member.userId;
                    relationInfo.data3 = member.groupNickName;
                    dataRelation.add(relationInfo);
                }
            }
        } else {
            memberAccounts = new ArrayList();
            groupMemberIds = new ArrayList();
        }
    }
    
    /**
     * 过滤掉Utf8mb4的字符
     * @param source
     * @return
     * @throws UnsupportedEncodingException
     */
    public static String filterOffUtf8Mb4(String source) throws UnsupportedEncodingException{
        // Walks the UTF-8 bytes by lead byte: 0x00-0x7F copies one byte, 0xC0-0xDF two, 0xE0-0xEF
        // three, and 0xF0-0xFF skips four, so only four-byte characters such as most emoji are
        // dropped. Example: "a" followed by U+1F600 encodes as 61 F0 9F 98 80; 61 is kept, the
        // next four bytes are skipped, and the result is "a".
        byte[] bytes = source.getBytes("utf-8");
        // The output is never longer than the input, so a buffer of the input length is enough.
        ByteBuffer buffer = ByteBuffer.allocate(bytes.length);
        int i = 0;
        while (i < bytes.length) {
            short b = bytes[i];
            if(b>=0) {
                buffer.put(bytes[i ++]);
                continue;
            }
            // Java bytes are signed, so adding 256 turns a negative byte into its unsigned value
            // 128-255 for the range tests below.
            b+=256; // 去掉符号位
            if(((b ^ 0xC0) >> 5)==0) {
                buffer.put(bytes, i , 2);
                i = i + 2;
            } else if(((b ^ 0xE0) >> 4) ==0){
                buffer.put(bytes, i , 3);
                i = i + 3;
            } else if(((b ^ 0xF0) >> 4) ==0) {
                i = i + 4;
            }
        }
        // flip sets the limit to the count of bytes written, so the decode covers only the kept
        // bytes and not the unused tail of the array.
        buffer.flip();
        return new String(buffer.array(), 0, buffer.limit(), "utf-8");
    }

    /**
     * removeAll drops every element that equals any given one. Both lists must exist; after the
     * no-argument constructor groupMemberIds is null until setGroupMembersString assigns it.
     */
    public void deleteMultiMembers(List memberAccounts, List groupMemberIds) {
        this.memberAccounts.removeAll(memberAccounts);
        this.groupMemberIds.removeAll(groupMemberIds);
    }

    /**
     * Removes only the first equal entry from each list; the id goes by String equality with the
     * account's userId.
     */
    public void deleteOneMember(ContactAccount memberAccount) {
        this.memberAccounts.remove(memberAccount);
        this.groupMemberIds.remove(memberAccount.userId);
        
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (obj instanceof GroupInfo) {
            // Two instances whose groupIds are both non-null compare by groupId alone; if either
            // id is null, or obj is another type, identity from Object.equals decides.
            if (groupId != null && ((GroupInfo) obj).groupId != null) {
                return groupId.equals(((GroupInfo) obj).groupId);
            }
        }
        return super.equals(obj);
    }

    public String getDisplayName() {
        // Empty means null or zero length, so an unnamed group shows aliasGroupName.
        if (TextUtils.isEmpty(groupName)) {
            return aliasGroupName;
        }
        return groupName;
    }
    
    /**
     * 保存群成员: 序列化成字符串
     * @return
     */
    public String getGroupMembersString() {
        // Example: ids [u1, u2] give "u1,u2", and null or empty gives "". This does not store the
        // result in groupMembersString.
        if (groupMemberIds == null || groupMemberIds.isEmpty()) {
            return "";
        }
        return TextUtils.join(MEMBER_SPLIT, groupMemberIds);
    }
    
    public String getGroupPermissionStr() {
        if (groupPermissions == null || groupPermissions.isEmpty()) {
            return "";
        }
        // Joins the toString of each permission with commas.
        return TextUtils.join(MEMBER_SPLIT, groupPermissions);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Uses only groupId, matching equals; a null id hashes to 31.
        result = prime * result + ((groupId == null) ? 0 : groupId.hashCode());
        return result;
    }
    
    /**
     * Copies the scalar group fields and the five config flags, and replaces groupPermissions with
     * the list passed in rather than reading gp's.
     */
    public void initGroupBreif(GroupVO gp, com.alipay.mobilechat.biz.group.rpc.response.PersonalGroupConfig config, List groupPermissions) {
        groupId = gp.groupId;
        groupName = gp.groupName == null ? "" : gp.groupName;
        aliasGroupName = DEFAULT_GROUP_NAME;
        groupImg = gp.groupImg;
        createTime = gp.gmtCreate.getTime();
        masterUserId = gp.masterUserId;
        bizType = gp.bizType;
        version = gp.version;
        threshold = gp.threshold;
        groupMsg = gp.notice;
        
        if (config != null) {
            isContact = config.saveInContacts;
            notDisturb = config.quiet;
            top = config.top;
            showGroupNickName = config.showGroupNickName;
            openInvSwitch = config.openInvSwitch;
        }
        
        this.groupPermissions = groupPermissions;
    }
    
    public void initPinyin(PinyinSearchService pinyinSearchService) {
        // Prefers groupName, else aliasGroupName; if both are empty, the pinyin is "|" and the
        // index letter is "#".
        String groupName = this.groupName;
        if (TextUtils.isEmpty(groupName)) {
            groupName = this.aliasGroupName;
        }
        if (TextUtils.isEmpty(groupName)) {
            pinyinStr = "|";
            firstAlphaChar = "#";
        } else {
            StringBuilder pinyin = new StringBuilder();
            
            for (int i = 0; i < groupName.length(); i++) {
                // Each character is looked up in upper case; a null result counts as a character
                // with no spelling.
                char ch = groupName.toUpperCase().charAt(i);
                String[] spellings = pinyinSearchService.getPinyinStringArray(ch);
                
                if (null == spellings) {
                    // Only the first character sets firstAlphaChar: a letter keeps itself, and
                    // anything else becomes "#" and is written to the pinyin with a "|" before it.
                    // Example: a name starting with '1' that gets no spellings yields pinyin
                    // starting "|1" and firstAlphaChar "#".
                    if (i == 0) {
                        firstAlphaChar = String.valueOf(ch);
                        if (!firstAlphaChar.matches("^[a-zA-Z].*$")) {
                            pinyin.append("|").append(firstAlphaChar);
                            firstAlphaChar = "#";
                        } else {
                            pinyin.append(firstAlphaChar);
                        }
                    } else {//如果不是第一个，就直接拼进去
                        pinyin.append(ch);
                    }
                } else {
                    // Only the first spelling of a character is used; for the first character, its
                    // upper-cased initial becomes firstAlphaChar.
                    pinyin.append(spellings[0]);
                    if (i == 0) {
                        firstAlphaChar = spellings[0].toUpperCase().charAt(0)+"";
                    }
                }
            }
            // Spellings from the service are upper-cased here as well, so the whole string ends up
            // in one case.
            pinyinStr = pinyin.toString().toUpperCase();
        }
    }
    
    /**
     * 反序列化群成员id
     * @param groupMemberStr 字符串
     */
    public void setGroupMembersString(String groupMemberStr) {
        // Example: "u1,u2" gives [u1, u2] and keeps the raw string for the database column; null
        // or empty gives an empty list and "". String.split drops trailing empty pieces, so "u1,"
        // gives [u1].
        if (TextUtils.isEmpty(groupMemberStr)) {
            this.groupMembersString = "";
            this.groupMemberIds = new ArrayList(0);
        } else {
            this.groupMembersString = groupMemberStr;
            String[] arr = groupMemberStr.split(MEMBER_SPLIT);
            this.groupMemberIds = new ArrayList(arr.length);
            for (String str : arr) {
                this.groupMemberIds.add(str);
            }
        }
    }
    
    /**
     * Parses the same way as setGroupMembersString; permissions read back are Strings, whatever
     * type the list held before it was saved.
     */
    public void setGroupPermissionStr(String groupPermissionStr) {
        if (TextUtils.isEmpty(groupPermissionStr)) {
            this.groupPermissionStr = "";
            this.groupPermissions = new ArrayList(0);
        } else {
            this.groupPermissionStr = groupPermissionStr;
            String[] arr = groupPermissionStr.split(MEMBER_SPLIT);
            this.groupPermissions = new ArrayList(arr.length);
            for (String str : arr) {
                this.groupPermissions.add(str);
            }
        }
    }
    
    /**
     * 群成员序列化后的字符串
     */
    @DatabaseField
    protected String groupMembersString;
    /**
     * Like groupMembersString, this column is written only by its setter, never by the matching
     * getter.
     */
    @DatabaseField
    protected String groupPermissionStr;
}
