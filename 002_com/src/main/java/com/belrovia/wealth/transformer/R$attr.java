package com.belrovia.wealth.transformer;

/**
 * Generated resource table; this package declares no attributes.
 */
public final class R$attr {
}
