/*
 * Empty Serializable base type; subclasses become serializable without inheriting fields.
 */
package com.belrovia.wealth.stock.stockdetail.model;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
