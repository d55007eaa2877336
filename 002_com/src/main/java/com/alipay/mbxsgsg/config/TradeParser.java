/*
 * Handles trade messages: buildTradeInfo turns a MessageRecord into a TradeInfo, SEND inserts it
 * through TradeDao, and after each handled operation onMsgStored mirrors the TradeInfo into the
 * service table as one ServiceInfo per template code and user. handleMessage branches on the
 * record's operate field, while the TradeInfo's own operate, checked by isValid, is copied from
 * commandType. Recall requests follow the same NEAREST and ALL rules as the service parser.
 */
package com.alipay.mbxsgsg.config;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.messageboxstatic.api.model.MsgRecallModel;
import com.alipay.android.phone.messageboxstatic.biz.dao.ServiceDao;
import com.alipay.android.phone.messageboxstatic.biz.dao.TradeDao;
import com.alipay.android.phone.messageboxstatic.biz.db.ServiceInfo;
import com.alipay.android.phone.messageboxstatic.biz.db.TradeInfo;
import com.alipay.android.phone.messageboxstatic.biz.sync.HideNumCodeBuffer;
import com.alipay.android.phone.messageboxstatic.biz.sync.MessageRecord;
import com.alipay.mbxsgsg.util.CurrentUserHolder;
import com.alipay.mbxsgsg.core.TemplateCache;
import com.alipay.mbxsgsg.crypto.TradeInfoConverter;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;

import java.sql.SQLException;

public final class TradeParser extends MessageParser {
	@Override
	protected final Object buildRecord(MessageRecord recond, String userid,
			boolean b, String msgstate) {
		return buildTradeInfo(recond, userid, b, msgstate);
	}

	@Override
	protected final String getOperate(MessageRecord recond) {
		// handleMessage branches on this field, while isValid checks the commandType copied into
		// the TradeInfo; the two can differ.
		return recond.operate;
	}

	@Override
	public final void recallMsg(MsgRecallModel Msgrecallmodel) {
		LogCatUtil.debug("MessageParser", new StringBuilder(
				"recallMsg: recall message, recallModel =").append(
				Msgrecallmodel).toString());
		try {
			// lets the SQLException handler stand even if the DAO call declares no such exception
			if (false) {
				throw (SQLException) null;
			}
			// NEAREST removes only the newest message of the template code; ALL removes them by
			// template code with the recall's gmtCreate for the current user; other types are
			// ignored.
			if (StringUtils.equals(Msgrecallmodel.recallType, "NEAREST")) {
				TradeInfo tradeinfo = deleteLatestByTemplateCode(Msgrecallmodel.templateCode);
				LogCatUtil.debug("MessageParser", new StringBuilder(
						"recallMsg: recall one msg alreadyDeleteMsg=").append(
						tradeinfo).toString());
			} else if (StringUtils.equals(Msgrecallmodel.recallType, "ALL")){
				int i = ServiceDao.getDao().deleteMessagesByTemplateCode(
						Msgrecallmodel.templateCode, Msgrecallmodel.gmtCreate,CurrentUserHolder.getUserId());
				LogCatUtil.debug("MessageParser", (new StringBuilder(
						"recallMsg: recall all templateCode messages. templateCode=")) .append(Msgrecallmodel.templateCode).append(";count=").append(i) .toString());
			}
		} catch (SQLException sqlexception) {
			LogCatUtil.error("MessageParser", sqlexception);
		}
	}

	/**
	 * Finds the current user's newest trade message for the template code and issues a delete by
	 * its msgId and userId. The found record is returned even when no row was deleted; null means
	 * no match or an exception.
	 */
	private static TradeInfo deleteLatestByTemplateCode(String templateCode) {
		LogCatUtil.debug("MessageParser", (new StringBuilder(
				"deleteMsg: templateCode=")).append(templateCode).toString());
		TradeInfo tradeinfo = null;
		try {
			tradeinfo = TradeDao.getDao().queryLatestMsgByTemplateCode(templateCode,CurrentUserHolder.getUserId());
			if (tradeinfo != null) {
				int i = ServiceDao.getDao().deleteByMsgId(tradeinfo.msgId,tradeinfo.userId);
				String s = "MessageParser";
				StringBuilder stringbuilder = (new StringBuilder("deleteMsg: result="));
				String s1;
				if (i > 0)
					s1 = "success";
				else
					s1 = "fail";
				LogCatUtil.debug(s, stringbuilder.append(s1).append(". msg=") .append(tradeinfo).toString());
			}else {
				LogCatUtil.debug("MessageParser",
						new StringBuilder("deleteMsg: not fount msg by templateCode=").append(templateCode).toString());
			}
		} catch (Exception exception) {
			LogCatUtil.error("MessageParser", exception);
			tradeinfo = null;
		}
		return tradeinfo;
	}

	@Override
	protected final void storeNewMsg(Object obj,
			HideNumCodeBuffer hidenumcodebuffer) {
		TradeInfo tradeinfo = (TradeInfo) obj;
		LogCatUtil.info("MessageParser",
				(new StringBuilder(" storeNewMsg msg=")).append(tradeinfo)
						.toString());
		try {
			// Insert failures are only logged; the buffer still receives the converted record.
			TradeDao.getDao().insertMessageInfo(tradeinfo,tradeinfo.userId);
		} catch (Exception exception) {
			LogCatUtil.error("MessageParser", exception);
		}
		hidenumcodebuffer.addDeletedMessage(TradeInfoConverter
				.convertTradeInfo(tradeinfo));
	}

