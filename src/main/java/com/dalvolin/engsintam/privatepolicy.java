/*
 * Shows the privacy policy layout with its toolbar set as the action bar; it holds no state and
 * reads no intent.
 */
package com.dalvolin.engsintam;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class privatepolicy extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privatepolicy);
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
	}
}
