/*
 * Lets a node build its content object for a context and container.
 */
package com.lorrezo.android.mist.flex.node;

import android.content.Context;

import com.lorrezo.android.mist.flex.node.container.BaseContainer;

public interface IContent {
    Object getContent(Context context, BaseContainer container);
}
