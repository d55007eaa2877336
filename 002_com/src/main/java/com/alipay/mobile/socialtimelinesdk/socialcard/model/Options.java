/*
 * Persisted record of one interaction on a card (a reply, like, reward or official reward), keyed
 * by clientOptionId. Each constructor fills it from a different source: the praise, reply or
 * reward RPC object, or a sync-down remind message whose tp and op strings are mapped to
 * optionType and isDelete. The convert2 methods turn it back into the matching RPC object and
 * return null when optionType does not fit. compareTo orders a list by type first and then by
 * createTime.
 */
package com.alipay.mobile.socialtimelinesdk.socialcard.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.LFCPBObjectInfo;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.LFCPBPraiseInfo;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.LFCPBReplyInfo;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.LFCPBRewardInfo;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.LFCPBUserInfo;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.db.model.SyncDownRemindOption;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import com.j256.ormlite.field.DatabaseField;

public class Options implements Serializable, Comparable {
    private static final long serialVersionUID = -7345378485459469394L;
    /**
     * Values for state. Every constructor leaves state at OPTION_SUCCESS.
     */
    public static final int OPTION_SUCCESS = 0;
    public static final int OPTION_UPLOADING = 1;
    public static final int OPTION_UPLOAD_FAILED = 2;

    /**
     * Values for optionType. compareTo sorts by these numbers, so unknown (0) comes first, then
     * replies (1), likes (2), rewards (3) and official rewards (4).
     */
    public static final int TYPE_UNKNOW = 0;
    public static final int TYPE_REPLY = 1;
    public static final int TYPE_LIKE = 2;
    public static final int TYPE_REWARD = 3;
    // 官方打赏
    public static final int TYPE_OFFICIAL_REWARD = 4;

    /**
     * Primary key of the row. equals and hashCode also use it, so two objects with the same client
     * id count as the same option.
     */
    @DatabaseField(id = true)
    public String clientOptionId;
    @DatabaseField
    public String optionId;
    @DatabaseField
    public int optionType;
    @DatabaseField
    public String bizNo;
    @DatabaseField
    public String bizType;
    @DatabaseField
    public String sceneCode;
    @DatabaseField
    public String cardBizType;
    @DatabaseField
    public String cardSceneCode;
    @DatabaseField
    public String extend;
    @DatabaseField
    public String userId;
    @DatabaseField
    public String userLoginId;
    @DatabaseField
    public String userAvatar;
    @DatabaseField
    public String userName;
    @DatabaseField
    public String toUserId;
    @DatabaseField
    public String toUserLoginId;
    @DatabaseField
    public String toUserAvatar;
    @DatabaseField
    public String toUserName;
    @DatabaseField
    public long createTime;
    @DatabaseField
    public long lastModifyTime;
    @DatabaseField
    public String content;
    @DatabaseField
    public int state = OPTION_SUCCESS;
    @DatabaseField
    public String toOptionId;
    @DatabaseField
    public String amount; //打赏金额
    @DatabaseField
    public String shortDesc; //短描述

    /**
     * Only the sync-down constructor can set this to true; every other source leaves it false.
     */
    @DatabaseField
    public boolean isDelete = false;



    @DatabaseField
    public String fromType;

    /**
     * No-argument constructor, which ORMLite needs to build objects from rows it reads.
     */
    public Options(){

    }

    /**
     * Builds a like. A null gmtCreate becomes 0 and lastModifyTime stays 0. A missing objectInfo
     * or userInfo leaves those fields null. The card's scene code and biz type come from the
     * caller, not from the praise.
     */
    public Options(LFCPBPraiseInfo praiseInfo, String cardSceneCode, String cardBizType){
        this.optionId = praiseInfo.serverId;
        this.clientOptionId = praiseInfo.clientId;
        this.createTime = praiseInfo.gmtCreate == null ? 0l : praiseInfo.gmtCreate;
        this.optionType = TYPE_LIKE;
        if(praiseInfo.objectInfo != null){
            this.bizNo = praiseInfo.objectInfo.bizNo;
            this.bizType = praiseInfo.objectInfo.bizType;
            this.sceneCode = praiseInfo.objectInfo.sceneCode;
        }

        if(praiseInfo.userInfo != null){
            this.userId = praiseInfo.userInfo.userId;
            this.userLoginId = praiseInfo.userInfo.logonId;
            this.userAvatar = praiseInfo.userInfo.userAvatar;
            this.userName = praiseInfo.userInfo.userName;
        }

        this.extend = praiseInfo.extend;
        this.cardBizType = cardBizType;
        this.cardSceneCode = cardSceneCode;
    }

