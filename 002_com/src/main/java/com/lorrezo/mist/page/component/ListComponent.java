/*
 * Empty PageComponent subtype that keeps the base parse and the no-op process and render.
 */
package com.lorrezo.mist.page.component;

public class ListComponent extends PageComponent {

}
