package com.alipay.android.hackbyte;

/**
 * Marker class. Classes of the app name it as a class literal in a branch that never runs, so that
 * each of them keeps a reference to this class; it holds no members.
 */
public class ClassVerifier {
}
