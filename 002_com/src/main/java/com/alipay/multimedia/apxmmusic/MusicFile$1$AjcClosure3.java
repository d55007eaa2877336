/*
 * Wraps the second File.delete call in MusicFile$1 as an AspectJ around-closure, so advice can
 * proceed through run.
 */
package com.alipay.multimedia.apxmmusic;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MusicFile$1$AjcClosure3 extends AroundClosure {
    public MusicFile$1$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Arguments are read from the stored state in the order instance, File, JoinPoint; the
        // boolean result is boxed.
        Object[] state = this.state;
        return Conversions.booleanObject(MusicFile$1.delete_aroundBody2((MusicFile$1) state[0], (File) state[1], (JoinPoint) state[2]));
    }
}
