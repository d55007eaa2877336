/*
 * Wraps the native secure-store bridge for callers that pass a caller ID and a value name, or a
 * work path and a plain value. The set, get and delete calls check for blank arguments, then the
 * edge local store switch, then join the caller ID and name into one native key and log the native
 * status. Each of these calls has a twin that takes an explicit work path instead of
 * WorkPath.getEdgeWorkPath(). safeEncryptLocal and safeDecryptLocal read three global switches on
 * every call and map native codes into SEC_STORE_* codes in a SecEncryptResult. Values written by
 * the encrypt fallbacks carry an AUX_ or EXC_ prefix, which decrypt checks before calling native
 * code.
 */
package com.alipay.apmobilesecuritysdk.secstore.face;

import android.os.Build;

import com.alipay.apmobilesecuritysdk.commonbiz.WorkPath;
import com.alipay.apmobilesecuritysdk.commonbiz.config.Constants;
import com.alipay.apmobilesecuritysdk.commonbiz.monitor.LogAgent;
import com.alipay.apmobilesecuritysdk.globalconfig.GlobalConfig;
import com.alipay.apmobilesecuritysdk.secstore.bridge.SecStoreNativeBridge;
import com.alipay.apmobilesecuritysdk.secstore.bridge.SecStoreResult;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.security.mobile.module.commonutils.CommonUtils;
import com.alipay.security.mobile.module.crypto.Base64Util;

/**
 * The SEC_STORE_* codes are what callers see from the get and encrypt paths; set and delete return
 * the native status unmapped.
 */
public class SecStore {
    /** 操作成功 */
    public static final int      SEC_STORE_OK 				= 0;
    /** 标识没找到 */
    public static final int      SEC_STORE_NOT_FOUND 			= 10001;
    /** 密钥不存在（密钥不可用） */
    public static final int      SEC_STORE_CP 				= 10002;
    /** 未知错误 */
    public static final int      SEC_STORE_ERR 				= 10003;
    /** 错误参数 */
    public static final int      SEC_STORE_PARAM_ERR 			= 10004;
    /** 安全加密降级 */
    public static final int      SEC_STORE_DEGRADE_ERR 		= 10005;
    /** 安全加密异常 */
    public static final int      SEC_STORE_EXCEPTION_ERR 		= 10006;
    /** 打印日志 */
    private static final String  TAG  =                  "SecStore";
    /**
     * EDGE_STORE2_OK is the native success code that safeEncryptLocal and safeDecryptLocal map to
     * SEC_STORE_OK.
     */
    private static final int EDGE_STORE2_OK					=   0;
    private static final int EDGE_STORE2_PARAM_ERR			= 50532;
    private static final int EDGE_STORE2_MEM_ERR			= 50534;
    private static final int EDGE_STORE2_RECALL_OK			= 50516;

    /**
     * 安全加密存储
     * 
     * @param value_name
     *            标识
     * @param value
     *            数据
     * @param call_id
     *            调用方ID
     * @return 操作结果状态码
     */
    public static int setSafeStore(String value_name,
                                 String value, String call_id) {
        // Starts at 0 but is overwritten on every path past the checks, either by the native
        // status or by -2 when the call throws.
        int ret_code = 0;
        // All three arguments must be non-blank; otherwise -1 is returned and native code is never
        // reached.
        if ((CommonUtils.isBlank(value_name))
                || (CommonUtils.isBlank(value))
                || (CommonUtils.isBlank(call_id))) {
            LoggerFactory.getTraceLogger().error(TAG, "param err");
            return -1;
        }
        // A switch value of 0 turns the store off, and SEC_STORE_ERR is returned before the native
        // library is used.
        if(Constants.getEdgeLocalStoreSwitch() == 0){
        	return SEC_STORE_ERR;
        }
        try {
        	// The native key joins caller ID and name, so callId "pay" and name "token" give
        	// "pay_token"; the type here is SEC_STORE_LOCAL.
        	ret_code = SecStoreNativeBridge.setKV(WorkPath.getEdgeWorkPath(),call_id + "_" + value_name, value,
        			SecStoreNativeBridge.SEC_STORE_LOCAL);
            LogAgent.log("set",call_id,String.valueOf(ret_code));
        } catch (Throwable e) {
            // Catches Throwable, so an error such as UnsatisfiedLinkError from the native call
            // becomes -2 instead of propagating; "-2" is logged in its place.
            LogAgent.log("set",call_id,"-2");
            ret_code = -2;
        }
        return ret_code;
    }

