// Stand-in of the QuickSDK extra functions: it supports none.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

public class Extend {
	public static Extend getInstance() { return new Extend(); }

	public boolean isFunctionSupported(int function) {
		Log.i("QuickSDK", "isFunctionSupported " + function);
		return false;
	}

	public void callFunction(Activity activity, int function) {
		Log.i("QuickSDK", "callFunction " + function);
	}
}
