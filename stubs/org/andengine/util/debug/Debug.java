// Stand-in for AndEngine's Debug: logging through android.util.Log.
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	public static void v(String pTag, String pMessage) { Log.v(pTag, pMessage); }
	public static void w(String pTag, String pMessage) { Log.w(pTag, pMessage); }
	public static void e(String pTag, String pMessage) { Log.e(pTag, pMessage); }
	public static void e(Throwable pThrowable) { Log.e("AndEngine", "", pThrowable); }
}
