package com.alipay.mobile.common.helper;

public class FileHelper {

	/**
	 * delete file or directory
	 *
	 * @param filename
	 *            is indicated the path of file needs to be deleted
	 * @return true if the delete command was started without error,
	 *         false if else
	 */
	public static boolean delete(String filename) {
		try {
			String[] cmd = new String[] { "rm", "-r", filename };
			Runtime.getRuntime().exec(cmd);
			// exec does not wait for rm. Only this fixed pause follows, and the exit status is
			// never read.
			Thread.sleep(1000);
		} catch (Exception e) {
			return false;
		}
		return true;
	}

}
