package app.model;

import android.content.Context;

import app.BuildConfig;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/** The logged-in account, persisted as JSON in the app's SharedPreferences. */
public class UserAccount {

  private static final String KEY_ACCOUNT = "user.account";

  private final long userId;
  private final String accessTokenV1;
  private final String accessTokenV4;
  private final boolean blocked;
  private Integer reservationId;

  private UserAccount(JSONObject json) throws JSONException {
    userId = json.getLong("userId");
    accessTokenV1 = json.optString("accessTokenV1", null);
    accessTokenV4 = json.optString("accessTokenV4", null);
    blocked = json.optBoolean("blocked", false);
    reservationId = json.isNull("reservationId") ? null : json.getInt("reservationId");
  }

  /** The persisted account, or null when nobody is logged in. */
  public static UserAccount get(Context context) {
    String json = context.getSharedPreferences(BuildConfig.APPLICATION_ID, Context.MODE_PRIVATE)
        .getString(KEY_ACCOUNT, null);
    try {
      return json == null ? null : new UserAccount(new JSONObject(json));
    } catch (JSONException e) {
      return null;
    }
  }

  /** Same user: both null, or both with the same user id. */
  public static boolean equal(UserAccount a, UserAccount b) {
    return a == b || (a != null && b != null && a.userId == b.userId);
  }

  /** Same user with the same tokens, reservation and blocked state. */
  public static boolean equalAttributes(UserAccount a, UserAccount b) {
    return equal(a, b) && (a == b || (Objects.equals(a.accessTokenV1, b.accessTokenV1)
        && Objects.equals(a.accessTokenV4, b.accessTokenV4)
        && Objects.equals(a.reservationId, b.reservationId) && a.blocked == b.blocked));
  }

  public long getUserId() {
    return userId;
  }

  public String getAccessTokenV1() {
    return accessTokenV1;
  }

  public String getAccessTokenV4() {
    return accessTokenV4;
  }

  public Integer getReservationId() {
    return reservationId;
  }

  public void setReservationId(Integer reservationId) {
    this.reservationId = reservationId;
  }

  public boolean isBlocked() {
    return blocked;
  }
}
