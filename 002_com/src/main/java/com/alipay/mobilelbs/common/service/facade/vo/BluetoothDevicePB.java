/*
 * Holds one Bluetooth device's name, address and uuid for the Wire protobuf runtime. Fields are
 * set directly, copied, or filled tag by tag; equals and hashCode use all three, with the hash
 * cached in Message's hashCode field.
 */
package com.alipay.mobilelbs.common.service.facade.vo;

import com.squareup.wire.Message;

public final class BluetoothDevicePB extends Message {
    public static final int TAG_NAME = 1;
    public static final int TAG_ADDRESS = 2;
    public static final int TAG_UUID = 3;
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_ADDRESS = "";
    public static final String DEFAULT_UUID = "";
    public String name;
    public String address;
    public String uuid;

    public BluetoothDevicePB() {
    }

    /**
     * Shallow copy; a null argument leaves all fields null, and the DEFAULT_ constants are never
     * applied.
     */
    public BluetoothDevicePB(BluetoothDevicePB parbundle) {
        super();
        if (parbundle != null) {
            this.name = parbundle.name;
            this.address = parbundle.address;
            this.uuid = parbundle.uuid;
        }
    }

    /**
     * Tags 1 to 3 match the TAG_ constants; any other tag is ignored, and a non-String value
     * throws ClassCastException.
     */
    public final BluetoothDevicePB fillTagValue(int n, Object object) {
        switch (n) {
            case 1: {
                this.name = (String)object;
                break;
            }
            case 2: {
                this.address = (String)object;
                break;
            }
            case 3: {
                this.uuid = (String)object;
                break;
            }
        }
        return this;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof BluetoothDevicePB)) {
            return false;
        }
        BluetoothDevicePB bluetoothDevicePB = (BluetoothDevicePB)object;
        return equals(this.name, bluetoothDevicePB.name) && equals(this.address, bluetoothDevicePB.address) && equals(this.uuid, bluetoothDevicePB.uuid);
    }

    public final int hashCode() {
        // A cached 0 is treated as not computed, so an all-null device is rehashed on every call;
        // changing a field after hashing does not reset the cache.
        int n = this.hashCode;
        if (n == 0) {
            int n2 = this.name != null ? this.name.hashCode() : 0;
            int n3 = n2 * 37;
            n2 = this.address != null ? this.address.hashCode() : 0;
            int n4 = (n2 + n3) * 37;
            n2 = this.uuid != null ? this.uuid.hashCode() : 0;
            // Example: name "a" (97) with address and uuid null gives 97*37=3589, then
            // 3589*37=132793, plus 0, so 132793.
            this.hashCode = n = n4 + n2;
        }
        return n;
    }
}
