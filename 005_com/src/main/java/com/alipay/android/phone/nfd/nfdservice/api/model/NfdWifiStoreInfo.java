/*
 * Carries one Wi-Fi store's details as strings between Android components through Parcelable.
 * writeToParcel writes twelve strings in a fixed order. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so the two methods must always change together.
 * isCooperation and isShared classify the store by the value of cooperationType.
 */
package com.alipay.android.phone.nfd.nfdservice.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class NfdWifiStoreInfo implements Parcelable{
	
	/**
	 * Values of cooperationType: isShared tests for "0" and isCooperation tests for "1", written
	 * there as literals equal to these constants.
	 */
	public static final String COOP_TYPE_SHARED = "0";
	public static final String COOP_TYPE_COOPERATION = "1";
	
	public String mac;
	/**
	 * 门店名称
	 */
	public String storeName;
	/**
	 * 地址
	 */
	public String storeAddress;
	/**
	 * 是否为联盟商家（0:共享商家，非联盟商家。1:联盟商家。）
	 */
	public String cooperationType = COOP_TYPE_COOPERATION;
	/**
	 * 经度
	 */
	public String longitude;
	/**
	 * 纬度
	 */
	public String latitude;
	/**
	 * wifi标识
	 */
	public String sign;
	/**
	 * 商家logo url
	 */
	public String logoUrl;
	/**
	 * 认证类型
	 */
	public String certType;
	/**
	 * 商家描述
	 */
	public String storeDesc;
	/**
	 * 匹配类型
	 */
	public String matchType;
	/**
	 * wifi认证配置参数
	 */
	public String wifiParam;

	/**
	 * Every field starts null except cooperationType, which defaults to "1", so a new instance
	 * reports isCooperation() true.
	 */
	public NfdWifiStoreInfo(){
		
	}
	
	/**
	 * The read order must match the write order in writeToParcel exactly. Because the writer
	 * replaces null with "", a field that was null before parcelling comes back as "".
	 */
	public NfdWifiStoreInfo(Parcel parcel){
		mac = parcel.readString();
		storeName = parcel.readString();
		storeAddress = parcel.readString();
		// This overwrites the "1" default, so a store parcelled with an empty type arrives as ""
		// and both isCooperation and isShared then return false.
		cooperationType = parcel.readString();
		longitude = parcel.readString();
		latitude = parcel.readString();
		sign = parcel.readString();
		logoUrl = parcel.readString();
		certType = parcel.readString();
		storeDesc = parcel.readString();
		matchType =parcel.readString();
		wifiParam=parcel.readString();
	}
	
	/**
	 * The platform uses this to rebuild single instances and arrays from a Parcel.
	 */
	public static final Creator<NfdWifiStoreInfo> CREATOR = new Creator<NfdWifiStoreInfo>() {

		@Override
		public NfdWifiStoreInfo createFromParcel(Parcel source) {
			return new NfdWifiStoreInfo(source);
		}

		@Override
		public NfdWifiStoreInfo[] newArray(int size) {
			return new NfdWifiStoreInfo[size];
		}
	};

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}
	
	/**
	 * 是否联盟商家
	 */
	public boolean isCooperation(){
		// TextUtils.equals accepts null, so a null type gives false instead of throwing.
		return TextUtils.equals("1", cooperationType);
	}
	/**
	 * 是否共享
	 */
	public boolean isShared(){
		return TextUtils.equals("0", cooperationType);
	}

	/**
	 * Debug text only; storeDesc and wifiParam are not included in it.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("NfdWifiStoreInfo [mac=").append(mac)
		   .append(", storeName=").append(storeName)
		   .append(", storeAddress=").append(storeAddress)
		   .append(", cooperationType=").append(cooperationType)
		   .append(", longitude=").append(longitude)
		   .append(", latitude=").append(latitude)
		   .append(", sign=").append(sign)
		   .append(", logoUrl=").append(logoUrl)
		   .append(", certType=").append(certType)
		   .append(", matchType=").append(matchType)
		   .append("]");
		return sb.toString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each field is copied to a local, and a null or empty value becomes "", so no null string
		// is ever written. Keep these twelve writes in the same order as the constructor's reads.
		String mac = this.mac;
		if(TextUtils.isEmpty(mac)){
			mac = "";
		}
		dest.writeString(mac);
		
		String storeName = this.storeName;
		if(TextUtils.isEmpty(storeName)){
			storeName = "";
		}
		dest.writeString(storeName);
		
		String storeAddress = this.storeAddress;
		if(TextUtils.isEmpty(storeAddress)){
			storeAddress = "";
		}
		dest.writeString(storeAddress);
		
		String cooperationType = this.cooperationType;
		if(TextUtils.isEmpty(cooperationType)){
			cooperationType = "";
		}
		dest.writeString(cooperationType);
		
		String longitude = this.longitude;
		if(TextUtils.isEmpty(longitude)){
			longitude = "";
		}
		dest.writeString(longitude);
		
		String latitude = this.latitude;
		if(TextUtils.isEmpty(latitude)){
			latitude = "";
		}
		dest.writeString(latitude);
		
		String sign = this.sign;
		if(TextUtils.isEmpty(sign)){
			sign = "";
		}
		dest.writeString(sign);
		
		String logoUrl = this.logoUrl;
		if(TextUtils.isEmpty(logoUrl)){
			logoUrl = "";
		}
		dest.writeString(logoUrl);
		
		String certType = this.certType;
		if(TextUtils.isEmpty(certType)){
			certType = "";
		}
		dest.writeString(certType);
		
		String storeDesc = this.storeDesc;
		if(TextUtils.isEmpty(storeDesc)){
			storeDesc = "";
		}
		dest.writeString(storeDesc);
		
		String matchType = this.matchType;
		if(TextUtils.isEmpty(matchType)){
			matchType = "";
		}
		dest.writeString(matchType);
		
		String wifiParam = this.wifiParam;
		if(TextUtils.isEmpty(wifiParam)){
			wifiParam = "";
		}
		dest.writeString(wifiParam);
	}

}
