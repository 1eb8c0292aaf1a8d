/*
 * Static holder for the main activity and three init flags. setMainGame clears all three flags.
 * SDKInited marks that the SDK has answered and stores its result. GameInited is the game's own
 * mark, which xyj's SDK callback checks before it forwards "init".
 */
package com.ssplay.base;

import android.app.Activity;
import android.util.Log;

public class GameUtils {
	private static Activity mainGame;
	private static boolean sdkInited, sdkInitSuccess, gameInited;

	/** A new main game starts init anew. */
	public static void setMainGame(Activity game) {
		mainGame = game;
		sdkInited = sdkInitSuccess = gameInited = false;
	}

	public static void SDKInited(boolean success) {
		sdkInited = true;
		sdkInitSuccess = success;
	}

	public static Activity MainGame() { return mainGame; }
	public static boolean isSDKInited() { return sdkInited; }
	public static boolean isSDKInitSuccess() { return sdkInitSuccess; }
	public static boolean isGameInited() { return gameInited; }
	public static void GameInited() { gameInited = true; }
	public static void showMsg(String msg) { Log.i("GameUtils", msg); }
}
