package app.panelview;

import org.greenrobot.eventbus.EventBus;

/** The sliding panels; their events travel on the EventBus. */
public class PanelFragment {

  /** Asks the panels to close. */
  public static class EventClose {
    public final boolean animated;

    public EventClose(boolean animated) {
      this.animated = animated;
    }

    public void post() {
      EventBus.getDefault().post(this);
    }
  }
}
