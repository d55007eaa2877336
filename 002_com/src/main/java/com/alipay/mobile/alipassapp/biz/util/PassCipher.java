/*
 * The public methods named decrypt*Info find operations whose format marks an offline code and
 * replace each message with an encrypted string, changing the result objects in place. JSON held
 * as strings is parsed, changed and written back. Encryption and decrypt both use the Security
 * Guard dynamic data component from the application context. A failure is logged and leaves the
 * input string as it was, or yields null for a single message.
 */
package com.alipay.mobile.alipassapp.biz.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.dynamicdataencrypt.IDynamicDataEncryptComponent;
import com.alipay.kabaoprod.biz.mwallet.pass.model.Operation;
import com.alipay.kabaoprod.biz.mwallet.pass.model.VoucherInfoNew;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.MarketPassInfoResult;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.logging.TagLogger;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * 门票加解密
 *
 */
public class PassCipher {

	private static TagLogger logger = TagLogger.forClass(PassCipher.class);
	
	/**
	 * 加密门票信息中的离线码
	 * 
	 */
	public static void decryptPassInfo(PassInfoResult result) {

		if (result != null) {
			
			// voucherInfoNew is passed on without a check because encryptVoucherInfoJson returns
			// empty or unmatched input unchanged.
			if (result.passInfo != null && !TextUtils.isEmpty(result.passInfo.operations)) {
				result.passInfo.operations = encryptOperationsJson(result.passInfo.operations);
			}

			result.voucherInfoNew = encryptVoucherInfoJson(result.voucherInfoNew);
		}
	}
	
	/**
	 * 加密营销券信息中的离线码
	 */
	public static void decryptMarketPassInfo(MarketPassInfoResult result) {
		
		// operations中的离线码加密
		if (result != null && !TextUtils.isEmpty(result.operations)) {
			// A text check for the offline-code format before any parsing; encryptOperationsJson
			// repeats it.
			if (result.operations.contains("offlinersaqrcode")) {
				result.operations = encryptOperationsJson(result.operations);
			}
		}
		// voucherInfoNew中的operations加密
		if (result != null && !TextUtils.isEmpty(result.voucherInfoNew)) {
			result.voucherInfoNew = encryptVoucherInfoJson(result.voucherInfoNew);
		}
	}
	
	/**
	 * 加密会员卡详情中的离线码
	 * 
	 */
	public static void decryptCardInfo(CardInfoResult result) {

		if (result != null) {
			
			// No emptiness check is needed here, since encryptOperationsJson returns null or empty
			// input as given.
			result.operations = encryptOperationsJson(result.operations);
			
			if (result.cardInfoV2 != null && result.cardInfoV2.expandableView != null 
					&& !TextUtils.isEmpty(result.cardInfoV2.expandableView.operations)) {
				result.cardInfoV2.expandableView.operations = encryptOperationsJson(result.cardInfoV2.expandableView.operations);
			}
		}
	}
	
	/**
	 * 加密voucherInfo中的离线码
	 */
	public static void decryptVoucherInfo(VoucherInfoNew vin) {
		
		if (vin != null 
				&& vin.operationList != null && !vin.operationList.isEmpty()) {
			
			for (Object item : vin.operationList) {
				Operation operation = (Operation) item;
				// Format is compared ignoring case, and each list item is cast to Operation.
				if ("offlinersaqrcode".equalsIgnoreCase(operation.format) && !TextUtils.isEmpty(operation.message)) {
					// Replaced in place; if encryption fails, the message becomes null.
					operation.message = encrypt(operation.message);
				}
			}
		}
	}

