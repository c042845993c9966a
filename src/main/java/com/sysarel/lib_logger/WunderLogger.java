/*
 * An injectable logger that sends debug and error messages to logcat.
 */
package com.sysarel.lib_logger;

import android.util.Log;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The app's logger: writes to android.util.Log under one tag. */
@Singleton
public class WunderLogger {

  private static final String TAG = "Wunder";

  @Inject
  public WunderLogger() {}

  public void debug(String message) {
    Log.d(TAG, message);
  }

  public void error(String message) {
    Log.e(TAG, message);
  }

  public void error(Throwable throwable) {
    // valueOf turns a null message into "null", and passing the throwable also logs its stack
    // trace.
    Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
  }
}
