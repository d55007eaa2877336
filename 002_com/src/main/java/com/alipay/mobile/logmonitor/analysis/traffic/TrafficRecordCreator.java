/*
 * Rebuilds a TrafficRecord from a Parcel by reading its seven values in the order writeToParcel
 * wrote them. It then marks the record valid, since the flag itself is not carried.
 */
package com.alipay.mobile.logmonitor.analysis.traffic;

import android.os.Parcel;
import android.os.Parcelable;

final class TrafficRecordCreator implements Parcelable.Creator<TrafficRecord> {

	@Override
	public TrafficRecord createFromParcel(Parcel source) {
		TrafficRecord record = new TrafficRecord();
		record.reset();

		record.url          = source.readString();
		record.host         = source.readString();
		record.bytesReceived= source.readLong();
		record.bytesSent    = source.readLong();
		record.requestId    = source.readString();
		record.contentType  = source.readString();
		record.channel      = source.readString();
		record.valid        = true;

		return  record;
	}

	/**
	 * Returns an array of nulls of the given size.
	 */
	@Override
	public TrafficRecord[] newArray(int size) {
		return new TrafficRecord[size];
	}
}
