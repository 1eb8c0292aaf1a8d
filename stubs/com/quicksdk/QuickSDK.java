// Stand-in of the QuickSDK settings: the SDK has no exit dialog of its own.
package com.quicksdk;

public class QuickSDK {
	public static QuickSDK getInstance() { return new QuickSDK(); }

	public boolean isShowExitDialog() {
		return false;
	}
}
