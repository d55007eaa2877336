/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.lorrezo.android.mist.flex.event;

class NodeEvent$1 {

}
