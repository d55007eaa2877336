/*
 * Wraps MusicFile.delete_aroundBody6 as an AspectJ around-closure, so advice can invoke it through
 * run and receive a boxed boolean.
 */
package com.alipay.multimedia.apxmmusic;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MusicFile$AjcClosure7 extends AroundClosure {
    public MusicFile$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // State order is MusicFile instance, File, JoinPoint; the args parameter is not read.
        Object[] state = this.state;
        return Conversions.booleanObject(MusicFile.delete_aroundBody6((MusicFile) state[0], (File) state[1], (JoinPoint) state[2]));
    }
}
