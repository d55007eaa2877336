/*
 * Static accessors for one stored string, the package name that IppBinder and IppRecordTask save
 * under IPP_BY_PACKAGENAME in IppPreferenceStore.
 */
package org.zenlevan.android.ipp.binder;

import android.content.Context;

import com.alipay.android.hackbyte.ClassVerifier;

public class IppRecord {
    public static final String IPP_BY_PACKAGENAME = "ipp_by_packagename";

    public IppRecord() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static void clear(Context context) {
        // Clearing writes an empty string rather than removing the key, so getIppBy afterward
        // returns "" instead of null.
        setIppBy(context, "");
    }

    /**
     * 获取上一次拉起客户端的来源packageName
     */
    public static String getIppBy(Context context) {
        // A null context returns null, the same result as an unset key.
        if (context == null) {
            return null;
        }
        IppPreferenceStore preference = IppPreferenceStore.getInstance(context);
        return preference.getString(IPP_BY_PACKAGENAME);
    }

    /**
     * 设置上一次拉起客户端的 packagename
     *
     * @param packageName
     */
    public static void setIppBy(Context context, String packageName) {
        if (context != null) {
            IppPreferenceStore preference = IppPreferenceStore.getInstance(context);
            preference.putString(IPP_BY_PACKAGENAME, packageName);
        }
    }
}
