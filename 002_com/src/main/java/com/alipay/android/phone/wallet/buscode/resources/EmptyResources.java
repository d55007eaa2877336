/*
 * An empty final class with no members or behavior.
 */
package com.alipay.android.phone.wallet.buscode.resources;

public final class EmptyResources {
}
