package com.alipay.android.phone.thirdparty.common.utils;

import com.alipay.android.phone.thirdparty.common.log.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * A simple utility class for cmd usage.
 */
public final class CmdUtil {
	private static final String TAG = "CmdUtil";
	
	private CmdUtil() {
	}
	
	public static void execCommand(String command) {
		execCommand(command, false);
	}
	
	/**
	 * Execute command.
	 * @param command the command to be executed
	 * @param isWaitForExited if wait for this command exit, before return. Note: set it true may occur dead lock.
	 * @return return the output result of the command if 'isWaitForExited' is true and can read output.
	 */
	public static String execCommand(String command, boolean isWaitForExited) {
		String result = null;
		
		Runtime runtime = Runtime.getRuntime();  
		
		// Without waiting, the Process is dropped and null is returned; an exec failure is only
		// printed.
		if (!isWaitForExited) { // no wait
			try {
				runtime.exec(command);
			} catch (Exception e) {
				e.printStackTrace();  
	        }
		} else { // must wait for finish
			try {
				Process p = runtime.exec(command);  
	          
	            BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));  
	            StringBuilder sb = new StringBuilder();  
	            String line;  
	            while ((line = reader.readLine()) !=null) {
	            	sb.append(line).append("\n");  
	            }
	            reader.close();
	            // Output is read before waiting for the process to exit, and a nonzero status is
	            // logged but the output is still returned.
	            int status = p.waitFor();  
	            if (status != 0) {
					Log.i(TAG, "exit value = " + p.exitValue());
				}
	            p.destroy();
	            // Each line gets a trailing "\n", so no output gives "" while any exception gives
	            // null.
	            result = sb.toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return result;
	}
}