	/**
	 * Runs after every operation handleMessage lets through, including UPDATE and DELETE, which
	 * change nothing in this class, and operations it does not recognise.
	 */
	@Override
	protected final void onMsgStored(Object obj, String userId) {
		ServiceInfo serviceinfo = new ServiceInfo();
		TradeInfo info = (TradeInfo) obj;
		// The id has no msgId, so a user keeps one service row per template code; for example,
		// templateCode "t2" and user "u3" give "t2u3", and a null template code becomes "null".
		serviceinfo.id = (new StringBuilder(String.valueOf(info.templateCode)))
				.append(userId).toString();
		serviceinfo.msgId = info.msgId;
		serviceinfo.operate = info.operate;
		serviceinfo.templateType = info.templateType;
		serviceinfo.templateId = info.templateId;
		serviceinfo.msgType = info.msgType;
		serviceinfo.title = info.title;
		serviceinfo.content = info.content;
		serviceinfo.icon = info.icon;
		serviceinfo.link = info.link;
		serviceinfo.linkName = info.linkName;
		serviceinfo.templateCode = info.templateCode;
		serviceinfo.gmtCreate = info.gmtCreate;
		serviceinfo.gmtValid = info.gmtValid;
		serviceinfo.homePageTitle = info.homePageTitle;
		serviceinfo.statusFlag = info.statusFlag;
		serviceinfo.status = info.status;
		serviceinfo.businessId = info.businessId;
		serviceinfo.expireLink = info.expireLink;
		serviceinfo.templateName = info.templateName;
		serviceinfo.menus = info.menus;
		serviceinfo.extraInfo = info.extraInfo;
		serviceinfo.hiddenSum = info.hiddenSum;
		serviceinfo.msgState = info.msgState;
		serviceinfo.userId = info.userId;
		try {
			// The newest service message of the same template code is deleted before the insert so
			// the mirror replaces it; any failure is logged and not rethrown.
			ServiceInfo serviceinfo1 = ServiceDao.getDao()
					.queryLatestMsgByTemplateCode(info.templateCode,userId);
			if (serviceinfo1 != null)
				ServiceDao.getDao().deleteByMsgId(serviceinfo1.msgId,userId);
			ServiceDao.getDao().insertMessageInfo(serviceinfo,userId);
		} catch (Exception exception) {
			LogCatLog.i("MessageParser", "write trade info into service info fail");
		}
	}

	@Override
	protected final boolean isValid(Object obj) {
		TradeInfo tradeinfo = (TradeInfo) obj;
		boolean flag = false;
		// An empty operate, extraInfo or content gives false.
		if (TextUtils.isEmpty(tradeinfo.operate)) {
			LogCatUtil.info("MessageParser",
					"handleReceiveMessages: operate is empty!");
		}else if (!TextUtils.isEmpty(tradeinfo.extraInfo) && !TextUtils.isEmpty(tradeinfo.content)){
			// A missing template id is replaced with a fixed default before it is registered with
			// the template cache, so records are not rejected for lacking one.
			if (TextUtils.isEmpty(tradeinfo.templateId)) {
				tradeinfo.templateId = "WALLET-BILL@BLPaymentHelper";
			}
			TemplateCache.getInstance().addTemplateId(tradeinfo.templateId);
			if (!TextUtils.isEmpty(tradeinfo.templateId)) {
				// From here only the operation name decides: DELETE in any case, SEND and UPDATE
				// exactly.
				if ("DELETE".equalsIgnoreCase(tradeinfo.operate)
						|| "SEND".equals(tradeinfo.operate)
						|| "UPDATE".equals(tradeinfo.operate)) {
					flag = true;
				}else {
					LogCatUtil.error("MessageParser",
							"handleReceiveMessages: templateId is empty.");
				}
			}
		}
		return flag;
	}

	@Override
	protected final void updateMsg(Object obj,
			HideNumCodeBuffer hidenumcodebuffer) {
		// No database change happens for UPDATE here; handleMessage then calls onMsgStored, which
		// rewrites the service-table copy.
		LogCatUtil.info("MessageParser",
				"handleReceiveMessages: updateMsg");
	}

	@Override
	protected final void deleteMsg(Object obj,
			HideNumCodeBuffer hidenumcodebuffer) {
	}

	private static TradeInfo buildTradeInfo(MessageRecord record,
			String userId, boolean hidden, String msgState) {
		JSONObject json = null;
		String hiddenSum = hidden ? "1" : "0";
		TradeInfo info = new TradeInfo();
		info.id = record.msgId + record.templateCode + userId;
		info.operate = record.commandType;
		info.templateType = record.templateType;
		info.templateId = record.templateId;
		info.msgType = record.msgType;
		info.msgId = record.msgId;
		info.title = record.bizName;
		// The record's extraInfo becomes the content, and below, the record's content becomes the
		// extraInfo.
		info.content = record.extraInfo;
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
		try {
			json = JSONObject.parseObject(info.content);
		} catch (Exception exception) {
			LogCatLog.printStackTraceAndMore(exception);
		}
		// If the content text did not parse to a JSON object, content is cleared, which makes
		// isValid reject the record.
		if (json == null) {
			info.content = null;
		}

		try {
			// With an empty record content, extraInfo is not assigned here; otherwise it is that
			// JSON plus a bizMonitor string of the TradeInfo without extraInfo and content.
			if (!TextUtils.isEmpty(record.content)) {
				json = JSONObject.parseObject(record.content);
				JSONObject monitorJson = (JSONObject) JSONObject.toJSON(info);
				monitorJson.remove("extraInfo");
				monitorJson.remove("content");
				json.put("bizMonitor", JSONObject.toJSONString(monitorJson));
				info.extraInfo = JSONObject.toJSONString(json);
			}
		} catch (Exception exception) {
			// A parse or serialisation error is logged and the TradeInfo is returned as built so
			// far.
			LogCatUtil.error("MessageParser", exception);
		}
		return info;
	}
}
