/*
 * AspectJ around closure: run takes the MainActivity and Intent from state slots 1 and 2, hands
 * them to PopupItemClickListener.startActivity and returns null.
 */
package com.belrovia.wealth.stock;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public class MainActivity$8$1$AjcClosure1 extends AroundClosure {
     public MainActivity$8$1$AjcClosure1(Object[] args) { super(args); }

     @Override
     public Object run(Object[] args) {
        Object[] state = this.state;
        PopupItemClickListener.startActivity((MainActivity) state[1], (Intent) state[2]);
        return null;
    }
}
