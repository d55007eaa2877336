package com.alipay.mobile.onsitepay.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Row model for the payment-channel list. Instances order ascending by sort, so the lowest sort
 * value comes first. It travels in a Parcel through CREATOR (PayChannelCreator).
 */
public final class PayChannel implements Comparable, Parcelable {
	public static final Parcelable.Creator<PayChannel> CREATOR = new PayChannelCreator();

	public String payToolDesc;
	public String payAmount;
	public boolean cutOff;
	public boolean showFront;	// true: 放入 cutoffList
	public int sort;	// 排序
	public Map<String, String> extInfo;

	public PayChannel() {
	}

	/**
	 * Reads the fields in the order writeToParcel writes them.
	 */
	PayChannel(Parcel in) {
		this.payToolDesc = in.readString();
		this.payAmount = in.readString();
		this.cutOff = in.readByte() != 0;
		this.showFront = in.readByte() != 0;
		this.sort = in.readInt();
		if (in.readByte() != 0) {
			Map<String, String> map = new HashMap<String, String>();
			int size = in.readInt();
			for (int i = 0; i < size; i++) {
				map.put(in.readString(), in.readString());
			}
			this.extInfo = map;
		}
	}

	@Override
	public final int compareTo(Object another) {
		// Throws ClassCastException if compared with anything but a PayChannel.
		PayChannel p = (PayChannel) another;
		return this.sort - p.sort;
	}

	@Override
	public final String toString() {
		return "PayChannel{" +
				"payToolDesc='" + payToolDesc + '\'' +
				", payAmount='" + payAmount + '\'' +
				", sort=" + sort +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * A null extInfo is written as byte 0 and read back as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.payToolDesc);
		dest.writeString(this.payAmount);
		dest.writeByte((byte) (this.cutOff ? 1 : 0));
		dest.writeByte((byte) (this.showFront ? 1 : 0));
		dest.writeInt(this.sort);
		if (this.extInfo == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(this.extInfo.size());
			for (Map.Entry<String, String> entry : this.extInfo.entrySet()) {
				dest.writeString(entry.getKey());
				dest.writeString(entry.getValue());
			}
		}
	}
}
