/*
 * Drives PayConfig.DoJavaPay down each carrier and failure path by setting the shadowed SIM, cell,
 * network and channel. Results are checked by what reaches the Unity tag, the toasts, and the
 * calls GudaActivity logged. Outcomes are steered by the static paid flags, which Game.start
 * resets to unpaid. Item codes reach the billing calls zero-padded to three digits, so 3 becomes
 * 003.
 */
package com.solnebex.seh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.example.demo_test.GudaActivity;
import com.unicom.dcLoader.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DoJavaPayTest {
	/**
	 * Their five-digit prefixes select carrier types 1, 2 and 3 in TelephoneUtils.
	 */
	private static final String MOBILE = "460001234567890";
	private static final String UNICOM = "460011234567890";
	private static final String TELECOM = "460031234567890";

	@Test
	public void buyingAnItemAnswersUnityUnpaidThenPaid() {
		Activity game = Game.start(MOBILE, "{}");
		PayConfig.DoJavaPay(game, "3");
		// When unpaid, the Migu answer 2 ends as a failure to Unity and as event 1031.
		assertEquals("PaymentManager.PayFaid(3)", Game.lastUnity());
		assertTrue(Game.log("GudaActivity").contains("MiguPay 003"));
		assertTrue(Game.log("GudaActivity").contains("tongJi 1031"));

		GudaActivity.paid = true;
		PayConfig.DoJavaPay(game, "3");
		assertEquals("PaymentManager.PaySuccess(3)", Game.lastUnity());
		assertTrue(Game.log("GudaActivity").contains("tongJi 1021"));
	}

	@Test
	public void blockedByTheServerOrTakenByTheThirdParty() {
		// Setting a1 to 2 stops code 5 before any Migu call is made.
		Activity game = Game.start(MOBILE, "{\"a1\":2}");
		PayConfig.DoJavaPay(game, "5");
		assertEquals("PaymentManager.PayFaid(5)", Game.lastUnity());
		assertFalse(Game.log("GudaActivity").contains("MiguPay 005"));

		game = Game.start(MOBILE, "{\"j1\":2}");
		// With the third-party flag on and j1 at 2, code 12 goes to ThirdPartyPay with price 0.1.
		GudaActivity.isThirdParty = true;
		PayConfig.DoJavaPay(game, "12");
		assertTrue(Game.log("GudaActivity").contains("ThirdPartyPay 012 0.1"));
		assertEquals("PaymentManager.PayFaid(12)", Game.lastUnity());
		assertTrue(Game.log("GudaActivity").contains("tongJi 31"));
	}

	@Test
	public void noSimOrUnknownCellOffline() {
		Activity game = Game.start(MOBILE, "{}");
		// An absent SIM fails with a toast right away.
		shadowOf(Game.telephony()).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		PayConfig.DoJavaPay(game, "1");
		assertEquals("请插入手机卡", ShadowToast.getTextOfLatestToast());
		assertEquals("PaymentManager.PayFaid(1)", Game.lastUnity());

		shadowOf(Game.telephony()).setSimState(TelephonyManager.SIM_STATE_READY);
		// Offline with a cell that gives no positive LAC, CheckLacTool answers 1, so payment asks
		// for the network.
		Game.offline();
		game = Game.start(MOBILE, "{}");
		PayConfig.DoJavaPay(game, "1");
		assertEquals("获取失败，请连接网络后重试", ShadowToast.getTextOfLatestToast());

		GsmCellLocation cell = new GsmCellLocation();
		// LAC 4101 is above 0, so isGoodLac gives 0. The Migu call then goes ahead even though the
		// device stays offline, because start does not restore the network.
		cell.setLacAndCid(4101, 7);
		shadowOf(Game.telephony()).setCellLocation(cell);
		game = Game.start(MOBILE, "{}");
		PayConfig.DoJavaPay(game, "1");
		assertTrue(Game.log("GudaActivity").contains("MiguPay 001"));
	}

	@Test
	public void chinaMobileSdkNotStarted() {
		Activity game = Game.start(MOBILE, "{}");
		// Cleared after start, so only this payment sees the SDK as not started; event 1050
		// records it.
		MainApplication.cmInit = false;
		PayConfig.DoJavaPay(game, "2");
		assertEquals("道具下发失败，请重启游戏后再试", ShadowToast.getTextOfLatestToast());
		assertEquals("PaymentManager.PayFaid(2)", Game.lastUnity());
		assertTrue(Game.log("GudaActivity").contains("tongJi 1050"));
	}

	@Test
	public void unicomPaysBehindAProgressDialog() {
		Activity game = Game.start(UNICOM, "{}");
		// Utils.paid makes the Unicom path succeed, and the progress dialog must already be
		// dismissed when the result reaches Unity.
		Utils.paid = true;
		PayConfig.DoJavaPay(game, "4");
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog);
		assertFalse(progress.isShowing());
		assertEquals("PaymentManager.PaySuccess(4)", Game.lastUnity());
		assertEquals("道具下发成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void telecomChannels() {
		CdmaCellLocation cell = new CdmaCellLocation();
		// The network id is the last argument, 21, which is positive, so isGoodLac passes for type
		// 3.
		cell.setCellLocationData(1, 0, 0, 13824, 21);
		shadowOf(Game.telephony()).setCellLocation(cell);
		Activity game = Game.start(TELECOM, "{}");
		// Set after start because init fills ChannelID; channel 030 is refused for this carrier.
		PayConfig.ChannelID = "030";
		PayConfig.DoJavaPay(game, "6");
		assertEquals("暂不支持该手机运营商", ShadowToast.getTextOfLatestToast());
		assertEquals("PaymentManager.PayFaid(6)", Game.lastUnity());

		PayConfig.ChannelID = "001";
		PayConfig.DoJavaPay(game, "6");
		// Channel 001 calls EgamePay directly with 2001 for code 6, and the unpaid answer fails.
		assertTrue(Game.log("GudaActivity").contains("EgamePay 2001"));
		assertEquals("PaymentManager.PayFaid(6)", Game.lastUnity());

		PayConfig.ChannelID = "047";
		// Cleared so that lastUnity can show nothing is sent while the confirmation dialog waits.
		ShadowLog.clear();
		PayConfig.DoJavaPay(game, "7");
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertNull(Game.lastUnity());
		confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The button's listener runs only once the main looper is idled.
		Game.idle();
		assertEquals("PaymentManager.PayFaid(7)", Game.lastUnity());

		GudaActivity.paid = true;
		PayConfig.DoJavaPay(game, "7");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Game.idle();
		assertTrue(Game.log("GudaActivity").contains("EgamePay 2002"));
		assertEquals("PaymentManager.PaySuccess(7)", Game.lastUnity());

		// Offline, the 047 path asks for the network even though the cell still has a positive
		// network id.
		Game.offline();
		PayConfig.DoJavaPay(game, "7");
		assertEquals("请连接网络后重试", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void otherCarriersPayThroughLc() {
		// This IMSI matches no listed prefix, so carrier type 0 goes to LcPay, which logs 1500 for
		// code 9.
		Activity game = Game.start("310260123456789", "{}");
		PayConfig.DoJavaPay(game, "9");
		assertTrue(Game.log("GudaActivity").contains("LcPay 1500"));
		assertEquals("PaymentManager.PayFaid(9)", Game.lastUnity());
	}

	@Test
	public void closeGiftAsksTheSwitchesThenPaysWithTheCloseFlag() {
		Activity game = Game.start(MOBILE, "{}");
		// Code 103 first asks the switch server with type 1, then pays item 003 with the close
		// flag.
		PayConfig.DoJavaPay(game, "103");
		assertTrue(Game.log("GudaActivity").contains("setBuyInfo 1"));
		assertTrue(Game.log("GudaActivity").contains("MiguPay 003 close"));
		assertEquals("PaymentManager.PayFaid(103)", Game.lastUnity());

		game = Game.start(UNICOM, "{}");
		PayConfig.DoJavaPay(game, "104");
		// On the Unicom SIM, code 104 makes no Migu call with the close flag.
		assertFalse(Game.log("GudaActivity").contains("MiguPay 004 close"));
	}
}
