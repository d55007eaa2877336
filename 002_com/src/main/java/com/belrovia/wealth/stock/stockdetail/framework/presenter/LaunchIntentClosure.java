/*
 * Around-closure that performs the deferred startActivity. run ignores its argument, takes the
 * context from state slot 1 and the intent from slot 2 as handleQuestionClick lays them out, and
 * returns null.
 */
package com.belrovia.wealth.stock.stockdetail.framework.presenter;

import android.content.Context;
import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public class LaunchIntentClosure extends AroundClosure
{
    public LaunchIntentClosure(Object[] paramArrayOfObject)
    {
        super(paramArrayOfObject);
    }

    @Override
    public Object run(Object[] paramArrayOfObject)
    {
        Object[] arrayOfObject = this.state;
        BottomPresenterImpl.launchIntent((Context)arrayOfObject[1], (Intent)arrayOfObject[2]);
        return null;
    }
}
