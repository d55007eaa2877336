/*
 * Pairs a source string with its formatted form.
 */
package com.belrovia.wealth.qengine.logic.model;

public class QEngineFormatModel extends QEngineBaseModel{

    public String mSourceValue;
    public String mFormatValue;
}
