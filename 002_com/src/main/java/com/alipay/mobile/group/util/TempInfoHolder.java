/*
 * Plain mutable holder for six string values, all null until set.
 */
package com.alipay.mobile.group.util;

final class TempInfoHolder
{
    public String firstValue;
    public String fourthValue;
    public String fifthValue;
    public String secondValue;
    public String sixthValue;
    public String thirdValue;
}
