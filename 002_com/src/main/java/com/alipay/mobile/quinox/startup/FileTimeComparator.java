/*
 * Orders files by last-modified time, newest first. Files with equal times compare as equal.
 */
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
		// Compares timestamps as numbers, newest first.
		long t1 = o1.lastModified();
		long t2 = o2.lastModified();
		// The times are compared instead of subtracted, because a long difference cast to int
		// could overflow and flip the sign.
		return t2 > t1 ? 1 : (t2 == t1 ? 0 : -1);
	}
}
