/*
 * Holds the statistics and status of one live session as a Wire protobuf message with seventeen
 * fields, each null until it is set. Decoding code assigns each field by its numeric tag through
 * fillTagValue, and the copy constructor copies another instance field by field. equals and
 * hashCode compare and hash all seventeen fields in tag order, 1 to 17. The hash is cached in the
 * inherited hashCode field after its first nonzero result, so fill every field before the message
 * is hashed or put into a hash-based collection.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;

public final class LiveStatResp extends Message {
	/**
	 * Neither constructor assigns the DEFAULT_ values, so a field read before fillTagValue or a
	 * direct assignment is null, not its default. Counts and amounts, such as the watcher and
	 * reward figures, are carried as strings.
	 */
	public static final Integer DEFAULT_RESULTCODE = 0;
	public static final Boolean DEFAULT_SUCCESS = false;
	public static final String DEFAULT_WATCHERCOUNT = "";
	public static final String DEFAULT_PRAISECOUNT = "";
	public static final String DEFAULT_REWARDCOUNT = "";
	public static final String DEFAULT_TOTALREWARDAMOUNT = "";
	public static final String DEFAULT_REWARDAMOUNT = "";
	public static final String DEFAULT_STATUS = "";
	public static final String DEFAULT_LIVEKEY = "";
	public static final Integer DEFAULT_LIVETIME = 0;
	public static final String DEFAULT_REPLYFILES = "";
	public static final String DEFAULT_RESULTDESC = "";
	public static final String DEFAULT_VODURL = "";
	public static final String DEFAULT_HEADIMG = "";
	public static final String DEFAULT_NICKNAME = "";
	public static final String DEFAULT_LIVEMEMO = "";
	public static final String DEFAULT_USERID = "";
	/**
	 * Tag numbers are the wire field numbers and must match the case labels in fillTagValue. They
	 * are declared out of order, so check the number itself before changing one: liveKey is 15 and
	 * liveTime is 11.
	 */
	public static final int TAG_RESULTCODE = 2;
	public static final int TAG_SUCCESS = 1;
	public static final int TAG_HEADIMG = 13;
	public static final int TAG_PRAISECOUNT = 5;
	public static final int TAG_REWARDCOUNT = 6;
	public static final int TAG_TOTALREWARDAMOUNT = 7;
	public static final int TAG_REWARDAMOUNT = 8;
	public static final int TAG_STATUS = 9;
	public static final int TAG_LIVEKEY = 15;
	public static final int TAG_LIVETIME = 11;
	public static final int TAG_REPLYFILES = 12;
	public static final int TAG_RESULTDESC = 3;
	public static final int TAG_VODURL = 10;
	public static final int TAG_NICKNAME = 14;
	public static final int TAG_LIVEMEMO = 16;
	public static final int TAG_USERID = 17;
	public static final int TAG_WATCHERCOUNT = 4;

	public LiveStatResp() {
	}

	/**
	 * Makes a shallow copy: each field reference is copied as it is, and a null argument leaves
	 * every field null.
	 */
	public LiveStatResp(LiveStatResp r) {
		super();
		if (r == null)
			return;
		this.success = r.success;
		this.resultCode = r.resultCode;
		this.resultDesc = r.resultDesc;
		this.watcherCount = r.watcherCount;
		this.praiseCount = r.praiseCount;
		this.rewardCount = r.rewardCount;
		this.totalRewardAmount = r.totalRewardAmount;
		this.rewardAmount = r.rewardAmount;
		this.status = r.status;
		this.vodUrl = r.vodUrl;
		this.liveTime = r.liveTime;
		this.replyFiles = r.replyFiles;
		this.headImg = r.headImg;
		this.nickName = r.nickName;
		this.liveKey = r.liveKey;
		this.liveMemo = r.liveMemo;
		this.userId = r.userId;
	}

    @Override
	public final boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof LiveStatResp))
			return false;
		LiveStatResp r = (LiveStatResp) obj;
		// Each comparison goes to the inherited two-argument equals helper and the chain stops at
		// the first field that differs. The class is final, so the instanceof test cannot let in a
		// subclass.
		return equals(success, r.success) && equals(resultCode, r.resultCode)
				&& equals(resultDesc, r.resultDesc) && equals(watcherCount, r.watcherCount)
				&& equals(praiseCount, r.praiseCount) && equals(rewardCount, r.rewardCount)
				&& equals(totalRewardAmount, r.totalRewardAmount)
				&& equals(rewardAmount, r.rewardAmount) && equals(status, r.status)
				&& equals(vodUrl, r.vodUrl) && equals(liveTime, r.liveTime)
				&& equals(replyFiles, r.replyFiles) && equals(headImg, r.headImg)
				&& equals(nickName, r.nickName) && equals(liveKey, r.liveKey)
				&& equals(liveMemo, r.liveMemo) && equals(userId, r.userId);
	}

	/**
	 * Stores a decoded value under its tag and returns this so calls can be chained. The value
	 * must match the field's type or the cast throws ClassCastException: a Boolean for tag 1, an
	 * Integer for tags 2 and 11, and a String for the rest. A tag outside 1 to 17 falls to default
	 * and is ignored.
	 */
	public final LiveStatResp fillTagValue(int i, Object obj) {
		switch (i) {
		default:
			break;
		case 1:
        	success = (Boolean) obj;
            break;
        case 2:
        	resultCode = (Integer) obj;
            break;
        case 3:
        	resultDesc = (String) obj;
            break;
        case 4:
        	watcherCount = (String) obj;
            break;
        case 5:
        	praiseCount = (String) obj;
            break;
        case 6:
        	rewardCount = (String) obj;
            break;
        case 7:
        	totalRewardAmount = (String) obj;
            break;
        case 8:
        	rewardAmount = (String) obj;
            break;
        case 9:
        	status = (String) obj;
            break;
        case 10:
        	vodUrl = (String) obj;
            break;
        case 11:
        	liveTime = (Integer) obj;
            break;
        case 12:
        	replyFiles = (String) obj;
            break;
        case 13:
        	headImg = (String) obj;
            break;
        case 14:
        	nickName = (String) obj;
            break;
        case 15:
        	liveKey = (String) obj;
            break;
        case 16:
        	liveMemo = (String) obj;
            break;
        case 17:
        	userId = (String) obj;
            break;
		}
		return this;
	}

    @Override
	public final int hashCode() {
		// A cached value of 0 means the hash has not been computed yet. A message whose hash works
		// out to 0, such as one with every field null, is therefore rehashed on each call.
		int result = hashCode;
		if (result == 0) {
			result = (success != null ? success.hashCode() : 0);
			// Each step multiplies the running result by 37 and adds the next field's hash, with
			// null counting as 0. For example, success true and every other field null gives 1231
			// times 37 to the sixteenth power, wrapped to 32 bits by int overflow.
			result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
			result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
			result = result * 37 + (watcherCount != null ? watcherCount.hashCode() : 0);
			result = result * 37 + (praiseCount != null ? praiseCount.hashCode() : 0);
			result = result * 37 + (rewardCount != null ? rewardCount.hashCode() : 0);
			result = result * 37 +
					(totalRewardAmount != null ? totalRewardAmount.hashCode() : 0);
			result = result * 37 + (rewardAmount != null ? rewardAmount.hashCode() : 0);
			result = result * 37 + (status != null ? status.hashCode() : 0);
			result = result * 37 + (vodUrl != null ? vodUrl.hashCode() : 0);
			result = result * 37 + (liveTime != null ? liveTime.hashCode() : 0);
			result = result * 37 + (replyFiles != null ? replyFiles.hashCode() : 0);
			result = result * 37 + (headImg != null ? headImg.hashCode() : 0);
			result = result * 37 + (nickName != null ? nickName.hashCode() : 0);
			result = result * 37 + (liveKey != null ? liveKey.hashCode() : 0);
			result = result * 37 + (liveMemo != null ? liveMemo.hashCode() : 0);
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/** 是否成功 */
	public Boolean success;

	/** 结果码 */
	public Integer resultCode;

	/** 执行结果描述 */
	public String resultDesc;

	/** 观看人数 */
	public String watcherCount;

	/** 点赞次数 */
	public String praiseCount;

	/** 打赏次数 */
	public String rewardCount;

	/** 打赏总金额 */
	public String totalRewardAmount;

	/** 打赏金额 */
	public String rewardAmount;

	/** 直播状态 */
	public String status;

	/** vod地址 */
	public String vodUrl;

	/** 直播时长 */
	public Integer liveTime;

	/** 回放文件 */
	public String replyFiles;

	/** 头像 */
	public String headImg;

	/** 昵称 */
	public String nickName;

	public String liveKey;

	public String liveMemo;

	public String userId;
}
