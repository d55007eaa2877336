/*
 * Process-wide singleton that sends contact-related monitoring reports. Two methods report, each
 * at most once per instance, an empty system contact list and a forbidden contact upload. A third
 * collects counts of uploaded records, stored mobile records and system contacts, plus per-account
 * upload preferences, and logs them as one behaviour event unless uploads are forbidden for that
 * account.
 */
package com.alipay.mobile.socialcontactsdk.contact.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.util.ErrorReporter;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.MobileRecordDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.db.MobileEncryptOrmliteHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.UploadMobileRecordVt;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.HashMap;
import java.util.Map;

public class ContactCommonUtils {
    private static ContactCommonUtils instance;

    private ContactCommonUtils() {

    }

    /**
     * Creates the instance lazily under the class lock, so concurrent first calls share one
     * object.
     */
    public static ContactCommonUtils getInstance() {
        synchronized (ContactCommonUtils.class) {
            if (instance == null) {
                instance = new ContactCommonUtils();
            }
            return instance;
        }
    }

    /**
     * Reports an empty system contact list, once per lifecycle.
     * @param contactEmpty whether the system contact list is empty
     * @param pnLastQuery PN last query state
     */
    public void reportContactEmpty(boolean contactEmpty, boolean pnLastQuery){
        if(contactEmpty && !contactEmptyReported){
            contactEmptyReported = true;
            Map<String, String> params = new HashMap<String, String>(1);
            params.put("rom", LoggerFactory.getDeviceProperty().getRomVersion());
            // The code argument is "1" when the last PN query flag is set and "2" otherwise; only
            // the first empty report is sent.
            ErrorReporter.mtBizReport("BIZ_ssdk", "100061", String.valueOf(pnLastQuery ? 1 : 2), params);
        }
    }

    public void reportForbidUploadContact(){
        if(!forbidUploadReported){
            forbidUploadReported = true;
            ErrorReporter.mtBizReport("BIZ_ssdk", "100064", null, null);
        }
    }
    /**
     * Both flags start false and are never reset, so each report fires at most once for the
     * singleton's lifetime.
     */
    private boolean contactEmptyReported;
    private boolean forbidUploadReported;

    public void reportUploadedMobileEvent(String currentAccountId, MobileRecordDaoOp dbOp, boolean cleanFlag){
        long start = System.currentTimeMillis();
        // Uploads forbidden for this account, marked by "y" in any case, skip the whole report.
        String forbid = SocialPreferenceManager.getString(1, "upload_contact_forbid_"+currentAccountId, "");
        if("y".equalsIgnoreCase(forbid)){
            return;
        }

        // -1 stays in the report when the count query throws, and mobileCount likewise stays -1
        // when dbOp is null.
        long uploadCount = -1;
        try{
            MobileEncryptOrmliteHelper dh = MobileEncryptOrmliteHelper.getInstance();
            QueryBuilder<UploadMobileRecordVt, String> qb = dh.getDbDao(UploadMobileRecordVt.class, "upload_record").queryBuilder();
            // Counts rows of the encrypted upload_record table through its rId column.
            uploadCount = qb.selectColumns(new String[]{"rId"}).countOf();
        }catch(Exception e){
            SocialLogger.error("cm", e);
        }

        long mobileCount = -1;
        if(dbOp != null){
            mobileCount = dbOp.queryMobileReocrdCount();
        }

        Behavor bh = new Behavor();
        bh.setBehaviourPro("SocialChat");
        bh.setUserCaseID("SO-EX-201801260001");
        bh.setSeedID("pullMobileEmpty");
        bh.setParam1(String.valueOf(uploadCount));
        bh.setParam2(String.valueOf(mobileCount));
        bh.setParam3(cleanFlag ? "1" : "0");

        int localContactCount = MobileRecordDaoOp.getSystemContactCount();
        String lastUploadedTime = SocialPreferenceManager.getString(1, "last_uploaded_time_"+currentAccountId, "");
        int uploadedOrder = SocialPreferenceManager.getInt("uploaded_order"+currentAccountId, -1);
        Map<String, String> params = new HashMap<String, String>(1);
        // Joins three values with dashes; for example, no stored time, order -1 and 5 system
        // contacts give "--1-5".
        params.put("info", lastUploadedTime+"-"+uploadedOrder+"-"+localContactCount);
        bh.setExtParam(params);

        LoggerFactory.getBehavorLogger().event(null, bh);

        // Elapsed time of the whole report, logged with the same values for local tracing.
        long cost = System.currentTimeMillis()-start;
        SocialLogger.info("cm", "MobilePull:上报埋点"+uploadCount+","+mobileCount+","+lastUploadedTime+"-"+uploadedOrder+"-"+localContactCount+",cost:"+cost);
    }
}
