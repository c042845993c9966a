/*
 * Keeps a reference to the resumed activity, using the application's lifecycle callbacks. Tracking
 * starts only when this singleton is first constructed, so activities resumed earlier are missed
 * until their next resume. Only resume and pause change the state.
 */
package app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Follows the activity lifecycle to give the activity that is in front. */
@Singleton
public class ActivityAccessor implements Application.ActivityLifecycleCallbacks {

  private Activity currentActivity;

  @Inject
  public ActivityAccessor(Application application) {
    application.registerActivityLifecycleCallbacks(this);
  }

  /** The resumed activity, or null when none is in front. */
  public Activity getCurrentActivity() {
    return currentActivity;
  }

  @Override
  public void onActivityResumed(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityPaused(Activity activity) {
    // The identity check matters when another activity has already been resumed before this pause
    // arrives: that newer activity stays current instead of being cleared.
    if (currentActivity == activity) {
      currentActivity = null;
    }
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityStarted(Activity activity) {}

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override
  public void onActivityDestroyed(Activity activity) {}
}
