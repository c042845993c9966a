/*
 * Runs Compose UI tests of the in-app checkpoint survey against the test backend. open() builds
 * MainActivity, navigates from the base panel to the checkpoint fragment with a survey and sets
 * the activity and navController fields that the later helpers and assertions read, so it has to
 * run first. The tests tap the star digits, type in the comment field and press Submit. They then
 * read what the backend stored in answers, or check which error text the screen shows when the
 * answer is refused.
 */
package com.sysarel.feature_in_app_checkpoints;

import static androidx.compose.ui.test.ActionsKt.performClick;
import static androidx.compose.ui.test.AssertionsKt.assertIsDisplayed;
import static androidx.compose.ui.test.AssertionsKt.assertIsEnabled;
import static androidx.compose.ui.test.AssertionsKt.assertIsNotEnabled;
import static androidx.compose.ui.test.FiltersKt.hasSetTextAction;
import static androidx.compose.ui.test.FindersKt.onAllNodesWithText;
import static androidx.compose.ui.test.TextActionsKt.performTextClearance;
import static androidx.compose.ui.test.TextActionsKt.performTextInput;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.AppTestBase;
import app.AppTestRunner;
import app.MainActivity;
import app.fragment.BasePanelFragmentDirections;

import com.sysarel.fleetapi.common.UrlChangeHandler;
import com.sysarel.fleetapi.model.CheckpointSurvey;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class InAppSurveyViewTest extends AppTestBase {

  /**
   * An empty rule launches no activity itself; it finds the Compose content of the activity that
   * open() builds with Robolectric.
   */
  @Rule public ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(
      kotlin.coroutines.EmptyCoroutineContext.INSTANCE);

  private NavController navController;
  private MainActivity activity;

  private void open(CheckpointSurvey survey) {
    // commit() writes the flag synchronously, before the activity exists, so it is in place from
    // the activity's first lifecycle step.
    context().getSharedPreferences("com.humanforest.app", Context.MODE_PRIVATE)
        .edit().putBoolean("tutorial.auto.triggered", true).commit();
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    navController = Navigation.findNavController(activity, app.R.id.nav_host_fragment_panel);
    // The action is looked up from the current destination, so the activity must have started on
    // basePanelFragment.
    navController.navigate(
        BasePanelFragmentDirections.Companion.actionBasePanelFragmentToInAppCheckpointFragment(survey));
    idle();
  }

  private void open(long surveyId) throws Exception {
    // open(100) widens the int to long, and get() boxes it to a Long, which matches the Long keys
    // of backend.surveys.
    open(new CheckpointSurvey(backend.surveys.get(surveyId)));
  }

  private SemanticsNodeInteraction node(String text) {
    // The three false flags ask for an exact, case-sensitive match in the merged tree; any use of
    // the interaction fails unless exactly one node matches.
    return FindersKt.onNodeWithText(compose, text, false, false, false);
  }

  private boolean shown(String text) {
    // Fetching all matches gives an empty list instead of an assertion failure, so shown() can
    // also test that a text is absent.
    return !onAllNodesWithText(compose, text, false, false, false).fetchSemanticsNodes(true, "").isEmpty();
  }

  private void submitAndReturn() {
    performClick(node("Submit"));
    // Returning to basePanelFragment is the sign that the answer was accepted; the refused answers
    // in the last test keep the screen open.
    waitFor(() -> navController.getCurrentDestination().getId() == app.R.id.basePanelFragment);
  }

  @Test
  public void starsOnlySurveySendsTheChosenRatingAndReturnsToTheBasePanel() throws Exception {
    open(100);
    assertIsDisplayed(node("Thanks for riding with us."));
    assertIsDisplayed(node("How clean was the car?"));
    assertTrue("no comment field", !shown("Comment"));
    assertIsNotEnabled(node("Submit"));

    // Star buttons are found by their digit label. Tapping 2 enables Submit, and tapping 4
    // replaces the 2, so 4 is sent.
    performClick(node("2"));
    assertIsEnabled(node("Submit"));
    performClick(node("4"));
    submitAndReturn();
    JSONObject answer = backend.answers.get(100L);
    assertEquals("one rating at a time: the last tap", 4, answer.getInt("stars"));
    // With no text typed, the comment is sent as an empty string rather than left out.
    assertEquals("", answer.getString("comment"));
  }

  @Test
  public void commentAloneEnablesTheSubmitAndIsSentWithoutStars() throws Exception {
    open(101);
    assertTrue("no description", !shown("Thanks for riding with us."));
    // The comment field is the only node with a set-text action; onNode fails if there is more
    // than one.
    SemanticsNodeInteraction comment = compose.onNode(hasSetTextAction(), false);
    performTextInput(comment, "Smelled of smoke");
    assertIsEnabled(node("Submit"));
    performTextClearance(comment);
    assertIsNotEnabled(node("Submit"));
    performTextInput(comment, "Smelled of smoke");
    submitAndReturn();
    // A comment-only answer carries stars 0 for no rating.
    assertEquals(0, backend.answers.get(101L).getInt("stars"));
    assertEquals("Smelled of smoke", backend.answers.get(101L).getString("comment"));
  }

  @Test
  public void refusedAnswerShowsTheServersMessageElseTheDefaultOne() throws Exception {
    // Id 999 has no entry in the backend's surveys, so the post is refused, and the body's
    // message, Unknown survey 999, is shown under an Error title.
    open(new CheckpointSurvey(999, null, "Anything else?", 1, 0));
    performClick(node("3"));
    performClick(node("Submit"));
    waitFor(() -> shown("Unknown survey 999"));
    assertIsDisplayed(node("Error"));
    // a configuration change that the activity takes in place keeps the banner
    Configuration larger = new Configuration(activity.getResources().getConfiguration());
    larger.fontScale = 1.5f;
    // Dispatching to the decor view changes the configuration without recreating the activity, and
    // the banner has to stay through that.
    activity.getWindow().getDecorView().dispatchConfigurationChanged(larger);
    assertIsDisplayed(node("Unknown survey 999"));

    // The next request goes to a loopback port where the connection is expected to fail, so no
    // server message exists and the default text is shown; the finally block restores the backend
    // URL for later tests.
    System.setProperty(UrlChangeHandler.BASE_URL_PROPERTY, "http://127.0.0.1:9/");
    try {
      performClick(node("Submit"));
      waitFor(() -> shown("Something went wrong. Please try again."));
    } finally {
      System.setProperty(UrlChangeHandler.BASE_URL_PROPERTY, backend.baseUrl());
    }
    // Neither refusal leaves the survey screen.
    assertEquals(app.R.id.inAppCheckpointFragment, navController.getCurrentDestination().getId());
  }
}
