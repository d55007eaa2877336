package com.alipay.android.phone.mobilesearch;

/**
 * How a field of a searchable table is cut into search tokens: as plain text, also by its pinyin,
 * or as a phone number.
 */
public enum TokenType {
    Base,
    Pinyin,
    Phone
}
