/*
 * Keeps a reference to the detail activity; only the constructor is defined here.
 */
package telvilix.activity;

import telvilix.helper.Tag2;

final class OpenUrlTask implements Tag2 {
    final O2OPassDetailActivity activity;

    OpenUrlTask(O2OPassDetailActivity Activity) {
        this.activity = Activity;
    }
}
