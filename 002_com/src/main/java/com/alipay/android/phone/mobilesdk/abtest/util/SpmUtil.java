/*
 * Works out a page spm for an activity or fragment. It asks SpmTracker first and, when that answer
 * is empty, falls back to the host activity or to the activity's fragments. getSpmForUi picks the
 * fallback by the type of the ui object and hands fragment lists to getSpmForFragments, which
 * scans a bounded prefix of the list. generateSpmKey separately cuts an spm down to its first
 * dot-separated segment.
 */
package com.alipay.android.phone.mobilesdk.abtest.util;

import android.app.Activity;
import android.app.FragmentManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.lang.reflect.Field;
import java.util.List;

public class SpmUtil {
    
    private static final String TAG = "darwin_SpmUtil";
    
    /**
     * 取前若干个fragment中第一个非空的spm
     */
    private static String getSpmForFragments(List<?> list){
        if (list == null || list.isEmpty()) {
            return null;
        }
        String spm = null;
        int count = 0;
        // Returns the first non-empty spm. After MAX_FRAGMENTS_TO_ITERATE_FOR_SPM fragments it
        // stops and returns the last empty or null value, so a list of 20 untagged fragments stops
        // at index 14.
        for (Object fragment : list) {
            spm = SpmTracker.getPageSpm(fragment);
            if (!TextUtils.isEmpty(spm)) {
                return spm;
            }
            count++;
            if (count >= DarwinConstants.MAX_FRAGMENTS_TO_ITERATE_FOR_SPM) {
                return spm;
            }
        }
        return spm;
    }
    
    
    public static String generateSpmKey(String spm){
        if (spm == null) {
            return "";
        }
        // A limit of 2 splits only at the first dot, so "a1.b2.c3" gives ["a1", "b2.c3"] and the
        // key is "a1". A string with no dot is returned whole, and "" yields [""], so the result
        // is "".
        String[] spmValues = spm.split("\\.", 2);
        if(spmValues.length>0){
            return spmValues[0];
        }
        return "";
    }
    
    /**
     * 根据ui对象 —— activity(fragment) 自动推导spm
     */
    public static String getSpmForUi(Object ui) {
        if (ui == null) {
            return "";
        }
        //ui是activity自身未必能获取对应的spm
        String spm = SpmTracker.getPageSpm(ui);
        if (TextUtils.isEmpty(spm)) {
            if (ui instanceof Fragment) {
                spm = SpmTracker.getPageSpm(((Fragment) ui).getActivity());
            } else if (ui instanceof FragmentActivity) {
                spm = getSpmForFragments(((FragmentActivity)ui).getSupportFragmentManager().getFragments());
            } else if (ui instanceof Activity) {
                try {
                    FragmentManager fm = ((Activity) ui).getFragmentManager();
                    // The platform FragmentManager's active list is read through the field named
                    // by FRAG_MGR_FIELD_NAME. A missing field, or a value that is not a List,
                    // throws here; the exception is only logged and spm stays empty.
                    Field mActiveField = fm.getClass().getDeclaredField(DarwinConstants.FRAG_MGR_FIELD_NAME);
                    mActiveField.setAccessible(true);
                    List<?> mActive = (List<?>) mActiveField.get(fm);
                    spm = getSpmForFragments(mActive);
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().warn(TAG, "getSpmForUi activity err:" + e);
                }
            } else {
                LoggerFactory.getTraceLogger().warn(TAG, "getSpmForUi illegal ui");
            }
            // Null or empty results from any fallback become "", so getSpmForUi never returns
            // null.
            if(TextUtils.isEmpty(spm)){
                LoggerFactory.getTraceLogger().warn(TAG, "getSpmForUi spm still empty");
                spm = "";
            }
        }
        return spm;
    }
    
}
