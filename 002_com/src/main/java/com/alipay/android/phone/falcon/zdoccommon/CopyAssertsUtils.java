/*
 * Reads bundled asset data: CopyData hands the copy of a named asset to FalconFileUtil under a
 * fixed bundle name, and getModelFile loads the asset idcardmodel2.bin through the
 * micro-application context into a byte array.
 */
package com.alipay.android.phone.falcon.zdoccommon;

import android.content.Context;
import android.content.res.Resources;

import com.alipay.android.phone.falcon.common.FalconFileUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class CopyAssertsUtils {    
				 
	public static void CopyData(String filename, String strDst){
		FalconFileUtil.CopyData(filename, strDst, "android-phone-mobilecommon-falcon");
	}
	
	
	
	public static byte[] getModelFile() {
		InputStream paiwangfile = null;
		try {
			Context cont = (Context) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext();
			Resources resouces = cont.getResources();
			paiwangfile = resouces.getAssets().open("idcardmodel2.bin");
		} catch (IOException e) {
			// If the asset can't be opened, the method returns null before any read is tried.
			return null;
		}
		byte[] file_content = null;
		try {
			// available() only sets the buffer's starting capacity; the loop reads until -1, so
			// the whole asset is kept even if available() reports less.
			ByteArrayOutputStream bos = new ByteArrayOutputStream(paiwangfile.available());
			byte[] buffer = new byte[8192];
			int length;
			while ((length = paiwangfile.read(buffer)) != -1) {
				bos.write(buffer, 0, length);
			}
			file_content = bos.toByteArray();
			paiwangfile.close();
        } catch (FileNotFoundException pwf) {
        } catch (IOException pwi) {
		}
		// A read error leaves file_content null, so callers get the same null as for a missing
		// asset.
		return file_content;
	}
	
}
