/*
 * Carries the outcome of a registration: an array of registration assertions, a parameter string
 * and an operation header. The constructor presets the header's operation to
 * OperationHeader.OP_REG and its app ID to Setting.APPID. setHeader replaces the whole header
 * object, so those presets are lost unless the new header sets them itself.
 */
package com.alipay.fido.message;

import java.util.Arrays;

/**
 * 注册结果
 * 
 */
public class RegisterResponse {
    RegistrationAssertion[] assertions;

    String                 fcParams;

    OperationHeader        header = new OperationHeader();

    public RegisterResponse() {
        header.setOp(OperationHeader.OP_REG);
        header.setAppID(Setting.APPID);
    }

    public RegistrationAssertion[] getAssertions() {
        return assertions;
    }

    public String getFcParams() {
        return fcParams;
    }

    public OperationHeader getHeader() {
        return header;
    }

    public void setAssertions(RegistrationAssertion[] assertions) {
        this.assertions = assertions;
    }

    public void setFcParams(String fcParams) {
        this.fcParams = fcParams;
    }

    public void setHeader(OperationHeader header) {
        this.header = header;
    }

    @Override
    public String toString() {
        // Arrays.toString prints "null" when no assertions have been set, so the method does not
        // throw on an empty response.
        return "RegisterResponse [header=" + header + ", fcParams=" + fcParams + ", assertions="
               + Arrays.toString(assertions) + "]";
    }

}
