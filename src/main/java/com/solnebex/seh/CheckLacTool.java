/*
 * Reports 0 when the serving cell gives a positive area number and 1 otherwise; a type of 3 reads
 * the CDMA network id, and any other type reads the GSM LAC.
 */
package com.solnebex.seh;

import android.content.Context;
import android.telephony.CellLocation;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

public class CheckLacTool {
	/** 0：当前基站的位置区可用（电信为CDMA网络号）；1：取不到，支付需联网 */
	public static int isGoodLac(Context ctx, int type) {
		try {
			CellLocation cell = TelephoneUtils.telephony(ctx).getCellLocation();
			// A null cell, or a cell of the other kind, makes the cast or the call throw, and the
			// catch turns that into 1.
			int lac = type == 3 ? ((CdmaCellLocation) cell).getNetworkId() : ((GsmCellLocation) cell).getLac();
			return lac > 0 ? 0 : 1;
		} catch (Exception e) {
			return 1;
		}
	}
}
