/*
 * Chooses which address the auto diagnosis should probe and forwards foreground or background
 * changes to DiagnoseByAutoCall. In the foreground, and only for VIP users, it uses the
 * connection's current target host. If that is empty, it falls back to the first address stored
 * for a fixed host, and then to the last address used. ipUpdate repeats this choice when a
 * reported address differs from the remembered one, but only while in the foreground. ip keeps the
 * last chosen address between calls.
 */
package com.alipay.mobile.common.transportext.biz.diagnose.network;

import android.text.TextUtils;

import com.alipay.mobile.common.transport.TransportStrategy;
import com.alipay.mobile.common.transport.httpdns.AlipayHttpDnsClient;
import com.alipay.mobile.common.transport.httpdns.HttpDns;
import com.alipay.mobile.common.transport.httpdns.HttpdnsIPEntry;
import com.alipay.mobile.common.transport.utils.LogCatUtil;
import com.alipay.mobile.common.transportext.biz.mmtp.mrpc.internal.MRpcConnection;

import java.util.ArrayList;
import java.util.List;

/**
 * diagnose automatically
 * 自动诊断管理
 *
 */
public class DiagnoseByAutoCallManager {
	
	/**
	 * tag
	 */
	private static final String TAG = "DIAGNOSE-AUTO-MNG";
	
	/**
	 * singleton
	 */
	private static DiagnoseByAutoCallManager diagnoseByAutoCallManager = new DiagnoseByAutoCallManager();
	
	/**
	 * 主机
	 */
    private static final String HOST = "mygw.example";
	
	/**
	 * 是否在前台
	 */
	private static boolean foreground = false;
	
	/**
	 * ip list
	 */
	private List<String> ipList = new ArrayList<String>();
	
	/**
	 * last target ip
	 */
	private String ip = null;

    /**
     * constructor
     */
	private DiagnoseByAutoCallManager(){}

	/**
	 * 通知前后台.
	 * @param foreground boolean, 是不是在前台.
	 */
	public static void diagnoseNotify(boolean foreground) {
		
		// Stored first so that later ipUpdate calls know whether a restart is wanted.
		DiagnoseByAutoCallManager.foreground = foreground;
		LogCatUtil.info(TAG, "forground="+foreground);
		if (!foreground){
			// An empty ip is passed here because the background path does not read it.
			DiagnoseByAutoCall.diagnoseNotify("",false);
		}else{
			diagnoseByAutoCallManager.forgroundAction();
		}
	}
	
	/**
	 * foreground action. 
	 * 0. if != vip, return.
	 * 1. 获取amnet ip, if !=null, 则调用DiagnoseByAutoCall.diagnoseNotify().
	 * 2. 否则获取db中的ip.
	 * 3. 将DB中第1个IP, 调用DiagnoseByAutoCall.diagnoseNotify().
	 */
	private void forgroundAction() {
		
		// VIP
		if (!TransportStrategy.isVip()){
			LogCatUtil.info(TAG,"not vip.");
			return;
		}

		// connection
		String ipRemote = MRpcConnection.getInstance().getCurrentTargetHost();
		LogCatUtil.debug(TAG, "amnet ipRemote:"+ipRemote);
		// Recorded so that ipUpdate can skip an address that has not changed.
		if (!TextUtils.isEmpty(ipRemote)){
			ip = ipRemote;
			DiagnoseByAutoCall.diagnoseNotify(ipRemote,true);
			return;
		}
		
		// cache ip list, select 1
		ipRemote = getDbIp();
		// Falls back to the last known address; if that is also empty, DiagnoseByAutoCall logs a
		// warning and does not start.
		if (TextUtils.isEmpty(ipRemote)){
			ipRemote = ip;
		}else{
			ip = ipRemote;
		}
		
		LogCatUtil.debug(TAG, "iplist ipRemote:"+ipRemote);
		DiagnoseByAutoCall.diagnoseNotify(ipRemote,true);
	}
	
	/**
	 * 从网络库里获取列表, 选取IP.
	 * @return IP.
	 */
	private String getDbIp(){
		try {
			HttpDns.HttpdnsIP httpDnsIp = AlipayHttpDnsClient.getDnsClient().queryLocalIPByHost(HOST);
			if (httpDnsIp == null){
				LogCatUtil.warn(TAG, "httpdnsIP is null.");
				return null;
			}
			
			HttpdnsIPEntry[] ips = httpDnsIp.getHttpdnsIpEntrys();
			// length stays 0 for a null or empty array, so the loop is skipped and the last ip is
			// returned.
			int length = 0;
			if (ips != null){
				length = ips.length;
				if (length <= 0){
					LogCatUtil.warn(TAG, "httpdnsIPEntry is null.");
				}
			}else{
				LogCatUtil.warn(TAG, "httpdnsIPEntry is null.");
			}

			// Rebuilt on each call, skipping null entries and empty addresses; for example,
			// entries [null, "", "a"] yield "a".
			ipList.clear();
			String url = null;
			for (int i=0;i<length;i++){
				if (ips[i] != null){
					url = ips[i].ip;
					if (!TextUtils.isEmpty(url)){
						ipList.add(url);
					}
				}
			}
			
			if (ipList.size() > 0){
				return ipList.get(0);
			}else{
				return ip;
			}
			
		} catch (Throwable e) {
			LogCatUtil.warn(TAG, "getDbIp error. "+e.toString());
		}
		
		// Reached only after an exception, so the caller then falls back to the last ip.
		return null;
	}
	
	/**
	 * ip update
	 * @param ipRemote String, ip.
	 */
	public static void ipUpdate(String ipRemote){
		if (TextUtils.isEmpty(ipRemote)){
			return;
		}

		LogCatUtil.info(TAG, "update ipRemote="+ipRemote);
		
		// An address equal to the remembered one does nothing; a different one triggers a new
		// choice only while in the foreground.
		if (TextUtils.isEmpty(diagnoseByAutoCallManager.ip) || !diagnoseByAutoCallManager.ip.equals(ipRemote)){
			if (foreground){
				diagnoseByAutoCallManager.forgroundAction();
			}
		}
	}

}
