/*
 * Value object describing one beacon for callers, built through its constructors and setters.
 * Identity rests only on beaconID, so equals and hashCode ignore distance, rssi, name and the
 * rest. Two readings of the same beacon with different rssi therefore compare equal and collapse
 * into one entry in a hash set. The deviceFeature string classifies the beacon through isIBeacon
 * and isMBeacon. major and minor have getters but no setters, so only the constructors or
 * subclasses set them.
 */
package com.alipay.android.phone.nfd.abeacon.api.beans;

/**
 * 返回给开发者的ibeacon信息
 */
public class BeaconInfo {

	/**
	 * Feature strings that deviceFeature is compared against.
	 */
	private static final String DEFAULT_FEATURE = "iBeacon";
	private static final String MBEACON_FEATURE = "jBeacon";

	private String beaconID;
	private String serialNumber;
	private String macAddress;
	private String name;
	private double distance;
	private int rssi;
	protected int major;
	protected int minor;
	/**
	 * Starts as an empty string, so isIBeacon and isMBeacon both return false until
	 * setDeviceFeature stores a matching value.
	 */
	private String deviceFeature = "";

	/**
	 * Leaves every string field null and every number zero.
	 */
	public BeaconInfo() {
	}

	public BeaconInfo(String beaconID) {
		super();
		this.beaconID = beaconID;
	}

	public BeaconInfo(String beaconID, String serialNumber, String macAddress,
			String name, int major, int minor) {
		super();
		this.beaconID = beaconID;
		this.serialNumber = serialNumber;
		this.macAddress = macAddress;
		this.name = name;
		this.major = major;
		this.minor = minor;
	}

	public BeaconInfo(String beaconID, String serialNumber, String macAddress,
			String name, double distance, int rssi, int major, int minor) {
		super();
		this.beaconID = beaconID;
		this.serialNumber = serialNumber;
		this.macAddress = macAddress;
		this.name = name;
		this.distance = distance;
		this.rssi = rssi;
		this.major = major;
		this.minor = minor;
	}

	/**
	 * Because of the getClass check, a subclass instance never equals a plain BeaconInfo with the
	 * same ID. Two instances whose IDs are both null are equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BeaconInfo other = (BeaconInfo) obj;
		if (beaconID == null) {
			if (other.beaconID != null)
				return false;
		} else if (!beaconID.equals(other.beaconID))
			return false;
		return true;
	}

	public String getBeaconID() {
		return beaconID;
	}

	public String getDeviceFeature() {
		return deviceFeature;
	}

	public double getDistance() {
		return distance;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public int getMajor() {
		return major;
	}

	public int getMinor() {
		return minor;
	}

	public String getName() {
		return name;
	}

	public int getRssi() {
		return rssi;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	/**
	 * Consistent with equals, since it uses only beaconID. For example, a null ID gives 31 * 1 + 0
	 * = 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((beaconID == null) ? 0 : beaconID.hashCode());
		return result;
	}

	/**
	 * Calling equals on the constant keeps this from throwing when deviceFeature has been set to
	 * null.
	 */
	public boolean isIBeacon() {
		return DEFAULT_FEATURE.equals(getDeviceFeature());
	}

	public boolean isMBeacon() {
		return MBEACON_FEATURE.equals(getDeviceFeature());
	}

	public void setBeaconID(String beaconID) {
		this.beaconID = beaconID;
	}

	public void setDeviceFeature(String deviceFeature) {
		this.deviceFeature = deviceFeature;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRssi(int rssi) {
		this.rssi = rssi;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	@Override
	public String toString() {
		return "BeaconInfo{" + "beaconID='" + beaconID + '\''
				+ ", serialNumber='" + serialNumber + '\'' + ", macAddress='"
				+ macAddress + '\'' + ", name='" + name + '\'' + ", distance="
				+ distance + ", rssi=" + rssi + ", major=" + major + ", minor="
				+ minor + ", deviceFeature='" + deviceFeature + '\'' + '}';
	}
}
