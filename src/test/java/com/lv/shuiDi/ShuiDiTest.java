package com.lv.shuiDi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import cn.cmgame.billing.api.GameInterface;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShuiDiTest {
	@After
	public void reset() {
		GameInterface.musicEnabled = true;
	}

	private ShuiDi launch() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(ShuiDi.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(ShuiDi.class, intent).setup().get();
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
		assertTrue(ShadowJniTestHelper.soundOn);
		GameInterface.musicEnabled = false;
		launch();
		assertFalse(ShadowJniTestHelper.soundOn);
	}
}
