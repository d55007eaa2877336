/*
 * Wraps the volume observer registration as an around-closure: run unpacks the state array from
 * A3DRenderPresenter.registerVolumeChangeObserver by position (presenter, resolver, Uri, boxed
 * boolean, observer, join point), forwards it to registerContentObserverAround and returns null.
 */
package com.alipay.mobile.scan.arplatform.app.presenter;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RegisterObserverClosure extends AroundClosure{
   public RegisterObserverClosure(Object[] args){super(args);}
   @Override
   public Object run(Object[] args){
      Object[] state = this.state;

      A3DRenderPresenter.registerContentObserverAround((A3DRenderPresenter)state[0],
              (ContentResolver)state[1],
              (Uri)state[2],
              Conversions.booleanValue(state[3]),
              (ContentObserver)state[4],
              (JoinPoint)state[5]
      );
      return null;
   }
}
