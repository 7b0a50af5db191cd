/*
 * Shows a confirm dialog for buying the named item and reports the outcome to PayConfig.
 * Confirming calls EgamePay with the price and maps its result: 0 means success and anything else
 * means failure. Cancelling fails at once.
 */
package com.solnebex.seh;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.example.demo_test.GudaActivity;

public class EgameDialog {
	/** IDM渠道的购买确认框：确认后按价格支付，取消则支付失败 */
	public static void EgameADM(Activity ctx, String name, final Integer price) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setTitle("提示");
		builder.setMessage("确认购买" + name + "?");
		// Back and outside touches cannot dismiss it, so one of the two buttons always runs and a
		// result is always reported.
		builder.setCancelable(false);
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				GudaActivity.getInstance().EgamePay(price, new GudaActivity.Callback() {
					@Override
					public void excute(int re) {
						if (re == 0) {
							PayConfig.paySuccess();
						} else {
							PayConfig.payFaild();
						}
					}
				});
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				PayConfig.payFaild();
			}
		});
		builder.create().show();
	}
}
