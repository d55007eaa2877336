/*
 * Singleton that stores per-user voucher flags in preferences and passes icon-change events to
 * listeners held in memory. Every read or write fetches the preferences through getPreferences, so
 * the flags follow whichever user is current at call time. openAlipass links both parts: it clears
 * the new-voucher flag, notifies the listeners, then opens a configured URL.
 */
package com.alipay.android.phone.wallet.o2ointl.base.manager;

import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlUtils;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class VouchersManager {

    private static final VouchersManager instance = new VouchersManager();

    private Set listeners;

    private VouchersManager() {
        // 防止实例化
    }

    private static APSharedPreferences getPreferences() {
        // Ending the namespace with the current user id keeps each user's flags apart; a null id
        // formats as the text null.
        String namespace = String.format("%1$s%2$s_%3$s", "com.alipay.android.phone.wallet.o2ointl.",
                "_alipass_mask", GlobalConfigHelper.getCurUserId());
        return SharedPreferencesManager
                .getInstance(AlipayApplication.getInstance().getApplicationContext(), namespace);
    }

    public static VouchersManager getInstance() {
        return instance;
    }

    public boolean hasNewVoucher() {
        return getPreferences().getBoolean("new_voucher", false);
    }

    public boolean hasPopup(String id) {
        // One key per id; a null id maps to the key popup_id_null.
        return getPreferences().getBoolean("popup_id_" + id, false);
    }

    public void notifyVoucherIconChanged() {
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        // Iterates the live set in registration order, so a callback must not register or
        // unregister listeners while this runs.
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ) {
            ((VoucherIconChangedListener) iterator.next()).onVoucherIconChanged();
        }
    }

    public void openAlipass() {
        // Clearing the flag and notifying listeners before navigating lets icons drop the
        // new-voucher mark before the page opens.
        setHasNewVoucher(false);
        notifyVoucherIconChanged();
        String alipassDefaultPid = GlobalConfigHelper.getConfigValue("O2O_INTL_ALIPASS_PID");
        // A missing or empty config value falls back to the built-in URL; a configured value is
        // trimmed first.
        if (TextUtils.isEmpty(alipassDefaultPid)) {
            alipassDefaultPid = "alipays://platformapi/startapp?appId=20000021&b=c&a=sh&pid=YOUR_PARTNER_ID";
        } else {
            alipassDefaultPid = alipassDefaultPid.trim();
        }
        IntlUtils.executeUrl(alipassDefaultPid);
    }

    public void registerVoucherIconChangedListener(
            VoucherIconChangedListener voucherIconchangedlistener) {
        // Null is ignored, and the set drops duplicates, so registering the same listener twice
        // still yields one callback.
        if (voucherIconchangedlistener != null) {
            if (listeners == null) {
                listeners = new LinkedHashSet();
            }
            listeners.add(voucherIconchangedlistener);
        }
    }

    public void setHasNewVoucher(boolean flag) {
        APSharedPreferences sotrage = getPreferences();
        sotrage.putBoolean("new_voucher", flag);
        sotrage.commit();
    }

    public void setHasPopup(String id) {
        APSharedPreferences sotrage = getPreferences();
        sotrage.putBoolean("popup_id_" + id, true);
        sotrage.commit();
    }

    public void unregisterVoucherIconChangedListener(
            VoucherIconChangedListener voucherIconchangedlistener) {
        if (voucherIconchangedlistener != null && listeners != null) {
            listeners.remove(voucherIconchangedlistener);
        }
    }

    public interface VoucherIconChangedListener {
        void onVoucherIconChanged();
    }
}
