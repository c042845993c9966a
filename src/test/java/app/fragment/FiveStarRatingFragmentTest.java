/*
 * Opens the rating screen for reservation 1 on a fresh MainActivity and checks how star taps, skip
 * and back behave. A tap highlights the stars up to the one tapped and sends the rating to the
 * backend. After a one-second delay the screen moves on to the reservation conclusion. Before that
 * it shows an app-store prompt when the rating and the stored prompt counters allow it. The
 * prompt's state lives in the app's shared preferences: a rated flag, a decline count and the date
 * of the last rating.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.AppTestBase;
import app.AppTestRunner;
import app.MainActivity;
import app.R;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class FiveStarRatingFragmentTest extends AppTestBase {

  private ActivityController<MainActivity> controller;
  private MainActivity activity;
  private NavController navController;
  private SharedPreferences prefs;

  @Before
  public void openRating() {
    prefs = context().getSharedPreferences("com.humanforest.app", Context.MODE_PRIVATE);
    // Stored before setup, so the activity starts with the tutorial flag already set.
    prefs.edit().putBoolean("tutorial.auto.triggered", true).commit();
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    activity = controller.get();
    navController = Navigation.findNavController(activity, R.id.nav_host_fragment_panel);
    Bundle arguments = new Bundle();
    arguments.putLong("reservationId", 1);
    // Navigates straight to the rating screen with the reservationId argument it reads; idle runs
    // the resulting fragment transaction.
    navController.navigate(R.id.ratingFragment, arguments);
    idle();
  }

  /** Taps a star, waits the second the stars stay shown, and answers the prompt that shows. */
  private Dialog rate(int stars) {
    // The star view is found by a resource name built from the count, for example
    // five_star_rating_button_rating_5 for five stars.
    activity.findViewById(activity.getResources().getIdentifier(
        "five_star_rating_button_rating_" + stars, "id", "com.humanforest.app")).performClick();
    advance(Duration.ofMillis(1000));
    Dialog prompt = ShadowDialog.getLatestDialog();
    // getLatestDialog can return a dialog from an earlier rating, so only one that is still
    // showing counts.
    return prompt != null && prompt.isShowing() ? prompt : null;
  }

  private void reopen() {
    // Reuses the current entry's arguments, which still carry reservationId 1 after a move to the
    // conclusion screen.
    navController.navigate(R.id.ratingFragment, navController.getCurrentBackStackEntry().getArguments());
    idle();
  }

  private int destination() {
    return navController.getCurrentDestination().getId();
  }

  @Test
  public void tappedStarsAreSentOnceThenThePromptLeadsToTheConclusion() {
    backend.ratings.clear();
    // Taps 4 and then 2: the assertions below show that the first tap is kept and that skip is
    // then ignored.
    activity.findViewById(R.id.five_star_rating_button_rating_4).performClick();
    activity.findViewById(R.id.five_star_rating_button_rating_2).performClick();
    activity.findViewById(R.id.five_star_rating_button_skip).performClick();
    assertEquals("skip is blocked once rated", R.id.ratingFragment, destination());
    for (int star = 1; star <= 5; star++) {
      ImageView view = activity.findViewById(activity.getResources().getIdentifier(
          "five_star_rating_button_rating_" + star, "id", "com.humanforest.app"));
      assertEquals(star <= 4 ? R.drawable.icon_action_rating_highlighted : R.drawable.icon_action_rating,
          shadowOf(view.getDrawable()).getCreatedFromResId());
    }
    // The rating is sent in the background, so it is polled for.
    waitFor(() -> backend.ratings.containsKey(1L));
    assertEquals(Integer.valueOf(4), backend.ratings.get(1L));

    // Once the one-second delay has passed, a rating of 4 shows the prompt, since no prompt state
    // has been stored yet.
    advance(Duration.ofMillis(1000));
    Dialog prompt = ShadowDialog.getLatestDialog();
    assertTrue(prompt.isShowing());
    prompt.findViewById(R.id.prompt_primary).performClick();
    idle();
    // The primary button opens the store listing for the app's package and moves on to the
    // conclusion with the same reservation.
    Intent store = shadowOf(activity).getNextStartedActivity();
    assertEquals("market://details?id=com.humanforest.app", store.getDataString());
    assertEquals(R.id.reservationConclusionFragment, destination());
    assertEquals(1, navController.getCurrentBackStackEntry().getArguments().getLong("reservationId"));
    assertTrue(prefs.getBoolean("app.rating.app.rated", false));
  }

  @Test
  public void declinesCountUpToThreePromptsAndLowRatingsNeverPrompt() {
    // This rate leaves the rating screen, so each pass of the loop reopens it first.
    assertNull("a rating of 2 does not prompt", rate(2));
    assertEquals(R.id.reservationConclusionFragment, destination());

    for (int decline = 1; decline <= 3; decline++) {
      reopen();
      rate(5).findViewById(R.id.prompt_secondary).performClick();
      idle();
      // After the n-th decline the stored count reads n + 1 here, so it already stood at 1 before
      // the loop.
      assertEquals(decline + 1, prefs.getInt("app.rating.app.not.rated.times", 0));
      assertFalse(prefs.getBoolean("app.rating.app.rated", true));
    }
    reopen();
    // With the stored count now at 4, a five-star rating no longer prompts.
    assertNull("three declines are the limit", rate(5));
  }

  @Test
  public void aRatedAppIsAskedAgainAfterNinetyDays() {
    long day = TimeUnit.DAYS.toMillis(1);
    prefs.edit().putBoolean("app.rating.app.rated", true)
        .putLong("app.rating.last.rating.date", System.currentTimeMillis() - 89 * day).commit();
    // A rating 89 days ago gives no prompt, while one exactly 90 days ago does, so the wait is 90
    // full days.
    assertNull(rate(5));

    prefs.edit().putLong("app.rating.last.rating.date", System.currentTimeMillis() - 90 * day).commit();
    // The first rate moved on to the conclusion, so the rating screen has to be opened again.
    reopen();
    assertTrue(rate(5).isShowing());
  }

  @Test
  public void skipAndBackGoToTheConclusion() {
    // Skip with no rating leaves at once.
    activity.findViewById(R.id.five_star_rating_button_skip).performClick();
    assertEquals(R.id.reservationConclusionFragment, destination());
    reopen();
    // Back on the rating screen leads to the conclusion as well.
    activity.getOnBackPressedDispatcher().onBackPressed();
    assertEquals(R.id.reservationConclusionFragment, destination());
  }

  @Test
  public void backOrRotationWithinTheDelayLeavesNoCrashingTask() {
    activity.findViewById(R.id.five_star_rating_button_rating_2).performClick();
    activity.getOnBackPressedDispatcher().onBackPressed();
    // A back press during the one-second delay is held until the delay ends, and only then moves
    // on to the conclusion.
    assertEquals("back waits while the stars show", R.id.ratingFragment, destination());
    advance(Duration.ofMillis(1000));
    assertEquals(R.id.reservationConclusionFragment, destination());

    reopen();
    activity.findViewById(R.id.five_star_rating_button_rating_2).performClick();
    controller.recreate();
    // The test passes if advancing past the delay after the recreate returns without an exception
    // from the pending step.
    advance(Duration.ofMillis(1000));
  }
}
