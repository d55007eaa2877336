/*
 * Mixes three kinds of marker: the word NOT_SAME_PERSON, one- and four-digit decimal strings, and
 * one int, PASSWORD_LOGIN (300), which String.equals against these codes can never match.
 */
package com.ali.user.mobile;

public final class AliuserConstants$InvokeFaceLoginResult {
    public static final String NOT_SAME_PERSON = "NOT_SAME_PERSON";
    public static final String NO_PERMISSION_OF_CAMERA = "1";
    public static final String NO_FRONT_CAMERA = "2";
    public static final String NO_SUITABLE_RATIO = "3";
    public static final String UNSURPPORT_CPU = "4";
    public static final String USER_CANCEL = "3004";
    public static final String CHECK_FACE_OK = "1000";
    public static final String CHECK_FACE_FAIL = "1001";
    public static final int PASSWORD_LOGIN = 300;
}
