// Stand-in for AndroidX AppCompat's ActionBarDrawerToggle: only a field type of MainActivity.
package androidx.appcompat.app;

public class ActionBarDrawerToggle {
}
