package com.alipay.security.mobile.barcode.ble;

import android.text.TextUtils;

import java.util.UUID;

/**
 * Checks on the UUID strings of the services and characteristics in AliBLEUuid.
 */
public class AliBLEUuidUtils
{
  /**
   * True when the text parses as a UUID, so UUID.fromString on it will not throw.
   */
  public static boolean isValidUuidString(String uuid)
  {
    if (TextUtils.isEmpty(uuid)) {
      return false;
    }
    try
    {
      UUID.fromString(uuid);
      return true;
    }
    catch (IllegalArgumentException e)
    {
      return false;
    }
  }

  /**
   * True for the notification feedback characteristic, whatever the case of the hex digits.
   */
  public static boolean isNotificationFeedbackCharacteristicUuid(String uuid)
  {
    return uuid != null && uuid.equalsIgnoreCase(AliBLEUuid.NOTIFICATION_FEEDBACK_CHARACTERISTIC);
  }
}
