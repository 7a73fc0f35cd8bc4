// Stand-in for the China Mobile billing SDK: no payment is made; a purchase answers unpaid
// unless a test's own call sets billingResult (1 paid, 3 cancelled).
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class GameInterface {
	public static int billingResult = 2;
	public static boolean musicEnabled = true;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public static void initializeApp(Activity activity) {
	}

	public static boolean isMusicEnabled() {
		return musicEnabled;
	}

	public static void doBilling(Context context, boolean useSms, boolean isRepeated, String billingIndex,
			String cpParam, IPayCallback callback) {
		callback.onResult(billingResult, billingIndex, null);
	}

	public static void exit(Context context, GameExitCallback callback) {
		new AlertDialog.Builder(context).setMessage("退出游戏？")
				.setPositiveButton("确定", (dialog, which) -> callback.onConfirmExit())
				.setNegativeButton("取消", (dialog, which) -> callback.onCancelExit())
				.show();
	}
}
