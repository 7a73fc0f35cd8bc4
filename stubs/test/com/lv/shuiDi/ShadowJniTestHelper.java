// Stand-in for the native game (libcocos2dcpp): a Robolectric shadow of JniTestHelper's
// native methods that records what Java hands the game.
package com.lv.shuiDi;

import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JniTestHelper.class)
public class ShadowJniTestHelper {
	public static String packageName;
	public static boolean soundOn;
	public static final List<Integer> given = new ArrayList<>();

	@Implementation
	protected static void setPackageName(String name) {
		packageName = name;
	}

	@Implementation
	protected static void yinon() {
		soundOn = true;
	}

	@Implementation
	protected static void yinoff() {
		soundOn = false;
	}

	@Implementation
	protected static void givebuy(int i) {
		given.add(i);
	}
}
