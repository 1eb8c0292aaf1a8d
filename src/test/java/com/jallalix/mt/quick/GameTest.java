/*
 * Robolectric tests that drive xyj's platform the way the engine does. They check what the
 * quicksdk classes log under the "QuickSDK" tag, and what a recording GameListener gets back.
 * request builds a Bundle from key/value pairs, runs the main looper so posted callbacks fire, and
 * returns the whole QuickSDK log so far. pay clears the log first, then polls until the order
 * round trip logs something. The pay tests need OrderServer listening on the proxy port.
 */
package com.jallalix.mt.quick;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.*;

import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.*;

import gameserver.OrderServer;

/** Plays the engine through the xyj that Robolectric starts; the SDK stand-ins log what they get. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private final List<String> answers = new ArrayList<>();
	private xyj game;

	@Before
	public void startGame() {
		game = Robolectric.buildActivity(xyj.class).create().get(); // SDK init answers at the next idle
		// Each answer is flattened to action + platformId + success. A logout carries an empty
		// Bundle, so it records "logoutnullfalse".
		game.platform.setGameListener((action, result) -> answers.add(action + result.getString("platformId") + result.getBoolean("success")));
	}

	private String request(String action, String... keysAndValues) {
		Bundle params = new Bundle();
		// Arguments are read in pairs, so an odd count throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < keysAndValues.length; i += 2) params.putString(keysAndValues[i], keysAndValues[i + 1]);
		// parsePayData reads price with getInt, so the string is converted here. A pay call
		// without a price throws NumberFormatException.
		if (action.equals("pay")) params.putInt("price", Integer.parseInt(params.getString("price")));
		game.platform.handleGameRequest(action, params);
		// Runs the tasks posted to the main looper, including the SDK init answer and any order
		// callback already posted.
		shadowOf(Looper.getMainLooper()).idle();
		StringBuilder sdkLog = new StringBuilder();
		// The log is not cleared here, so earlier entries stay in the result. This is why most
		// expectations begin with "init\n".
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("QuickSDK")) sdkLog.append(item.msg).append('\n');
		return sdkLog.toString();
	}

	private String role(String type, String roleName) {
		return request("analytics", "type", type, "serverId", "1", "serverName", "E", "roleId", "42", "roleName", roleName,
				"roleLevel", "7", "vipLevel", "2", "gameBalance", "9", "partyName", "M", "createTime", "17");
	}

	private String pay(String... product) throws InterruptedException {
		ShadowLog.clear();
		String sdkLog = request("pay", product);
		// Polls at most 200 times with a 10 ms sleep, about two seconds, for the order thread.
		// Each request("wait") idles the looper again. An empty result means no order came back.
		for (int i = 0; i < 200 && sdkLog.isEmpty(); i++) {
			Thread.sleep(10);
			sdkLog = request("wait");
		}
		return sdkLog;
	}

	@Test
	public void launcherShowsWhiteSplashThenOpensTheGame() {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof GameApplication);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		assertEquals(launch.getComponent().getClassName(), splash.getClass().getName());
		// -1 is 0xFFFFFFFF, which is opaque white as an ARGB int.
		assertEquals(-1, ((ColorDrawable) splash.getWindow().getDecorView().getBackground()).getColor()); // white
		// One second matches the delay that QuickSdkSplashActivity waits before calling
		// onSplashStop.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(xyj.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void requestsReachTheSdkAndAnswersReachTheGame() {
		game.platform.handleGameRequest("init", new Bundle()); // before the SDK init finished
		assertEquals(List.of(), answers);
		request("login");
		assertEquals("init\nlogin\nlogout\n", request("logout"));
		request("init");
		request("showAccountCenter");
		assertEquals(List.of("initquicktrue", "initquicktrue", "logoutnullfalse"), answers);
	}

	@Test
	public void exitAsksThenClosesTheGame() {
		request("exit");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog's title, message and BUTTON_POSITIVE (-1) text are joined into one string and
		// compared.
		assertEquals("退出是否退出游戏?确定", "" + shadowOf(dialog).getTitle() + shadowOf(dialog).getMessage() + dialog.getButton(-1).getText());
		assertFalse(game.isFinishing());
		dialog.getButton(-1).performClick();
		// Only the click passes the exit on to Sdk.exit, which logs "exit" and finishes the
		// activity.
		assertEquals("init\nexit\n", request("wait"));
		assertTrue(game.isFinishing());
	}

	@Test
	public void analyticsReportsRolesButNotEnterGameLogoutOrTheDefaultName() {
		role("create_role", "Hero");
		role("enter_game", "Hero");
		role("logout", "Hero");
		role("level_up", "NewPlayer42");
		String role = "role {serverID=1, serverName=E, roleName=Hero, roleID=42, level=7, vip=2, balance=9, party=M, created=17} new ";
		// Only the last call's log is checked, and it holds the whole run. create_role logs as new
		// and the final level_up as not new. enter_game, logout and the level_up for "NewPlayer42"
		// log nothing.
		assertEquals("init\n" + role + "true\n" + role + "false\n", role("level_up", "Hero"));
	}

	@Test
	public void payStartsTheSdkPaymentWithTheServersOrder() throws Exception {
		HttpServer server = OrderServer.start(18086); // the pom's http.proxyPort
		role("level_up", "Hero");
		String payment = pay("productId", "101", "price", "30");
		server.stop(0);
		// The back-reference \1 requires extras to equal cpOrderID, which is the order the server
		// returned as platform-productId-sequence.
		assertTrue(payment, payment.matches("pay \\{cpOrderID=(quick-101-\\d+), count=1, goodsName=月卡, amount=30, goodsID=com.jallalix.mt.0101, "
				+ "extras=\\1} \\{serverID=1, serverName=E, roleName=Hero, roleID=42, level=7, .*} unpaid\n"));
	}

	@Test
	public void payNamesAndCountsProductsAndNeedsTheServer() throws Exception {
		HttpServer server = OrderServer.start(18086);
		String named = pay("productId", "7", "price", "6", "productName", "");
		String given = pay("productId", "102", "price", "9", "productName", "Card");
		server.stop(0);
		// Product 7 with an empty name gets count 60 and a generated name. Its goodsID pads the id
		// to four digits, 0007.
		assertTrue(named, named.contains("count=60, goodsName=60符石, amount=6, goodsID=com.jallalix.mt.0007"));
		assertTrue(given, given.contains("count=1, goodsName=Card"));
		// The server is stopped by now, so the order request fails, the poll runs out and the log
		// stays empty.
		assertEquals("", pay("productId", "7", "price", "6"));
		// The failed pay cleared the log, so only this login appears.
		assertEquals("login\n", request("login"));
	}
}
