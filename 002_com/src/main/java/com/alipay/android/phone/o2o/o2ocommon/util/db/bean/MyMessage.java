/*
 * Serves as the row model for one user-facing message, stored through OrmLite with msgId as the
 * primary key and each field mapped to a column. Besides the empty constructor, two constructors
 * build a row from sync data. One maps comment and voucher items by their key string to msgType 3
 * to 7, and the other maps KB items by tp to msgType 0 to 2. Both fill in the logged-in user's id,
 * name and avatar, and stop right after msgId when no user is logged in.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.db.bean;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.db.model.MyKBSyncData;
import com.alipay.android.phone.o2o.o2ocommon.util.db.model.O2OCommentVoucherSyncData;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

import java.io.Serializable;
import com.j256.ormlite.field.DatabaseField;

public class MyMessage implements Serializable {
	@DatabaseField(id = true)
	public String msgId;
	@DatabaseField
	public String userId;
	@DatabaseField
	public String userName;
	@DatabaseField
	public String shopId;
	@DatabaseField
	public String shopName;
	@DatabaseField
	public String shopLogo;
	@DatabaseField
	public String itemId;
	@DatabaseField
	public String itemName;
	@DatabaseField
	public String scene;
	@DatabaseField
	public String money;
	@DatabaseField
	public String pubVoucherTime;
	@DatabaseField
	public long time;
	@DatabaseField
	public String userLogo;
	@DatabaseField
	public String desc;
	@DatabaseField
	public int msgType;
	@DatabaseField
	public int replyType;
	@DatabaseField
	public int deleted;
	@DatabaseField
	public String commentId;
	@DatabaseField
	public String commentUserId;
	@DatabaseField
	public String commentUserName;
	@DatabaseField
	public String commentUserLogo;
	@DatabaseField
	public String commentContent;
    @DatabaseField
    public String commentedId;
    @DatabaseField
    public int msgState;
    
    /**
     * OrmLite creates rows through this no-argument constructor before filling in the columns.
     */
    public MyMessage() {
    	
    }
    
    public MyMessage(O2OCommentVoucherSyncData item) {
    	if (item == null) {
    		return;
    	}
    	
    	// The id reuses item.time, the same string that is later parsed into the numeric time
    	// field.
    	msgId = item.time;

		UserInfo userInfo = AlipayUtils.getUserInfo();
		if (userInfo == null) {
			//未登录
			return ;
		}
		userId = userInfo.getUserId();
		userName = userInfo.getUserName();
		userLogo = userInfo.getUserAvatar();
				
		// A key that matches none of these branches leaves msgType at its default of 0.
		if ("COMMENT-QUAN".equals(item.key)) {
			msgType = 3;
		} else if ("COMMENT-REWARD".equals(item.key)) {
			msgType = 6;
		} else if ("KB-COMMENT-GOOD".equals(item.key)) {
			msgType = 4;
		} else if ("KB-COMMENT-STAR".equals(item.key)) {
			msgType = 5;
		} else if ("KB-COMMENT-REPLY".equals(item.key)) {
			msgType = 7;
		}
		shopId = item.shopId;
    	shopName = item.shopName;
    	shopLogo = item.shopLogo;
    	itemId = item.itemId;
    	itemName = item.itemName;
    	pubVoucherTime = item.pubVoucherTime;
		desc = item.desc ;
    	// item.time must be a decimal number string such as "1500000000000". Otherwise
    	// Long.valueOf throws a NumberFormatException out of the constructor.
    	time = Long.valueOf(item.time);

        // These values mark the message as not deleted, as a shop reply and in the initial state.
        deleted = 0;
        replyType = 0;
        msgState = 0;
        commentId = item.commentId;
        commentContent = item.commentContent;
        commentUserId = item.commentUserId;
        commentUserLogo = item.commentUserLogo;
        commentUserName = item.commentUserName;
    }
    
    /**
     * Each source field is copied only when it is non-null, so any missing value keeps the field's
     * Java default.
     */
    public MyMessage(MyKBSyncData kbSyncData) {
    	if (kbSyncData == null) {
    		return;
    	}
    	
    	if (kbSyncData.oid != null) {
    		msgId = kbSyncData.oid;
    	}    	

		UserInfo userInfo = AlipayUtils.getUserInfo();
		if (userInfo == null) {
			//未登录
			return ;
		}		
		userId = userInfo.getUserId();
		userName = userInfo.getUserName();
		userLogo = userInfo.getUserAvatar();
		
    	if (kbSyncData.ext != null) {
    		if (kbSyncData.ext.sid != null) {
        		shopId = kbSyncData.ext.sid;
        	}    	
        	if (kbSyncData.ext.sn != null) {
        		shopName = kbSyncData.ext.sn;
        	}    	
        	if (kbSyncData.ext.sl != null) {
        		shopLogo = kbSyncData.ext.sl;
        	}
        	if (kbSyncData.ext.un != null) {
        		commentUserName = kbSyncData.ext.un;
        	}  
        	if (kbSyncData.ext.ul != null) {
        		commentUserLogo = kbSyncData.ext.ul;
        	}
        }
    	if (kbSyncData.cid != null) {
    		commentUserId = kbSyncData.cid;
    	}
    	if (kbSyncData.rc != null) {
    		commentContent = kbSyncData.rc;
    	}

    	// Praise and reward point commentedId at the comment id cid, while a reply points it at
    	// prid. An unknown tp leaves msgType at 0, the same value as PRAISE.
    	if (kbSyncData.tp != null) {
    		if (kbSyncData.tp.equals("PRAISE")) {
    			msgType= 0;
    			commentedId = kbSyncData.cid;
        	} else if (kbSyncData.tp.equals("REWARD")) {
        		msgType = 1;
        		commentedId = kbSyncData.cid;
        	} else if (kbSyncData.tp.equals("REPLY")) {
        		msgType = 2;
        		commentedId = kbSyncData.prid;
        	}
    	}
    	if (kbSyncData.cid != null) {
    		commentId = kbSyncData.cid;
    	}
    	
    	// Maps "SHOP" to replyType 0 and "PERSON" to replyType 1. Any other value keeps 0.
    	if (kbSyncData.ext != null && kbSyncData.ext.rtp != null) {
    		if (kbSyncData.ext.rtp.equals("SHOP")) {
    			replyType = 0;
    		} else if (kbSyncData.ext.rtp.equals("PERSON")) {
    			replyType = 1;
    		}    		
    	}
    	if (kbSyncData.sce != null) {
			scene = kbSyncData.sce;
		}
		if (kbSyncData.mo != null) {
			money = kbSyncData.mo;
		}
    	if (kbSyncData.ts != null) {
    		// A non-numeric ts throws a NumberFormatException out of the constructor.
    		time = Long.parseLong(kbSyncData.ts);
    	}
    	// Maps "A" to deleted 0 and "D" to deleted 1. Any other op keeps the default of 0.
    	if (kbSyncData.op != null) {
    		if (kbSyncData.op.equals("A")) {
    			deleted = 0;
    		} else if (kbSyncData.op.equals("D")) {
    			deleted = 1;
    		}    		
    	}    	
    }
    
}
