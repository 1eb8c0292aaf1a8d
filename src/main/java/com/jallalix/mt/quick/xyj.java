/*
 * Starts the game activity: it registers itself with GameUtils, which clears the init flags, and
 * tags its platform "quick". It then inits the SDK. That callback records the SDK result and
 * forwards "init" to the platform only if the game has already marked itself inited.
 */
package com.jallalix.mt.quick;

import android.app.Activity;
import android.os.Bundle;

import com.quicksdk.Sdk;
import com.ssplay.base.GameUtils;

public class xyj extends Activity {
	/** Where the engine sends its requests. */
	public AccountPlatformImpl platform;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GameUtils.setMainGame(this);
		platform = new AccountPlatformImpl();
		platform.getUserInfo().setPlatformID("quick");
		Sdk.getInstance().init(this, success -> {
			GameUtils.SDKInited(success);
			if (GameUtils.isGameInited()) {
				platform.handleGameRequest("init", new Bundle());
			}
		});
	}
}
