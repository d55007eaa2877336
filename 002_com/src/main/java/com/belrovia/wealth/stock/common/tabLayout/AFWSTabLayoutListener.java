/*
 * Declares no members, and AFWSTabLayout stores one in its public listener field.
 */
package com.belrovia.wealth.stock.common.tabLayout;

public abstract class AFWSTabLayoutListener {
}
