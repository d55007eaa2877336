/*
 * Content provider that answers one version query. A URI with authority com.alipay.sharesdk and
 * path sdk_version yields a one-column, one-row cursor, and any other URI gets null from query and
 * getType. Each query bumps a static counter that logQueryBehavior reports once as a behaviour
 * event; insert, update and delete change nothing.
 */
package com.alipay.mobile.socialwidget.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.personalbase.log.SocialLogger;

public class ShareSdkProvider extends ContentProvider
{

    public ShareSdkProvider()
    {
    }
    
    /**
     * Static, so it counts queries across all provider instances in the process.
     */
    private static int queryCount = 0;
    private static boolean behaviorLogged = false;
    
    public static void logQueryBehavior( )
    {
        try
        {
            // The flag is set before logging, so at most one event is sent per process, and none
            // while no query has arrived.
            if( !behaviorLogged )
            {
                if( queryCount != 0 )
                {
                    behaviorLogged = true;
                    Behavor  behavor = new Behavor();
                    behavor.setBehaviourPro("SocialChat");
                    behavor.setUserCaseID("SO-RM-201801292206");
                    behavor.setSeedID("ShareProviderQuery");
                    behavor.setParam1(String.valueOf(queryCount));
                    LoggerFactory.getBehavorLogger().event(null, behavor);
                }
            }
        }
        catch ( Throwable t )
        {
            // Any failure in building or sending the event is logged here and never reaches the
            // caller.
            SocialLogger.error("SocialSdk_PersonalBase", t);
        }
    }

    private static final int URI_VERSION=1;
    
    private static UriMatcher uriMatcher=null;
    
    /**
     * Builds the matcher lazily; it is synchronized so that concurrent first calls cannot create
     * two instances.
     */
    private static synchronized void initUriMatcher( )
    {
        if( uriMatcher == null )
        {
            uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
            uriMatcher.addURI("com.alipay.sharesdk","sdk_version",URI_VERSION);
        }
    }

    @Override
    public String getType(Uri uri)
    {
         initUriMatcher();
        
        String retType=null;
        // Unmatched URIs fall through the switch and return null.
        switch( uriMatcher.match(uri) )
        {
        case URI_VERSION:
            retType="vnd.android.cursor.dir/alipay.sdk.version";
            break;
        }
        
        return retType;
    }
    
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) 
    {
        // Counted before matching, so unmatched URIs are counted too.
        queryCount++;
        
        initUriMatcher();
        
        Cursor retCursor=null;
        switch( uriMatcher.match(uri) )
        {
        case URI_VERSION:
            MatrixCursor mCursor=new MatrixCursor( new String[]{ "version" } );
            mCursor.addRow( new Object[]{ 20150630 } );
            retCursor=mCursor;
            break;
        }
        
        return retCursor;
    }
    
    @Override
    public Uri insert(Uri uri, ContentValues values) 
    {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) 
    {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) 
    {
        return 0;
    }

    @Override
    public boolean onCreate() 
    {
        return true;
    }
}
