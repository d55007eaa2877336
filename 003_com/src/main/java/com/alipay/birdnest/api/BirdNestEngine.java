package com.alipay.birdnest.api;

/**
 * The dynamic template engine; the program names only the states of a template it loads.
 */
public class BirdNestEngine {

    /**
     * What loading a template came to: newly added, already there, updated, or failed (the caller
     * then falls back to its default view).
     */
    public enum TemplateStatus {
        ADD,
        EXIST,
        UPDATE,
        FAIL
    }
}
