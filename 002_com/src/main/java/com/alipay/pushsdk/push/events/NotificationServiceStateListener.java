/*
 * Marker type for Observer implementations that receive the posted Integer states.
 */
package com.alipay.pushsdk.push.events;

import java.util.Observer;

public abstract interface NotificationServiceStateListener extends Observer
{
}
