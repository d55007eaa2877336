/*
 * Holds one process-wide area code for the current user, cached together with the user id it
 * belongs to. When the logged-in user changes, getAdCode resets the code and reloads it from that
 * user's stored city selection. This needs the Activity set through setContext, which is held only
 * weakly. setSelectCity overwrites both values directly.
 */
package com.alipay.android.phone.discovery.o2ohome;

import android.app.Activity;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import com.alipay.android.phone.discovery.o2ohome.util.ConfigServiceUtils;
import com.alipay.mobile.beehive.cityselect.model.CityVO;

/**
 * 当前用户选中的行政区域
 */

public class CurAreaCodeMgr {

    private static CurAreaCodeMgr mInstance = null;

    /**
     * Weak reference, so this singleton does not keep the Activity alive; a collected Activity
     * makes getAdCode fall back to "".
     */
    private WeakReference<Activity> mContextRef;

    private String mLoginUid;
    private String mAdCode;

    private void CurAreaCodeMgr() {
    }

    public static CurAreaCodeMgr getInstance() {
        synchronized (CurAreaCodeMgr.class) {
            if (mInstance == null) {
                mInstance = new CurAreaCodeMgr();
            }
            return mInstance;
        }
    }

    public String getAdCode() {
        synchronized (this) {
            String loginUid = ConfigServiceUtils.getCurUserId();
            // The cached code is returned only for the same user id; any change falls through to a
            // reload.
            if (TextUtils.equals(loginUid, mLoginUid)) {
                return mAdCode;
            }

            mAdCode = "";
            // The new user id is recorded before the lookup, so if the lookup cannot run the ""
            // result stays cached for that user until setSelectCity or a user change.
            mLoginUid = loginUid;
            Activity context = mContextRef == null ? null : mContextRef.get();
            if (TextUtils.isEmpty(loginUid) || context == null) {
                return mAdCode;
            }

            UserSelectCity userSelectCity = new UserSelectCity(context, true);
            CityVO selectedCity = userSelectCity.getSelectCity();
            if (selectedCity != null) {
                mAdCode = selectedCity.adCode;
            }

            return mAdCode;
        }
    }

    public void setContext(Activity context) {
        mContextRef = new WeakReference<Activity>(context);
    }

    public void setSelectCity(String loginUid, String adcode) {
        synchronized (this) {
            mLoginUid = loginUid;
            mAdCode = adcode;
        }
    }
}
