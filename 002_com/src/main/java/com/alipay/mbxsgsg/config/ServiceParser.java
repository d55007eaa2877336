/*
 * Handles service messages: turns a received MessageRecord into a ServiceInfo, checks it, and
 * inserts, replaces or deletes rows through ServiceDao, reporting each written or displaced record
 * to the HideNumCodeBuffer in converted form. It also carries out recall requests that remove the
 * newest message of a template code, or all of them, for the current user. The operation comes
 * from the record's commandType, which buildServiceInfo also copies into the ServiceInfo that
 * isValid checks.
 */
package com.alipay.mbxsgsg.config;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.messageboxstatic.api.model.MsgRecallModel;
import com.alipay.android.phone.messageboxstatic.biz.dao.ServiceDao;
import com.alipay.android.phone.messageboxstatic.biz.db.ServiceInfo;
import com.alipay.android.phone.messageboxstatic.biz.sync.HideNumCodeBuffer;
import com.alipay.android.phone.messageboxstatic.biz.sync.MessageRecord;
import com.alipay.mbxsgsg.util.CurrentUserHolder;
import com.alipay.mbxsgsg.core.TemplateCache;
import com.alipay.mbxsgsg.crypto.ServiceInfoConverter;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;

import java.sql.SQLException;

public final class ServiceParser extends MessageParser {
	@Override
	protected final Object buildRecord(MessageRecord recond, String userid,
			boolean b, String msgstate) {
		return buildServiceInfo(recond, userid, b, msgstate);
	}

	@Override
	protected final String getOperate(MessageRecord recond) {
		return recond.commandType;
	}

	@Override
	public final void recallMsg(MsgRecallModel msgRecallModel) {
		LogCatUtil.debug("MessageParser", (new StringBuilder("recallMsg: recall message, recallModel =")).append(msgRecallModel).toString());
		try {
			// lets the SQLException handler stand even if the DAO call declares no such exception
			if (false) {
				throw (SQLException) null;
			}
			// Recall type NEAREST drops the newest message of the template code; ALL drops them by
			// template code using the recall's gmtCreate and the current user; any other type does
			// nothing.
			if (StringUtils.equals(msgRecallModel.recallType, "NEAREST")) {
				ServiceInfo serviceinfo = deleteLatestByTemplateCode(msgRecallModel.templateCode);
				LogCatUtil.debug("MessageParser", new StringBuilder("recallMsg: recall one msg alreadyDeleteMsg=") .append(serviceinfo).toString());
			} else if (StringUtils.equals(msgRecallModel.recallType, "ALL")){
				int i = ServiceDao.getDao().deleteMessagesByTemplateCode(
						msgRecallModel.templateCode, msgRecallModel.gmtCreate,CurrentUserHolder.getUserId());
				LogCatUtil.debug("MessageParser", (new StringBuilder(
						"recallMsg: recall all templateCode messages. templateCode=")) .append(msgRecallModel.templateCode).append(";count=").append(i) .toString());
			}
		} catch (SQLException sqlexception) {
			LogCatUtil.error("MessageParser", sqlexception);
		}
	}

	/**
	 * Looks up the current user's newest message for a template code and deletes it by msgId. It
	 * returns that record even when the delete reported zero rows, and null when nothing matched
	 * or any step threw.
	 */
	private static ServiceInfo deleteLatestByTemplateCode(String templateCode) {
		LogCatUtil.debug("MessageParser", new StringBuilder("deleteMsg: templateCode=") .append(templateCode).toString());
		ServiceInfo serviceinfo = null;
		try {
			serviceinfo = ServiceDao.getDao().queryLatestMsgByTemplateCode(templateCode, CurrentUserHolder.getUserId());
			if (serviceinfo != null) {
				int i = ServiceDao.getDao().deleteByMsgId(serviceinfo.msgId,serviceinfo.userId);
				String s = "MessageParser";
				StringBuilder stringbuilder = (new StringBuilder("deleteMsg: result="));
				String s1;
				if (i > 0)
					s1 = "success";
				else
					s1 = "fail";
				LogCatUtil.debug(s, stringbuilder.append(s1).append(". msg=") .append(serviceinfo).toString());
			}else {
				LogCatUtil.debug("MessageParser",
						new StringBuilder("deleteMsg: not fount msg by templateCode=").append(templateCode).toString());
			}
		} catch (Exception exception) {
			LogCatUtil.error("MessageParser", exception);
			serviceinfo = null;
		}
		return serviceinfo;
	}

	@Override
	protected final void storeNewMsg(Object obj, HideNumCodeBuffer hidenumcodebuffer) {
		ServiceInfo serviceinfo = (ServiceInfo)obj;
		LogCatUtil.info("MessageParser", new StringBuilder(" storeNewMsg msg=").append(serviceinfo).toString());
		try {
			// An insert failure is only logged; the record is still handed to the buffer below.
			ServiceDao.getDao().insertMessageInfo(serviceinfo,serviceinfo.userId);
		} catch (Exception exception) {
			LogCatUtil.error("MessageParser", exception);
		}
		hidenumcodebuffer.addDeletedMessage(ServiceInfoConverter.convertServiceInfo(serviceinfo));
	}

