/*
 * Declares one call that sends a command string and returns a string reply.
 */
package com.alipay.fidoserver.common.service.facade;

public interface TSMAdapterService {
    public String sendDataToYunTrust(String cmd);
}
