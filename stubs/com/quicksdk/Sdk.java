// Stand-in of the QuickSDK core: init reports success on the main thread; exit finishes the activity.
package com.quicksdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Sdk {
	public interface InitListener {
		void onInit(boolean success);
	}

	public static Sdk getInstance() { return new Sdk(); }

	public void init(Activity activity, InitListener listener) {
		Log.i("QuickSDK", "init");
		new Handler(Looper.getMainLooper()).post(() -> listener.onInit(true));
	}

	public void exit(Activity activity) {
		Log.i("QuickSDK", "exit");
		activity.finish();
	}
}
