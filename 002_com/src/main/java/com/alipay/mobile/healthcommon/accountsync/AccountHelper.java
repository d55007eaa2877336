/*
 * Creates or removes a device account whose periodic sync makes the system start this package's
 * sync service. addSyncTask gates on ConfigModel settings, the SDK level and a once-only
 * preference flag. It then adds the account if missing and schedules automatic and periodic sync;
 * each refusal by config also calls removeAccount to undo an earlier add. Both public methods stop
 * early on Android M and above, get the account name through getAccountName and match it
 * case-insensitively against existing accounts of ACCOUNT_TYPE. Exceptions are caught and reported
 * as a false return.
 */
package com.alipay.mobile.healthcommon.accountsync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.healthcommon.log.ConfigModel;
import com.alipay.mobile.healthcommon.stepcounter.APProcessPrivateSP;

/**
 * Utilities for the sync account
 */
public class AccountHelper {

    /**
     * Periodic sync interval in seconds, as ContentResolver.addPeriodicSync expects: 8 * 60 * 60 =
     * 28800 seconds, which is eight hours.
     */
    private static final long SYNC_TIME = 8 * 60 * 60;

    /**
     * Account type id
     */
    private static final String ACCOUNT_TYPE = "com.eg.android.AlipayGphone";

    /**
     * Reads the package's string resource named label. If the lookup throws, a fixed fallback name
     * is returned, so add and remove still compute the same name.
     */
    private static String getAccountName(Context context) {
        String accountName;
        try {
            accountName = context.getString(context.getResources().getIdentifier("label",
                "string", context.getPackageName()));

        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("PedoMeter", "getAccountName", t);
            accountName = "支付宝账户";
        }
        return accountName;
    }

    private static boolean isAccountExist(AccountManager accountManager, String accountName) {
        boolean exist = false;

        // On M and above the account is reported as present without querying AccountManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LoggerFactory.getTraceLogger().info("PedoMeter", "isAccountExist, return by sdk " + Build.VERSION.SDK_INT);
            return true;
        }

        if (null == accountManager || TextUtils.isEmpty(accountName)) {
            return false;
        }

        // Account check
        Account[] accounts = accountManager.getAccountsByType(ACCOUNT_TYPE);
        if (null != accounts) {
            for (Account account : accounts) {
                // Matching ignores case, so an existing account whose name differs only in letter
                // case counts as present and is not added again.
                if (null != account && accountName.equalsIgnoreCase(account.name)) {
                    exist = true;
                    break;
                }
            }

            LoggerFactory.getTraceLogger().info("PedoMeter", "isAccountExist, result: " + exist);

            return exist;
        }

        // Reached only when getAccountsByType returned null.
        return false;
    }

    /**
     * Add sync account
     */
    public static boolean addSyncTask(Context context) {
        boolean result;

        // Mode 1 refuses outright. Mode 2 refuses when the interceptor returns true, which happens
        // when the device manufacturer is not in its list. Any other value skips this check.
        if(ConfigModel.useAccountSyncManufacturer == 1) {
            LoggerFactory.getTraceLogger().error("PedoMeter", "addSyncTask, refused by config-manufacture");
            // Each refusal removes any account added earlier (below M), so turning the setting off
            // also removes the sync trigger.
            removeAccount(context);
            return false;
        } else if (ConfigModel.useAccountSyncManufacturer == 2 && AccountSyncInterceptor.get().intercept()) {
            LoggerFactory.getTraceLogger().error("PedoMeter", "addSyncTask, refused by interceptor");
            removeAccount(context);
            return false;
        }

        if (!ConfigModel.useAccountSyncAlarm) {
            LoggerFactory.getTraceLogger().error("PedoMeter", "addSyncTask, refused by config");
            removeAccount(context);
            return false;
        }

        // Checked after the config gates because removeAccount handles a null context by itself.
        if (null == context) {
            return false;
        }

        // skip on sdk 23 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LoggerFactory.getTraceLogger().info("PedoMeter", "addSyncTask, return by sdk " + Build.VERSION.SDK_INT);
            return false;
        }

        // only added once
        if (APProcessPrivateSP.getBoolean(context, "account_has_added")) {
            LoggerFactory.getTraceLogger().info("PedoMeter", "addSyncTask, refused by config");
            return false;
        } else {
            APProcessPrivateSP.putBoolean(context, "account_has_added", true);
        }

        try {
            // account init
            final String accountName = getAccountName(context);
            Account account = new Account(accountName, ACCOUNT_TYPE);
            AccountManager accountManager = AccountManager.get(context);

            // add account
            if (!isAccountExist(accountManager, accountName)) {
                // Account has not been created, add it.
                final boolean r = accountManager.addAccountExplicitly(account, "", null);

                // The result of addAccountExplicitly is only logged; the sync scheduling below
                // runs even when it is false.
                LoggerFactory.getTraceLogger().info("PedoMeter", "addSyncTask, add account: " + r);

                // Enable periodic sync
                ContentResolver.setSyncAutomatically(account, "com.eg.android.AlipayGphone.account.syncprovider", true);
                // Scheduling happens only in the branch where the account was missing. If the
                // account already existed, the method still returns true without touching its sync
                // settings.
                ContentResolver.addPeriodicSync(account, "com.eg.android.AlipayGphone.account.syncprovider", new Bundle(), SYNC_TIME);

                // done
                LoggerFactory.getTraceLogger().info("PedoMeter", "addSyncTask, done");
            }

            // done
            result = true;
            
        } catch (Throwable ex) {
            LoggerFactory.getTraceLogger().error("PedoMeter", "addSyncTask", ex);
            // Any exception thrown by the account or sync calls makes the method return false.
            result = false;
        }

        return result;
    }

    /**
     * Remove account
     */
    public static boolean removeAccount(Context context) {
        boolean result;

        // param check
        if (null == context) {
            return false;
        }

        // skip on sdk 23 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LoggerFactory.getTraceLogger().info("PedoMeter", "removeAccount, return by sdk " + Build.VERSION.SDK_INT);
            return false;
        }

        try {
            // account manager
            AccountManager accountManager = AccountManager.get(context);

            // account init
            final String accountName = getAccountName(context);

            // check
            if (isAccountExist(accountManager, accountName)) {
                // A new Account with the same name and type identifies the existing one, since
                // Account equality compares name and type.
                Account account = new Account(accountName, ACCOUNT_TYPE);

                // cancel sync
                ContentResolver.setSyncAutomatically(account, "com.eg.android.AlipayGphone.account.syncprovider", false);
                ContentResolver.removePeriodicSync(account, "com.eg.android.AlipayGphone.account.syncprovider", new Bundle());

                // remove account
                accountManager.removeAccount(account, null, null);

                // done
                LoggerFactory.getTraceLogger().info("PedoMeter", "removeAccount, removeAccount");
            }

            // done
            result = true;
            
        } catch (Throwable ex) {
            LoggerFactory.getTraceLogger().error("PedoMeter", "removeAccount", ex);
            result = false;
        }

        // Logged after both success and failure, but not on the early returns above.
        LoggerFactory.getTraceLogger().info("PedoMeter", "removeAccount, result: " + result);
        return result;
    }
}
