package app.tracking;

/** A screen that the tracking names. */
public interface TraceableScreen {

  enum ScreenIdentifier {
    INTRO,
    RESERVATION_RATING
  }
}