	// 解密
	public static String decrypt(String seedToken) {
		String decryptText = null;
		try {
			// Empty input, a missing manager or component, or an exception all leave the result
			// null.
			if (!TextUtils.isEmpty(seedToken)) {
				SecurityGuardManager smgr = SecurityGuardManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext());
				if (smgr != null) {
					IDynamicDataEncryptComponent dynamicDataComp = smgr.getDynamicDataEncryptComp();
					if (dynamicDataComp != null) {
						 decryptText = dynamicDataComp.dynamicDecryptDDp(seedToken);
					}
				}
			}
		} catch (Exception e) {
			logger.error("Decrypt exception:" + e.getMessage());
		}
		logger.debug("Decrypt from " + seedToken + (decryptText != null ? " succeeded" : " failed"));
		return decryptText;
	}
	
	// 加密
	private static String encrypt(String message) {
		String encryptText = null;
		try {
			// The message is parsed as JSON only to read its interval; input that is not JSON
			// throws here and ends with a null result.
			long interval = JSONObject.parseObject(message).getLongValue("interval");
			String value = null;
			SecurityGuardManager smgr;
			IDynamicDataEncryptComponent dynamicDataComp;
			if (!TextUtils.isEmpty(message) && (smgr = SecurityGuardManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())) != null && (dynamicDataComp = smgr.getDynamicDataEncryptComp()) != null) {
					value = dynamicDataComp.dynamicEncryptDDp(message);
			}
			if (!TextUtils.isEmpty(value)) {
				// The interval stays in the clear ahead of the cipher text, so interval 30 and
				// cipher text abc give 30#abc. An empty cipher text leaves the result null.
				encryptText = interval + "#" + value;
			}
		} catch (Exception e) {
			logger.error("Encrypt exception:" + e.getMessage());
		}
		logger.debug("Encrypt to " + encryptText);
		return encryptText;
	}
	
	/**
	 * 加密voucherInfo Json
	 * 
	 * @param voucherInfoJson
	 */
	private static String encryptVoucherInfoJson(String voucherInfoJson) {
		
		// voucherInfoNew中的operations加密
		if (!TextUtils.isEmpty(voucherInfoJson) && voucherInfoJson.contains("offlinersaqrcode")) {
			
			try {
				
				// Parses the JSON, encrypts matching messages and serializes it again; on any
				// exception the original string is returned.
				VoucherInfoNew voucherInfo = JSONObject.parseObject(voucherInfoJson, VoucherInfoNew.class);
				decryptVoucherInfo(voucherInfo);
				voucherInfoJson = JSONObject.toJSONString(voucherInfo);
				
			} catch (Exception e) {
				logger.warn("encryptVoucherInfoNewStr Exception :" + e.getMessage());
			}
		}
		return voucherInfoJson;
	}
	
	/**
	 * 加密Operation数组Json
	 */
	private static String encryptOperationsJson(String operations) {
		
		// Operations中的双离线码种子加密
		if (!TextUtils.isEmpty(operations) && operations.contains("offlinersaqrcode")) {
			try {
				JSONArray operationArray = JSON.parseArray(operations);
				JSONObject offlineOperationObj = null;
				// Only the first operation that AlipassInfo.isDoubleOfflineCode accepts is
				// processed; later ones are left as they are.
				for (int i = 0; i < operationArray.size(); i++) {
					JSONObject operation = (JSONObject) operationArray.get(i);
					if (AlipassInfo.isDoubleOfflineCode(operation.getString("format"))) {
						offlineOperationObj = operation;
						break;
					}
				}
				
				if (offlineOperationObj != null) {
					// 只处理双离线码
					JSONObject messageObj = offlineOperationObj.getJSONObject("message");
					// A null message object leaves the operation alone; otherwise the object is
					// replaced by the encrypted string, or by null if encryption fails.
					if (messageObj != null) {
						offlineOperationObj.put("message", encrypt(messageObj.toString()));
						// The array is serialized only after a message was replaced, so in any
						// other case the original string comes back unchanged.
						operations = operationArray.toJSONString();
						logger.debug("doEncryptOperationStr# Done seed encrypt.");
					}
				}
			} catch (Exception e) {
				logger.error("doEncryptOperationStr# Exception:" + e.getMessage());
			}
		}
		return operations;
	}
}
