package com.ali.user.mobile.ui.widget;

/**
 * Told when a portrait the login screen asked for has been loaded.
 */
public interface ImageLoadCallback {
}
