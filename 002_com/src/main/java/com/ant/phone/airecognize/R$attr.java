package com.ant.phone.airecognize;

/**
 * Declares no attributes, so this class holds no ids at all.
 */
public final class R$attr {
}
