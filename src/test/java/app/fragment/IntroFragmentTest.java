/*
 * Runs Robolectric tests of the intro screen that MainActivity shows on a first start. Each test
 * gets a freshly set-up activity, its NavController and the displayed IntroFragment from the
 * fixture. The tests check the pager and buttons, that the intro closes and does not come back on
 * a later start, that a logged-in user sees Next, and that Register follows the remote config's
 * shortRegistration flag.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.AppTestBase;
import app.AppTestRunner;
import app.MainActivity;
import app.R;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

@RunWith(AppTestRunner.class)
public class IntroFragmentTest extends AppTestBase {

  private ActivityController<MainActivity> controller;
  private NavController navController;
  private IntroFragment intro;

  @Before
  public void firstStart() {
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    navController = Navigation.findNavController(controller.get(), R.id.nav_host_fragment_panel);
    // The current destination's fragment is the primary navigation fragment of the NavHost's child
    // manager, and the cast holds only while introFragment is that destination.
    intro = (IntroFragment) controller.get().getSupportFragmentManager()
        .findFragmentById(R.id.nav_host_fragment_panel).getChildFragmentManager()
        .getPrimaryNavigationFragment();
  }

  @Test
  public void introShowsOncePagesThroughAndItsBlankPageClosesIt() {
    assertEquals(R.id.introFragment, navController.getCurrentDestination().getId());
    // Four pages are counted, yet a Next click on index 2 already leaves the intro, so index 3 is
    // not reached through Next.
    assertEquals(4, intro.containerPages.getAdapter().getCount());
    // A user who is not logged in sees the login container and no Next button; the second test
    // checks the reverse.
    assertEquals(View.VISIBLE, intro.containerLogin.getVisibility());
    assertEquals(View.GONE, intro.buttonNext.getVisibility());

    // Setting the page directly also moves the indicator, so the indicator follows the pager and
    // not only Next clicks.
    intro.containerPages.setCurrentItem(1);
    assertEquals(1, intro.pageIndicator.getPosition());
    intro.buttonNext.performClick();
    assertEquals(2, intro.containerPages.getCurrentItem());
    assertEquals(2, intro.pageIndicator.getPosition());
    intro.buttonNext.performClick();
    assertEquals(R.id.basePanelFragment, navController.getCurrentDestination().getId());

    // A second activity starts on basePanelFragment, so the record that the intro was seen
    // outlives the first activity instance.
    MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertEquals("not on the next start", R.id.basePanelFragment,
        Navigation.findNavController(next, R.id.nav_host_fragment_panel).getCurrentDestination().getId());
  }

  @Test
  public void aLoggedInUserSeesOnlyNext() {
    persistAccount("{\"userId\":7,\"accessTokenV1\":\"v1-token\"}");
    // The account is stored after the intro was created, and the visibility has changed after
    // pause and resume, so the intro re-reads the login state on resume.
    controller.pause().resume();
    assertEquals(View.GONE, intro.containerLogin.getVisibility());
    assertEquals(View.VISIBLE, intro.buttonNext.getVisibility());
  }

  @Test
  public void loginAndRegisterFollowTheRemoteConfig() throws Exception {
    intro.buttonLogin.performClick();
    assertEquals(R.id.loginFragment, navController.getCurrentDestination().getId());

    // Navigating to introFragment puts a new IntroFragment on screen, so the intro field no longer
    // refers to it and the buttons are looked up on the activity.
    navController.navigate(R.id.introFragment);
    idle();
    // Register is clicked only after the remote config has arrived with shortRegistration true.
    waitFor(() -> CustomerConfiguration.INSTANCE.getRemoteConfig().getApp().getShortRegistration());
    controller.get().findViewById(R.id.button_register).performClick();
    assertEquals(R.id.registrationPersonalDataFragment, navController.getCurrentDestination().getId());

    // The flag is turned off in the backend's configuration and fetched again; both callbacks
    // ignore their argument and return Unit.
    backend.configuration.getJSONObject("app").put("shortRegistration", false);
    CustomerConfiguration.INSTANCE.fetchRemoteConfig(e -> Unit.INSTANCE, c -> Unit.INSTANCE);
    waitFor(() -> !CustomerConfiguration.INSTANCE.getRemoteConfig().getApp().getShortRegistration());
    navController.navigate(R.id.introFragment);
    idle();
    controller.get().findViewById(R.id.button_register).performClick();
    assertEquals(R.id.webFragment, navController.getCurrentDestination().getId());
    assertEquals(WebFragment.Destination.REGISTRATION,
        navController.getCurrentBackStackEntry().getArguments().getSerializable("destination"));
    // Long registration opens the web view with only a REGISTRATION destination and no url
    // argument.
    assertNull(navController.getCurrentBackStackEntry().getArguments().getString("url"));
  }
}
