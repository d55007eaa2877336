/*
 * The sync adapter whose binder SyncService hands to the system. onPerformSync does nothing, so a
 * scheduled sync has an effect only through SyncService being created, whose onCreate starts step
 * sensing.
 */
package com.alipay.mobile.healthcommon.accountsync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

/**
 * Sync adapter
 */
public class SyncAdapter extends AbstractThreadedSyncAdapter {

    private Context context;
    private AccountManager accountManager;

    /**
     * Constructor
     */
    public SyncAdapter(final Context context, final boolean autoInitialize) {
        // With autoInitialize set to true, the framework marks the account as syncable without a
        // separate initialization sync.
        super(context, autoInitialize);
        this.context = context;
        this.accountManager = AccountManager.get(context);
    }

    @Override
    public void onPerformSync(final Account account, final Bundle extras, final String authority, final ContentProviderClient provider, final SyncResult syncResult) {
    }
}
