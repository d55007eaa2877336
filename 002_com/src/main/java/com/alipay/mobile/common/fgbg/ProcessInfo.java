/*
 * Carries a process's name, type and top activity across process boundaries as an Android
 * Parcelable, and exposes them through the FgBgMonitor.ProcessInfo getters. CREATOR rebuilds
 * instances through the Parcel constructor, which must read the three strings in the same order
 * writeToParcel writes them.
 */
package com.alipay.mobile.common.fgbg;

import android.os.Parcel;
import android.os.Parcelable;

import com.alipay.mobile.common.fgbg.FgBgMonitor.ProcessType;

class ProcessInfo implements Parcelable, FgBgMonitor.ProcessInfo {
	
	public static final Creator CREATOR = new Creator() {

		public ProcessInfo createFromParcel(Parcel in) {
			return new ProcessInfo(in);
		}

		public ProcessInfo[] newArray(int size) {
			return new ProcessInfo[size];
		}

	};

	private String processName;
	private ProcessType processType;
	private String topActivity;
	
	ProcessInfo(String name, ProcessType type, String activity){
		processName = name;
		processType = type;
		topActivity = activity;
	}

	/**
	 * Any read failure, such as a type name that valueOf cannot match, sets all three fields to
	 * the unknown defaults instead of throwing.
	 */
	protected ProcessInfo(Parcel in) {
		try {
			this.processName = in.readString();
			this.processType = ProcessType.valueOf(in.readString());
			this.topActivity = in.readString();
		} catch (Throwable e) {
			this.processName = "unknown";
			this.processType = ProcessType.UNKNOWN;
			this.topActivity = "unknown";
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(processName);
		// The type is written as its enum name so that the reader can rebuild it with valueOf.
		dest.writeString(processType.name());
		dest.writeString(topActivity);
	}

	@Override
	public String getProcessName() {
		return processName;
	}

	@Override
	public String getTopActivity() {
		return topActivity;
	}

	@Override
	public ProcessType getType() {
		return processType;
	}
}
