// Stand-in of the QuickSDK sign-in service: logs what it receives.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;

/**
 * Each method only logs its call; nobody signs in.
 */
public class User {
	public static User getInstance() { return new User(); }

	public void login(Activity activity) {
		Log.i("QuickSDK", "login");
	}

	public void logout(Activity activity) {
		Log.i("QuickSDK", "logout");
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isNewRole) {
		Log.i("QuickSDK", "role " + role + " new " + isNewRole);
	}
}