	@Override
	protected final boolean isValid(Object obj) {
		ServiceInfo serviceinfo = (ServiceInfo)obj;
		boolean flag;
		if (TextUtils.isEmpty(serviceinfo.operate)
				|| TextUtils.isEmpty(serviceinfo.extraInfo)) {
			flag = false;
		} else {
			// The template id is registered with the cache before its emptiness is checked, so
			// validation has that side effect for every record with operate and extraInfo set.
			TemplateCache.getInstance().addTemplateId(serviceinfo.templateId);
			if (!TextUtils.isEmpty(serviceinfo.templateId)) {
				// DELETE is matched in any case, but SEND and UPDATE only exactly; for example,
				// "send" is rejected.
				if ("DELETE".equalsIgnoreCase(serviceinfo.operate)
						|| "SEND".equals(serviceinfo.operate)
						|| "UPDATE".equals(serviceinfo.operate)) {
					flag = true;
				}else {
					LogCatUtil.error("MessageParser", "handleReceiveMessages: templateId is empty.");
					flag = false;
				}
			}else {
				flag = false;
			}
		}
		return flag;
	}

	@Override
	protected final void updateMsg(Object obj, HideNumCodeBuffer hidenumcodebuffer) {
		ServiceInfo serviceinfo = (ServiceInfo)obj;
		LogCatUtil.info("MessageParser", "handleReceiveMessages: updateMsg");
		try {
			ServiceInfo serviceinfo1 = null;
			// The previous message is found by template code alone, or by template code and
			// business id when one is set, always for the record's own user.
			if (StringUtils.isEmpty(serviceinfo.businessId))
				serviceinfo1 = ServiceDao.getDao()
						.queryLatestMsgByTemplateCode(serviceinfo.templateCode,serviceinfo.userId);
			else
				serviceinfo1 = ServiceDao
						.getDao()
						.queryLatestMsgByTemplateCodeAndBusinessId(
								serviceinfo.templateCode,serviceinfo.businessId, serviceinfo.userId);
			if (serviceinfo1 != null) {
				// Taking over the old row's id makes the insert below carry the same id as the
				// message it replaces; the old version goes to addUpdatedMessage and the new one
				// to addDeletedMessage.
				serviceinfo.id = serviceinfo1.id;
				hidenumcodebuffer.addUpdatedMessage(ServiceInfoConverter.convertServiceInfo(serviceinfo1));
			}else {
				LogCatUtil.debug("MessageParser", "handleReceiveMessages: old message not exist");
			}
			ServiceDao.getDao().insertMessageInfo(serviceinfo,serviceinfo.userId);
			hidenumcodebuffer.addDeletedMessage(ServiceInfoConverter.convertServiceInfo(serviceinfo));
		} catch (Exception exception) {
			LogCatUtil.error("MessageParser", exception);
		}
	}

	@Override
	protected final void deleteMsg(Object obj, HideNumCodeBuffer hidenumcodebuffer) {
		// Only the built record's template code is used: the current user's newest message of that
		// code is removed and, if one was found, reported with addUpdatedMessage.
		ServiceInfo serviceinfo = deleteLatestByTemplateCode(((ServiceInfo)obj).templateCode);
		if (serviceinfo != null)
			hidenumcodebuffer.addUpdatedMessage(ServiceInfoConverter.convertServiceInfo(serviceinfo));
	}

	private static ServiceInfo buildServiceInfo(MessageRecord record,
			String userId, boolean hidden, String msgState) {
		String hiddenSum = hidden ? "1" : "0";
		ServiceInfo info = new ServiceInfo();
		// The row id joins three strings; for example, msgId "m1", templateCode "t2" and userId
		// "u3" give "m1t2u3".
		info.id = record.msgId + record.templateCode + userId;
		info.operate = record.commandType;
		info.templateType = record.templateType;
		info.templateId = record.templateId;
		info.msgType = record.msgType;
		info.msgId = record.msgId;
		info.title = record.bizName;
		info.content = record.content;
		info.icon = record.icon;
		info.link = record.link;
		info.linkName = record.linkName;
		info.templateCode = record.templateCode;
		info.gmtCreate = record.gmtCreate;
		info.gmtValid = record.gmtValid;
		info.homePageTitle = record.homePageTitle;
		info.statusFlag = record.statusFlag;
		info.status = record.status;
		info.businessId = record.businessId;
		info.expireLink = record.expireLink;
		info.templateName = record.templateName;
		info.menus = record.menus;
		info.hiddenSum = hiddenSum;
		info.userId = userId;
		if (!TextUtils.isEmpty(msgState)) {
			info.msgState = msgState;
		}
		JSONObject json = null;
		try {
			// Without extraInfo in the record, info.extraInfo is left as the new ServiceInfo has
			// it.
			if (!TextUtils.isEmpty(record.extraInfo)) {
				json = JSONObject.parseObject(record.extraInfo);
				// Missing content and an empty linkName are filled from the record, and a
				// non-empty templateId in the JSON overrides the record's.
				if (!json.containsKey("content")) {
					json.put("content", info.content);
				}
				if (StringUtils.isNotEmpty(record.linkName)) {
					if (StringUtils.isEmpty(json.getString("linkName"))) {
						json.put("linkName", record.linkName);
					}
				}
				String templateId = json.getString("templateId");
				if (StringUtils.isNotEmpty(templateId)) {
					info.templateId = templateId;
				}
				// bizMonitor is a JSON string of the ServiceInfo as built so far, minus extraInfo
				// and content, so it already holds any templateId taken from the JSON.
				JSONObject monitorJson = (JSONObject) JSONObject.toJSON(info);
				monitorJson.remove("extraInfo");
				monitorJson.remove("content");
				json.put("bizMonitor", JSONObject.toJSONString(monitorJson));
				info.extraInfo = JSONObject.toJSONString(json);
			}
		} catch (Exception exception) {
			// A parse or serialisation error is logged, and the info is returned without extraInfo
			// assigned here.
			LogCatUtil.error("MessageParser", exception);
		}

		return info;
	}
}
