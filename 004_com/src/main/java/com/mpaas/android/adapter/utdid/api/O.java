/*
 * Declares an empty final class with no members of its own.
 */
package com.mpaas.android.adapter.utdid.api;

public final class O {
}
