/*
 * Models one chat message as an ORMLite-mapped, serializable row whose primary key is the
 * client-side message id clientMsgId. Two constructors build it, one from a sync-channel model and
 * one from an RPC ChatMessage. Each sets the direction from the caller's own uid, copies ids,
 * template and time fields, then derives the summary bizMemo from templateCode, and for code 8003
 * it rewrites uid tags through UidTagHandler. Extension values live in one JSON string that
 * addExtendData writes and queryExtendValue reads, equality and hashing follow clientMsgId, and
 * replaceWithRevertMsg rewrites a message in place into an 8003 text notice.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.chat.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.bizdata.tag.UidTagHandler;
import com.alipay.mobilechat.biz.outservice.rpc.pb.ChatMessage;

import java.io.Serializable;
import com.j256.ormlite.field.DatabaseField;

public class ChatMsgObj implements Serializable {
    /**
     * Download states are 0 for success, 1 for in progress and 2 for failed, and the upload
     * constants reuse the same three values, so a stored int alone does not tell which set it came
     * from.
     */
    public static final int MESSAGE_DOWNLOADING     = 1;
    public static final int MESSAGE_DOWNLOAD_FAILED = 2;
    public static final int MESSAGE_DOWNLOAD_SUCCESS = 0;
    public static final int MESSAGE_UPLOADING     = 1;
    public static final int MESSAGE_UPLOAD_FAILED = 2;
    public static final int MESSAGE_UPLOAD_SUCCESS = 0;
    public static final long serialVersionUID = -1412009416204761003L;
    @DatabaseField
    public String appId;
    @DatabaseField
    public String atMe;
    @DatabaseField
    public String bizIcon;
    @DatabaseField
    public String bizMemo;
    @DatabaseField
    public String bizRemind;
    @DatabaseField
    public String bizType;
    /**
     * 客户端生成的消息id。
     */
    @DatabaseField(id = true)
    public String clientMsgId;
    /**
     *  有一些业务需要扩充一些数据，json字段在这个字段
     */
    @DatabaseField
    public String extendData;
    /**
     * 消息的索引。
     */
    @DatabaseField
    public String msgIndex;
    /**
     * 消息的操作类型，如update/onlyUpdate/onlyCreate。
     */
    @DatabaseField
    public String msgOptType;
    /**
     * 创建时间。
     */
    @DatabaseField
    public long createTime;
    /**
     * 彩蛋。
     */
    @DatabaseField
    public String egg;
    /**
     * 错误码。
     */
    @DatabaseField
    public int errorCode;
    @DatabaseField
    public String errorMemo;
    @DatabaseField
    public int action;
    @DatabaseField
    public int loadingState;
    @DatabaseField
    public int scene;
    @DatabaseField
    public int sendingState;
    /**
     * 链接，用于跳转。
     */
    @DatabaseField
    public String link;
    /**
     * 消息本地唯一id。
     */
    @DatabaseField
    public long localId;
    /**
     *  消息发送端标识。
     */
    @DatabaseField
    public String mSenderUserId;
    @DatabaseField
    public String mediaState;
    /**
     * 消息服务端唯一id。
     */
    @DatabaseField
    public long msgId;
    /**
     * 是否是近期的数据。
     */
    @DatabaseField
    public boolean recent;
    
    /**
     * 彩蛋是否读过。
     */
    @DatabaseField
    public boolean isEggRead;
    
    @DatabaseField
    public boolean isResourceUploaded;
    /**
     * 是否算作未读消息。
     */
    @DatabaseField
    public boolean countAsUnread;

	/**
	 * templateCode selects how the constructors fill bizMemo, and templateData holds the JSON
	 * whose "m" key they read and, for 8003, rewrite.
	 */
	@DatabaseField
	public String templateCode;
    @DatabaseField
    public String templateData;

    /**
     * direction, 0:“something-people”，发送方向为别人；1：“people-something”，”发送方向为自己
     */
    @DatabaseField
    public int side;



    /**
     * Every constructor starts mediaState with the expression, audio and game states all at 0.
     */
    public ChatMsgObj() {
        this.mediaState = "{\"expressionState\":0,\"audioState\":0,\"gameState\":0}";
    }
    
    /**
     * @param fromUid
     * @param syncChatMsgModel
     */
    public ChatMsgObj(String fromUid, SyncChatMsgModel syncChatMsgModel) {
    	this.mediaState = "{\"expressionState\":0,\"audioState\":0,\"gameState\":0}";
        // fromUid must be non-null because fromUid.equals is called on it; side becomes 1 when it
        // matches the sender uid and 0 otherwise.
        this.side       = fromUid.equals(syncChatMsgModel.fromUId) ? 1 : 0;
        this.msgId      = syncChatMsgModel.msgId;
        // Only this constructor copies a local id, taken from incrementalId.
        this.localId    = syncChatMsgModel.incrementalId;
        this.clientMsgId= syncChatMsgModel.clientMsgId;
        this.templateCode = syncChatMsgModel.templateCode;
        this.templateData = syncChatMsgModel.templateData;
        this.bizType    = syncChatMsgModel.bizType;
        this.egg        = syncChatMsgModel.egg;
        this.link       = syncChatMsgModel.link;
        // Uses createTime when it is present and falls back to createTimeMills when it is null.
        this.createTime = syncChatMsgModel.createTime == null ? syncChatMsgModel.createTimeMills
                : syncChatMsgModel.createTime.getTime();
        this.action = syncChatMsgModel.action;
        // recent and countAsUnread are true unless the source value is exactly "1", so a null
        // source also gives true.
        this.recent = !"1".equals(syncChatMsgModel.recent);
        this.countAsUnread = !"1".equals(syncChatMsgModel.read);
        // Messages sent from the caller's own uid never count as unread, whatever the read flag
        // says.
        if(this.side ==1){
        	this.countAsUnread = false;
        }
        this.bizMemo = syncChatMsgModel.bizMemo;
        // Code 11 takes the "m" key of templateData when present; 12/712, 14, 19/25 and 20 get
        // fixed placeholders; 13 gets one only when the memo is empty; any other code except 8003
        // reads "m" only when no memo came in. For example, code 11 with templateData {"m":"hi"}
        // yields bizMemo "hi" whatever memo arrived.
        if("11".equals(this.templateCode))
        {
            // This parse is not inside a try, so malformed templateData throws out of the
            // constructor here and in the fallback branch below.
            JSONObject jsonObject = JSON.parseObject(this.templateData);
            if(jsonObject != null && jsonObject.getString("m") != null) {
                this.bizMemo = jsonObject.getString("m");
            }
        }
        else if("12".equals(this.templateCode) || "712".equals(this.templateCode))
        {
            this.bizMemo = "[语音]";
        }
        else if("13".equals(this.templateCode))
        {
            if (TextUtils.isEmpty(this.bizMemo)) {
                this.bizMemo = "[动画表情]";
            }
        }
        else if("14".equals(this.templateCode))
        {
        	this.bizMemo = "[图片]";
        }
        else if("19".equals(this.templateCode) || "25".equals(this.templateCode)){
        	this.bizMemo = "[小视频]";
        }
        else if("20".equals(this.templateCode)){
        	this.bizMemo = "[视频]";
        }
        else if("8003".equals(this.templateCode)){
        	
        	// The "m" text is passed through UidTagHandler.parseUidMessage and written back into
        	// templateData, so the stored JSON holds the converted text; any exception is logged
        	// and the remaining assignments after the branch still run.
        	try {
        		JSONObject jsonObject = JSON.parseObject(this.templateData);
                if(jsonObject != null && jsonObject.getString("m") != null) {
                	String msg =jsonObject.getString("m");
                	String recevierUid = null;
        			// Only group messages pass the receiving uid toUId, and for other messages it
        			// stays null.
        			if(this instanceof GroupChatMsgObj){
        				recevierUid = syncChatMsgModel.toUId;
                    }
    				msg = UidTagHandler.parseUidMessage(msg, recevierUid);
    				
    				jsonObject.put("m", msg);
    				this.templateData = jsonObject.toJSONString();
    				
    				// An empty incoming memo is replaced by the converted text, while a non-empty
    				// one is converted on its own.
    				if(TextUtils.isEmpty(this.bizMemo)){
    					this.bizMemo = msg ;
    				}else{
    					this.bizMemo =UidTagHandler.parseUidMessage(this.bizMemo, recevierUid);
    				}
                }
			} catch (Exception e) {
				SocialLogger.error("cm", e);
			}
        } else {
            // bizMemo here is the field, which already holds the memo copied from the source.
            if (bizMemo == null) {
                JSONObject jsonObject = JSON.parseObject(this.templateData);
				if (jsonObject != null && jsonObject.getString("m") != null) {
					this.bizMemo = jsonObject.getString("m");
				}
            }
        }
        this.atMe = syncChatMsgModel.hintMemo;
        this.bizRemind = syncChatMsgModel.bizRemind;
        this.msgIndex  = syncChatMsgModel.msgIndex;
        // Puts ignoreId into extendData, so after this constructor extendData is always a JSON
        // object string, for example {"ignoreId":"abc"}.
        this.addExtendData("ignoreId", syncChatMsgModel.ignoreId );
        // msgOptType is what isOnlyCreate, isOnlyUpdate and keepTime test.
        this.msgOptType = syncChatMsgModel.msgOptType;
    }
    
    /**
     * @param fromUid
     * @param item
     */
    public ChatMsgObj(String fromUid, ChatMessage item) {
    	this.mediaState = "{\"expressionState\":0,\"audioState\":0,\"gameState\":0}";
        // Follows the same direction and unread rules as the sync constructor, but this one leaves
        // localId, msgIndex, msgOptType and extendData unset.
        this.side       = fromUid.equals(item.fromUId) ? 1 : 0;
        this.msgId      = item.msgId;
        this.clientMsgId= item.clientMsgId;
        this.templateCode = item.templateCode;
        this.templateData = item.templateData;
        this.bizType    = item.bizType;
        this.egg        = item.egg;
        this.link       = item.link;
        // A null createTime or action keeps the field default of 0.
        this.createTime = item.createTime == null ? this.createTime : item.createTime;
        this.action = item.action == null ? this.action : item.action;
        this.recent = !"1".equals(item.recent);
        this.countAsUnread = !"1".equals(item.read);
        if(this.side ==1){
        	this.countAsUnread = false;
        }
        this.bizMemo = item.bizMemo;
        if("11".equals(this.templateCode))
        {
            JSONObject jsonObject = JSON.parseObject(this.templateData);
            if(jsonObject != null && jsonObject.getString("m") != null) {
                this.bizMemo = jsonObject.getString("m");
            }
        }
        else if("12".equals(this.templateCode) || "712".equals(this.templateCode))
        {
            this.bizMemo = "[语音]";
        }
        else if("13".equals(this.templateCode))
        {
            if (TextUtils.isEmpty(this.bizMemo)) {
                this.bizMemo = "[动画表情]";
            }
        }
        else if("14".equals(this.templateCode))
        {
        	this.bizMemo = "[图片]";
        }
        else if("19".equals(this.templateCode) || "25".equals(this.templateCode)){
        	this.bizMemo = "[小视频]";
        }
        else if("20".equals(this.templateCode)){
        	this.bizMemo = "[视频]";
        }
        else if("8003".equals(this.templateCode)){
        	
        	try {
        		JSONObject jsonObject = JSON.parseObject(this.templateData);
                if(jsonObject != null && jsonObject.getString("m") != null) {
                	String msg =jsonObject.getString("m");
                	String recevierUid = null;
        			if(this instanceof GroupChatMsgObj){
        				recevierUid = item.toUId;
                    }
    				msg = UidTagHandler.parseUidMessage(msg, recevierUid);
    				
    				jsonObject.put("m", msg);
    				this.templateData = jsonObject.toJSONString();
    				// Unlike the sync constructor, only a null memo is replaced by the converted
    				// text, and an empty one is passed through parseUidMessage.
    				if(this.bizMemo == null){
    					this.bizMemo = msg ;
    				}else{
    					this.bizMemo =UidTagHandler.parseUidMessage(this.bizMemo, recevierUid);
    				}
                }
			} catch (Exception e) {
				SocialLogger.error("cm", e);
			}
        }else{
        	if (bizMemo == null) {
				JSONObject jsonObject = JSON.parseObject(this.templateData);
				if (jsonObject != null && jsonObject.getString("m") != null) {
					this.bizMemo = jsonObject.getString("m");
				}
			}
        }
        this.atMe = item.hintMemo;
        this.bizRemind = item.bizRemind;
    }

    /**
     * 添加新的扩展字段
     * @param key
     * @param value
     */
    public void addExtendData(String key, String value){
        // Parses the current JSON, or starts an empty object when the parse yields null, then
        // rewrites the whole string; an existing key is overwritten.
        JSONObject jo = JSONObject.parseObject(extendData);
        if(jo == null){
            jo = new JSONObject();
        }
        jo.put(key, value);
        extendData = jo.toJSONString();
    }

    @Override
    public boolean equals(Object objItem) {
        // Two messages are equal when both carry the same non-null clientMsgId. If either id is
        // null, it falls back to super.equals, which is Object identity and was already checked
        // above, so the result is false.
        if (this == objItem) {
            return true;
        }
        if (objItem == null) {
            return false;
        }
        if (objItem instanceof ChatMsgObj && this.clientMsgId != null && ((ChatMsgObj)objItem).clientMsgId != null) {
            return this.clientMsgId.equals(((ChatMsgObj) objItem).clientMsgId);
        }
        return super.equals(objItem);
    }

    @Override
    public int hashCode() {
        // The hash is the id's hash plus 31, or 31 when clientMsgId is null, which keeps it
        // consistent with equality on the id.
        return (clientMsgId == null ? 0 : clientMsgId.hashCode()) + 31;
    }
    
    //是否只创建
    public boolean isOnlyCreate(){
    	return "onlyCreate".equals(msgOptType);
    }
    //是否只更新
    public boolean isOnlyUpdate(){
    	return "onlyUpdate".equals(msgOptType);
    }

    //是否保持时间
    public boolean keepTime(){
        // Gives true for update and onlyUpdate, and false for onlyCreate, null or any other value.
        if("update".equals(msgOptType) || "onlyUpdate".equals(msgOptType)){
            return true;
        }
        return false;
    }

    /**
     * 获取扩展字段
     * @param key
     * @return
     */
    public String queryExtendValue(String key){
        // Returns "" when extendData parses to null, but null when the JSON exists without the
        // key, so callers see two different empty results.
        JSONObject jo = JSONObject.parseObject(extendData);
        if(jo == null){
            return "";
        }else{
            return jo.getString(key);
        }
    }

    /*
     * 
     * 比如是一个撤回的消息
     * 修改消息数据为撤回后的数据
     */
    public void replaceWithRevertMsg(String memo) {
    	
    	// Turns the message into an 8003 notice whose templateData is {"m": memo} and whose
    	// summary is the memo itself. Unlike the constructors, no uid-tag conversion is applied,
    	// bizRemind is cleared and recent is forced true.
    	this.templateCode = "8003";
    	JSONObject jo = new JSONObject();
    	jo.put("m", memo);
    	this.templateData = jo.toJSONString();
    	this.bizMemo = memo;
    	this.bizRemind = "";
    	this.bizType = "CHAT";
    	this.recent = true;
    	
    }
    
}
