/*
 * AspectJ around closure that lets the aspect center carry out the deletion of the existing
 * vocabulary file, passing its stored manager, file and join point to
 * ConfigManager.deleteFileAroundBody0.
 */
package com.alipay.android.phone.slam;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public final class DeleteFileAroundClosure0 extends AroundClosure {
   public DeleteFileAroundClosure0(Object[] args) {
      super(args);
   }

   @Override
   public final Object run(Object[] args) {
       Object[] state = this.state;
       return Conversions.booleanObject(ConfigManager.deleteFileAroundBody0((ConfigManager)state[0], (File)state[1], (JoinPoint)state[2]));
   }
}
