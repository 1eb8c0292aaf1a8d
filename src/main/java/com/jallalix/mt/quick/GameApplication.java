/*
 * Application entry whose startup is left entirely to QuickSdkApplication.
 */
package com.jallalix.mt.quick;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }

}
