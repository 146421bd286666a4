/*
 * Drops repeat taps: the first call runs the callback, and calls during the next second are
 * ignored.
 */
package com.misara.utils;

public class ClickEventControlUtils {
	public final static String TAG = "ClickEventControlUtils";

	boolean isEnable = true;

	public void bounceClick(Callback callback) {
		if (isEnable) {
			isEnable = false;

			if (callback != null) {
				callback.eventDeal();
			}

			// A background thread reopens the gate after 1000 ms. If it is interrupted the flag
			// stays false.
			new Thread(new Runnable() {
				public void run() {
					try {
						Thread.sleep(1000);
						isEnable = true;
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}).start();
		}
	}

	public interface Callback {
		void eventDeal();
	}
}
