/*
 * Marker annotation with no members; with no retention given, Java keeps it in class files only.
 */
package com.lorrezo.android.asyncdisplay.nativecode;

public @interface DoNotStrip {
}
