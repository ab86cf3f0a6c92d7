// Stand-in for AndroidX's DrawerLayout: only a field type of MainActivity.
package androidx.drawerlayout.widget;

public class DrawerLayout {
}
