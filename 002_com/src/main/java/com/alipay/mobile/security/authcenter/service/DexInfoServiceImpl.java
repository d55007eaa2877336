/*
 * Exposes two security lookups to the service layer: a hash of a dex or jar file computed by
 * PkgValidityCheck, and a TaobaoBlackBoxInfo that holds a timestamp string and a SecurityCheck
 * signature over it. onCreate fetches the RSAService that getTaobaoBlackBoxInfo needs for the
 * timestamp, so it must run before that method is used. Neither public method throws. Each failure
 * is logged to the monitor and trace loggers and turned into an error text, which is placed where
 * the result would have gone.
 */
package com.alipay.mobile.security.authcenter.service;

import android.os.Bundle;

import com.alipay.android.phone.mobilesdk.storage.encryption.SsoLoginUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.ExceptionID;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.DexInfoService;
import com.alipay.mobile.framework.service.ext.security.RSAService;
import com.taobao.securityjni.PkgValidityCheck;
import com.taobao.securityjni.SecurityCheck;
import com.taobao.securityjni.StaticDataStore;

public class DexInfoServiceImpl extends DexInfoService {

    /**
     * Set only in onCreate and null before then. If it is null, the secTS step fails inside its
     * try block, and that failure is caught and reported in secTS.
     */
    private RSAService rSAService;
    
    /**
     * Always returns a String. On success it is the hash from PkgValidityCheck with the dex-file
     * flag. On any exception it is "getDexHash exception:" followed by the exception message, so
     * callers cannot tell the two apart by type.
     */
    @Override
    public String getDexHash(String targetdexordexjarPath, String alias) {
        String res;
        try {
            StaticDataStore data = new StaticDataStore(
                    AlipayApplication.getInstance().getApplicationContext());
            data.getExtraData("alipaysalt");
            PkgValidityCheck validdaedata = new PkgValidityCheck(AlipayApplication
                    .getInstance().getApplicationContext());
            res = validdaedata.getDexHash(targetdexordexjarPath, alias,
                    PkgValidityCheck.FLAG_DEX_FILE);
        } catch (Exception e) {
            String lastException = "getDexHash exception:" + e.getMessage();
            LoggerFactory.getMonitorLogger().exception(ExceptionID.MONITORPOINT_CLIENTSERR, e);
            LoggerFactory.getTraceLogger().error("StackTrace", e);
            res = lastException;
        } 
        return res;
    }
    
    
    @Override
    protected void onCreate(Bundle arg0) {
        rSAService = (RSAService) getMicroApplicationContext().getExtServiceByInterface(RSAService.class.getName()); 
    }
    @Override
    protected void onDestroy(Bundle arg0) {
        
    }


    @Override
    public DexInfoService.TaobaoBlackBoxInfo getTaobaoBlackBoxInfo() {
        // Fields that are not assigned below keep their default values in the returned object.
        DexInfoService.TaobaoBlackBoxInfo result = new DexInfoService.TaobaoBlackBoxInfo();
        SecurityCheck securityCheck;
        try {
            SsoLoginUtils.init(AlipayApplication.getInstance().getApplicationContext());
            securityCheck = new SecurityCheck(AlipayApplication.getInstance().getApplicationContext());
        }catch (Exception e) {
            result.clientDigest = "SecurityCheck exception";
            LoggerFactory.getMonitorLogger().exception(ExceptionID.MONITORPOINT_CLIENTSERR, e);
            LoggerFactory.getTraceLogger().error("StackTrace", e);
            // If SsoLoginUtils or SecurityCheck cannot be set up, only clientDigest is filled,
            // with a fixed text, and secTS is left unset.
            return result;
        }
        
        String secTs = null;
        try {
            // The millisecond clock is printed, its first three digits are dropped, and the rest
            // is parsed. For example, 1234567890123 becomes 4567890123, which is then combined
            // with getSafeRSATS().
            secTs = String.valueOf(Long.parseLong(String.valueOf(System.currentTimeMillis())
            .substring(3)) + rSAService.getSafeRSATS());
            result.secTS = secTs;
        } catch (Exception e) {
            result.secTS = "secTS exception" + e.getMessage();
            LoggerFactory.getMonitorLogger().exception(ExceptionID.MONITORPOINT_CLIENTSERR, e);
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
        
        // This step runs even when the timestamp step failed. In that case secTs is still null,
        // and null is what is passed to getCheckSignature.
        try {
            result.clientDigest = securityCheck.getCheckSignature(secTs);
        } catch (Exception e) {
            result.clientDigest = "clientDigest exception" + e.getMessage();
            LoggerFactory.getMonitorLogger().exception(ExceptionID.MONITORPOINT_CLIENTSERR, e);
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
        
        return result;
    }
    
    
}
