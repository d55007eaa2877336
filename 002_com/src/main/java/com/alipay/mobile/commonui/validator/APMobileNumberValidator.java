/*
 * Rejects every input: validate returns false for any string, including null.
 */
package com.alipay.mobile.commonui.validator;

public class APMobileNumberValidator implements APValidator {
    @Override // com.alipay.mobile.commonui.validator.APValidator
    public boolean validate(String content) {
        return false;
    }
}
