package com.alipay.mobile.commonui.validator;

/**
 * Tells whether the content of an input is valid.
 */
public interface APValidator {

    boolean validate(String content);
}
