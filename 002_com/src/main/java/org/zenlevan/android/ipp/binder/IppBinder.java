/*
 * Binder that IppService.onBind returns. Each invoke2 call parses a JSON payload and records a
 * footprint for its "from" and "packageName" fields. It stores the package name through IppRecord
 * only when the push service check returns 0.
 */
package org.zenlevan.android.ipp.binder;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.zenlevan.android.ipp.binder.aidl.IppInterface;

final class IppBinder extends IppInterface.Stub {
    final IppService service;

    IppBinder(IppService service) {
        this.service = service;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void invoke2(String json) {
        LoggerFactory.getTraceLogger().info(IppService.TAG, "invoke() enter...json="+json);

        // Null or empty input returns at once, with no footprint recorded.
        if(json == null || json.length()<=0){
            return;
        }

        String from = "";
        String pkgName = "";
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(json);
            // optString returns an empty string for a missing key, so from and pkgName are never
            // null here.
            from = jsonObj.optString("from");
            pkgName = jsonObj.optString("packageName");
            LoggerFactory.getTraceLogger().info(IppService.TAG, "invoke(). fromTag=" + from + ", pkgName=" + pkgName);

            service.recordFootprint(from, pkgName);

            // checkPushService returns 1 when the service is found, so the package name is saved
            // only when it is absent.
            if(service.checkPushService() == 0){
            	IppRecord.setIppBy(service, pkgName);
            }

            if(from != null && from.equals("agoo")){
              
            }

        } catch (JSONException e) {
            // If parsing fails at construction, both the footprint and the stored record are
            // skipped; the error is only logged.
            LoggerFactory.getTraceLogger().error(IppService.TAG, e);
        }finally {
            jsonObj = null;
        }

    }
}
