package com.belrovia.wealth.financechart;

/**
 * No attribute ids are declared in this class.
 */
public final class R$attr {
}
