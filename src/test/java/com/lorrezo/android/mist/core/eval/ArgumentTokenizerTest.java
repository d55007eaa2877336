package com.lorrezo.android.mist.core.eval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * A function's arguments are split at the delimiter, except inside a nested call's parentheses.
 */
public class ArgumentTokenizerTest {
    @Test
    public void argumentsSplitOutsideNestedCalls() {
        ArgumentTokenizer tokenizer = new ArgumentTokenizer("a,f(b,c),d", ',');
        assertEquals("a", tokenizer.nextToken());
        assertEquals("f(b,c)", tokenizer.nextToken());
        assertEquals("d", tokenizer.nextToken());
        assertFalse(tokenizer.hasMoreTokens());
    }
}
