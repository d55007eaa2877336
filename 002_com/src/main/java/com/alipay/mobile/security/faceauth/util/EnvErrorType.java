package com.alipay.mobile.security.faceauth.util;

/**
 * What EnvCheck found about the device; ENV_ERROR_INVALID means no problem was found.
 */
public enum EnvErrorType {
    ENV_ERROR_INVALID,
    ENV_ERROR_UNSUPPORTED_CPU,
    ENV_ERROR_NO_FRONT_CAMERA,
    ENV_ERROR_LOW_OS
}
