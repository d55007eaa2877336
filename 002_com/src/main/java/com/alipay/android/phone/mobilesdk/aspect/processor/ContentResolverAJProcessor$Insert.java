package com.alipay.android.phone.mobilesdk.aspect.processor;

/**
 * Uses the inherited Uri check, and only the logged method name differs.
 */
public class ContentResolverAJProcessor$Insert extends ContentResolverAJProcessor {
        @Override
        public String getMethodName() {
            return "insert";
        }
    }
