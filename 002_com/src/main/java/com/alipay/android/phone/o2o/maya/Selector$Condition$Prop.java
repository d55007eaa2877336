/*
 * One property name and expected value that a condition checks on a view; a null value is not
 * checked.
 */
package com.alipay.android.phone.o2o.maya;

import com.alipay.android.hackbyte.ClassVerifier;

class Selector$Condition$Prop {
    String name;
    String value;

    Selector$Condition$Prop(String name, String value) {
        this.name = name;
        this.value = value;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
