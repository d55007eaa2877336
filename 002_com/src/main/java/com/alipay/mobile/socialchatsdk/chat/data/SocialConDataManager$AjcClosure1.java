/*
 * AspectJ around-closure that calls SocialConDataManager.fileAroundBody0 with the File at state
 * index 1 and boxes its boolean result.
 */
package com.alipay.mobile.socialchatsdk.chat.data;

import java.io.File;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SocialConDataManager$AjcClosure1 extends AroundClosure {
    public SocialConDataManager$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        return Conversions.booleanObject(SocialConDataManager.fileAroundBody0((File) this.state[1]));
    }
}
