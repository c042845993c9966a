/*
 * Stores each reservation answer as its JSON text in the reservation table, keyed by id with an
 * ended flag, and rebuilds Reservation objects from that text on every read. storeReservation
 * compares the active reservation before and after the write and posts an event only when they
 * differ. The helmet-check flag lives only in memory.
 */
package app.global;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.model.Reservation;

import com.sysarel.fleetapi.persistence.AppDatabase;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/** Keeps the reservations the backend answered in AppDatabase. */
@Singleton
public class ReservationDataProvider {

  private final AppDatabase database;
  private final EventBus bus;
  private boolean lastReservationCanceledInHelmetCheck;

  @Inject
  public ReservationDataProvider(Context context, EventBus bus) {
    this.database = AppDatabase.Companion.getInstance(context);
    this.bus = bus;
  }

  /** The stored reservation that has not ended, or null. */
  public Reservation getActiveReservation() {
    // Active means ended = 0. If several rows match, the one with the highest id wins.
    return find("SELECT json FROM reservation WHERE ended = 0 ORDER BY id DESC LIMIT 1");
  }

  public Reservation getReservation(int id) {
    // The id is passed as a bound argument, not written into the SQL text.
    return find("SELECT json FROM reservation WHERE id = ?", String.valueOf(id));
  }

  /** Stores the answered reservation; a change of the active one is posted on the EventBus. */
  public void storeReservation(JSONObject answer) throws JSONException {
    // Read before the write, so the comparison below sees the old active reservation.
    Reservation before = getActiveReservation();
    // Parsing first means a malformed answer throws JSONException before anything is written.
    Reservation reservation = new Reservation(answer);
    ContentValues values = new ContentValues();
    values.put("id", reservation.getId());
    values.put("ended", reservation.isEnded() ? 1 : 0);
    values.put("json", answer.toString());
    database.getWritableDatabase()
        .insertWithOnConflict("reservation", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    Reservation after = getActiveReservation();
    if (!Reservation.equalAttributes(before, after)) {
      // The event carries the new active reservation, which is null when none remains active.
      bus.post(new ReservationActiveUpdateEvent(after));
    }
  }

  private Reservation find(String sql, String... args) {
    try (Cursor cursor = database.getReadableDatabase().rawQuery(sql, args)) {
      // Only the first row is read; no row gives null. The cursor is closed by try-with-resources.
      return cursor.moveToFirst() ? new Reservation(new JSONObject(cursor.getString(0))) : null;
    } catch (JSONException e) {
      return null;
    }
  }

  public boolean isLastReservationCanceledInHelmetCheck() {
    return lastReservationCanceledInHelmetCheck;
  }

  public void setLastReservationCanceledInHelmetCheck(boolean canceled) {
    lastReservationCanceledInHelmetCheck = canceled;
  }

  public static class ReservationActiveUpdateEvent {
    private final Reservation activeReservation;

    public ReservationActiveUpdateEvent(Reservation activeReservation) {
      this.activeReservation = activeReservation;
    }

    public Reservation activeReservation() {
      return activeReservation;
    }
  }
}
