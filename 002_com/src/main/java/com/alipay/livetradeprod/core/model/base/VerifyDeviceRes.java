/*
 * Adds one boolean flag, false by default, to the shared result fields.
 */
package com.alipay.livetradeprod.core.model.base;

import java.io.Serializable;

public class VerifyDeviceRes extends OnsiteBaseRes implements Serializable {
    public boolean verifyDevice;
}
