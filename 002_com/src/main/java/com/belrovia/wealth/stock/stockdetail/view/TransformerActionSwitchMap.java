/*
 * Maps each TransformerCellEvent.Action ordinal to a small case number for switch statements:
 * ACTION_HIDE_ME to 1, ACTION_SHOW_ME to 2, ACTION_SHOW_REDPOINT to 3, ACTION_HIDE_REDPOINT to 4
 * and every other action to 0.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEvent;

final class TransformerActionSwitchMap {
    static final int[] $SwitchMap$com$belrovia$wealth$transformer$core$CellEventDispatcher$TransformerCellEvent$Action = new int[TransformerCellEvent.Action.values().length];

    static {
        // Each entry sits in its own try, so a constant missing from the Action enum at run time
        // throws NoSuchFieldError, leaves its slot at 0 and does not stop the remaining entries.
        try {
            $SwitchMap$com$belrovia$wealth$transformer$core$CellEventDispatcher$TransformerCellEvent$Action[TransformerCellEvent.Action.ACTION_HIDE_ME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$belrovia$wealth$transformer$core$CellEventDispatcher$TransformerCellEvent$Action[TransformerCellEvent.Action.ACTION_SHOW_ME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$belrovia$wealth$transformer$core$CellEventDispatcher$TransformerCellEvent$Action[TransformerCellEvent.Action.ACTION_SHOW_REDPOINT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$belrovia$wealth$transformer$core$CellEventDispatcher$TransformerCellEvent$Action[TransformerCellEvent.Action.ACTION_HIDE_REDPOINT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }

    TransformerActionSwitchMap() {
    }
}
