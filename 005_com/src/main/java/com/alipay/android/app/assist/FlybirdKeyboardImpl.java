/*
 * Declares an empty public class with no fields or methods.
 */
package com.alipay.android.app.assist;

public class FlybirdKeyboardImpl { 
}
