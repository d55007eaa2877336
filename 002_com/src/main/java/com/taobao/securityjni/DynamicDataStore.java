package com.taobao.securityjni;

import android.content.ContextWrapper;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.dynamicdatastore.IDynamicDataStoreComponent;

/**
 * Front over the SecurityGuard dynamic data store, as UtilWX is over the encrypt components. Reads
 * return null and writes are dropped on empty keys, when the component is missing, or on
 * SecException, which is only printed.
 */
public class DynamicDataStore
{
    private ContextWrapper context;

    public DynamicDataStore( ContextWrapper context )
    {
        this.context = context;
    }

    public String getString( String key )
    {
        try{
        if ( key != null && key.length() > 0 )
        {
            IDynamicDataStoreComponent dynamicdatastorecomp = SecurityGuardManager.getInstance( context ).getDynamicDataStoreComp();
            if ( dynamicdatastorecomp != null )
                return dynamicdatastorecomp.getString( key );
        }
        } catch ( SecException e )
        {
            e.printStackTrace();
        }
        return null;
    }

    public void putString( String key, String value )
    {
        try{
        if ( key != null && key.length() > 0 )
        {
            IDynamicDataStoreComponent dynamicdatastorecomp = SecurityGuardManager.getInstance( context ).getDynamicDataStoreComp();
            if ( dynamicdatastorecomp != null )
                dynamicdatastorecomp.putString( key, value );
        }
        } catch ( SecException e )
        {
            e.printStackTrace();
        }
    }
}
