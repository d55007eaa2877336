package com.alipay.mobile.socialchatsdk.chat.util;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The amount field's checker keeps the last accepted amount and puts back any text over the
 * maximum (one million by default).
 */
@RunWith(RobolectricTestRunner.class)
public class TLMoneyCheckerTest {
    @Test
    public void anAmountACentOverTheMaximumIsPutBack() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        TLMoneyChecker checker = new TLMoneyChecker(field);
        field.addTextChangedListener(checker);

        field.setText("1000000");
        field.setText("1000000.01");

        assertEquals("1000000", checker.getAmountStr());
        assertEquals("1000000", field.getText().toString());
        assertEquals(1000000d, checker.getAmount(), 0d);
    }
}
