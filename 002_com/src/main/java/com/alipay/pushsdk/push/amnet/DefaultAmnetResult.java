/*
 * Implements AmnetResult with a notifyResult that ignores the boolean it is given.
 */
package com.alipay.pushsdk.push.amnet;

import com.alipay.mobile.common.amnet.api.AmnetResult;

/**
 * Amnet callback default
 *
 */
public class DefaultAmnetResult implements AmnetResult {
    @Override
    public void notifyResult(boolean b) {
        // ignore;
    }
}
