/*
 * Reports the outcome of a diagnosis task by POSTing five URL-encoded form fields to a fixed
 * logging endpoint over HttpURLConnection. Errors are logged and never reach the caller, and the
 * connection and stream are released in finally.
 */
package com.alipay.pushsdk.net.http.biz;

import android.content.Context;

import com.alipay.pushsdk.util.log.LogUtil;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class MonitorState {
	public static void reportState(Context context, String uid, 
			String tid, String type, String isSuccess, String diangoseMsg) {
		// A null context skips the report entirely; beyond this check the context is not used.
		if (context == null) {
			return;
		}
		String path = "http://log-gateway.example/loggw/report_diangosis_upload_status.htm";
		DataOutputStream os = null;
		HttpURLConnection urlConn = null;
		
		try {
			URL url = new URL(path);
			urlConn = (HttpURLConnection) url.openConnection();
			
			if (urlConn == null) {
				// DO NOTHING
				return;
			}
            urlConn.setRequestMethod("POST");
			List<NameValuePair> data = new LinkedList<NameValuePair>();
            data.add(new BasicNameValuePair("userId", uid));
            data.add(new BasicNameValuePair("taskId", tid));
            data.add(new BasicNameValuePair("type", type));
            data.add(new BasicNameValuePair("isSuccess", isSuccess));
            data.add(new BasicNameValuePair("diagnoseMsg", diangoseMsg));
            
            LogUtil.d("upload monitor info " + data.toString());
            
    		// After URL encoding the string is plain ASCII, so writeBytes, which keeps only the
    		// low byte of each char, loses nothing.
    		os = new DataOutputStream(urlConn.getOutputStream());
            // Fields are joined as name=value pairs with & in list order, for example
            // userId=u1&taskId=t1 followed by type, isSuccess and diagnoseMsg.
            String ed = URLEncodedUtils.format(data, "utf-8");
            os.writeBytes(ed);
            os.flush();
			// Reading the response message makes the connection finish sending the request and
			// wait for the status line.
			LogUtil.d("upload monitor log state resp " + urlConn.getResponseMessage());
		} catch (Throwable e) {
			LogUtil.printErr(e);
			LogUtil.d("upload monitor log state exception");
		} finally {
			try {
				if (urlConn != null) {
					urlConn.disconnect();
				}
				if (os != null) {
					try {
						os.close();
					} catch (Throwable e) {
						LogUtil.printErr(e);
					}
				}
			} catch (Exception e) {
				LogUtil.printErr(e);
			}
		}
	}
}
