/*
 * Empty Serializable base for the selectable models; it adds no fields of its own.
 */
package com.belrovia.wealth.stock.stockdetail.model;

import java.io.Serializable;

public class BaseSelModel implements Serializable {
}