    /**
     * Builds a reply, also copying the target user, content and toServerId. A null gmtCreate or
     * gmtModify becomes 0.
     */
    public Options(LFCPBReplyInfo replyInfo, String cardSceneCode, String cardBizType){
        this.optionId = replyInfo.serverId;
        this.clientOptionId = replyInfo.clientId;
        this.createTime = replyInfo.gmtCreate == null ? 0l : replyInfo.gmtCreate;
        this.optionType = TYPE_REPLY;
        if(replyInfo.objectInfo != null){
            this.bizNo = replyInfo.objectInfo.bizNo;
            this.bizType = replyInfo.objectInfo.bizType;
            this.sceneCode = replyInfo.objectInfo.sceneCode;
        }

        if(replyInfo.userInfo != null){
            this.userId = replyInfo.userInfo.userId;
            this.userLoginId = replyInfo.userInfo.logonId;
            this.userAvatar = replyInfo.userInfo.userAvatar;
            this.userName = replyInfo.userInfo.userName;
        }

        if(replyInfo.toUserInfo != null){
            this.toUserId = replyInfo.toUserInfo.userId;
            this.toUserLoginId = replyInfo.toUserInfo.logonId;
            this.toUserAvatar = replyInfo.toUserInfo.userAvatar;
            this.toUserName = replyInfo.toUserInfo.userName;
        }

        this.lastModifyTime = replyInfo.gmtModify == null ? 0l : replyInfo.gmtModify;
        this.content = replyInfo.content;
        this.extend = replyInfo.extend;
        this.toOptionId = replyInfo.toServerId;
        this.cardBizType = cardBizType;
        this.cardSceneCode = cardSceneCode;
    }

    /**
     * Builds a reward whose type is TYPE_OFFICIAL_REWARD when isOfficialReward is true, else
     * TYPE_REWARD. The amount comes from money, and the two users come from fromUser and toUser.
     */
    public Options(LFCPBRewardInfo rewardInfo, String cardSceneCode, String cardBizType, boolean isOfficialReward){
        this.optionId = rewardInfo.serverId;
        this.clientOptionId = rewardInfo.clientId;
        this.createTime = rewardInfo.gmtCreate == null ? 0l : rewardInfo.gmtCreate;
        if(isOfficialReward){
            this.optionType = TYPE_OFFICIAL_REWARD;
        }else {
            this.optionType = TYPE_REWARD;
        }

        if(rewardInfo.objectInfo != null){
            this.bizNo = rewardInfo.objectInfo.bizNo;
            this.bizType = rewardInfo.objectInfo.bizType;
            this.sceneCode = rewardInfo.objectInfo.sceneCode;
        }

        if(rewardInfo.fromUser != null){
            this.userId = rewardInfo.fromUser.userId;
            this.userLoginId = rewardInfo.fromUser.logonId;
            this.userAvatar = rewardInfo.fromUser.userAvatar;
            this.userName = rewardInfo.fromUser.userName;
        }

        if(rewardInfo.toUser != null){
            this.toUserId = rewardInfo.toUser.userId;
            this.toUserLoginId = rewardInfo.toUser.logonId;
            this.toUserAvatar = rewardInfo.toUser.userAvatar;
            this.toUserName = rewardInfo.toUser.userName;
        }

        this.lastModifyTime = rewardInfo.gmtModify == null ? 0l : rewardInfo.gmtModify;
        this.amount = rewardInfo.money;
        this.extend = rewardInfo.extend;
        this.cardBizType = cardBizType;
        this.cardSceneCode = cardSceneCode;
    }

