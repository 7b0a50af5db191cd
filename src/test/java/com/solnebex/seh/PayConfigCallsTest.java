/*
 * Exercises PayConfig beyond payment. It covers reading switches from the server answer, from its
 * x key map, and from the fallback when the request fails. It also covers the web and dialog
 * screens, complaint contacts fetched over HTTPS through a local proxy, and quitting. Each test
 * begins with Game.start, so init has run with a mobile SIM unless another IMSI is given. Results
 * are read from logs, from shadows of dialogs and intents, or from PayConfig's return values.
 */
package com.solnebex.seh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.Signature;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.Funny.UMeng_SDK;
import com.example.demo_test.GudaActivity;
import com.prize.WebViewDialog;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PayConfigCallsTest {
	private static final String MOBILE = "460001234567890";

	@Test
	public void initReadsTheSimChannelSignatureAndSwitches() {
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		// Gives the package one signing certificate of three bytes, so MD5Code is the hex MD5 that
		// MD5.getSign makes from it.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).signatures =
				new Signature[] { new Signature(new byte[] { 1, 2, 3 }) };
		Game.start("460031234567890", "{}");
		assertEquals(3, PayConfig.phoneType);
		assertEquals("001", PayConfig.ChannelID);
		assertEquals("5289df737df57326fcdd22597afb1fac", PayConfig.MD5Code);
		assertTrue(Game.log("GudaActivity").contains("init"));
		assertTrue(Game.log("GudaActivity").contains("setBuyInfo 0"));
		// Before setKefu runs, the phone number is a built-in default.
		assertEquals("4000000000", PayConfig.TouShuPhoneNumber());
	}

	@Test
	public void switchesFollowTheServersAnswerAndItsKeyMap() {
		// Several getters report values other than their raw keys, such as g1 at 4 giving BuyOrGet
		// 2, so each getter is checked by its result.
		Game.start(MOBILE, "{\"v1\":2,\"g1\":4,\"d1\":1,\"d2\":1,\"d3\":1,\"c1\":3,\"k1\":1,\"j1\":0}");
		assertEquals(2, PayConfig.ShowTip());
		assertEquals(2, PayConfig.ShowClose());
		assertEquals(1, PayConfig.OpenHalfBuyBtn());
		assertEquals(2, PayConfig.BuyOrGet());
		assertEquals(1, PayConfig.DropA());
		assertEquals(1, PayConfig.DropB());
		assertEquals(1, PayConfig.DropC());
		assertEquals(1, PayConfig.DropD());
		assertEquals(1, PayConfig.DropE());
		assertEquals(1, PayConfig.PaymentForCancel());
		assertEquals(2, PayConfig.NewGiftPrice());
		assertEquals(0, PayConfig.IsShouChong());
		assertEquals(1, PayConfig.TouShuShow());

		// The x map renames g1 to q and j1 to w, so BuyOrGet reads q and IsShouChong reads w, and
		// the plain g1 is ignored.
		Game.start(MOBILE, "{\"x\":{\"g1\":\"q\",\"j1\":\"w\"},\"g1\":4,\"q\":0,\"w\":1}");
		assertEquals(0, PayConfig.BuyOrGet());
		assertEquals(1, PayConfig.IsShouChong());
		// With v1 absent, ShowTip reports 1.
		assertEquals(1, PayConfig.ShowTip());

		// Null makes setBuyInfo send message -1; BuyOrGet then reports 0, and the cmgame tag shows
		// the values used.
		GudaActivity.switches = null;
		PayConfig.getSetbuyinfo(0);
		assertEquals(0, PayConfig.BuyOrGet());
		assertTrue(Game.log("cmgame").contains("shared_out"));
		assertTrue(Game.log("cmgame").contains("shared_in 1,1,0,0,0"));
	}

	@Test
	public void switchesStartDataUAndTheVideoOnce() throws InterruptedException {
		// Setting a1 to 16 turns on the data reporter, which takes its IMSI, IMEI and datau values
		// from the answer's imsi, imei and datau keys.
		Game.start(MOBILE, "{\"a1\":16,\"imsi\":\"i1\",\"imei\":\"e1\",\"datau\":\"d1\"}");
		PayConfig.getSetbuyinfo(0);
		PayConfig.startPlayVideo();
		// The video is played once: one GudaVMethod entry, plus a start event and an end event.
		assertEquals(1, Game.log("GudaVMethod").size());
		assertTrue(Game.log("GudaData").get(0).contains("开始播放视频"));
		assertTrue(Game.log("GudaData").get(1).contains("结束播放视频"));
		// The reporter starts off the test thread, so its log is polled up to 50 times, 100 ms
		// apart.
		for (int i = 0; i < 50 && Game.log("DatauInterface").isEmpty(); i++) {
			Thread.sleep(100);
		}
		assertTrue(Game.log("DatauInterface").contains("init i1 e1 d1"));
	}

	@Test
	public void aboutGivesTheLabelAndVersion() {
		Activity game = Game.start(MOBILE, "{}");
		String about = PayConfig.AboutInfo(game);
		assertTrue(about, about.startsWith("游戏名称：示例游戏"));
		assertTrue(about, about.contains("\n版本号：1.0"));
	}

	@Test
	public void activityPageShowsTheWebDialogOnlineAndAnAlertOffline() {
		Activity game = Game.start(MOBILE, "{}");
		assertEquals(1, PayConfig.GameBtnShow());
		PayConfig.GameActive();
		// The dialog's web view is the first child of its content view.
		WebViewDialog page = (WebViewDialog) ShadowDialog.getLatestDialog();
		WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(page.isShowing());
		// The page address carries the channel with an SEH_ prefix, the IMSI and ProID 31.
		assertEquals("https://app.service.example:9448/allAct/index.php?ChannelID=SEH_001&imsi=" + MOBILE + "&ProID=31",
				shadowOf(web).getLastLoadedUrl());

		Game.offline();
		PayConfig.GameActive();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("你的手机处于断网状态，请连网", shadowOf(alert).getTitle());
	}

	@Test
	public void complaintContactsComeFromTheServerOverTls() throws Exception {
		Activity game = Game.start(MOBILE, "{}");
		// Makes the key and certificate for the host the complaint request goes to. The same
		// context serves the proxy's TLS side and, once it is the default factory, is the only one
		// the client trusts.
		SSLContext tls = Game.tls("app.service.example");
		AtomicReference<String> tunnel = new AtomicReference<>();
		AtomicReference<String> asked = new AtomicReference<>();
		AtomicReference<String> answer = new AtomicReference<>(
				"{\"status\":1,\"phone\":\"4001112222\",\"QQ\":\"12345\",\"email\":\"a@b.example\"}");
		// the proxy on this machine: what crosses it in the clear is the tunnel's line; the request goes inside TLS
		ServerSocket proxy = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
		// Serves one connection at a time until proxy.close makes accept throw, which ends the
		// thread.
		new Thread(() -> {
			while (true) {
				try (Socket plain = proxy.accept()) {
					tunnel.set(readHead(plain.getInputStream()));
					// Answering 200 to CONNECT opens the tunnel, and the client then starts TLS on
					// the same socket.
					plain.getOutputStream().write("HTTP/1.1 200 OK\r\n\r\n".getBytes(StandardCharsets.UTF_8));
					// autoClose false leaves the plain socket to be closed by the
					// try-with-resources.
					SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(plain, null, plain.getPort(), false);
					secure.setUseClientMode(false);
					asked.set(readHead(secure.getInputStream()));
					byte[] body = answer.get().getBytes(StandardCharsets.UTF_8);
					OutputStream out = secure.getOutputStream();
					// Content-Length and Connection: close let the client read the whole body and
					// stop.
					out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n")
							.getBytes(StandardCharsets.UTF_8));
					out.write(body);
					secure.close();
				} catch (IOException e) {
					return;
				}
			}
		}).start();
		// Saved so the finally block can restore the property and the default factory for later
		// tests.
		String port = System.getProperty("https.proxyPort");
		SSLSocketFactory trusted = HttpsURLConnection.getDefaultSSLSocketFactory();
		System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
		HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
		try {
			PayConfig.setKefu();
			// The tunnel line shows that the request went through the proxy to port 9448 of that
			// host.
			assertEquals("CONNECT app.service.example:9448 HTTP/1.1", tunnel.get());
			assertTrue(asked.get(), asked.get().startsWith(
					"GET /complain/link.php?ChannelID=SEH_001&APPVer=1&IMSI=" + MOBILE));
			assertEquals("4001112222", PayConfig.TouShuPhoneNumber());
			assertEquals("12345", PayConfig.TouShuQQNumber());
			assertEquals("a@b.example", PayConfig.TouShuQQEmail());

			PayConfig.TouShuPhoneUI(game);
			// The phone screen starts a tel: intent, and the QQ screen starts a chat intent, both
			// with the fetched numbers.
			assertEquals("tel:4001112222", shadowOf(game).getNextStartedActivity().getDataString());
			PayConfig.TouShuQQUI(game);
			Intent qq = shadowOf(game).getNextStartedActivity();
			assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=12345", qq.getDataString());

			// Status 0 makes setKefu fall back to a built-in QQ number.
			answer.set("{\"status\":0}");
			PayConfig.setKefu();
			assertEquals("100000000", PayConfig.TouShuQQNumber());
		} finally {
			System.setProperty("https.proxyPort", port);
			HttpsURLConnection.setDefaultSSLSocketFactory(trusted);
			proxy.close();
		}
	}

	/** The first line of a request; the rest of its head is read and dropped. */
	private static String readHead(InputStream in) throws IOException {
		BufferedReader head = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		String first = head.readLine();
		// Consumes header lines up to the blank line that ends the head; the loop body is empty.
		for (String line = first; line != null && !line.isEmpty(); line = head.readLine()) {
		}
		return first;
	}

	@Test
	public void quitAsksFirstThenLeavesThroughMiguOrTheThirdParty() {
		Activity game = Game.start(MOBILE, "{}");
		// Set by hand because StartActivity did not run in this test.
		StartActivity.isMigu = false;
		PayConfig.QuitGame(game);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出游戏吗?", shadowOf(confirm).getMessage());
		// Cancelling dismisses the dialog and leaves the activity running.
		confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Game.idle();
		assertFalse(confirm.isShowing());
		assertFalse(game.isFinishing());

		StartActivity.isMigu = true;
		PayConfig.QuitGame(game);
		// With isMigu true, confirming quits through MiguExitGame.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Game.idle();
		assertTrue(Game.log("GudaActivity").contains("MiguExitGame"));

		// This flag makes QuitGame hand off to ThirdPartyExit without a confirm click. It is reset
		// at once because it is static and start does not clear it.
		GudaActivity.isThirdPartyExit = true;
		PayConfig.QuitGame(game);
		GudaActivity.isThirdPartyExit = false;
		assertTrue(Game.log("GudaActivity").contains("ThirdPartyExit"));
	}

	@Test
	public void announcementIsShownAndItsClickHeard() {
		Game.start(MOBILE, "{}");
		PayConfig.showAnmt("新活动");
		PayConfig.anmtClick("新活动");
		assertTrue(Game.log("ScollText").contains("新活动"));
		// The announcement goes to ScollText, and its click is reported under EDLOG-SEH ending
		// with the same text.
		assertTrue(Game.log("EDLOG-SEH").get(0).endsWith("新活动"));
	}

	@Test
	public void giftViewReportsTheItemAndLevel() {
		Game.start(MOBILE, "{}");
		// The level appended to the gift pack name comes from this static field.
		UMeng_SDK.gudaLevel = 5;
		PayConfig.OpenGiftView(12);
		String event = Game.log("GudaData").get(0);
		assertTrue(event, event.contains("\"giftPack\":\"新手礼包_5\"") && event.contains("\"operation\":\"1\""));
	}

	@Test
	public void pauseAndResumeReachTheThirdParty() {
		Activity game = Game.start(MOBILE, "{}");
		PayConfig.onPause(game);
		PayConfig.onResume(game);
		assertTrue(Game.log("GudaActivity").contains("ThirdPartyPause"));
		assertTrue(Game.log("GudaActivity").contains("ThirdPartyResume"));
	}

	@Test
	public void secretNumberIsMadeAtInit() {
		// An IMEI is set before start so that numFormat hashes a known id; only the six-digit form
		// is checked.
		shadowOf(Game.telephony()).setDeviceId("860000000000001");
		Game.start(MOBILE, "{}");
		assertTrue(PayConfig.GetSecretNum().matches("\\d{6}"));
	}
}
