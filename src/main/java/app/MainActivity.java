package app;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.fragment.IntroFragment;
import app.topbar.TopBarView;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/** The one activity: the top bar over the panel navigation. */
@AndroidEntryPoint(FragmentActivity.class)
public class MainActivity extends Hilt_MainActivity implements TopBarView.TopbarAccessor {

  // Injected here so that it follows the lifecycle from this activity's start on.
  @Inject protected ActivityAccessor activityAccessor;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // The panel NavController exists once the nav host's view is created, after onStart.
    IntroFragment.triggerAutoTutorial(this, getResources().getBoolean(R.bool.intro_enabled));
  }

  @Override
  public TopBarView getTopbar(Place place) {
    return place == Place.MAIN ? findViewById(R.id.topbar) : null;
  }
}
