/*
 * Robolectric tests that start ShuiDi from the app's launcher intent and check what it hands the
 * native side through ShadowJniTestHelper: the package name, the sound flag and bought items.
 * Tests drive the buy and exit dialogs, idling the main looper so that posted dialog work and
 * button callbacks run before asserting. GameInterface and the shadow keep static state across
 * tests, so reset() restores it after each one.
 */
package com.lv.shuiDi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import cn.cmgame.billing.api.GameInterface;
import java.lang.reflect.Method;
import java.util.List;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShuiDiTest {
	@After
	public void reset() {
		// Static fields outlive a test, so a test that turns music off, marks a purchase paid or
		// records items would otherwise leak into the next.
		GameInterface.musicEnabled = true;
		GameInterface.billingResult = 2;
		ShadowJniTestHelper.given.clear();
	}

	/**
	 * Fails if the launcher entry no longer resolves to ShuiDi, before any activity is built.
	 */
	private ShuiDi launch() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(ShuiDi.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(ShuiDi.class, intent).setup().get();
	}

	/**
	 * buy(0) shows its dialog through the main looper, so the looper must idle before the latest
	 * dialog exists.
	 */
	private static AlertDialog buyDialog(ShuiDi activity) {
		activity.buy(0);
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launcherStartsTheGame() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		ShuiDi activity = launch();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertSame(activity, ShuiDi.rtnActivity());
		assertEquals("com.lv.shuiDi", ShadowJniTestHelper.packageName);
	}

	@Test
	public void soundFollowsTheBillingSetting() {
		launch();
		// The sound flag follows GameInterface.isMusicEnabled() at launch, so a second launch with
		// music off flips it.
		assertTrue(ShadowJniTestHelper.soundOn);
		GameInterface.musicEnabled = false;
		launch();
		assertFalse(ShadowJniTestHelper.soundOn);
	}

	@Test
	public void buyingGivesTheChosenItemOnlyWhenPaid() {
		ShuiDi activity = launch();
		// With billingResult left at 2, doBilling reports failure: a fail toast for item 001 and
		// no givebuy call.
		click(buyDialog(activity), AlertDialog.BUTTON_POSITIVE);
		assertEquals("购买道具：[001] 失败！", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowJniTestHelper.given.isEmpty());

		AlertDialog dialog = buyDialog(activity);
		assertArrayEquals(ShuiDi.wenzi, shadowOf(dialog).getItems());
		shadowOf(dialog).clickOnItem(2);
		// doBilling answers at once with the current billingResult, so it must be set before the
		// positive click.
		GameInterface.billingResult = 1;
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals("购买道具：[003] 成功！", ShadowToast.getTextOfLatestToast());
		// Picking list index 2 bills item [003] but hands the game 2.
		assertEquals(List.of(2), ShadowJniTestHelper.given);
	}

	@Test
	public void cancellingTheBuyDialogBillsNothing() {
		AlertDialog dialog = buyDialog(launch());
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void cancellingTheExitKeepsTheGame() {
		ShuiDi activity = launch();
		activity.exitend();
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void theGameOpensTheDialogThroughJniTestHelper() throws Exception {
		launch();
		// showTipDialog is static and not public, so it is reached by reflection and invoked with
		// a null receiver.
		Method showTipDialog = JniTestHelper.class.getDeclaredMethod("showTipDialog", String.class, String.class);
		showTipDialog.setAccessible(true);
		showTipDialog.invoke(null, "title", "msg");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
