package com.lorrezo.android.mist.core.eval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lorrezo.android.mist.core.bind.XmlAttributeParser;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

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

    @Test
    public void aComparisonBeforeAndUsesItsOperandsValues() {
        Map data = new HashMap();
        data.put("a", 2);
        data.put("b", 2);
        data.put("c", 1);
        XmlAttributeParser parser = new XmlAttributeParser(data);
        parser.parseContent("{x=^$a==$b&&$c}");
        assertEquals("1.0", parser.getBindAttributeMap().get("x"));
    }
}
