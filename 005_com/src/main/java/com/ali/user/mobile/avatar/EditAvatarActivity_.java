package com.ali.user.mobile.avatar;

/**
 * The avatar editor that registration opens ("input-type" 1 for the album, 0 for the camera).
 * It is the security avatar screen, which leaves the picture in the "Aliuser" memory caches for
 * the registration page to read.
 */
public final class EditAvatarActivity_ extends com.alipay.mobile.android.security.avatar.ui.EditAvatarActivity {
}
