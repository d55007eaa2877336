/*
 * Declares an empty package-private annotation type with no elements.
 */
package com.belrovia.wealth.transformer.model.job;

@interface TfJob$TfJobType {}
