package com.alipay.android.phone.mobilecommon.multimedia.api.data;

/**
 * Handed to MultimediaAudioService.onRequestPermissionsResult together with the scope that asked for
 * the record-audio permission; the service passes the outcome of that request on to it.
 */
public interface OnPermissionResultHandler {
}
