// Stand-in for Material Components' NavigationView: only a field type of MainActivity.
package com.google.android.material.navigation;

public class NavigationView {
}
