/*
 * Base class for platform adapters that sit between the game and a sign-in SDK. Requests arrive
 * through handleGameRequest, which here handles only "analytics". That request merges its params
 * into the UserInfo bundle; parsePayData also writes to that bundle and the getters read it.
 * getOrder posts a form from a background thread and passes the reply to its listener on the main
 * thread. Answers go back through the GameListener, which must be set before
 * responsePlatformInitOK or takeLogout runs.
 */
package com.ssplay.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.*;
import java.net.*;

public abstract class AccountPlatform {

	public interface IGetOrder {
		void onGetOrder(String order);
	}

	/** The game's: gets the answers "init" and "logout". */
	public interface GameListener {
		void onPlatformResponse(String action, Bundle result);
	}

	public static class UserInfo {
		private final Bundle data = new Bundle();

		/**
		 * A missing key reads as "", never null. getPrice uses getInt instead, which gives 0 when
		 * "price" was never stored.
		 */
		private String get(String key) {
			return data.getString(key, "");
		}

		public void setPlatformID(String platformId) {
			data.putString("platform", platformId);
		}

		public String getPlatformID() { return get("platform"); }
		public String getServerId() { return get("serverId"); }
		public String getServerName() { return get("serverName"); }
		public String getRoleId() { return get("roleId"); }
		public String getRoleName() { return get("roleName"); }
		public String getRoleLevel() { return get("roleLevel"); }
		public String getVipLevel() { return get("vipLevel"); }
		public String getGameBalance() { return get("gameBalance"); }
		public String getPartyName() { return get("partyName"); }
		public String getProductId() { return get("productId"); }
		public String getProductName() { return get("productName"); }
		public int getPrice() { return data.getInt("price"); }
	}

	protected UserInfo userInfo = new UserInfo();
	private GameListener gameListener;

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setGameListener(GameListener listener) {
		gameListener = listener;
	}

	public void handleGameRequest(String action, Bundle params) {
		if (action.equals("analytics")) {
			// putAll overwrites keys already present, so each analytics call replaces the earlier
			// role fields. Keys it does not carry keep their old values.
			userInfo.data.putAll(params);
		}
	}

	protected void parsePayData(Bundle params) {
		userInfo.data.putString("productId", params.getString("productId", ""));
		userInfo.data.putString("productName", params.getString("productName", ""));
		userInfo.data.putInt("price", params.getInt("price"));
	}

	protected void getOrder(String url, Bundle params, IGetOrder listener) {
		new Thread(() -> {
			try {
				StringBuilder form = new StringBuilder();
				for (String key : params.keySet()) {
					// Only values are URL-encoded; keys are sent as they are, in keySet order, and
					// a trailing "&" is left on. Example: productId=101 and price=30 give
					// "productId=101&price=30&" or the same pairs swapped.
					form.append(key).append('=').append(URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8")).append('&');
				}
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				connection.setDoOutput(true);
				connection.getOutputStream().write(form.toString().getBytes("UTF-8"));
				// Only the first line of the reply is taken as the order; it is null if the body
				// is empty.
				String order = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8")).readLine();
				// The listener runs on the main thread. On an IOException it is never called, and
				// the failure only reaches the log through showMsg.
				new Handler(Looper.getMainLooper()).post(() -> listener.onGetOrder(order));
			} catch (IOException e) {
				GameUtils.showMsg("getOrder failed: " + e);
			}
		}).start();
	}

	protected void responsePlatformInitOK(String platformId, boolean success) {
		Bundle result = new Bundle();
		result.putString("platformId", platformId);
		result.putBoolean("success", success);
		// Throws NullPointerException if setGameListener was never called, and takeLogout does the
		// same.
		gameListener.onPlatformResponse("init", result);
	}

	protected void takeLogout() {
		gameListener.onPlatformResponse("logout", new Bundle());
	}
}
