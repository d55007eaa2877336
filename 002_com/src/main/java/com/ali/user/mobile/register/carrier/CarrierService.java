/*
 * Contract for fetching a carrier access code, with configurable timeouts and app secret.
 */
package com.ali.user.mobile.register.carrier;

public interface CarrierService {

    void setTimeOut(int connect, int read, int write);

    String getCarrierAccessCode();

    void setCarrierAppSecret(String carrierAppSecret);

    String asyncGetAccessCodeTimeout();
}
