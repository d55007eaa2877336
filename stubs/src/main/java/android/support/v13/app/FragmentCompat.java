// Stand-in for the support-v13 library's FragmentCompat (android.support.v13.app), which no
// registry serves. The project names only the class itself: its permission-usage processor hooks
// FragmentCompat's requestPermissions calls by this class, and no code of the project makes one.
package android.support.v13.app;

public class FragmentCompat {
}
