/*
 * Forwards string get and put calls to a single DynamicDataStore, built once from the given
 * context and kept for the wrapper's lifetime.
 */
package com.taobao.securityjni.wraper;

import android.content.ContextWrapper;

import com.taobao.securityjni.DynamicDataStore;

public class DynamicDataStoreWraper {

    private final DynamicDataStore DynamicDataStore;


    public DynamicDataStoreWraper( ContextWrapper context )
    {
        DynamicDataStore = new DynamicDataStore(context);
    }

    public String getString( String key )
    {
        return DynamicDataStore.getString(key);
    }

    public void putString( String key, String value )
    {
        DynamicDataStore.putString(key, value);
    }



}
