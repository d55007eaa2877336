/*
 * Names one table column to index and the TokenType used for it, with an optional token length
 * held as a string. Instances cannot change after construction; the two-argument constructor
 * leaves tokenLength null.
 */
package com.alipay.android.phone.mobilesearch.model;

import com.alipay.android.phone.mobilesearch.TokenType;

/**
 * 字段模型
 */
public class SqliteFieldModel {

    private String fieldName;

    private TokenType tokenType;

    private String                  tokenLength;

    public SqliteFieldModel(String fieldName, TokenType tokenType){
        this.fieldName = fieldName;
        this.tokenType = tokenType;
    }

    public SqliteFieldModel(String fieldName, TokenType tokenType, String tokenLength){
        this.fieldName = fieldName;
        this.tokenType = tokenType;
        this.tokenLength = tokenLength;
    }

    public String getFieldName() {
        return fieldName;
    }

    public TokenType getTokenType() {
        return tokenType;
    }

    public String getTokenLength() {
        return tokenLength;
    }

}
