package com.alipay.android.phone.secauthenticator.kcart;

import android.util.Pair;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Writes a batch of variables to storage as a Callable. Every element of the raw list must be a
 * Pair of String and Constants.VariableValue.
 */
class VariableUpdateTask implements Callable<Void> {

    final KcartStorage storage;
    final List variables;

    VariableUpdateTask(KcartStorage storage, List variable){
        this.storage=storage;
        this.variables = variable;
    }

    /**
     * Writes every (name, value) pair of the list to the variable table.
     */
    @Override
    public Void call() throws Exception {

        for(Object obj: variables) {
            // An element of any other type throws ClassCastException and ends the batch. Rows
            // already updated stay written.
            Pair<String, Constants.VariableValue> var = (Pair<String, Constants.VariableValue>)obj;
            storage.variableDao.update(new KcartStorage.Variable(var.first, var.second.getValue(), var.second.getTime()));
        }

        return null;
    }
}
