package com.belrovia.wealth.qengine;

/**
 * Holds no attribute ids; this bundle declares no custom attributes.
 */
public final class R$attr {
}
