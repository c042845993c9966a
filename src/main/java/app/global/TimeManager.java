/*
 * A Runnable posts a Tick and then re-queues itself on the main-thread handler. setTickEnabled
 * drops any pending tick first and, when enabling, queues a fresh one. The first Tick therefore
 * comes one second after enabling.
 */
package app.global;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

/** Posts a Tick on the EventBus every second while ticks are enabled. */
@Singleton
public class TimeManager {

  private static final long TICK_MS = 1000;

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final EventBus bus;
  private final Runnable tick = new Runnable() {
    @Override
    public void run() {
      bus.post(new Tick());
      handler.postDelayed(this, TICK_MS);
    }
  };

  @Inject
  public TimeManager(EventBus bus) {
    this.bus = bus;
  }

  public void setTickEnabled(boolean enabled) {
    handler.removeCallbacks(tick);
    if (enabled) {
      handler.postDelayed(tick, TICK_MS);
    }
  }

  public static class Tick {}
}
