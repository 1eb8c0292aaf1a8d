// Stand-in of the QuickSDK payment service: logs the order and the role; nothing gets paid.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
	public static Payment getInstance() { return new Payment(); }

	public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
		Log.i("QuickSDK", "pay " + order + " " + role + " unpaid");
	}
}
