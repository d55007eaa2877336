/*
 * Stand-in for the camera scan service of the scan SDK (the BQC camera and frame-recognition
 * engine, native code of its maker that the build cannot have). Only the members the project
 * calls. The engine is not there: no camera opens, so opening one reports a CameraOpenError
 * through the callback, no camera or camera parameter is handed out and the torch stays off.
 */
package com.alipay.mobile.bqcscanservice.impl;

/** The engine's log adapter: with no engine there is nothing for it to pass on. */
public class AlipayBqcLogger {
}
