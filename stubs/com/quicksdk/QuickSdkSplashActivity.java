// Stand-in of the QuickSDK splash: shows the background colour for a second, then calls onSplashStop().
package com.quicksdk;

import android.app.Activity;
import android.os.Bundle;

public abstract class QuickSdkSplashActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().getDecorView().setBackgroundColor(getBackgroundColor());
		getWindow().getDecorView().postDelayed(this::onSplashStop, 1000);
	}

	public abstract void onSplashStop();

	public abstract int getBackgroundColor();
}
