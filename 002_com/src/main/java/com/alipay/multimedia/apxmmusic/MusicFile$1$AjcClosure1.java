/*
 * Wraps a File.delete call made in MusicFile$1 as an AspectJ around-closure, so advice can proceed
 * to the deletion through run.
 */
package com.alipay.multimedia.apxmmusic;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MusicFile$1$AjcClosure1 extends AroundClosure {
    public MusicFile$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Values come from the stored state, not from args: the MusicFile$1 instance, the File and
        // the JoinPoint.
        Object[] state = this.state;
        return Conversions.booleanObject(MusicFile$1.delete_aroundBody0((MusicFile$1) state[0], (File) state[1], (JoinPoint) state[2]));
    }
}
