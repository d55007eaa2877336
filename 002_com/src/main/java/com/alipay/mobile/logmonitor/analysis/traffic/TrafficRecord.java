/*
 * Describes one HTTP transfer for traffic attribution: the url, the host or ip, byte counts in
 * each direction, the content type and the channel, plus a valid flag. Records come from create or
 * are read back from a Parcel by TrafficRecordCreator. The Creator must read the fields in the
 * same order that writeToParcel writes them.
 */
package com.alipay.mobile.logmonitor.analysis.traffic;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 流量消耗的HTTP记录（用于流量归因）
 */
public class TrafficRecord implements Parcelable {

	public String url;
	public String host;
	public long bytesSent;
	public long bytesReceived;
	public String requestId;
	public String contentType;
	/**
	 * This flag is package-private and is not written to the Parcel. Both create and the Creator
	 * set it to true, and reset clears it.
	 */
	boolean valid;
	public String channel;

    /**
     * Package-private, so only create and code in this package, such as the Creator, can build
     * records.
     */
    TrafficRecord() {
    }

    /**
     * 创建流量消耗记录
     *
     * @param url            链接url
     * @param ip             链接ip，如果没有填null
     * @param bytesReceived  接收大小
     * @param bytesSend      发送大小
     * @param contenttype    contentType
     * @return               一个有效的流量消耗记录
     */
    public static TrafficRecord create(String url, String ip,
                                       long bytesReceived, long bytesSend,
                                       String contenttype, String channel) {
        TrafficRecord record = new TrafficRecord();
        // Starts from cleared fields. The ip argument becomes host, and requestId stays null.
        record.reset();

        record.url           = url;
        record.host          = ip;
        record.bytesReceived = bytesReceived;
        record.bytesSent 	 = bytesSend;
        record.requestId 	 = null;
        record.contentType   = contenttype;
        record.channel 		 = channel;
        record.valid 		 = true;

        return record;
    }

    public final void reset() {
        this.valid          = false;
        this.url            = null;
        this.host           = null;
        this.bytesReceived  = 0;
        this.bytesSent 		= 0;
        this.requestId 		= null;
        this.contentType    = null;
        this.channel        = null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(url).append(", ");
        sb.append(host).append(", ");
        sb.append(bytesReceived).append(", ");
        sb.append(bytesSent).append(", ");
        sb.append(requestId).append(", ");
        sb.append(contentType).append(", ");
        sb.append(channel);

        return sb.toString();
    }

    public static final Creator CREATOR = new TrafficRecordCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven values are written in this fixed order, with strings and longs interleaved.
        // Changing the order breaks reading in TrafficRecordCreator.
        dest.writeString(url);
        dest.writeString(host);
        dest.writeLong(bytesReceived);
        dest.writeLong(bytesSent);
        dest.writeString(requestId);
        dest.writeString(contentType);
        dest.writeString(channel);
    }
}