    /**
     * 安全加密存储（带路径）
     * @param workPath
     * @param valueName
     * @param value
     * @param callId
     * @return
     */
    public static int setSafeStorePath(String workPath, String valueName,
            String value, String callId) {
        int ret_code = 0;
        // Same as setSafeStore, except the work path is supplied by the caller and must also be
        // non-blank.
        if ((CommonUtils.isBlank(valueName))
                || (CommonUtils.isBlank(value))
                || (CommonUtils.isBlank(callId))
                || (CommonUtils.isBlank(workPath))) {
            LoggerFactory.getTraceLogger().error(TAG, "param err");
            return -1;
        }
        if(Constants.getEdgeLocalStoreSwitch() == 0){
            return SEC_STORE_ERR;
        }
        try {
            // Writes under the caller's work path instead of the edge work path, with the same
            // callId_valueName key.
            ret_code = SecStoreNativeBridge.setKV(workPath,callId + "_" + valueName, value,
                SecStoreNativeBridge.SEC_STORE_LOCAL);
            LogAgent.log("set",callId,String.valueOf(ret_code));
        } catch (Throwable e) {
            LogAgent.log("set",callId,"-2");
            ret_code = -2;
        }
        return ret_code;
    }

    /**
     * 安全加密严谨
     * @param workPath		路径
     * @param value			待加密数据
     * @return
     */
    public static SecEncryptResult safeEncryptLocal(String workPath, String value){
    	// Returned on every path; errCode holds the mapped SEC_STORE_* code and errCodeDetail the
    	// native or fallback code.
    	SecEncryptResult result = new SecEncryptResult();
    	
    	if(CommonUtils.isBlank(workPath) || CommonUtils.isBlank(value)){
    		result.errCode = SEC_STORE_PARAM_ERR;
    		result.errCodeDetail = SEC_STORE_PARAM_ERR;
			result.value = "";
			return result;
    	}
    	// The storage type comes from secStoreLocalInfoSwitch; if that switch is missing or not an
    	// integer, parseInt throws and type stays 0.
    	int type = 0;
    	try{
			type = Integer.parseInt(GlobalConfig.getGlobalSwitch("secStoreLocalInfoSwitch"));
		}catch(Throwable e){
			
		}
    	// Both switches are read once per call; if one is null and its case is reached, equals
    	// throws and the catch below takes over.
    	String aux_sw = GlobalConfig.getGlobalSwitch("secStoreRecallSwitch");
    	String exdeg_sw = GlobalConfig.getGlobalSwitch("secStoreDegradeSwitch");
    	try{
    		SecStoreResult retval = SecStoreNativeBridge.safeEncrypt(workPath, value, type);
    		// The raw native code is kept here even when errCode is mapped; the degrade branch
    		// below overwrites it.
    		result.errCodeDetail = retval.errCode;
    		switch(retval.errCode){
    		case EDGE_STORE2_OK:
    			result.errCode = SEC_STORE_OK;
    			result.value = retval.value;
    			break;
    		// This native code counts as success only when secStoreRecallSwitch is "1"; otherwise
    		// the encrypted value is dropped.
    		case -15020:
    			if(aux_sw.equals("1")){
    				result.errCode = SEC_STORE_OK;
    				result.value = retval.value;	
    			}else{
    				result.errCode = SEC_STORE_ERR;
    				result.value = "";
    			}
    			break;
    		// With secStoreDegradeSwitch "1" these two codes report SEC_STORE_OK with detail
    		// SEC_STORE_DEGRADE_ERR, and safeDecryptLocal later decodes the AUX_ value without
    		// native code.
    		case -15004:
    		case -15002:
    			// 降级：明文Base64编码存储
        		if(exdeg_sw.equals("1")){
        			// getBytes uses the platform default charset, and decryption rebuilds the text
        			// with new String, so both sides rely on that same charset.
        			result.value = "AUX_" + Base64Util.encode(value.getBytes());
        			result.errCodeDetail = SEC_STORE_DEGRADE_ERR;
        			result.errCode = SEC_STORE_OK;
        		}else{
        			result.errCode = SEC_STORE_ERR;
        			result.value = "";
        		}
        		break;
    		// Any other native code gives SEC_STORE_ERR and an empty value, with the native code
    		// still in errCodeDetail.
    		default:
    			result.errCode = SEC_STORE_ERR;
    			result.value = "";	
    		}
    	}catch(Throwable e){
    		// A thrown error still returns the input as EXC_ plus Base64 text, a value the caller
    		// can later pass to safeDecryptLocal.
    		result.errCode = SEC_STORE_EXCEPTION_ERR;
    		result.errCodeDetail = SEC_STORE_EXCEPTION_ERR;
    		result.value = "EXC_" + Base64Util.encode(value.getBytes());
    	}
    	return result;
    }

