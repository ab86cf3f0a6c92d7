// Stand-in for AndroidX's FragmentTransaction: only a field type of MainActivity.
package androidx.fragment.app;

public class FragmentTransaction {
}
