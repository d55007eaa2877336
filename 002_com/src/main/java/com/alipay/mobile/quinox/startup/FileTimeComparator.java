package com.alipay.mobile.quinox.startup;

import java.io.File;
import java.util.Comparator;

/**
 * 从新到老排序
 */
class FileTimeComparator implements Comparator<File> {

	final StartupSafeguard safeguard;

	FileTimeComparator(StartupSafeguard startupSafeguard) {
		safeguard = startupSafeguard;
	}

	@Override
	public int compare(File o1, File o2) {
		// Compares timestamps as strings, newest first. This matches numeric order while both have
		// the same digit count.
		String t1 = o1.lastModified() + "";
		String t2 = o2.lastModified() + "";
		return t2.compareTo(t1);
	}
}
