// Stand-in for AndroidX's FragmentManager: only a field type of MainActivity.
package androidx.fragment.app;

public class FragmentManager {
}
