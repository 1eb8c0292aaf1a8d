// Stand-in of the QuickSDK application (a sign-in and payment SDK, not rebuilt).
package com.quicksdk;

public class QuickSdkApplication extends android.app.Application {
}
