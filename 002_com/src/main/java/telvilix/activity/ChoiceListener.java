/*
 * Keeps a reference to the detail activity; no methods are defined here beyond the constructor.
 */
package telvilix.activity;

import telvilix.helper.StateListener;
import telvilix.helper.Tag2;

final class ChoiceListener implements Tag2, StateListener {
    final O2OPassDetailActivity activity;

    ChoiceListener(O2OPassDetailActivity Activity) {
        this.activity = Activity;
    }
}
