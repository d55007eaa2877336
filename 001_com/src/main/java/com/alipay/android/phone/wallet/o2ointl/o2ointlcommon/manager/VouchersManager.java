/*
 * Tracks voucher state for the current user: an unread flag kept in per-user shared preferences
 * and an in-memory set of vouchers being added to favorites. Callers report the add with
 * notifyAddingVoucherToFavorites and then with either the success or the failure call, and each
 * step updates the set and tells registered listeners. A success marks vouchers unread, and
 * openAlipass marks them read before opening the alipass page. Listeners are copied to an array
 * before each notification.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.manager;

import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.utils.O2oIntlUtils;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class VouchersManager {

    private static final String DEFAULT_O2O_INTL_ALIPASS_URL = "alipays://platformapi/startapp?appId=20000021&b=c&a=sh&pid=PARTNER_ID_PLACEHOLDER";
    private static final String SHARED_PREFERENCES_GROUP_PREFIX = "com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.";
    private static final String SHARED_PREFERENCES_KEY_READ = "read";

    /**
     * Do not modify this value, or you will lose all data.
     */
    private static final String SHARED_PREFERENCES_GROUP_BIZ_ID = "_alipass_mask";
    private static final VouchersManager INSTANCE = new VouchersManager();

    /**
     * Created on first registration. A LinkedHashSet keeps registration order for callbacks and
     * ignores duplicate registrations.
     */
    private Set<VouchersManager.OnVouchersChangedListener> mOnVouchersChangedListeners;

    // keys are pid + "_" + type
    private Set<String> mAddingToFavoritesVouchers;

    private VouchersManager() {

    }

    public static VouchersManager getInstance() {
        return INSTANCE;
    }

    /**
     * Builds the key stored in the adding set; for example, pid "p1" and type "coupon" give
     * "p1_coupon".
     */
    private static String generateVoucherKey(String pid, String activityNumber) {
        return pid + "_" + activityNumber;
    }

    private Object[] collectOnVouchersChangedListeners() {
        // Returns null rather than an empty array when no listener is registered, and callers
        // check for null. The array is a snapshot, so listeners that register or unregister during
        // a callback do not change the loop in progress.
        Object[] listeners = null;
        if (mOnVouchersChangedListeners != null && !mOnVouchersChangedListeners.isEmpty()) {
            listeners = mOnVouchersChangedListeners.toArray();
        }
        return listeners;
    }

    private void notifyVouchersRead(boolean read) {
        APSharedPreferences sharedPreferences = getSharedPreferences();
        // Stores and commits the flag and then notifies listeners on every call, even when the
        // value is unchanged.
        sharedPreferences.putBoolean(SHARED_PREFERENCES_KEY_READ, read);
        sharedPreferences.commit();

        Object[] listeners = collectOnVouchersChangedListeners();
        if (listeners != null) {
            for (Object l : listeners) {
                ((VouchersManager.OnVouchersChangedListener)l).onVouchersReadStateChanged(read);
            }
        }
    }

    private APSharedPreferences getSharedPreferences() {
        // The name joins the fixed prefix, the group id and the current user id, so user "123"
        // gets "…o2ointlcommon._alipass_mask_123" and each user keeps separate read state.
        String name = String.format("%1$s%2$s_%3$s", SHARED_PREFERENCES_GROUP_PREFIX, SHARED_PREFERENCES_GROUP_BIZ_ID, GlobalConfigHelper.getCurUserId());
        return SharedPreferencesManager.getInstance(AlipayApplication.getInstance().getApplicationContext(), name);
    }

    private void notifyVouchersAddingStateChanged(String pid, String type, Object[] listeners) {
        if (listeners != null) {
            for (Object l : listeners) {
                ((VouchersManager.OnVouchersChangedListener)l).onVouchersAddingStateChanged(pid, type);
            }
        }
    }

    public boolean hasUnreadVouchers() {
        // Defaults to true when the flag was never stored, so a user with no recorded success has
        // no unread vouchers.
        return !getSharedPreferences().getBoolean(SHARED_PREFERENCES_KEY_READ, true);
    }

    public void registerOnVouchersChangedListener(VouchersManager.OnVouchersChangedListener l) {
        if (l != null) {
            if (mOnVouchersChangedListeners == null) {
                mOnVouchersChangedListeners = new LinkedHashSet<>();
            }
            mOnVouchersChangedListeners.add(l);
        }
    }

    public void unregisterOnVouchersChangedListener(VouchersManager.OnVouchersChangedListener l) {
        if (l != null && mOnVouchersChangedListeners != null) {
            mOnVouchersChangedListeners.remove(l);
        }
    }

    public void notifyAddingVoucherToFavorites(String pid, String type) {
        // Created lazily. Repeating the call for the same pid and type adds no second entry but
        // still notifies listeners.
        if (mAddingToFavoritesVouchers == null) {
            mAddingToFavoritesVouchers = new HashSet<>();
        }
        mAddingToFavoritesVouchers.add(generateVoucherKey(pid, type));
        notifyVouchersAddingStateChanged(pid, type, collectOnVouchersChangedListeners());
    }

    public boolean isAddingVoucherToFavorites(String pid, String type) {
        // Returns false before any adding call, because the set is still null.
        if (mAddingToFavoritesVouchers != null && mAddingToFavoritesVouchers.contains(generateVoucherKey(pid, type))) {
            return true;
        }
        return false;
    }

    public void notifyAddVoucherToFavoritesSuccess(String pid, String type) {
        // Marks vouchers unread first, which fires onVouchersReadStateChanged(false) before the
        // adding-state callback.
        notifyVouchersRead(false);
        if (mAddingToFavoritesVouchers != null) {
            mAddingToFavoritesVouchers.remove(generateVoucherKey(pid, type));
        }

        final Object[] listeners = collectOnVouchersChangedListeners();
        // With no listeners, only the stored flag and the set change.
        if (listeners == null) {
            return;
        }

        notifyVouchersAddingStateChanged(pid, type, listeners);
    }

    public void notifyAddVoucherToFavoritesFailed(String pid, String type) {
        // Unlike success, a failure leaves the read flag untouched; it only removes the key and
        // notifies listeners.
        if (mAddingToFavoritesVouchers != null) {
            mAddingToFavoritesVouchers.remove(generateVoucherKey(pid, type));
        }

        notifyVouchersAddingStateChanged(pid, type, collectOnVouchersChangedListeners());
    }

    public void openAlipass() {
        // Marks vouchers read and notifies listeners before the page opens.
        notifyVouchersRead(true);
        String url = DEFAULT_O2O_INTL_ALIPASS_URL;
        // A non-empty config value, trimmed, replaces the default URL; a missing or empty value
        // keeps the default.
        String configUrl = GlobalConfigHelper.getConfigValue("O2O_INTL_ALIPASS_PID");
        if (!TextUtils.isEmpty(configUrl)) {
            url = configUrl.trim();
        }
        O2oIntlUtils.executeUrl(url);
    }

    /**
     * Callbacks receive either the pid and type of the voucher whose adding state changed, or the
     * new read flag.
     */
    public interface OnVouchersChangedListener {

            void onVouchersAddingStateChanged(String pid, String type);

            void onVouchersReadStateChanged(boolean read);

    }
}