    /**
     * 安全解密严谨
     * @param workPath		路径
     * @param encValue		待解密数据
     * @return
     */
    public static SecEncryptResult safeDecryptLocal(String workPath, String encValue){
    	// Uses the same parameter check, type switch and recall switch as safeEncryptLocal.
    	SecEncryptResult result = new SecEncryptResult();
		if(CommonUtils.isBlank(workPath) || CommonUtils.isBlank(encValue)){
			result.errCode = SEC_STORE_PARAM_ERR;
			result.errCodeDetail = SEC_STORE_PARAM_ERR;
			result.value = "";
			return result;
		}
		int type = 0;
    	try{
			type = Integer.parseInt(GlobalConfig.getGlobalSwitch("secStoreLocalInfoSwitch"));
		}catch(Throwable e){}
    	String aux_sw = GlobalConfig.getGlobalSwitch("secStoreRecallSwitch");
    	String exdeg_sw = GlobalConfig.getGlobalSwitch("secStoreDegradeSwitch");
    	try{
	    	// The first four characters choose the path; an encValue shorter than four characters
	    	// makes substring throw and ends in SEC_STORE_EXCEPTION_ERR.
	    	if(encValue.substring(0,4).equals("AUX_")){
	    		// AUX_ values are decoded locally only when the degrade switch is "1"; otherwise
	    		// the result is SEC_STORE_ERR with an empty value.
	    		if(exdeg_sw.equals("1")){
	    			result.errCode = SEC_STORE_OK;
	    			result.errCodeDetail = SEC_STORE_DEGRADE_ERR;
	    			result.value = new String(Base64Util.decode(encValue.substring(4,encValue.length())));
	    		}else{
	    			result.errCode = SEC_STORE_ERR;
	    			result.errCodeDetail = SEC_STORE_DEGRADE_ERR;
	    			result.value = "";
	    		}
	    		return result;
	    	}else if(encValue.substring(0, 4).equals("EXC_")){
	    		if(exdeg_sw.equals("1")){
	    			result.errCode = SEC_STORE_OK;
	    			result.errCodeDetail = SEC_STORE_DEGRADE_ERR;
	    			result.value = new String(Base64Util.decode(encValue.substring(4,encValue.length())));	
	    		}else{
	    			result.errCode = SEC_STORE_ERR;
	    			result.errCodeDetail = SEC_STORE_DEGRADE_ERR;
	    			result.value = new String(Base64Util.decode(encValue.substring(4,encValue.length())));
	    		}
	    		return result;
	    	}else{
	    		// Values with neither prefix go to native decryption with the configured type; the
	    		// degrade codes from encryption are not handled here and fall to the default.
	    		SecStoreResult retval = SecStoreNativeBridge.safeDecrypt(workPath, encValue, type);
	    		result.errCodeDetail = retval.errCode;
	    		switch(retval.errCode){
	    		case EDGE_STORE2_OK:
	    			result.errCode = SEC_STORE_OK;
	    			result.value = retval.value;
	    			break;
				case -15020:
	    			if(aux_sw.equals("1")){
	    				result.errCode = SEC_STORE_OK;
	    				result.value = retval.value;  
	    			}else{
	    				result.errCode = SEC_STORE_ERR;
	    				result.value = "";
	    			}
	    			break;
	    		default:
	    			result.errCode = SEC_STORE_ERR;
	    			result.value = "";
	    		}
	    		return result;
	    	}
    	}catch(Throwable e){
    		// Unlike encryption, a thrown error here returns an empty value, as there is no
    		// plaintext to fall back to.
    		result.errCode = SEC_STORE_EXCEPTION_ERR;
    		result.errCodeDetail = SEC_STORE_EXCEPTION_ERR;
    		result.value = "";
    		return result;
    	}
    }
    /**
     * 安全加密查询
     * 
     * @param value_name
     *            标识
     * @param call_id
     *            调用方ID
     * @return SecStoreResult 查询结果
     */
    public static SecStoreResult getSafeStore(String value_name, String call_id) {

        // Stays null for blank arguments, a null native result, or a thrown error, so callers must
        // check for null before reading fields.
        SecStoreResult tmp_ret = null;
        if ((CommonUtils.isBlank(value_name))
                || (CommonUtils.isBlank(call_id))) {
            LoggerFactory.getTraceLogger().error(TAG, "param err");
            return tmp_ret;
        }
        // With the store switched off, a non-null result carrying SEC_STORE_ERR is returned,
        // unlike the null returned for bad arguments.
        if(Constants.getEdgeLocalStoreSwitch() == 0){
        	tmp_ret = new SecStoreResult();
        	tmp_ret.value = "";
        	tmp_ret.errCode = SEC_STORE_ERR;
        	return tmp_ret;
        }
        try {
            // Reads the callId_valueName key from the edge work path, the same key setSafeStore
            // writes.
            tmp_ret = SecStoreNativeBridge.getKV(WorkPath.getEdgeWorkPath(), call_id + "_" + value_name,
                    SecStoreNativeBridge.SEC_STORE_LOCAL);

            if(tmp_ret != null){
                LogAgent.log("get",call_id,String.valueOf(tmp_ret.errCode));
                // Any nonzero native code is translated and the value is cleared, so a stored
                // value is only passed back when the native code is 0.
                if(tmp_ret.errCode != 0){
                    if(-10005 == tmp_ret.errCode){
                        tmp_ret.errCode = SEC_STORE_NOT_FOUND;
                        tmp_ret.value = "";
                    }else if((-13001 == tmp_ret.errCode) || (-13006 == tmp_ret.errCode)){
                        tmp_ret.errCode = SEC_STORE_CP;
                        tmp_ret.value = "";
                    }else if(-10016 == tmp_ret.errCode){
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                            tmp_ret.errCode = SEC_STORE_CP;
                        }
                        tmp_ret.value = "";
                    }else{
                        tmp_ret.errCode = SEC_STORE_ERR;
                        tmp_ret.value = "";
                    }
                }
            }else{
                LogAgent.log("get",call_id,"-2");
                tmp_ret = null;
            }
        } catch (Throwable e) {
        	LogAgent.log("get",call_id,"-2");
            tmp_ret = null;
        }
        return tmp_ret;
    }

    /**
     * 安全加密查询(带路径)
     * @param workPath
     * @param value_name
     * @param call_id
     * @return
     */
    public static SecStoreResult getSafeStorePath(String workPath,
            String value_name, String call_id) {

        // Same flow and code mapping as getSafeStore, reading from the given work path, which must
        // be non-blank.
        SecStoreResult tmp_ret = null;
        if ((CommonUtils.isBlank(value_name))
                || (CommonUtils.isBlank(call_id))
                || (CommonUtils.isBlank(workPath))) {
            LoggerFactory.getTraceLogger().error(TAG, "param err");
            return tmp_ret;
        }
        if(Constants.getEdgeLocalStoreSwitch() == 0){
            tmp_ret = new SecStoreResult();
            tmp_ret.value = "";
            tmp_ret.errCode = SEC_STORE_ERR;
            return tmp_ret;
        }
        try {
            tmp_ret = SecStoreNativeBridge.getKV(workPath, call_id + "_" + value_name,
                SecStoreNativeBridge.SEC_STORE_LOCAL);

            if(tmp_ret != null){
                LogAgent.log("get",call_id,String.valueOf(tmp_ret.errCode));
                if(tmp_ret.errCode != 0){
                    if(-10005 == tmp_ret.errCode){
                        tmp_ret.errCode = SEC_STORE_NOT_FOUND;
                        tmp_ret.value = "";
                    }else if((-13001 == tmp_ret.errCode) || (-13006 == tmp_ret.errCode)){
                        tmp_ret.errCode = SEC_STORE_CP;
                        tmp_ret.value = "";
                    }else if(-10016 == tmp_ret.errCode){
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                            tmp_ret.errCode = SEC_STORE_CP;
                        }
                        tmp_ret.value = "";
                    }else{
                        tmp_ret.errCode = SEC_STORE_ERR;
                        tmp_ret.value = "";
                    }
                }
            }else{
                LogAgent.log("get",call_id,"-2");
                tmp_ret = null;
            }
        } catch (Throwable e) {
            LogAgent.log("get",call_id,"-2");
            tmp_ret = null;
        }
        return tmp_ret;
    }
    
    /**
     * 删除安全加密存储
     * 
     * @param value_name
     *            标识
     * @param call_id	调用方
     *            调用方ID
     */
    public static int delSafeStore(String value_name,
                                 String call_id) {

    	// Returns the native delete status unmapped, -1 for blank arguments, SEC_STORE_ERR when
    	// the store is switched off, or -2 on a thrown error.
    	int ret = 0;

		if ((CommonUtils.isBlank(value_name))
                || (CommonUtils.isBlank(call_id))) {
            LoggerFactory.getTraceLogger().error(TAG, "param err");
            return -1;
        }
		if(Constants.getEdgeLocalStoreSwitch() == 0){
			return SEC_STORE_ERR;
		}
        try {
            // Deletes the callId_valueName key that setSafeStore writes under the edge work path.
            ret = SecStoreNativeBridge.delKV(WorkPath.getEdgeWorkPath(), call_id + "_" + value_name,
                    SecStoreNativeBridge.SEC_STORE_LOCAL);
            LogAgent.log("del",call_id,String.valueOf(ret));
        } catch (Throwable e) {
        	LogAgent.log("del",call_id,"-2");
        	ret = -2;
        }

        return ret;
    }

    /**
     * 删除安全加密存储（带路径）
     * @param workPath
     * @param value_name
     * @param call_id
     * @return
     */
    public static int delSafeStorePath(String workPath, String value_name,
            String call_id) {

        // Same as delSafeStore, but against the given work path, which must also be non-blank.
        int ret = 0;

        if ((CommonUtils.isBlank(value_name))
                || (CommonUtils.isBlank(call_id))
                || (CommonUtils.isBlank(workPath))) {
            LoggerFactory.getTraceLogger().error(TAG, "param err");
            return -1;
        }
        if(Constants.getEdgeLocalStoreSwitch() == 0){
            return SEC_STORE_ERR;
        }
        try {
            ret = SecStoreNativeBridge.delKV(workPath, call_id + "_" + value_name,
                SecStoreNativeBridge.SEC_STORE_LOCAL);
            LogAgent.log("del",call_id,String.valueOf(ret));
        } catch (Throwable e) {
            LogAgent.log("del",call_id,"-2");
            ret = -2;
        }

        return ret;
    }
}
