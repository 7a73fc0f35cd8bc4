/*
 * Game activity that hosts the Cocos2d-x view and runs in-game purchases through GameInterface. A
 * buy request posts SHOW_DIALOG to mHandler, which shows a single-choice list of offers. The
 * chosen index is kept in the static SimId; it picks the charge code on confirm, and payCallback
 * hands it to native code on success. onCreate registers the handler with JniTestHelper,
 * initialises billing and pushes the sound setting to native code.
 */
package com.lv.shuiDi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class ShuiDi extends Cocos2dxActivity {

	public ShuiDi() {
		super();
		shuiDi = this;
	}
	// 定义计费点charges
	static final String[] charges = { "001","002","003","004","005","006","007","008","009","010","011","012"};
	
	public static ShuiDi shuiDi;

	/**
	 * Shared by the list listener and payCallback, so it must still hold the selected offer index
	 * when billing reports back.
	 */
	public static int SimId = 0;
	// 定义计费点名称 wenzi
	static final String[] wenzi = { "是否购买1滴水滴,仅需0.1元", "是否购买22滴水滴,仅需2元", "是否购买45滴水滴,仅需4元", "是否购买80滴水滴,仅需6元", "是否购买150滴水滴,仅需8元", "是否购买200滴水滴,仅需10元" };
	public static final int SHOW_DIALOG = 1;

	// 在方法中，通过执行handler的handlerMessage,创建对话框，选取计费信息
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_DIALOG:
				// 与默认选中的首项保持一致
				SimId = 0;
				new AlertDialog.Builder(ShuiDi.this)
						.setTitle("请选择")
						.setSingleChoiceItems(
								wenzi, 0, // 项目，默认选中首项
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										// which is the list position, 0 to 5, in wenzi order.
										SimId = which;

									}
								})
						// 取消
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								})
						// 确定
						.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									// payCallback is assigned only in onCreate, so this relies on
									// onCreate having run. For example, choosing the third item
									// bills code 003.
									GameInterface.doBilling(ShuiDi.this, true, true, charges[SimId], null, payCallback);
									dialog.dismiss();
								}
							}).show();
				break;
			}
		}
	};

	private GameInterface.IPayCallback payCallback;

	static {
		System.loadLibrary("cocos2dcpp");
	}

	public static Activity actInstance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JniTestHelper.init(mHandler);
		JniTestHelper.setPackageName(this.getPackageName());
		actInstance = this;
		GameInterface.initializeApp(this);
		payCallback = new GameInterface.IPayCallback() {
			@Override
			public void onResult(int resultCode, String billingIndex, Object obj) {
				String result = "";
				switch (resultCode) {
				case 1: // 成功
					result = "购买道具：[" + billingIndex + "] 成功！";
					// Passes the dialog index, not billingIndex, to native code. For example,
					// buying code 003 passes index 2.
					giveBuy(SimId);
					break;
				case 2: // 失败
					result = "购买道具：[" + billingIndex + "] 失败！";
					break;
				default:
					result = "购买道具：[" + billingIndex + "] 取消！";
					break;
				}
				Toast.makeText(ShuiDi.this, result, Toast.LENGTH_SHORT).show();
			}
		};
		shengyin();
	}

	public void shengyin() {
		if (GameInterface.isMusicEnabled()) {
			Log.e("yinon","0");
			JniTestHelper.yinon();
		} else {
			Log.e("yinoff","1");
			JniTestHelper.yinoff();
		}
	}
	public void setSms() {
		Message msg = Message.obtain();
		msg.what = SHOW_DIALOG;
		mHandler.sendMessage(msg);
	}

	public void buy(int i) {

		setSms();
	}
	public void giveBuy(int i){
		JniTestHelper.givebuy(i);
	}
	public void exitend(){

		exitGame();
	}
	private void exitGame() {
		GameInterface.exit(this, new GameInterface.GameExitCallback() {
			@Override
			public void onConfirmExit() {
				ShuiDi.this.finish();
				// After the activity finishes, System.exit(0) also ends the whole process.
				System.exit(0);
			}

			@Override
			public void onCancelExit() {
				Toast.makeText(ShuiDi.this, "取消退出", Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static Object rtnActivity() {
		// Stays null until onCreate assigns actInstance.
		return actInstance;
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests 5-bit red, 6-bit green and 5-bit blue with no alpha, plus a 16-bit depth buffer
		// and an 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
}
