/*
 * Turns bracelet requests into byte frames for the shared native instance and unpacks its replies.
 * A framed command is a 4-byte command id, a 4-byte payload length, then the payload; a reply is a
 * 4-byte status followed by data, which buildResult splits. The device id is read from the native
 * store. On a miss it is requested from the native layer using a stable IMEI-like string, then
 * cached, and that string is cached in the native store the same way. The id methods lock on the
 * adapter instance, and their nested calls work because Java monitors are reentrant.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.jni;

import android.content.Context;
import android.util.Base64;

import com.alipay.fido.message.ByteUtils;
import com.alipay.security.mobile.alipayauthenticatorservice.bracelet.constants.BraceletConstant;
import com.alipay.security.mobile.alipayauthenticatorservice.bracelet.util.DeviceInfoUtil;
import com.alipay.security.mobile.alipayauthenticatorservice.message.Commands;
import com.alipay.security.mobile.alipayauthenticatorservice.message.Result;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.util.CommonUtils;

import java.util.UUID;

/**
 * 适配请求到手环底层
 */
public class BraceletNativeAdapter {
	
	public static final String TAG = BraceletNativeAdapter.class.getSimpleName();
	
	private Context mContext = null;
	private BraceletNative braceletNative = null;
	
	public static String AAID = "HUAMI#MIBAND1";
	
	/**
	 * @param context
	 */
	public BraceletNativeAdapter(final Context context){
		mContext = context;
		// Getting the singleton here triggers the native library load on first use.
		braceletNative = BraceletNative.getInstance(mContext);
	}
	
	/**
	 * 通用处理逻辑
	 * @param rtn
	 * @return
	 */
	private Result buildResult(byte[] rtn){
		// A 10-byte reply gives a status read from its first 4 bytes and 6 data bytes, and null
		// becomes new Result(101, null). A reply shorter than 4 bytes makes the array size
		// negative and throws.
		Result result = null;
		if(rtn != null){
			int resultLen = rtn.length - 4;
			byte[] byDATA = new byte[resultLen];
			
			ByteUtils.copy(rtn, 4, (rtn.length - 4), byDATA ,0);
			result = new Result();
			result.setStatus(ByteUtils.toInt(rtn));
			result.setData(byDATA);
		}else{
			result = new Result(101,null);
		}
		return result;
	}
	
	/**
	 * 从底层获取内部生成的uuid
	 * @return
	 */
	private Result getInternalDeviceID(){
		synchronized (this) {
			byte[] byIMEI = getIMEI().getBytes();
			int dataLen = byIMEI.length;
			// For a 36-character UUID the frame is 8 + 36 = 44 bytes.
			byte[] byteArray = new byte[8+dataLen];
			System.arraycopy(ByteUtils.toBytes(Commands.COMMAND_GETDEVICEID),0,byteArray,0,4);
			System.arraycopy(ByteUtils.toBytes(dataLen),0,byteArray,4,4);
			System.arraycopy(byIMEI, 0,byteArray,8,dataLen);
			byte[] rtn = null;
			rtn = braceletNative.invokeCmd(mContext, byteArray);
			return buildResult(rtn);
		}
	}

	/**
	 * 获取 IOT Base64 编码 deviceID
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public String getDeviceID() {
		synchronized (this) {
			byte[] byDATA= getDeviceIDByte();
			if (byDATA == null) {
				return null;
			}
			// NO_WRAP keeps the Base64 text on a single line.
			return Base64.encodeToString(byDATA,Base64.NO_WRAP);
		}
	}
	
	/**
	 * 获取机身唯一码byte[]
	 */
	public byte[] getDeviceIDByte() {
		synchronized (this) {
			byte[] byDATA= null;
			//从本地缓存中读取
			try {
				//从缓存获取
				byDATA= BraceletNative.getInstance(mContext).load(mContext,BraceletConstant.BRACELET_DEVICEID_KEY, BraceletNative.MODE_PRIVATE);
			}catch (Throwable e ) {
				AuthenticatorLOG.error(TAG,"load device id byte error");
			}
			//如果缓存中没有数据，从底层重新生成一份
			if(byDATA== null){
				Result result = getInternalDeviceID();
				// A nonzero status leaves byDATA null, so the caller gets null and nothing is
				// cached; a failed store still returns the fresh id.
				if(result.getStatus()== 0){
					byDATA = result.getData();
					if(byDATA != null){
						try {
							BraceletNative.getInstance(mContext).store(mContext, BraceletConstant.BRACELET_DEVICEID_KEY, result.getData(), BraceletNative.MODE_PRIVATE);
						} catch (Throwable e) {
							// 缓存失败不影响返回
						}	
					}
				}
			}
			return byDATA; 
		}
	}
	
	/**
	 * 获取 IMEI
	 * @return IMEI
	 */
	public String getIMEI(){
		String imeiStr = "";
		synchronized (this) {
			//从缓存读取 刷机的话删除应用数据将导致缓存丢失
			try {
				byte[] readData = BraceletNative.getInstance(mContext).load(mContext,BraceletConstant.BRACELET_IMEI_KEY, BraceletNative.MODE_PRIVATE);
				if (readData != null) {
					imeiStr = new String(readData, BraceletConstant.BYTE_ENCODING);	
				}
			} catch (Throwable e) {
				
			}
			
			//存储 IMEI (根据业务需要获取固定的数据，保持不会变化)
			try {
				// Falls back from the native cache to DeviceInfoUtil and then to a random UUID,
				// and stores the result so later calls return the same string. If every step
				// throws, the empty string is returned.
				if (CommonUtils.isBlank(imeiStr)) {
					String randomUUID = DeviceInfoUtil.getIMEI(mContext);
					if (CommonUtils.isBlank(randomUUID)) {
						randomUUID = UUID.randomUUID().toString();
					}
					imeiStr = randomUUID;
					try {
						BraceletNative.getInstance(mContext).store(mContext,BraceletConstant.BRACELET_IMEI_KEY, randomUUID.getBytes(BraceletConstant.BYTE_ENCODING), BraceletNative.MODE_PRIVATE);
					} catch (Throwable e) {
						// 缓存失败不影响返回
					}
				}
			} catch (Throwable e) {
				AuthenticatorLOG.error(TAG,"load imei error");
			}
			
		}
		return imeiStr;
	}
	
	/**@param commandBytes
	 *  get the user status,return value is status(4byte)||response(nbyte)
	 */
	public Result getUserStatus(byte[] commandBytes){
		// Uses the same frame layout as getInternalDeviceID; a null commandBytes throws here, and
		// unlike invokeCmd, native exceptions are not caught.
		byte[] byteArray = new byte[commandBytes.length+8];
		System.arraycopy(ByteUtils.toBytes(Commands.COMMAND_BRACELET_USERSTATUS),0,byteArray,0,4);
		System.arraycopy(ByteUtils.toBytes(commandBytes.length),0,byteArray,4,4);
		System.arraycopy(commandBytes, 0, byteArray,8,commandBytes.length);
		byte[] rtn = braceletNative.invokeCmd(mContext, byteArray);
		return  buildResult(rtn);
	}
	
	/**
	 * 透传命令到底层，失败返回 null
	 * */
	public byte[] invokeCmd(byte[] commandBytes){
		// Sends commandBytes unchanged with no header added, and turns any Throwable into a logged
		// null.
		byte[] rtn = null;
		try {
			rtn = braceletNative.invokeCmd(mContext, commandBytes);
		} catch (Throwable tr) {
			AuthenticatorLOG.error(tr);
		}
		return rtn;
	}

}
