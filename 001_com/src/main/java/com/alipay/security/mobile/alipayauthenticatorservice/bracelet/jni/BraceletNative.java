/*
 * Gives Java access to a native library used for bracelet data storage, encryption, signing and
 * device commands. The static initializer tries System.loadLibrary when the class is first loaded
 * and records success in isLoad. getInstance then builds one shared instance. Only if that first
 * attempt failed does it hand the library name to SoLoaderEx, which copies the library out of the
 * APK into app storage and loads it from there.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.jni;

import android.content.Context;

import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.util.AlipayWalletUtil;

/**
 * Wrapper of the bracelet native library.
 */
public class BraceletNative {
	/** Local-scope flag */
	public static final int MODE_PRIVATE                     = 0x00000000;

    /**
     * native 库名
     */
	private static final String mLibName  = "alipay_iot_auth";
	private static final String mVersion = "";
    /**
     * 修改加载本地 so 包名
     */
    private static final String mLibFinalName  = mLibName;
    public static boolean isLoad= false;
	
    public static BraceletNative _instance = null;

	private BraceletNative(){}
	
    /**
     * Locking on the class means concurrent first calls create one instance and run the fallback
     * load once.
     */
    public static BraceletNative getInstance(Context context){
        synchronized (BraceletNative.class) {
        	if(_instance == null){
        		_instance = new BraceletNative();
        		_instance.loadSo(context);
        	}
        }
    	return _instance;
    }
    
	/**
	 * 从APK文件拷贝so文件到Files目录, 并加载到内存运行.
	 */
	private void loadSo(Context context){
		//系统加载失败时从 apk 拷贝后加载
		if( !isLoad){
			// The fallback's boolean result is not recorded, so isLoad keeps the value set by the
			// static load attempt.
			SoLoaderEx soloader = new SoLoaderEx(context);
			soloader.loadSo(mLibFinalName);
		}
	}
	
	static{
		AlipayWalletUtil.isOnline();
		try {
			System.loadLibrary(mLibFinalName);
			isLoad = true;
		} catch (Throwable e) {
			isLoad= false;
			AuthenticatorLOG.error("load so error, ", e);
		}
	}
	//>>> Native Code
	
	// Store data
	public native int store(Object context, String name, byte[] data, int iFlag);
		
	// Load data
	public native byte[] load(Object context, String name, int iFlag);

	// Delete data
	public native int delete(Object context, String name, int iFlag);
	
	// encrypt
	public native byte[] encrypt(Object context, byte[] plainBytes);

	//invoke btr method,return value is status(4byte) || response(nbyte)
	public native byte[] invokeCmd(Context context, byte[] cmdBytes);
	
	//加密+签名
	public native byte[] encryptAndSign(Object context, byte[] plainBytes);
	
	public native byte[] encryptAndSignRds(Object context, byte[] plainBytes);
	
	public native int init(Object context);
	
	//返回底层错误码
	public native String getErrorCode();
	
	//对外接口废弃
	@Deprecated
	public native int getVersion();
}
