/*
 * Exposes only the one-argument String Get and Put of UtilWX, so callers reach just the dynamic
 * decrypt and encrypt paths.
 */
package com.taobao.securityjni.wraper;

import android.content.ContextWrapper;

import com.taobao.securityjni.UtilWX;

public class UtilWXWraper {

    private final UtilWX utilWX;


    public UtilWXWraper( ContextWrapper context )
    {
        utilWX = new UtilWX(context);
    }

    public String Get( String src )
    {
        return utilWX.Get(src);
    }

    public String Put( String src )
    {
        return utilWX.Put(src);
    }


}
