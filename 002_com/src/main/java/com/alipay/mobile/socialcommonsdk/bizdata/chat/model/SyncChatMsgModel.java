/*
 * Holds one chat message received through sync, stored as an ORMLite row keyed by clientMsgId. The
 * payload constructor copies the wire fields of a MessagePayloadModel and normalises a few on the
 * way: a null action becomes 0, resources become bytes, and a non-empty min_version is also folded
 * into templateData. isValid checks that both ends of the message are present.
 * replaceWithRevertMsg rewrites the content fields in place, and toString builds a log line.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.chat.model;

import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.api.util.AddToTemplateData;
import com.alipay.mobilechat.core.model.message.MessagePayloadModel;

import java.util.Date;
import com.j256.ormlite.field.DatabaseField;

/**
 * 
 * @类描述： 同步下来的聊天消息对象
 */

public class SyncChatMsgModel {

    /** 增量id */
    @DatabaseField
    public long incrementalId;

    /** 发送方uid */
    @DatabaseField
    public String fromUId;

    /** 消息发送者loginId */
    @DatabaseField
    public String fromLoginId;

    /** 消息接收者Uid. 可能是个人,也可能是* 群uid */
    @DatabaseField
    public String toUId;

    /** 消息接收者LoginId. 可能是个人,也可能是* 群logid */
    @DatabaseField
    public String toLoginId;

    /** 接收方到类型 supportedValue: ACCOUNT(默认)，GROUP */
    @DatabaseField
    public String toType;

    /** 消息号id */
    @DatabaseField
    public long msgId;

    /** 客户端生成的消息id */
    @DatabaseField(id = true)
    public String clientMsgId;

    /** 模板code */
    @DatabaseField
    public String templateCode;

    /** 模板数据 */
    @DatabaseField
    public String templateData;

    /** 生活圈消息提示 */
    @DatabaseField
    public String hintMemo;

    /** 保留字段 */
    @DatabaseField
    public String bizMemo;

    /** 业务类型(业务方提供唯一定义标识) */
    @DatabaseField
    public String bizType;

    /**
     * 透传的字段
     */
    @DatabaseField
    public String egg;

    /** 消息对应的链接（用于消息中含有多个不同链接的情况） */
    @DatabaseField
    public String link;

    /**
     * 原始的消息创建时间
     */
    @DatabaseField
    public long createTimeMills;

    /**
     * 原始的消息创建时间
     */
    @DatabaseField
    public Date createTime;

    /** 消息推荐角标 */
    @DatabaseField
    public String recent;

    /** 消息已读数据 */
    @DatabaseField
    public String read;

    /** 动作标识 */
    @DatabaseField
    public int action;

    /** 生活圈待办信息 */
    @DatabaseField
    public String bizRemind;

    /** 消息最低版本 */
    @DatabaseField
    public String min_version;

    /** 消息index */
    @DatabaseField
    public String msgIndex;

    /** 消息操作类型id */
    @DatabaseField
    public String msgOptType;
    
    /** 消息操作相关内容 */
    @DatabaseField
    public String context;

    /** 消息是否忽略 id */
    @DatabaseField
    public String ignoreId;
    
    /** 资源信息 */
    @DatabaseField(dataType = com.j256.ormlite.field.DataType.BYTE_ARRAY)
    public byte[] resources;
    
    /** 预取类型 */
    @DatabaseField
    public int preDownType;
    
    /** 预取id */
    @DatabaseField
    public String preDownId;
    
    /**
     * ORMLite creates rows read from the table through this no-argument constructor and then fills
     * the annotated fields.
     */
    public SyncChatMsgModel() {
	}
    
