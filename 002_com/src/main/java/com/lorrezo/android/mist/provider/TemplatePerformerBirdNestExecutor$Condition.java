/*
 * A ConditionVariable that also carries one result object, read and written under the instance's
 * own lock so that a thread reading it sees a value stored by another thread.
 */
package com.lorrezo.android.mist.provider;

import android.os.ConditionVariable;

class TemplatePerformerBirdNestExecutor$Condition extends ConditionVariable {
    Object obj = null;

    Object getObj() {
        Object obj2;
        synchronized (this) {
            obj2 = this.obj;
        }
        return obj2;
    }

    void setObj(Object obj2) {
        synchronized (this) {
            this.obj = obj2;
        }
    }
}
