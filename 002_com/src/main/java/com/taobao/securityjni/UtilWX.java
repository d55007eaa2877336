/*
 * Wraps the security components obtained from SecurityGuardManager into helpers that return null
 * instead of failing. DecryptData and EncryptData take the key text directly and use the static
 * binary encrypt component. Get and Put with one argument use the dynamic encrypt component. Their
 * two-argument forms first pick a key from a DataContext (its extData, or an app key looked up by
 * index from the static data store) and then use the static component. Every method fetches its
 * components again on each call, and the only state the object holds is the context.
 */
package com.taobao.securityjni;

import android.content.ContextWrapper;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.dynamicdataencrypt.IDynamicDataEncryptComponent;
import com.alibaba.wireless.security.open.staticdataencrypt.IStaticDataEncryptComponent;
import com.alibaba.wireless.security.open.staticdatastore.IStaticDataStoreComponent;
import com.taobao.securityjni.tools.DataContext;

public class UtilWX
{
    /**
     * Context passed to SecurityGuardManager.getInstance on every call; it is set once in the
     * constructor and is not checked for null.
     */
    private ContextWrapper context;

    public UtilWX( ContextWrapper context )
    {
        this.context = context;
    }

    //静态数据加解密，dataContext 作为密钥传入
    public String DecryptData( String src, String dataContext )
    {
        // Returns null unless both the cipher text and the key are non-empty. The text becomes
        // bytes with the platform default charset before the binary decrypt, and the result bytes
        // become a String with that same default.
        try{
        if ( src != null && src.length() > 0 && dataContext != null && dataContext.length() > 0 )
        {
            IStaticDataEncryptComponent staticdataencryptcomp = SecurityGuardManager.getInstance( context ).getStaticDataEncryptComp();
            if ( staticdataencryptcomp != null )
            {
                byte[] result = staticdataencryptcomp.staticBinarySafeDecrypt( 16,
                        dataContext, src.getBytes(), "" );
                if ( result != null )
                    return new String( result );
            }
        }
        } catch ( SecException e )
        {
            // A SecException from any component call is printed and swallowed, so the caller only
            // ever sees the null returned below.
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Byte-array form: the key bytes are turned into a String with the platform default charset,
     * and the component's byte result is returned as is, so it may itself be null.
     */
    public byte[] DecryptData( byte[] src, byte[] dataContext )
    {
        try{
        if ( src != null && src.length > 0 && dataContext != null && dataContext.length > 0 )
        {
            IStaticDataEncryptComponent staticdataencryptcomp = SecurityGuardManager.getInstance( context ).getStaticDataEncryptComp();
            if ( staticdataencryptcomp != null )
            {
                return staticdataencryptcomp.staticBinarySafeDecrypt( 16,
                        new String( dataContext ), src, "" );
            }
        }
        } catch ( SecException e )
        {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Mirror of the String DecryptData: same guards, the same constant 16 and the same empty final
     * argument, but it calls staticBinarySafeEncrypt.
     */
    public String EncryptData( String src, String dataContext )
    {
        try{
        if ( src != null && src.length() > 0 && dataContext != null && dataContext.length() > 0 )
        {
            IStaticDataEncryptComponent staticdataencryptcomp = SecurityGuardManager.getInstance( context ).getStaticDataEncryptComp();
            if ( staticdataencryptcomp != null )
            {
                byte[] result = staticdataencryptcomp.staticBinarySafeEncrypt( 16,
                        dataContext, src.getBytes(), "" );
                if ( result != null )
                    return new String( result );
            }
        }
        } catch ( SecException e )
        {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Byte-array encrypt counterpart of the byte-array DecryptData, with the same guards and the
     * same conversion of the key to a String.
     */
    public byte[] EncryptData( byte[] src, byte[] dataContext )
    {
        try{
        if ( src != null && src.length > 0 && dataContext != null && dataContext.length > 0 )
        {
            IStaticDataEncryptComponent staticdataencryptcomp = SecurityGuardManager.getInstance( context ).getStaticDataEncryptComp();
            if ( staticdataencryptcomp != null )
            {
                return staticdataencryptcomp.staticBinarySafeEncrypt( 16,
                        new String( dataContext ), src, "" );
            }
        }
        } catch ( SecException e )
        {
            e.printStackTrace();
        }
        return null;
    }


    //无 DataContext 时走动态加解密，有 DataContext 时按其 extData 或 index 取密钥走静态加解密
    public String Get( String src )
    {
        // Takes no key at all and hands the text to dynamicDecrypt. A null or empty src returns
        // null before the manager is touched.
        try{
        if ( src != null && src.length() > 0 )
        {
            IDynamicDataEncryptComponent dynamicdataencryptcomp = SecurityGuardManager.getInstance( context ).getDynamicDataEncryptComp();
            if ( dynamicdataencryptcomp != null )
                return dynamicdataencryptcomp.dynamicDecrypt( src );
        }
        } catch ( SecException e )
        {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Picks the key in this order: extData as a String if it is set, otherwise getAppKeyByIndex
     * with the index clamped up to 0. So a default DataContext with index -1 reads slot 0, and
     * index 3 reads slot 3. If the lookup gives a null key, the method returns null. The text is
     * decrypted with staticSafeDecrypt, the String variant, not the binary one.
     */
    public String Get( String src, DataContext dataContext )
    {
        try{
        if ( src != null && src.length() > 0 && dataContext != null )
        {
            IStaticDataStoreComponent staticdatastorecomp = SecurityGuardManager.getInstance( context ).getStaticDataStoreComp();
            if ( staticdatastorecomp != null )
            {
                // Only a null extData falls through to the index lookup, so a non-null but empty
                // extData is still used as the key.
                String dataContextTemp = dataContext.extData != null ? new String( dataContext.extData ) : staticdatastorecomp
                        .getAppKeyByIndex( ( dataContext.index < 0 ) ? 0 : dataContext.index, "" );

                if ( dataContextTemp != null )
                {
                    // The manager is fetched a second time here to get the encrypt component; both
                    // fetches go through getInstance with the same context.
                    IStaticDataEncryptComponent staticdataencryptcomp = SecurityGuardManager.getInstance( context )
                            .getStaticDataEncryptComp();
                    if ( staticdataencryptcomp != null )
                        return staticdataencryptcomp.staticSafeDecrypt( 16,
                                dataContextTemp, src, "" );
                }
            }
        }
        } catch ( SecException e )
        {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Turns src into a String with the default charset. Unlike Get(String), which returns whatever
     * dynamicDecrypt gives, this form also reports an empty decrypt result as null.
     */
    public byte[] Get( byte[] src )
    {
        try{
        if ( src != null && src.length > 0 )
        {
            IDynamicDataEncryptComponent dynamicdataencryptcomp = SecurityGuardManager.getInstance( context ).getDynamicDataEncryptComp();
            if ( dynamicdataencryptcomp != null )
            {
                String result = dynamicdataencryptcomp.dynamicDecrypt( new String( src ) );
                if ( result != null && result.length() > 0 )
                    return result.getBytes();
            }
        }
        } catch ( SecException e )
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same key choice as the two-argument String Get, but it decrypts through
     * staticBinarySafeDecrypt and returns those bytes directly.
     */
    public byte[] Get( byte[] src, DataContext dataContext )
    {
        try{
        if ( src != null && src.length > 0 && dataContext != null )
        {
            IStaticDataStoreComponent staticdatastorecomp = SecurityGuardManager.getInstance( context ).getStaticDataStoreComp();
            if ( staticdatastorecomp != null )
            {
                String dataContextTemp = dataContext.extData != null ? new String( dataContext.extData ) : staticdatastorecomp
                        .getAppKeyByIndex( ( dataContext.index < 0 ) ? 0 : dataContext.index, "" );

                if ( dataContextTemp != null )
                {
                    IStaticDataEncryptComponent staticdataencryptcomp = SecurityGuardManager.getInstance( context )
                            .getStaticDataEncryptComp();
                    if ( staticdataencryptcomp != null )
                        return staticdataencryptcomp.staticBinarySafeDecrypt( 16,
                                dataContextTemp, src, "" );
                }
            }
        }
        } catch ( SecException e )
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Dynamic encrypt counterpart of the one-argument Get(String), with the same null or empty
     * guard on src.
     */
    public String Put( String src )
    {
        try{
        if ( src != null && src.length() > 0 )
        {
            IDynamicDataEncryptComponent dynamicdataencryptcomp = SecurityGuardManager.getInstance( context ).getDynamicDataEncryptComp();
            if ( dynamicdataencryptcomp != null )
                return dynamicdataencryptcomp.dynamicEncrypt( src );
        }
        } catch ( SecException e )
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Chooses the key exactly as the two-argument Get does, so equal DataContext values select the
     * same key on both sides; the text goes to staticSafeEncrypt.
     */
    public String Put( String src, DataContext dataContext )
    {
        try{
        if ( src != null && src.length() > 0 && dataContext != null )
        {
            IStaticDataStoreComponent staticdatastorecomp = SecurityGuardManager.getInstance( context ).getStaticDataStoreComp();
            if ( staticdatastorecomp != null )
            {
                String dataContextTemp = dataContext.extData != null ? new String( dataContext.extData ) : staticdatastorecomp
                        .getAppKeyByIndex( ( dataContext.index < 0 ) ? 0 : dataContext.index, "" );

                if ( dataContextTemp != null )
                {
                    IStaticDataEncryptComponent staticdataencryptcomp = SecurityGuardManager.getInstance( context )
                            .getStaticDataEncryptComp();
                    if ( staticdataencryptcomp != null )
                        return staticdataencryptcomp.staticSafeEncrypt( 16,
                                dataContextTemp, src, "" );
                }
            }
        }
        } catch ( SecException e )
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * As in the byte-array Get, an empty encrypted String from the component is reported as null
     * rather than as an empty array.
     */
    public byte[] Put( byte[] src )
    {
        try{
        if ( src != null && src.length > 0 )
        {
            IDynamicDataEncryptComponent dynamicdataencryptcomp = SecurityGuardManager.getInstance( context ).getDynamicDataEncryptComp();
            if ( dynamicdataencryptcomp != null )
            {
                String result = dynamicdataencryptcomp.dynamicEncrypt( new String( src ) );
                if ( result != null && result.length() > 0 )
                    return result.getBytes();
            }
        }
        }catch ( SecException e )
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Binary static encrypt using the key chosen from the DataContext, with the same index clamp
     * and extData precedence as the other DataContext methods.
     */
    public byte[] Put( byte[] src, DataContext dataContext )
    {
        try
        {
        if ( src != null && src.length > 0 && dataContext != null )
        {
            IStaticDataStoreComponent staticdatastorecomp = SecurityGuardManager.getInstance( context ).getStaticDataStoreComp();
            if ( staticdatastorecomp != null )
            {
                String dataContextTemp = dataContext.extData != null ? new String( dataContext.extData ) : staticdatastorecomp
                        .getAppKeyByIndex( ( dataContext.index < 0 ) ? 0 : dataContext.index, "" );

                if ( dataContextTemp != null )
                {
                    IStaticDataEncryptComponent staticdataencryptcomp = SecurityGuardManager.getInstance( context )
                            .getStaticDataEncryptComp();
                    if ( staticdataencryptcomp != null )
                        return staticdataencryptcomp.staticBinarySafeEncrypt( 16,
                                dataContextTemp, src, "" );
                }
            }
        }
        } catch ( SecException e )
        {
            e.printStackTrace();
        }
        return null;
    }
}
