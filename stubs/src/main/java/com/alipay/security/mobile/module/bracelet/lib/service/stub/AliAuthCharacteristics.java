/*
 * Stand-in for the wearable's side of the bracelet payment link: the GATT characteristics that the
 * band's firmware puts under its auth service (key, plain, cipher, control, info). No part of the
 * project holds their ids, so each one here is a name-based UUID of its own name: fixed and
 * distinct, and matched by no real band, whose services then read as incomplete (AliAuthService
 * init returns false).
 */
package com.alipay.security.mobile.module.bracelet.lib.service.stub;

import java.util.UUID;

public interface AliAuthCharacteristics {

    UUID UUID_CHARACTERISTIC_KEY = UUID.nameUUIDFromBytes("UUID_CHARACTERISTIC_KEY".getBytes());

    UUID UUID_CHARACTERISTIC_PLAIN = UUID.nameUUIDFromBytes("UUID_CHARACTERISTIC_PLAIN".getBytes());

    UUID UUID_CHARACTERISTIC_CIPHER = UUID.nameUUIDFromBytes("UUID_CHARACTERISTIC_CIPHER".getBytes());

    UUID UUID_CHARACTERISTIC_CONTROL = UUID.nameUUIDFromBytes("UUID_CHARACTERISTIC_CONTROL".getBytes());

    UUID COMMON_UUID_CHARACTERISTIC_KEY = UUID.nameUUIDFromBytes("COMMON_UUID_CHARACTERISTIC_KEY".getBytes());

    UUID COMMON_UUID_CHARACTERISTIC_PLAIN = UUID.nameUUIDFromBytes("COMMON_UUID_CHARACTERISTIC_PLAIN".getBytes());

    UUID COMMON_UUID_CHARACTERISTIC_CIPHER = UUID.nameUUIDFromBytes("COMMON_UUID_CHARACTERISTIC_CIPHER".getBytes());

    UUID COMMON_UUID_CHARACTERISTIC_CONTROL = UUID.nameUUIDFromBytes("COMMON_UUID_CHARACTERISTIC_CONTROL".getBytes());

    UUID COMMON_UUID_CHARACTERISTIC_INFO = UUID.nameUUIDFromBytes("COMMON_UUID_CHARACTERISTIC_INFO".getBytes());
}
