/*
 * Maps each cell event action to a fixed case number (hide 1, show 2, refresh self 3, hide red
 * point 4) in an array indexed by the enum's ordinal, so a switch over actions can branch on these
 * numbers whatever order the constants have.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEvent;

final class CellActionSwitchMap
{
	/**
	 * Sized from the enum's current value count; any action not assigned below stays 0, which
	 * matches no case.
	 */
	static final int[] $SwitchMap$com$belrovia$wealth$transformer$core$CellEventDispatcher$TransformerCellEvent$Action = new int[TransformerCellEvent.Action.values().length];

	static {
		// Each assignment is wrapped on its own, so a NoSuchFieldError for one missing constant
		// leaves only that slot at 0 and the remaining slots still fill in.
		try {
			$SwitchMap$com$belrovia$wealth$transformer$core$CellEventDispatcher$TransformerCellEvent$Action[TransformerCellEvent.Action.ACTION_HIDE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$belrovia$wealth$transformer$core$CellEventDispatcher$TransformerCellEvent$Action[TransformerCellEvent.Action.ACTION_SHOW.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$belrovia$wealth$transformer$core$CellEventDispatcher$TransformerCellEvent$Action[TransformerCellEvent.Action.ACTION_REFRESH_SELF.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$belrovia$wealth$transformer$core$CellEventDispatcher$TransformerCellEvent$Action[TransformerCellEvent.Action.ACTION_HIDE_REDPOINT.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
	}
}
