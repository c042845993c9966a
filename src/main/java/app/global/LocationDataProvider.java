/*
 * Gives request headers the default locale and gives callers the last position cached for the
 * passive provider. No location updates are requested, so the position may be old or absent.
 */
package app.global;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.sysarel.fleetapi.repository.reservation.LatLng;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The device's locale for request headers and the user's last known position. */
@Singleton
public class LocationDataProvider {

  private final Context context;

  @Inject
  public LocationDataProvider(Context context) {
    this.context = context;
  }

  public static Map<String, String> getLocaleHeader() {
    // toLanguageTag gives BCP 47 form, such as en-US for Locale.US. The one-entry map cannot be
    // modified.
    return Collections.singletonMap("Accept-Language", Locale.getDefault().toLanguageTag());
  }

  /** The last known position, or null without location permission or a fix. */
  public LatLng getUserPosition() {
    // Only fine location is checked, so coarse permission alone yields null.
    if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED) {
      return null;
    }
    LocationManager manager = context.getSystemService(LocationManager.class);
    // The passive provider only returns fixes that other requests already obtained.
    Location location = manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
    return location == null ? null : new LatLng(location.getLatitude(), location.getLongitude());
  }
}
