/*
 * Hands out pre-issued dynamic codes from a stored per-channel list instead of deriving them from
 * a seed. initMode saves the batch settings and each channel's sorted code list, encrypted twice
 * (GM with a freshly generated key, and SG). Both copies are stored under keys built from userId,
 * bizType, batchId and channel index. getDynamicOtp gates on checkData, pops the head of the
 * channel's list, writes the shorter list back and queues a background refill. requestChannelCodes
 * posts refill results to the main thread through mainHandler, and cleanAllData wipes both stores
 * when the batch expires or the server rejects it.
 */
package com.alipay.mobile.security.otp.service.mode;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.security.otp.OtpManager;
import com.alipay.mobile.security.otp.service.LogAgentUtil;
import com.alipay.mobile.security.otp.service.OtpShareStoreMode;
import com.alipay.mobile.security.otp.service.SSDataHelper;
import com.alipay.mobile.security.otp.service.utils.EncryptDecryptHelper;
import com.alipay.mobile.security.otp.service.utils.GenerateOtpHelper;
import com.alipay.mobile.security.otp.service.utils.LogUtil;
import com.alipay.mobile.security.otp.service.utils.OtpRpcHelper;
import com.alipay.mobilecodec.service.facepay.model.pb.BatchChannelInfo;
import com.alipay.mobilecodec.service.facepay.model.pb.BatchDynamicCode;
import com.alipay.mobilecodec.service.facepay.model.pb.DynamicCodesResult;
import com.alipay.mobilecodec.service.facepay.model.pb.ModelInfoResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CodeMode_2 extends CodeMode {
    /**
     * Store name for per-user settings (expiry, batch, key, algorithm, flags); the code lists live
     * in the separate "M2_CHANNEL_CODES" store.
     */
    public static final String MODE_2_SETTING_FILE = "MODE_2_SETTING_FILE";
    /**
     * Main-thread handler, created lazily in requestChannelCodes the first time a refill result
     * has to be posted.
     */
    Handler mainHandler;

    /**
     * Valid only when a numeric expiry exists, has not passed on the server clock, and a batch id
     * is stored; an expired or missing expiry also wipes all data as a side effect.
     */
    @Override
    public boolean checkData(String userId, String bizType) {
    	boolean bRet = false;
		String expiryTimeStr = OtpShareStoreMode.getString(context, MODE_2_SETTING_FILE, "EXPIRY_TIME"+userId+bizType);
		// Expiry is epoch milliseconds as written by initMode; the literal text "null" counts as
		// missing. For example, a server time of 1000 against a stored 900 fails the check and
		// triggers cleanAllData.
		if (TextUtils.isEmpty(expiryTimeStr) || (TextUtils.equals("null", expiryTimeStr))
				|| (GenerateOtpHelper.getServerTimeMayOffline() > Long.valueOf(expiryTimeStr))) {
			cleanAllData(userId, bizType);
			LogUtil.info("CodeMode_2", LogUtil.KEY_BIZ_PREFIX+"data expirytime check fail, expiryTime = "+expiryTimeStr);
		} else {
			// Keys are plain concatenations, so userId "u1" and bizType "t" read the entry
			// "BATCHu1t".
			String batchId = OtpShareStoreMode.getString(context, MODE_2_SETTING_FILE, "BATCH"+userId+bizType); 
			if (TextUtils.isEmpty(batchId)) {
				LogUtil.info("CodeMode_2", LogUtil.KEY_BIZ_PREFIX+"batchId or encryptKey check fail, batchId = "+batchId);
	    	} else {
				bRet = true;
	    	}
		}
    	return bRet;
    
	}
    
    /**
     * Returns null when no key is stored, otherwise the SG-decrypted key that initMode generated
     * for GM encryption.
     */
    private String loadKey(String userId, String bizType) {
    	String key = "";
    	String encSg = OtpShareStoreMode.getString(context, MODE_2_SETTING_FILE, "KEY"+userId+bizType);
    	if (TextUtils.isEmpty(encSg)) {
    		key = null;
    	} else {
    		key = EncryptDecryptHelper.decryptBySG(encSg);
    	}
    	return key;
    }
    
    /**
     * The GM copy and its key are read only when the stored algorithm selects the GM store. The SG
     * copy is always read, and decryptByGMSG receives both to produce the JSON list.
     */
    final List loadChannelCodes(String userId, String bizType, String batchId, String channelIndex) {
    	List channelCodeList;
    	String gmCodeListStr= null;
    	String key = null;
    	boolean bUseGm = useGMStore(OtpShareStoreMode.getString(context, MODE_2_SETTING_FILE, "ALGORITHM"+userId+bizType));
    	if (bUseGm) {
    		key = loadKey(userId, bizType);
    		gmCodeListStr = OtpShareStoreMode.getString(context, "M2_CHANNEL_CODES", ("CODE_LIST_GM"+userId+bizType+batchId+channelIndex));
    	}
		String sgCodeListStr = OtpShareStoreMode.getString(context, "M2_CHANNEL_CODES", ("CODE_LIST_SG"+userId+bizType+batchId+channelIndex));
    	String codeListStr = EncryptDecryptHelper.decryptByGMSG(gmCodeListStr, bUseGm, key, sgCodeListStr);
    	channelCodeList = JSON.parseArray(codeListStr, BatchDynamicCode.class);
    	return channelCodeList;
    }
    
    /**
     * Writes both encrypted copies in one batch so either read path in loadChannelCodes finds the
     * updated list; the GM copy is encrypted with the key reloaded from storage.
     */
    private void saveChannelCodes(String userId, String bizType, String batchId, String channelIndex, List channelCodeList) {
    	String codeListStr = JSON.toJSONString(channelCodeList);
    	Map insertObjs = new HashMap();
    	insertObjs.put(("CODE_LIST_GM"+userId+bizType+batchId+channelIndex), EncryptDecryptHelper.encryptByGM(codeListStr, loadKey(userId, bizType)));
    	insertObjs.put(("CODE_LIST_SG"+userId+bizType+batchId+channelIndex), EncryptDecryptHelper.encryptBySG(codeListStr));
    	OtpShareStoreMode.putStringBatch(context, "M2_CHANNEL_CODES", insertObjs);
    
	}
    
    /*异步请求服务器，补充channelCodeList*/
    private boolean fetchChannelCodesAsync(int listLength, final String channelIndex, final String userId, final String bizType, final String batchId) {
    	// Runs the refill off the caller's thread, passing the count of codes still left in the
    	// channel.
    	BackgroundExecutor.execute(
                new ChannelCodesAddTask(this, userId, bizType, batchId, channelIndex, listLength));
    	return false;
    }

    /**
     * Accepts a result only when it succeeded and belongs to the same userId. The new codes are
     * then applied on the main thread through UpdateChannelCodesTask rather than on the calling
     * thread.
     */
    static void requestChannelCodes(CodeMode_2 mode, String channelIndex, String userId, String bizType, String batchId) {
    	DynamicCodesResult dynamicCodesResult = OtpRpcHelper.getChannelCodes(batchId, channelIndex, bizType);
    	if (dynamicCodesResult != null && dynamicCodesResult.success && userId.equals(dynamicCodesResult.userId)) {
    		if (dynamicCodesResult.batchChannelInfo != null) {
    			BatchChannelInfo batchChannelInfo = dynamicCodesResult.batchChannelInfo;
    			List batchDynamicCodes = batchChannelInfo.batchDynamicCodes;
    			if (mode.mainHandler == null) {
    				mode.mainHandler = new Handler(Looper.getMainLooper());
    			}
    			mode.mainHandler.post(new UpdateChannelCodesTask(mode, userId, bizType, batchId, channelIndex, batchDynamicCodes, batchChannelInfo));
    		} else {
    			LogUtil.warn("CodeMode_2", "\u8865\u7801\u8fd4\u56de\u7ed3\u679c\u4e0d\u6b63\u786e, dynamicCodesResult.batchChannelInfo == null" + dynamicCodesResult);
    		}
    	} else if (dynamicCodesResult != null && !dynamicCodesResult.success) {
    		// Server failure codes are acted on only when they refer to the batch asked about; a
    		// result for another batch is just logged as a behavior event.
    		if (batchId.equals(dynamicCodesResult.batchId)) {
    			if (dynamicCodesResult.resultCode == 80001) {
    				// Result code 80001 drops the whole batch for this user and bizType.
    				mode.cleanAllData(userId, bizType);
    				LogAgentUtil.logBehavorEvent("osp_cm_model_info_clear", "osp_cm_batch_id_not_exist");
    				LogUtil.info("CodeMode_2", "\u8865\u7801\u7279\u6b8a\u7ed3\u679c\u7801ADD_CODE_RESULT_BATCH_NOT_EXIST,dynamicCodesResultPb.resultCode = " + dynamicCodesResult);
    			} else if (dynamicCodesResult.resultCode == 80002) {
    				// Result code 80002 stores a "1" flag under STOP_ADD_CODE for this user and
    				// bizType; nothing else is changed.
    				OtpShareStoreMode.putString(mode.context, MODE_2_SETTING_FILE, "STOP_ADD_CODE"+userId+bizType, "1");
    				LogUtil.info("CodeMode_2", "\u8865\u7801\u7279\u6b8a\u7ed3\u679c\u7801ADD_CODE_RESULT_MAX_CODE_NUM,dynamicCodesResultPb.resultCode = " + dynamicCodesResult);
    			}
    		} else {
    			LogAgentUtil.logBehavorEvent("osp_data_is_not_my", "getDynamicCodes", dynamicCodesResult.batchId, batchId, userId);
    		}
    	} else {
    		LogUtil.info("CodeMode_2", "\u8865\u7801\u5931\u8d25,dynamicCodesResult = " + dynamicCodesResult);
    	}
    }

    /**
     * Static bridge to the private saveChannelCodes, so code without direct access to the instance
     * method can persist a list.
     */
    static void storeChannelCodes(CodeMode_2 mode, String userId, String bizType, String batchId, String channelIndex, List channelCodeList) {
    	mode.saveChannelCodes(userId, bizType, batchId, channelIndex, channelCodeList);
    }
    
    @Override
    public String getIndex(String userId, String bizType) {
        return null;
    }

    @Override
    public String getDynamicOtp(String userId, final String bizType, String barcodeStyle,
            String channelIndex) {
    	// An empty channel index falls back to the shared "COMMONINDEX" list.
    	if (TextUtils.isEmpty(channelIndex)) {
    		channelIndex = "COMMONINDEX";
    	}
    	String dynamicOtp = null;
        if (!checkData(userId, bizType)) {
			LogUtil.info("CodeMode_2", LogUtil.KEY_BIZ_PREFIX+"checkData fail");
			return dynamicOtp;
		}
        String batchId = OtpShareStoreMode.getString(context, MODE_2_SETTING_FILE, "BATCH"+userId+bizType);
    	List<BatchDynamicCode> channelCodeList = loadChannelCodes(userId, bizType, batchId, channelIndex);
    	if (channelCodeList != null && channelCodeList.size() != 0){
    		LogUtil.info("CodeMode_2", LogUtil.KEY_BIZ_PREFIX+"M2 getDynamicOtp , current exist CodeNum = "+ channelCodeList.size());
    		// Consumes the head of the list, which initMode sorted before storing. The shortened
    		// list is saved before the refill starts, so a code is never served twice; with five
    		// codes, the first is returned and four are saved and reported to the refill.
    		final BatchDynamicCode currentCode = channelCodeList.remove(0);
    		saveChannelCodes(userId, bizType, batchId, channelIndex, channelCodeList);
    		fetchChannelCodesAsync(channelCodeList.size(), channelIndex, userId, bizType, batchId);
    		LogUtil.info("CodeMode_2", LogUtil.KEY_BIZ_PREFIX+"M2 getDynamicOtp , code = "+ currentCode.code + ", sort = "+currentCode.sort);
    		// The barcode style returns the stored code unchanged; any other style converts it
    		// with genM2SoundCode.
    		if (OtpManager.OTP_BARCODE.equals(barcodeStyle)) {
    			dynamicOtp = currentCode.code;
    		} else {
                dynamicOtp = GenerateOtpHelper.genM2SoundCode(currentCode.code);
    		}
    		final String dynamic = dynamicOtp;
    		final String usedChannelIndex = channelIndex;
    		// Reports the consumed code in the background so the caller gets the OTP without
    		// waiting.
    		BackgroundExecutor.execute(new CodeConsumedTask(this, barcodeStyle, bizType, usedChannelIndex, dynamic));
    	} else {
    		LogUtil.info("CodeMode_2", LogUtil.KEY_BIZ_PREFIX+"can't get channelCodeList, channelCodeList = "+ channelCodeList);
    		// With no codes left, a refill is still requested and null is returned for this call.
    		fetchChannelCodesAsync(0, channelIndex, userId, bizType, batchId);
    	}
		return dynamicOtp;
    }

    @Override
    public String getOtpNum(String userId, String bizType, String channelIndex) {
        return null;
    }

    @Override
    public Map getModeSetting(String userId, String bizType) {
        Map modeProps = new HashMap();
        String algotithm = OtpShareStoreMode.getString(context, MODE_2_SETTING_FILE, "ALGORITHM"+userId+bizType); 
        if (!TextUtils.isEmpty(algotithm)) {
        	modeProps.put(OtpManager.OTP_ALGORITHM, algotithm);
        }
        String batchId = OtpShareStoreMode.getString(context, MODE_2_SETTING_FILE, "BATCH"+userId+bizType); 
        if (!TextUtils.isEmpty(batchId)) {
        	modeProps.put(OtpManager.OTP_BATCHID, batchId);
        }
        String expiryTime = OtpShareStoreMode.getString(context, MODE_2_SETTING_FILE, "EXPIRY_TIME"+userId+bizType);
        if (!TextUtils.isEmpty(expiryTime)) {
        	modeProps.put(OtpManager.OTP_EXPIRYTIME, expiryTime);
        }
        return modeProps;
    }

    @Override
    public void cleanAllData(String userId, String bizType) {
    	LogUtil.info("CodeMode_2", LogUtil.KEY_BIZ_PREFIX+"CodeMode_2, cleanAllData");
        
    	// The batch id is read only for the event log; any failure there is caught so the data
    	// below is still cleared.
    	try{
    		String logBatchId = OtpShareStoreMode.getString(context, MODE_2_SETTING_FILE, "BATCH"+userId+bizType);
            LogAgentUtil.logCannotUseBizDEL("m2", logBatchId, "", "", "");
    	}catch (Exception e) {
    		LogUtil.error("CodeMode_2", "m2 logCannotUseError", e);
    	}
        // Both stores receive userId and an empty value, covering the code lists and the settings
        // for this user.
        OtpShareStoreMode.putStringContainKey(context, "M2_CHANNEL_CODES", userId, "");
    	OtpShareStoreMode.putStringContainKey(context, MODE_2_SETTING_FILE, userId, "");
		
    }

	@Override
	public boolean initMode(ModelInfoResult resExModel) {
		boolean initSuccess = false;
		final String userId = resExModel.userId;
    	final String bizType = resExModel.tid;
    	String batchId = resExModel.batchId;
    	Date expiryDate = resExModel.expiryTime;
    	List<BatchChannelInfo> batchChannelInfos = resExModel.batchChannelInfos;
    	String key = null;
    	// Nothing is written unless batchId, expiry and at least one channel are present; the
    	// method then returns false.
    	if (StringUtils.isEmpty(batchId) || (expiryDate == null)) {
    		LogUtil.error("CodeMode_2", "batchId or expiryTime is null , batchId = "+batchId+" , expiryTime  = "+ expiryDate);
		} else if (batchChannelInfos == null || batchChannelInfos.isEmpty()){
			LogUtil.error("CodeMode_2", "batchChannelInfos is null or empty, batchChannelInfos = "+ batchChannelInfos);
		} else {
			Map batchInfo = new HashMap();
			batchInfo.put(("EXPIRY_TIME"+userId+bizType), String.valueOf(expiryDate.getTime()));
			batchInfo.put(("BATCH"+userId+bizType), batchId);
			if (resExModel.lastExtendTime != null) {
				batchInfo.put(("ADDCODES_END_TIME"+userId+bizType), String.valueOf(resExModel.lastExtendTime.getTime()));
			}
			// A new key is generated per batch; only its SG-encrypted form is stored, and the
			// plain value is kept here to GM-encrypt every channel list below.
			key = EncryptDecryptHelper.getKey();
			batchInfo.put(("KEY"+userId+bizType), EncryptDecryptHelper.encryptBySG(key));
			batchInfo.put(("ALGORITHM"+userId+bizType), resExModel.algorithm);
			// Settings are written before the code lists, so checkData sees the expiry and batch
			// that the lists are keyed by.
			OtpShareStoreMode.putStringBatch(context, MODE_2_SETTING_FILE, batchInfo);

			Map channelInfo = new HashMap();
    		for (BatchChannelInfo batchChannelInfo : batchChannelInfos) {
				List<BatchDynamicCode> batchDynamicCodes = batchChannelInfo.batchDynamicCodes;
				//保存前先对codes进行排序
				Collections.sort(batchDynamicCodes, new DynamicCodeSortComparator(this));
				String channelCodeList = JSON.toJSONString(batchDynamicCodes);
				channelInfo.put(("CODE_LIST_GM"+userId+bizType+batchId+batchChannelInfo.channelIndex), EncryptDecryptHelper.encryptByGM(channelCodeList, key));
				channelInfo.put(("CODE_LIST_SG"+userId+bizType+batchId+batchChannelInfo.channelIndex), EncryptDecryptHelper.encryptBySG(channelCodeList));
				// Each channel's suggestUpdateNum is stored beside its codes under its own
				// UPDATE_NUM_ key.
				channelInfo.put("UPDATE_NUM_"+userId+bizType+batchId+batchChannelInfo.channelIndex, String.valueOf(batchChannelInfo.suggestUpdateNum));
			}
    		OtpShareStoreMode.putStringBatch(context, "M2_CHANNEL_CODES", channelInfo);
    		LogUtil.info("CodeMode_2", LogUtil.KEY_BIZ_PREFIX+"M2 initMode end ");
    		// Success is reported once both batch writes have returned.
    		initSuccess = true;
    	}
		return initSuccess;
	}

	@Override
	public void writeStandaloneDate(String userId, String bizType) {
		// This mode keeps no seed or index of its own, so it leaves its stores alone and only
		// calls SSDataHelper.clearKeyValues.
		LogUtil.info("CodeMode_2", "m2, begin writeStandaloneDate, clean seed and index, m2 not support ");
    	SSDataHelper.clearKeyValues();
	}
	
}
