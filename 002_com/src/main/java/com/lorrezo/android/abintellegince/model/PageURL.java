/*
 * Empty class with only a no-argument constructor and no fields.
 */
package com.lorrezo.android.abintellegince.model;

public class PageURL {

    public PageURL() {
    }
}