    /**
     * Builds an option from a sync-down remind message, mapping its short fields one by one.
     */
    public Options(SyncDownRemindOption syncDownRemindOption){
        state = OPTION_SUCCESS;
        this.optionId = syncDownRemindOption.oid;
        this.clientOptionId = syncDownRemindOption.cid;


        this.createTime = syncDownRemindOption.ct;

        //type REWARD,COMM,PRAISE,O_REWARD
        if(TextUtils.equals(syncDownRemindOption.tp, "COMM")){
            this.optionType = TYPE_REPLY;
        }else if(TextUtils.equals(syncDownRemindOption.tp, "REWARD")){
            this.optionType = TYPE_REWARD;
        }else if(TextUtils.equals(syncDownRemindOption.tp, "PRAISE")){
            this.optionType = TYPE_LIKE;
        }else if(TextUtils.equals(syncDownRemindOption.tp, "O_REWARD")){
            this.optionType = TYPE_OFFICIAL_REWARD;
            // Only official rewards get a link, stored in extend as JSON: link "x" gives
            // {"link":"x"}. Other types keep extend null.
            if (!TextUtils.isEmpty(syncDownRemindOption.link)) {
                Map<String, String> extendMap = new HashMap<>();
                extendMap.put("link", syncDownRemindOption.link);
                try {
                    this.extend = JSON.toJSONString(extendMap);
                } catch (Exception e) {
                    SocialLogger.error("tm", e);
                }
            }
        }


        this.bizNo = syncDownRemindOption.sid;
        this.bizType = syncDownRemindOption.bType;
        this.sceneCode = syncDownRemindOption.sCode;

        this.cardBizType = syncDownRemindOption.cBType;
        this.cardSceneCode = syncDownRemindOption.cSCode;



        this.userId = syncDownRemindOption.uid;
        this.userLoginId = syncDownRemindOption.lid;
        this.userAvatar = syncDownRemindOption.logo;
        this.userName = syncDownRemindOption.name;


        this.toUserId = syncDownRemindOption.pruid;
        this.toUserLoginId = syncDownRemindOption.prlid;
        this.toUserAvatar = syncDownRemindOption.prlogo;
        this.toUserName = syncDownRemindOption.prname;


        //op A -新增；D-删除
        if(TextUtils.equals(syncDownRemindOption.op, "A")){
            this.isDelete = false;
        }else if(TextUtils.equals(syncDownRemindOption.op, "D")){
            this.isDelete = true;
        }

        this.lastModifyTime = syncDownRemindOption.ts;

        this.content = syncDownRemindOption.con;

    }

    /**
     * Returns null unless optionType is one of the two reward types. rewardSource is 1 for an
     * official reward and 0 otherwise.
     */
    public LFCPBRewardInfo convert2RewardInfo(){
        LFCPBRewardInfo info = null;
        if(optionType == TYPE_REWARD || optionType == TYPE_OFFICIAL_REWARD){
            info = new LFCPBRewardInfo();
            info.serverId = this.optionId;
            info.clientId = this.clientOptionId;
            info.gmtCreate = this.createTime;
            info.objectInfo = new LFCPBObjectInfo();
            info.objectInfo.bizNo = bizNo;
            info.objectInfo.bizType = bizType;
            info.objectInfo.sceneCode = sceneCode;

            info.fromUser = new LFCPBUserInfo();
            info.fromUser.userId = userId;
            info.fromUser.logonId = userLoginId;
            info.fromUser.userAvatar = userAvatar;
            info.fromUser.userName = userName;
            info.extend = extend;
            if (optionType == TYPE_OFFICIAL_REWARD) {
                info.rewardSource = 1L;
            } else {
                info.rewardSource = 0L;
            }
            info.gmtModify = this.lastModifyTime;

            // toUser is only built when toUserId is non-empty, so the result may carry a null
            // toUser.
            if(!TextUtils.isEmpty(toUserId)){
                info.toUser = new LFCPBUserInfo();
                info.toUser.userId = toUserId;
                info.toUser.logonId = toUserLoginId;
                info.toUser.userAvatar = toUserAvatar;
                info.toUser.userName = toUserName;
            }

            info.money = amount;

        }

        return info;
    }