    public SyncChatMsgModel(long snapshotId, MessagePayloadModel messagePayloadModel) {
        incrementalId = snapshotId;

        fromUId = messagePayloadModel.from_u_id;
        fromLoginId = messagePayloadModel.from_login_id;

        toUId = messagePayloadModel.to_u_id;
        toLoginId = messagePayloadModel.to_login_id;
        toType = messagePayloadModel.to_type;

        msgId = messagePayloadModel.msg_id;
        clientMsgId = messagePayloadModel.client_msg_id; 
        
        templateCode = messagePayloadModel.template_code;
        templateData = messagePayloadModel.template_data;
        hintMemo = messagePayloadModel.hint_memo;

        bizMemo = messagePayloadModel.biz_memo;
        bizType = messagePayloadModel.biz_type;
        egg = messagePayloadModel.egg;
        link = messagePayloadModel.link;

        createTimeMills = messagePayloadModel.create_time;
        // The Date form is left null, and only createTimeMills carries the payload's create_time,
        // so readers of this object must use the millisecond field.
        createTime = null;

        recent = messagePayloadModel.recent;
        read = messagePayloadModel.read;

        // The payload's action is a reference that may be null, and unboxing it straight into the
        // int field would throw, so null maps to 0.
        action = messagePayloadModel.action != null ? messagePayloadModel.action : 0;
        bizRemind = messagePayloadModel.biz_remind;
        msgIndex = messagePayloadModel.msgIndex;

    	/* Rpc返回的资源信息 */
    	if (messagePayloadModel.resources != null) {
            // Copied only when the payload carries resources; otherwise the column stays null.
            resources = messagePayloadModel.resources.toByteArray();
        }

        //消息版本信息
        if(!TextUtils.isEmpty(messagePayloadModel.min_version)){
            // Runs only for a non-null, non-empty min_version. The value is kept in its own column
            // and also passed under the key "min_version" to AddToTemplateData, whose result
            // replaces templateData, so only here does templateData differ from the payload's
            // template_data.
            min_version = messagePayloadModel.min_version;
            templateData = AddToTemplateData.addKey2TemplateData(templateData, "min_version", min_version);
            SocialLogger.info("cm", "SyncChatMsgModel初始化 min_version "+min_version);
        }

        //消息撤回操作类型 + 上下文
        msgOptType = messagePayloadModel.msg_opt_type;
        context = messagePayloadModel.context;
        ignoreId = messagePayloadModel.ignore_app;
    }
    
	/**
	 * 消息基本检测
	 * 
	 * @return
	 */
	public boolean isValid() {
		// TextUtils.isEmpty treats both null and "" as empty, so either case for fromUId or toUId
		// rejects the message; no other field is checked.
		if (TextUtils.isEmpty(fromUId) || TextUtils.isEmpty(toUId)) {
			return false;
		} else {
			return true;
		}
	}
	
	public void replaceWithRevertMsg(String revertStr) {
        // Rewrites this message in place. templateCode and templateData are overwritten, bizMemo
        // repeats the text, and recent and preDownType are reset. For revertStr "abc",
        // templateData becomes {"m":"abc"}. clientMsgId and all other fields are unchanged, so the
        // row keeps its key.
        this.templateCode = "8003";
        this.templateData = "{\"m\":\"" + revertStr + "\"}";
        this.bizMemo = revertStr;
        this.recent = null;
        this.preDownType = 0;
	}

	/**
	 * 负责打印
	 */
	@Override
	public String toString() {
		// Entries are appended with no separator between them, and only the fields listed here
		// appear; toType, min_version, context, ignoreId, resources and the pre-download fields
		// are not printed.
		StringBuilder sb = new StringBuilder();
		sb.append("incrementalId=" + incrementalId);
		sb.append("fromUId=" + fromUId);
		sb.append("fromLoginId=" + fromLoginId);
		sb.append("toUId=" + toUId);
		sb.append("toLoginId=" + toLoginId);
		sb.append("msgId=" + msgId);
		sb.append("clientMsgId=" + clientMsgId);
		sb.append("templateCode=" + templateCode);
		sb.append("templateData=" + templateData);
		sb.append("hintMemo=" + hintMemo);
		sb.append("bizMemo=" + bizMemo);
		sb.append("bizType=" + bizType);
		sb.append("egg=" + egg);
		sb.append("link=" + link);
		sb.append("createTimeMills=" + createTimeMills);
		sb.append("createTime=" + createTime);
		sb.append("recent=" + recent);
		sb.append("read=" + read);
		sb.append("action=" + action);
		sb.append("bizRemind=" + bizRemind);
		sb.append("msgIndex=" + msgIndex);
        sb.append("msgOptType=" + msgOptType);
		return sb.toString();
	}
}
