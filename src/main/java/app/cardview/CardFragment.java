package app.cardview;

import org.greenrobot.eventbus.EventBus;

/** The cards over the map; their events travel on the EventBus. */
public class CardFragment {

  /** Asks the open card to close. */
  public static class EventClose {

    public void post() {
      EventBus.getDefault().post(this);
    }
  }
}
