/*
 * Declares an empty class with no fields or methods.
 */
package com.belrovia.wealth.financechart.core.render;

public class PathRender {
}