    /**
     * Returns null unless optionType is TYPE_REPLY. It mirrors the reply constructor, and
     * toUserInfo is built only when toUserId is non-empty.
     */
    public LFCPBReplyInfo convert2RePlyInfo(){
        LFCPBReplyInfo info = null;
        if(optionType == TYPE_REPLY){
            info = new LFCPBReplyInfo();
            info.serverId = this.optionId;
            info.clientId = this.clientOptionId;
            info.gmtCreate = this.createTime;

            info.objectInfo = new LFCPBObjectInfo();
            info.objectInfo.bizNo = bizNo;
            info.objectInfo.bizType = bizType;
            info.objectInfo.sceneCode = sceneCode;

            info.userInfo = new LFCPBUserInfo();
            info.userInfo.userId = userId;
            info.userInfo.logonId = userLoginId;
            info.userInfo.userAvatar = userAvatar;
            info.userInfo.userName = userName;
            info.extend = extend;

            info.toServerId = toOptionId;
            info.gmtModify = lastModifyTime;
            info.content = content;

            if(!TextUtils.isEmpty(toUserId)){
                info.toUserInfo = new LFCPBUserInfo();
                info.toUserInfo.userId = toUserId;
                info.toUserInfo.logonId = toUserLoginId;
                info.toUserInfo.userAvatar = toUserAvatar;
                info.toUserInfo.userName = toUserName;
            }

        }

        return info;
    }

    /**
     * Returns null unless optionType is TYPE_LIKE. It copies only the ids, createTime, object,
     * user and extend, the same fields the praise constructor reads.
     */
    public LFCPBPraiseInfo convert2PraiseInfo(){
        LFCPBPraiseInfo info = null;
        if(optionType == TYPE_LIKE){
            info = new LFCPBPraiseInfo();
            info.serverId = this.optionId;
            info.clientId = this.clientOptionId;
            info.gmtCreate = this.createTime;

            info.objectInfo = new LFCPBObjectInfo();
            info.objectInfo.bizNo = bizNo;
            info.objectInfo.bizType = bizType;
            info.objectInfo.sceneCode = sceneCode;

            info.userInfo = new LFCPBUserInfo();
            info.userInfo.userId = userId;
            info.userInfo.logonId = userLoginId;
            info.userInfo.userAvatar = userAvatar;
            info.userInfo.userName = userName;
            info.extend = extend;

        }

        return info;
    }

    /**
     * Three-way long comparison returning -1, 0 or 1. compareTo also uses it for the int
     * optionType values, widened to long.
     */
    public static int compare(long lhs, long rhs) {
        return lhs < rhs ? -1 : (lhs == rhs ? 0 : 1);
    }

	/**
	 * Options of different types order by type number. Within one type, replies run oldest first
	 * and all others newest first. Example: replies at 100 and 200 give -1, so 100 leads, while
	 * likes at the same times give 1, so 200 leads. A null argument gives -1, placing null after
	 * this.
	 */
	public int compareTo(Options option) {
		int result;
		if(this == option){
            result = 0;
		}else if(option == null){
			result = -1;
		}else {
			if (optionType == option.optionType) {
				if (optionType != TYPE_REPLY) {
					result = -compare(createTime, option.createTime);
				} else {
					result = compare(createTime, option.createTime);
				}
			} else {
				result = compare(optionType, option.optionType);
			}
		}
		return result;
	}

    /**
     * Casts to Options, so an argument of another type throws ClassCastException.
     */
    @Override
    public int compareTo(Object obj) {
        return compareTo((Options)obj);
    }

	/**
	 * Matches on clientOptionId when both sides have one. Otherwise it falls back to
	 * Object.equals, which is false here because identity was already checked.
	 */
	@Override
	public boolean equals(Object o) {
		boolean isEqual;
		if(this == o){
            isEqual = true;
		}else if(o == null){
			isEqual = false;
		}else if(o instanceof Options && clientOptionId != null && ((Options) o).clientOptionId != null){
			isEqual = clientOptionId.equals(((Options) o).clientOptionId);
		}else{
			isEqual = super.equals(o);
		}
		return isEqual;
	}

	/**
	 * Uses clientOptionId only, in line with equals. A null id gives 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((clientOptionId == null) ? 0 : clientOptionId.hashCode());
		return result;
	}
}
