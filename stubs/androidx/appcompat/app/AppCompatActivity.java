// Stand-in for AndroidX AppCompat's AppCompatActivity, which Debian's aapt cannot build:
// an Activity whose support action bar is the framework one.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {

	public void setSupportActionBar(Toolbar toolbar) {
		setActionBar(toolbar);
	}
}
