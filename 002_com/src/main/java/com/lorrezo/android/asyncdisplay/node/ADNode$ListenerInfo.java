package com.lorrezo.android.asyncdisplay.node;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Groups a node's listeners, and each field defaults to null.
 */
class ADNode$ListenerInfo {

    public ADNode$OnClickListener mOnClickListener;
    protected ADNode$OnLongClickListener mOnLongClickListener;
    protected  ADNode$OnFocusChangeListener mOnFocusChangeListener;
    protected  ADNode$OnCreateContextMenuListener mOnCreateContextMenuListener;
    ADNode$OnDragListener mOnDragListener;
    ADNode$OnGenericMotionListener mOnGenericMotionListener;
    ADNode$OnHoverListener mOnHoverListener;
    ADNode$OnTouchListener mOnTouchListener;
    ArrayList mOnLayoutChangeListeners;
    ADNode$OnKeyListener mOnKeyListener;
    /**
     * A copy-on-write list lets iteration continue safely when listeners are removed during
     * callbacks.
     */
    CopyOnWriteArrayList<ADNode$OnAttachStateChangeListener> mOnAttachStateChangeListeners;
}
