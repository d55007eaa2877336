/*
 * Holds per-request settings for the SDK: a normalized origin, TLS data, a policy-only flag and
 * the handler told when the service connects. It also builds the JavaScript injected into pages
 * from two raw resources.
 */
package com.garletra.android.framework.agent;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;

public class RequestParams {
    private boolean mCheckPolicyOnly = false;
    private String mOrigin = null;
    private String mTlsData = null;
    private Handler mConnectedHandler = null;

    public RequestParams() {  
    }

    public static String getFidoJS(Context context) {
        String fidoJS = null;
        // The result is mfacsdk plus a newline, followed by injectedfido. Either part is dropped
        // when its resource is absent, and null is returned when both are absent.
        String mfac = readRawFile(context, "mfacsdk");
        if (mfac != null) 
        {
            fidoJS =  mfac + "\n";
        }

        String injectedFido = readRawFile(context, "injectedfido");
        if (injectedFido != null) 
        {                      
            fidoJS = (fidoJS == null) ? injectedFido : fidoJS + injectedFido;
        } 

        return fidoJS;
    }
    
	private static String readRawFile(Context context, String file)
	{
		String result = null;
		InputStream inputStream = null;
		try
		{
			int rawResourceId = context.getResources().getIdentifier(file, "raw", context.getPackageName());
			inputStream = context.getResources().openRawResource(rawResourceId);
			// available() is taken as the whole resource size, and one read is relied on to fill
			// the buffer, decoded with the default charset. Any failure, such as an unknown name
			// resolving to id 0, returns null.
			byte[] buffer = new byte[inputStream.available()];
			inputStream.read(buffer);
			result = new String(buffer);
		}
		catch (Exception e)
		{
		}
		finally
		{
			if (inputStream != null) 
			{
				try
				{
					inputStream.close();
				}
				catch (IOException e)
				{
					// A failed close discards what was read.
					result = null;
				}
			}
		}
		return result;
	}
    
    public boolean getCheckPolicyOnly() {
        return mCheckPolicyOnly;
    }
    
    public Handler getConnectedHandler() {
        return mConnectedHandler;
    }

    public String getOrigin() {
        return mOrigin;
    }

    public String getTlsData() {
        return mTlsData;
    }

    public String removeLastSlash(String origin) {
        int pos = origin.lastIndexOf('/');
        if (pos != -1 && pos > origin.indexOf("//") + 1) {
            origin = origin.substring(0, pos + 1);
        }
        return origin;
    }

    public void setCheckPolicyOnly(boolean checkPolicyOnly) {
        mCheckPolicyOnly = checkPolicyOnly;
    }
    
    public void setConnectedHandler(Handler handler) {
        mConnectedHandler = handler;
    }

    public void setOrigin(String origin) {
        mOrigin = truncateURL(origin);
    }

    public void setTlsData(String tlsData) {
        mTlsData = tlsData;
    }

    public String truncateURL(String origin) {
        int pos = origin.indexOf('?');
        if (pos != -1) {
            origin = origin.substring(0, pos);
        }
        return removeLastSlash(origin);
    }
}
