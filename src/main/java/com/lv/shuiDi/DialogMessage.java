/*
 * A plain holder that pairs a dialog title with its message text for a handler Message.
 */
package com.lv.shuiDi;

public class DialogMessage {
	public String title;
	public String msg;
}
