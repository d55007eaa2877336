/*
 * Stand-in for the confirm view of another maker's SSO login SDK. The project only passes it
 * through its listener, so it has no members.
 */
package com.taobao.android.ssologinwrapper;

public class SsoLoginConfirmView {
}
