/*
 * Shared singleton, created eagerly and returned by from(), whose bind methods pass parent view,
 * target and actor, optionally with a tag, straight to MistViewBinder's own instance.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.puti;

import android.view.View;

import com.lorrezo.android.mist.core.MistViewBinder;

public class PutiBinder
{
    private static PutiBinder instance = new PutiBinder();

    public static PutiBinder from()
    {
        return instance;
    }

    public void bind(View parent, Object target, Actor actor)
    {
        MistViewBinder.from().bind(parent, target, actor);
    }

    public void bind(String tag, View parent, Object target, Actor actor)
    {
        MistViewBinder.from().bind(tag, parent, target, actor);
    }
}
