/*
 * Declares an empty final class with no fields or methods.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2;

public final class ActionDispatcher {
}
