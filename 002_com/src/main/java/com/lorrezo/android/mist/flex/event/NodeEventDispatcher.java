/*
 * Declares a class whose only member is a public no-argument constructor.
 */
package com.lorrezo.android.mist.flex.event;

public class NodeEventDispatcher {

    public NodeEventDispatcher() {
    }
}
