/*
 * Bridge between Java and native code. It keeps the activity's handler for posting dialog
 * requests, and it declares the native entry points for the package name, purchase rewards, sound
 * switching and exit. init must run before showTipDialog, because showTipDialog posts through the
 * stored handler.
 */
package com.lv.shuiDi;

import android.os.Handler;
import android.os.Message;

public class JniTestHelper {
	private static Handler mHandler;
	
	public static void init(Handler handler){
		mHandler = handler;
	}
	
	public static native void setPackageName(String packageName);
	
    /**
     * Wraps the title and text in a DialogMessage, sets it as the obj of a SHOW_DIALOG message and
     * sends it, so the dialog is handled on the handler's thread.
     */
    private static void showTipDialog(String title, String msg) {
        Message message = mHandler.obtainMessage();
        message.what = ShuiDi.SHOW_DIALOG;
        DialogMessage dialogMessage = new DialogMessage();
        dialogMessage.title = title;
        dialogMessage.msg = msg;
        message.obj = dialogMessage;
        message.sendToTarget();
    }
    public static native void givebuy(int i);
    public static native void giveBuyBai();
    public static native void giveBuyBaiJin();
    public static  native void giveBuyZuan();
    public static  native void giveBuyWang();
    public static  native void giveBuyChao();
    public static  native void giveBuyTi0();
    public static  native void giveBuyTi1();
    public static  native void giveBuyTi2();
    public static  native void giveBuyTi3();
    public static  native void giveBuyTi4();
    public static  native void giveBuyHuang();
    public static  native void giveBuyQing();
    
    public static native void yinon();
    public static  native void yinoff();
    public static native void exitApp();
    
    
}
