package com.lorrezo.android.mist.api;

/**
 * What a template download found: the template is new, changed, already there, or could not be
 * had.
 */
public enum TemplateStatus {
    ADD,
    UPDATE,
    EXIST,
    FAIL
}
