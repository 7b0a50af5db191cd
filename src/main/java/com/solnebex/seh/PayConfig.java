/*
 * Routes in-game purchase requests from a Unity game to several carrier-billing and third-party
 * payment helpers, and holds server-driven switches that the game reads back through small
 * getters. init must run first: it stores the activity, works out the carrier type, channel id and
 * signature, starts the payment helpers, requests the switches through getSetbuyinfo and loads
 * support contacts through setKefu. DoJavaPay turns a numeric code into a zero-padded item key and
 * chooses a route from a1, j1, SIM state, network, Lac and phoneType. Most routes report back to
 * Unity through paySuccess or payFaild, log a tongJi event and refresh the switches. All state is
 * static and shared, so overlapping purchases overwrite one another's codes.
 */
package com.solnebex.seh;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.Funny.UMeng_SDK;
import com.aspire.demo.DatauInterface;
import com.ed.ScollText;
import com.example.demo_test.GudaActivity;
import com.example.demo_test.cmgame;
import com.guda.v.GudaVMethod;
import com.guda.v.SoundControl;
import com.prize.NetStateManager;
import com.prize.WebViewDialog;
import com.unicom.dcLoader.Utils;
import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayConfig{
	/**
	 * Set only by init; every method that posts to the UI thread, shows a toast or builds a dialog
	 * dereferences it, so calling them before init throws NullPointerException.
	 */
	public static Activity context;
	/**
	 * DoJavaPay treats 1, 2 and 3 as separate billing routes and sends any other value to the
	 * final LcPay branch.
	 */
	public static int phoneType;
	public static String ChannelID;//渠道号
	public static String packageName;
	public static String MD5Code;
	/**
	 * The raw code from the last DoJavaPay call, not the padded payCode, is what paySuccess and
	 * payFaild send to Unity, so a second call before the first result arrives changes which code
	 * Unity receives.
	 */
	public static String mPayCode;
	public static String buyOrGet="1";  //1：购买   2：领取
	public static String showTips="1";  //1：显示提示    2：不显示提示  
	public static String dropA="0";
	public static String dropB="0";
	public static String dropC="0";
	public static String dropD="1";
	/**
	 * Keyed by the unpadded ids "1" to "16" with string prices, whereas DoJavaPay and tongJi look
	 * items up in the padded-key maps further down.
	 */
	public static  Map<String, PayItem> mPayMap = new HashMap<String, PayItem>(){
		{
			  put("1",new PayItem("满血复活", "3")); 
			  put("2",new PayItem("体力大支援", "10")); 
			  put("3",new PayItem("小赛尔豆补给", "10")); 
			  put("4",new PayItem("大赛尔豆补给", "20"));
			  put("5",new PayItem("钻石小宝箱", "10")); 
			  put("6",new PayItem("钻石大宝箱", "20"));
			  put("7",new PayItem("一键满级", "20")); 
			  put("8",new PayItem("通关赛尔包", "20"));
			  put("9",new PayItem("战神福利包", "15")); 
			  put("10",new PayItem("战神联盟馈赠", "29"));
			  put("11",new PayItem("道具大礼包", "15")); 
			  put("12",new PayItem("新手礼包", "0.1"));
			  put("13",new PayItem("夜魔大师布莱克", "20")); 
			  put("14",new PayItem("天蛇少主缪斯", "15"));
			  put("15",new PayItem("战神联盟集结", "29")); 
			  put("16",new PayItem("首充礼包", "0.02"));
			
		}
	};
	public static boolean dingshiqi=false;
	public static class PayItem{
		public PayItem(String theName,String thePrice){
			name = theName;
			price = thePrice;
		}
		public String name;
		public String price;
	}
	
	/**
	 * Every switch below keeps this initial value until getSetbuyinfo overwrites it, and each
	 * optInt there uses the same default as its initializer, so a key missing from a response
	 * resets the field to the value shown here.
	 */
	public static int v1 = 1; // 游戏开关U
	public static int d1 = 0; // 地板掉落
	public static int d2 = 0; // 怪物掉落
	public static int d3 = 0; // 掉落点击展示
	/**
	 * 1 enables carrier billing on phoneType 1 and 2, and 2 sends purchases to the third-party
	 * path when one exists. DoJavaPay forces it to 0 when isOnlyMM is set.
	 */
	public static int j1 = 1; // 使用支付开关
	public static int h1 = 1; // 各个界面提示信息
	public static int g1 = 1; // 折扣界面
	private static int f1 = 0; // 游戏右下角悬浮按钮
	private static int s1 = 1; // 视频调节音量
	public static int c1 = 0; // 玩家取消购买
	private static int k1 = 0; // 投诉提示
	private static int p1 = 0; // 显示打印log
	public static boolean xinshoulibao=false;//新手礼包
	/**
	 * DoJavaPay fails at once for 1, 2, 5 and 6, and getSetbuyinfo sets up video playback when the
	 * value is 16.
	 */
	public static int a1 = 0; //分包是否下载
	public static int u1 = 1; // u.yes还是u.no
	
	private static Handler handler=new Handler();
	private static Object obj=new Object();
	private static ProgressDialog JDloadingDialog;
	
	public static boolean UmengInit=false;
	public static boolean cuInit=false;
	private static boolean ctInit=false;
	public static boolean isIDM=false;
	public static String numF;
	private static int Lac;
	
	private static String QQNumber;
	private static String MailNumber;
	private static String PhoneNumber;
	
	/*渠道号*/
	private static String DCcode=null;
	private static String mmchannel=null;
	public static boolean gudaGG=false;
	private static String imsi;
	private static String imei;
	private static String datau;
	public static int Edition;
	public static String TAG="zsws";
	public static boolean isOnlyMM=false;
	public static boolean isPlayVideo=false;
	private static GudaVMethod gudaVMethod;
	/**
	 * Fills the static device and channel fields in order, because isOnlyMM needs both phoneType
	 * and the trimmed ChannelID.
	 */
	public static void init(Activity ctx){
		context = ctx;
		// The class name and method name strings must match this class and the private callBack
		// method below, or the callback by name cannot find them.
		ParamTool.setCallBack("com.solnebex.seh.PayConfig", "callBack");
		
		packageName=context.getPackageName();
		phoneType = TelephoneUtils.getProvidersType(ctx);
		MD5Code=MD5.getSign(context);
		Lac =CheckLacTool.isGoodLac(context,phoneType);
		ChannelID=TelephoneUtils.getChannelID(context, "channelId")+"";
		// Keeps everything after the first four characters, so a value such as abcd049 becomes
		// 049. A value shorter than four characters throws StringIndexOutOfBoundsException.
		ChannelID=ChannelID.substring(4);
		isOnlyMM=ChannelID.equals("049")&&phoneType==1;
		numF=ParamTool.numFormat(context);
		// Catching Throwable lets init continue even if helper startup fails, so later pay calls
		// may reach helpers that were never initialised.
		try {
			GudaActivity.getInstance().init(context);
			GudaActivity.ThirdPartyInit(context);
		} catch (Throwable e) {
			Log.i("ysj", "init-error:"+e);
		}
		getSetbuyinfo(0);
		// setKefu reads from the network on whichever thread calls init, and it falls back to
		// built-in defaults if that read fails.
		setKefu();
	}
	

	/**
	 * The padded three-character item key shared by DoJavaPay, closeGift, the UI-thread Runnables
	 * and tongJi. Because tongJi reads it only when a result arrives, an overlapping purchase
	 * changes which price gets logged.
	 */
	private static String payCode;
	public static void DoJavaPay(Activity ctx,String paycode){
		Log.i("ysj", "code:"+paycode);
		mPayCode = paycode;
		if(isOnlyMM){
			j1=0;
		}
		// A non-numeric code throws NumberFormatException here, and nothing in this method catches
		// it.
		int id=Integer.parseInt(paycode);
		// Codes above 20 go to closeGift after subtracting 100, so "112" becomes closeGift(12) and
		// then payCode "012".
		if(id>20){
			closeGift(id-100);
			return;
		}
		
		// Pads to three characters: 5 becomes "005" and 12 becomes "012". Ids outside 1 to 16 find
		// no entry in the maps, so analytics records "null_" plus the level.
		payCode =id>9?"0"+id:"00"+id;
		Log.i("ysj", "payCode="+payCode);
		GudaData.GuddAgent("type","3","giftPack",goodsNames.get(payCode) +"_"+UMeng_SDK.gudaLevel , "operation", "2");
		cmgame.userAct(a1);
		// a1 is checked before any SIM or billing work, so these server values block every
		// purchase and report failure.
		if(a1==1||a1==2||a1==5||a1==6){
			payFaild();
			return;
		}
		
		// The third-party helper is used when the server asks for it (j1 is 2) or when no SIM is
		// usable, but only if GudaActivity.isThirdParty is set. The result arrives through the
		// shared callback field.
		if((j1==2||!TelephoneUtils.getSimUsable(context))&&GudaActivity.isThirdParty){
			context.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					GudaActivity.ThirdPartyPay(payCode, goodsNames
							.get(payCode),ThridPartyPrices
							.get(payCode), callback);
				}
			});
			return;
		}
		

		// The order matters: SIM first, then network when Lac is nonzero, then carrier routes. A
		// phoneType 1 or 2 device whose j1 is not 1 falls through to the final LcPay branch.
		if(!TelephoneUtils.getSimUsable(context) ){
			showToast("请插入手机卡");
			payFaild();
		}else if(Lac!=0&&!TelephoneUtils.isOnline(context)){
			showToast("获取失败，请连接网络后重试");
			payFaild();
		}else if(phoneType == 1&&j1==1){
			// If the carrier SDK never initialised, the purchase fails and the event is logged as
			// price plus 50.
			if(!MainApplication.cmInit){
				showToast("道具下发失败，请重启游戏后再试");
				payFaild();
				tongJi(50);
				return;
			}
			context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					GudaActivity.getInstance().MiguPay(payCode,
							new GudaActivity.Callback() {
								
								@Override
								public void excute(int re) {
									// 1 means success (price plus 20), 3 means failure logged as
									// price plus 40, and any other code is failure logged as price
									// plus 30. closeGift and the Unipay listener use the same
									// mapping.
									if(re==1){
										paySuccess();
										tongJi(20);
										getSetbuyinfo(0);
									}else if(re==3){
										payFaild();
										tongJi(40);
										getSetbuyinfo(0);
									}else{
										payFaild();
										tongJi(30);
										getSetbuyinfo(0);
									}
									
								}
							});
					
				}
			});
			
		}else if(phoneType == 2&&j1==1){
			context.runOnUiThread(new  Runnable() {
				@Override
				public void run() 
				{
					//话费支付
					final ProgressDialog loadingDialog = new ProgressDialog(context);
					loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					loadingDialog.setMessage("处理中...");
					loadingDialog.setCanceledOnTouchOutside(false);
					loadingDialog.show();
					Utils.getInstances().pay(context, payCode,
							
							new Utils.UnipayPayResultListener() {
								@Override
								public void PayResult(String code, int flag, int flag2, String error) {
									if (loadingDialog != null && loadingDialog.isShowing()) {
										loadingDialog.dismiss();
									}
									if (flag == 1){
										paySuccess();
										tongJi(20);
										getSetbuyinfo(0);
										showToast("道具下发成功");
									}else if(flag==3){
										payFaild();
										tongJi(40);
										getSetbuyinfo(0);
										showToast("道具下发失败");
									}else{
										payFaild();
										tongJi(30);
										getSetbuyinfo(0);
										showToast("道具下发失败");
									}
									
								}
							});
				}
			});
		}else if(phoneType == 3){
			// These channel ids get no phoneType 3 billing at all.
			if(ChannelID.equals("030")||ChannelID.equals("031")||ChannelID.equals("033")||ChannelID.equals("043")){
				showToast("暂不支持该手机运营商");
				payFaild();
				return;
			}else if(ChannelID.equals("047")||ChannelID.equals("052")||ChannelID.equals("053")||ChannelID.equals("054")||ChannelID.equals("056")){
				// isIDM is only ever set true in the shown code, so once a listed channel sets it,
				// later calls keep taking the EgameADM branch unless c1 is nonzero.
				isIDM=true;
			}
			context.runOnUiThread(new  Runnable() {
				@Override
				public void run() 
				{
					if(c1!=0||!isIDM){
						// Passes the integer price from goodsPrices, for example 300 for "001".
						// Success here is result 0, unlike the value 1 used on the MiguPay path.
						GudaActivity.getInstance().EgamePay(goodsPrices.get(payCode),new GudaActivity.Callback() {
							@Override
							public void excute(int re) {
								if (re == 0)
								{
									paySuccess();
									getSetbuyinfo(0);
									if(j1==1)
										tongJi(20);
									showToast("道具下发成功");
								}else{
									payFaild();
									getSetbuyinfo(0);
									if(j1==1)
										tongJi(30);
									showToast("道具下发失败");
								}	
							}
						});
					}else {
						
							if(!TelephoneUtils.isOnline(context)){
								showToast("请连接网络后重试");
								payFaild();
								return;
							}
							// This branch sends no result to Unity from this method, so any
							// success or failure report depends on EgameDialog.
							EgameDialog.EgameADM(context, goodsNames.get(payCode),goodsPrices.get(payCode));
					}
				}
			});	
		}else{
			//联创
			GudaActivity.getInstance().LcPay(goodsNames.get(payCode), goodsPrices.get(payCode),"赛尔号之战神无双", "示例软件工作室", new GudaActivity.Callback() {
				@Override
				public void excute(int re) {
					if (re == 0)
					{
						paySuccess();
						getSetbuyinfo(0);
						showToast("道具下发成功");
					}else{
						payFaild();
						getSetbuyinfo(0);
						showToast("道具下发失败");
					}
				}
			});
		}
	}
	
	
	/**
	 * Decimal price strings keyed by padded id, given to the third-party helper. They hold the
	 * same values as mPayMap.
	 */
	public static Map<String,String> ThridPartyPrices=new HashMap<String,String>(){
		{
			put("001","3"); 
			put("002","10"); 
			put("003","10"); 
			put("004","20"); 
			put("005","10"); 
			put("006","20"); 
			put("007","20"); 
			put("008","20"); 
			put("009","15"); 
			put("010","29");
			put("011","15"); 
			put("012","0.1"); 
			put("013","20"); 
			put("014","15"); 
			put("015","29"); 
			put("016","0.02"); 
			
		}
		
	};
	
	
	
	private static Map<String,String> goodsNames=new HashMap<String,String>(){
		{
			put("001","满血复活"); 
			put("002","体力大支援"); 
			put("003","小赛尔豆补给"); 
			put("004","大赛尔豆补给");
			put("005","钻石小宝箱"); 
			put("006","钻石大宝箱"); 
			put("007","一键满级"); 
			put("008","通关赛尔包");
			put("009","战神福利包"); 
			put("010","战神联盟馈赠");  
			put("011","道具大礼包"); 
			put("012","新手礼包");
			put("013","夜魔大师布莱克");  
			put("014","天蛇少主缪斯");  
			put("015","战神联盟集结");  
			put("016","首充礼包");  
			
		}
		
	};
	/**
	 * Every key has a distinct integer (1000, 1001, 1002 and so on). The integer is both the price
	 * given to EgamePay and LcPay and the base that tongJi adds its result offset to.
	 */
	public static Map<String,Integer> goodsPrices=new HashMap<String,Integer>(){
		{
			put("001",300); 
			put("002",1000); 
			put("003",1001); 
			put("004",2000); 
			put("005",1002); 
			put("006",2001); 
			put("007",2002); 
			put("008",2003); 
			put("009",1500); 
			put("010",2900);
			put("011",1501); 
			put("012",1);
			put("013",2004); 
			put("014",1502); 
			put("015",2901); 
			put("016",2); 
			
		}
		
	};
	

	//跟Unity交互
	public static void paySuccess(){
		// The object name "PaymentManager" and the method names must match the Unity side exactly,
		// including the spelling "PayFaid" below.
		UnityPlayer.UnitySendMessage("PaymentManager", "PaySuccess", mPayCode);
	}
	public static void payFaild(){
		UnityPlayer.UnitySendMessage("PaymentManager", "PayFaid", mPayCode);
	}
	
	
	/**
	 * type is passed through to setBuyInfo: 0 from init and after each payment, 1 from callBack. A
	 * what of 0 carries a JSON reply; -1 makes cmgame fall back to built-in switch values.
	 */
	public static void getSetbuyinfo(int type){
		GudaActivity.getInstance().setBuyInfo(new GudaActivity.SetbuyinfoCallback() {
			public void excute(Message ms) {
				try {
					if (ms.what==0) {
						JSONObject jsonObject = new JSONObject(ms.obj.toString());
						// The optional "x" key updates the ParamTool mapping before any switch key
						// is looked up, so the rest of this same reply is read with the new key
						// names.
						if(!jsonObject.isNull("x")){
							ParamTool.setValue(jsonObject.optString("x"));
						}
						v1 = jsonObject.optInt(ParamTool.getValue("v1"), 1);
						d1 = jsonObject.optInt(ParamTool.getValue("d1"), 0);
						d2 = jsonObject.optInt(ParamTool.getValue("d2"), 0);
						d3 = jsonObject.optInt(ParamTool.getValue("d3"), 0);
						j1 = jsonObject.optInt(ParamTool.getValue("j1"), 1);//支付
						h1 = jsonObject.optInt(ParamTool.getValue("h1"), 1);//提示
						g1 = jsonObject.optInt(ParamTool.getValue("g1"), 1);//折扣
						f1 = jsonObject.optInt(ParamTool.getValue("f1"), 0);
						s1 = jsonObject.optInt(ParamTool.getValue("s1"), 1);
						c1 = jsonObject.optInt(ParamTool.getValue("c1"), 0);
						k1 = jsonObject.optInt(ParamTool.getValue("k1"), 0);
						imsi = jsonObject.optString("imsi");
						imei = jsonObject.optString("imei");
						datau = jsonObject.optString("datau");
						a1 = jsonObject.optInt(ParamTool.getValue("a1"), 0);
						u1 = jsonObject.optInt(ParamTool.getValue("u1"), 1);
						p1 = jsonObject.optInt(ParamTool.getValue("p1"), 0);
						// optString returns an empty string for a missing key, so dataU runs only
						// when the reply carries all three values.
						if (imei != null && !"".equals(imei) && imsi != null
								&& !"".equals(imsi) && datau != null
								&& !"".equals(datau))
							dataU(imsi, imei,datau);
						// isPlayVideo makes sure the player is built and started only once per
						// process, even though this callback runs after every payment.
						if(a1==16&&!isPlayVideo){
							Log.i("ysj", "video init");
							 gudaVMethod=new GudaVMethod(context,soundControl);
							playVideo();
							isPlayVideo=true;
						}
						Log.i("ysj", "v1="+v1+",d1="+d1+",d2="+d2+",d3="+d3+",j1="+j1+",h1="+h1+",g1="+g1+",c1="+c1+",f1="+f1+",s1="+s1+",a1="+a1+",u1="+u1+",k1="+k1);
						showinfo();
						// Passes the newly parsed switches on to cmgame. If the JSON fails to
						// parse, no field changes and this call is skipped.
						cmgame.shared_in(context,v1,g1,d1,d2,a1);
					} else if (ms.what==-1 ) {
						showinfo();
						cmgame.shared_out(context);
						cmgame.shared_in(context,1,1,0,0,a1);
					}
				} catch (JSONException e) {
					Log.e("ysj", "Error:" + e);
				}
			}
		}, type);
	}
	/**
	 * One instance is shared by every third-party purchase. Its success, failure and cancel
	 * outcomes map to offsets 20, 30 and 40, the same as the carrier paths.
	 */
	static GudaActivity.GudaCallback callback =new GudaActivity.GudaCallback() {
		
		@Override
		public void onSuccess() {
			paySuccess();
			tongJi(20);
			getSetbuyinfo(0);
			Log.d(TAG, "Payment success");
		}

		@Override
		public void onFail() {
			payFaild();
			tongJi(30);
			getSetbuyinfo(0);
			Log.d(TAG, "Payment fail");
		}

		@Override
		public void onCannel() {
			payFaild();
			tongJi(40);
			getSetbuyinfo(0);
			Log.d(TAG, "Payment cancel");
		}
	};
	
	public static void showinfo(){
         if (p1==1){
         }
	}
	
	/**
	 * Starts a new thread on every call. A Throwable from DatauInterface.init is printed and does
	 * not reach the caller.
	 */
	public static void dataU(final String imsi, final String imei,
			final String datau) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					DatauInterface.init(context, imsi, imei,datau);
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	/**
	 * Can be called from any thread because the toast is always posted to the UI thread of
	 * context.
	 */
	public static void showToast(final String toast){
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
    public static String Company = "";
    public static String Tele = "\n电话：4000000000";
    public static String GameType = "";
    public static String mianzeshengming = "";
    
    public static void onPause(Activity av){
    	Log.i("ysj", "onPause");
        GudaActivity.ThirdPartyPause(av);
    }
    public static void onResume(Activity av){
    	Log.i("ysj", "onResume");
    	GudaActivity.ThirdPartyResume(av);
    }

	/**
	 * ShowTip returns v1 unchanged, while ShowClose returns 2 only when v1 is 2 and 1 for every
	 * other value.
	 */
	public static int ShowTip() {
		return v1;
	}
	public static int ShowClose() {
		return v1==2?2:1;
	}
	/**
	 * Read together with BuyOrGet, g1 works as a table: 0 gives (0,0), 1 gives (1,0), 2 gives
	 * (2,0), 3 gives (0,1), 4 gives (2,1), and any other value gives (1,0), each pair written as
	 * (BuyOrGet, half-price button).
	 */
	public static int OpenHalfBuyBtn() {
		if (g1 == 3 || g1 == 4)
			return 1;
		else
			return 0;
	}

	public static int BuyOrGet() {
		int t = 1;
		if (g1 == 0 || g1 == 3){
			t = 0;
		} else if (g1 == 2 || g1 == 4){
			t = 2;
		}
		return t;
	}

	public static int DropA() {
		return d1 == 0 ? 0 : 1;
	}

	public static int DropB() {
		return d2 == 0 ? 0 : 1;
	}

	public static int DropC() {
		return d3 == 0 ? 0 : 1;
	}

	/**
	 * Returns 1 only when d3 is not 0, 2 or 3 and the carrier type is not 2. For example d3=1 on
	 * phoneType 1 gives 1, and the same d3 on phoneType 2 gives 0.
	 */
	public static int DropD() {
		if(d3==0||d3 ==2||d3==3) {
			return 0;
		}
		if(phoneType == 2){
			return 0;
		}
		return 1;
	}
	public static int DropE() {
		return d3 ==1||d3 ==3 ? 1 : 0;
	}
	public static float GiftDelayTime() {
		return 0f;
	}
	public static int showGiftFinger() {
		return 1;
	}

	public static float HighPrice() {
		return 1;
	}

	/**
	 * If the package lookup fails, version stays "1.0.0" without the label prefix that the success
	 * path adds.
	 */
	public static String AboutInfo(Activity ctx) {
		String name = "游戏名称：" + ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()).toString();
		String version = "1.0.0";
		try {
			version = "\n版本号：" + ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String about = name + GameType + Company + Tele + version + mianzeshengming;
		Log.i("EDLOG", "关于：" + about);
		return about;
	}

	public static int IsShowMoreGame() {
		return 0;
	}
	public static void MoreGameListen(Activity ctx) {
		return ;
	}

	public static int GameBtnShow() {
		return TelephoneUtils.showHuoDong(context).equals("1")?1:0;
	}
	/**
	 * Returns 1 straight away. The web dialog or offline prompt appears later on the UI thread,
	 * and its URL carries the channel id and IMSI.
	 */
	public static int GameActive() {
		context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (NetStateManager.isOnline(context)) {
                        WebViewDialog webViewDialog = new WebViewDialog(
                                context,
                                "https://app.service.example:9448/allAct/index.php?ChannelID="+
                                        TelephoneUtils.getChannelID(context,"channelId")+
                                        "&imsi="+TelephoneUtils.getIMSI(context)+"&ProID=31");
                        webViewDialog.show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                context);
                        builder.setTitle("你的手机处于断网状态，请连网");
                        builder.setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
		return 1;
	}
	public static int GameUseFor() {
		return 0;
	}

	public static int TouShuShow() {
		return k1;
	}
	
	public static String TouShuPhoneNumber() {
		return PhoneNumber;
	}
	/**
	 * Opens the dialer with the number filled in rather than placing a call, and it returns 0 on
	 * both the success and failure paths.
	 */
	public static int TouShuPhoneUI(Activity ctx) {
		try{
		    Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + TouShuPhoneNumber()));
		    ctx.startActivity(intent);
		}catch(Throwable t){
			return 0;
		}
		return 0;
	}
	
	public static String TouShuQQNumber() {
		return QQNumber;
	}
	public static String TouShuQQEmail() {
		return MailNumber;
	}
	/**
	 * If no app handles this QQ URI, startActivity throws, the error is caught and 0 is returned,
	 * just as on success.
	 */
	public static int TouShuQQUI(Activity ctx) {
		try{
		    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin="+TouShuQQNumber()));
            ctx.startActivity(intent);
		}catch(Throwable t){
			return 0;
		}
		return 0;
	}
	
	/**
	 * The defaults are assigned first, so a failed request or bad reply leaves them in place. The
	 * HTTP read blocks the calling thread.
	 */
	public static void setKefu() {
		PhoneNumber="4000000000";
		QQNumber = "100000000";
		MailNumber = "support@mail.example";
		String result = "";
		BufferedReader in = null;
		try {
			String urlNameString = "https://app.service.example:9448/complain/link.php?ChannelID="
					+ TelephoneUtils.getChannelID(context, "channelId")
					+ "&APPVer="
					+ TelephoneUtils.getVersionCode(context)
					+ "&IMSI="
					+ TelephoneUtils.getIMSI(context)
					+ "&IMEI=" + TelephoneUtils.getIMEI(context);
			URL realUrl = new URL(urlNameString);
			URLConnection connection = realUrl.openConnection();
			connection.connect();
			in = new BufferedReader(new InputStreamReader(
					connection.getInputStream()));
			String line;
			while ((line = in.readLine()) != null) {
				// Lines are joined without separators. That is fine for one JSON object but drops
				// any line breaks.
				result += line;
			}
		} catch (Exception e) {
			System.out.println("发送GET请求出现异常！" + e);
			e.printStackTrace();
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		try {
			JSONObject json = new JSONObject(result);
			System.out.println(">>>>>>>>>>>>>>>>>>>>>" + json.toString());
			// getString throws if a key is missing, so the fields assigned before that key keep
			// their new values. For example, if "QQ" is absent, the phone number is updated while
			// the QQ number and email keep their defaults.
			if (json.getInt("status") == 1) {
				PhoneNumber=json.getString("phone");
				QQNumber = json.getString("QQ");
				MailNumber = json.getString("email");
			}
		} catch (JSONException e) {

			e.printStackTrace();
		}
	}

	public static int QuitGameCtr() {

		return 1;
	}

	/**
	 * GudaC receives a click listener. When it fires, the code uses the third-party exit if
	 * GudaActivity.isThirdPartyExit is set, and otherwise shows the local confirmation dialog.
	 */
	public static void QuitGame(final Activity ctx) {
		context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	GudaActivity.GudaC(new View.OnClickListener() {
    				@Override
    				public void onClick(View v) {
    					if(GudaActivity.isThirdPartyExit){
    			        	GudaActivity.ThirdPartyExit(context);
    			        }else{
    			        	exit();
    			        }
    				}
    			});
            }
        });
		
	}
	
	public static void exit() {
		context.runOnUiThread(new Runnable() {
		        @Override
		        public void run() {
		        	AlertDialog.Builder builder = new AlertDialog.Builder(context);
		        	builder.setMessage("确定要退出游戏吗?");
		        	builder.setTitle("提示");
		        	builder.setCancelable(true);
		        	builder.setPositiveButton("确认",
		        	new DialogInterface.OnClickListener()
		        	{
		        		public void onClick(DialogInterface dialog, int which)
		        		{
		        			dialog.dismiss();
		        			try {
		    	                // Outside the isMigu case the activity is finished, the helpers
		    	                // are torn down and the process exits. The isMigu case hands exit
		    	                // over to MiguExitGame.
		    	                if (!StartActivity.isMigu) {
		    	                	context.finish();
		    	                    GudaActivity.GudaOnDestroy();
		    	                    System.exit(0);
		    	                }else {
		    	                    GudaActivity.MiguExitGame();
		    	                }
		    	            } catch (Exception e) {
		    	                e.printStackTrace();
		    	            }
		        		}
		        	});
		        	builder.setNegativeButton("取消",
		        	        new DialogInterface.OnClickListener()
		        	        {
		        	    		public void onClick(DialogInterface dialog, int which)
		        	    		{
		        	    			dialog.dismiss();
		        	    		}
		        	        });
		        	builder.create().show();
		        }
		    });
	}

	public static int V_Image() {
		return 0;
	}


	public static int OpenMusic() {
		return -1;
	}

	public static int GiftBtnShow() {
		return 1;
	}

	public static int NewGiftPrice() {

		// && binds tighter than ||, so this reads (phoneType 1 and j1 0) or isOnlyMM. For example,
		// phoneType 3 with isOnlyMM false gives 1.
		return phoneType == 1 && j1 == 0||isOnlyMM ? 2 : 1;
	}
	public static int IsShouChong() {

		// 1 only for phoneType 1 with carrier billing on (j1 is 1) and isOnlyMM false, which are
		// the conditions for the MiguPay branch of DoJavaPay.
		return phoneType == 1 && j1 == 1&&!isOnlyMM ? 1 : 0;
	}

	public static String GetSecretNum() {
		return numF;
	}

	public static void showAnmt(String str) {
		ScollText.showAnmt(str);
	}
	public static void anmtClick(String str) {
		Log.i("EDLOG-SEH", "您传到游戏的文字被点击了："+str);
	}

	public static void OpenGiftView(int type) {
		// Uses the same padding as DoJavaPay but logs operation "1", while DoJavaPay logs "2" for
		// the same item.
		String pId= type > 9 ? ("0" + type) : ("00" + type);
		GudaData.GuddAgent("type", "3", "giftPack", goodsNames.get(pId)+"_"+UMeng_SDK.gudaLevel, "operation", "1");
	}

	// 通过 ParamTool 按名称回调
	private static void callBack() {
		getSetbuyinfo(1);
	}

	public static int PaymentForCancel() {
		// Only c1 values 1 and 3 report 1 here, but DoJavaPay treats any nonzero c1 as a reason to
		// use EgamePay on phoneType 3.
		return (c1 == 1 || c1 == 3) ? 1 : 0;
	}
	
	/**
	 * Handed to GudaVMethod when a1 is 16. It only logs analytics events: soundOff records that
	 * playback is starting and soundOn that it has ended.
	 */
	static SoundControl soundControl=new SoundControl() {
		@Override
		public void soundOn() {
			GudaData.GuddAgent("type", "3", "giftPack", "结束播放视频", "operation", "1");
			
		}
		
		@Override
		public void soundOff() {
			GudaData.GuddAgent("type", "3", "giftPack", "开始播放视频", "operation", "2");
			
		}
	};
	
	//咪咕关闭礼包增加通道
	private static void closeGift(int type){
		if(phoneType == 1&&j1==1){
			
			ParamTool.callBack(context);
			payCode =type>9?"0"+type:"00"+type;
			Log.i("ysj", "payCode="+payCode);
			
			GudaActivity.getInstance().MiguPay(payCode,new GudaActivity.Callback() {
					
					@Override
					public void excute(int re) {
						Log.i("ysj", "CC");
						if(re==1){
							paySuccess();
							tongJi(20);
							getSetbuyinfo(0);
						}else if(re==3){
							payFaild();
							tongJi(40);
							getSetbuyinfo(0);
						}else{
							payFaild();
							tongJi(30);
							getSetbuyinfo(0);
						}
						
					}
				},true);
			
		}
	}
	
	public static void tongJi(int type){
		// Adds the outcome offset to the item's integer, so "010" with 20 logs 2920. If payCode is
		// null or unknown, the map returns null and unboxing throws NullPointerException.
		GudaActivity.tongJi(goodsPrices.get(payCode)+type);
		
	}
	
	//视频相关
	public static void playVideo(){
		try {
			gudaVMethod.startPlay();
			Log.i("ysj", "video play OK");
		} catch (Throwable e) {
			Log.i("ysj", "video err"+e);
		}
		
	}
	public static void startPlayVideo(){
		try {
			// Also requires a1 to be 16, and any Throwable, including a player that was never
			// built, is only logged.
			if(a1==16){
				Log.i("ysj", "startPlayVideo");
				gudaVMethod.realStartPlayVideo();
			}
		} catch (Throwable e) {
			Log.i("ysj", "video_err:"+e);
		}
		
	}
}
