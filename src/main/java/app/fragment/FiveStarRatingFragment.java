/*
 * Post-reservation rating screen with five stars and a skip action. Tapping a star highlights the
 * stars up to it and sends the rating for the reservation id in the arguments. After a one-second
 * delay it either shows a prompt inviting a store review or moves to the reservation conclusion
 * screen. Whether the prompt appears depends on values in the app's private SharedPreferences,
 * which are updated when the prompt is dismissed. Skip and back go to the conclusion screen only
 * while no star has been chosen.
 */
package app.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import app.BuildConfig;
import app.R;
import app.communication.requests.CarReservationHandlingRequest;
import app.topbar.TopBarView;
import app.tracking.TraceableScreen;
import app.view.InfoPrompt;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FiveStarRatingFragment extends BasePanelFragment {

    /**
     * Days that must pass after a stored review before the prompt may appear again.
     */
    private static final int DIALOG_DAYS_BETWEEN_RATING_DIFF = 90;
    /**
     * Highest stored not-rated counter that still allows the prompt.
     */
    private static final int DIALOG_MAX_SHOW_TIMES = 3;
    private static final int DIALOG_MIN_RATING = 4;
    private static final String SHARED_PREFS_APP_RATED = "app.rating.app.rated";
    private static final String SHARED_PREFS_APP_RATING_DATE = "app.rating.last.rating.date";
    private static final String SHARED_PREFS_APP_NOT_RATED_TIMES = "app.rating.app.not.rated.times";
    private static final int AFTER_RATING_DELAY_MS = 1000;
    private static final int RATING_STARS = 5;
    private static final String RATING_STAR_PREFIX = "five_star_rating_button_rating_";
    /**
     * Set by the first star tap and never cleared, so later star taps, skip and back are all
     * ignored once a rating is chosen.
     */
    private boolean reservationRated;
    /**
     * Becomes true only through the prompt's primary action, and the dismiss handler saves it.
     */
    private boolean appRated = false;
    private List<ImageView> ratingStars;
    /**
     * Main-looper handler that runs the delayed post-rating step. onDestroyView clears its queue.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FiveStarRatingFragment() {
        super(R.layout.fragment_five_star_rating);
        reservationRated = false;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        analytics.trackScreen("Reservation - Rating");
        trackingManager.trackUiScreen(TraceableScreen.ScreenIdentifier.RESERVATION_RATING);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupView(view);

        TopBarView topbar = getToolbarAccessor().getTopbar(TopBarView.TopbarAccessor.Place.MAIN);
        if (topbar != null) {
            topbar.setBarStyle(TopBarView.BarStyle.SECONDARY);
            topbar.setButtonLeft(TopBarView.ButtonType.NONE);
            topbar.setButtonRight(TopBarView.ButtonType.NONE);
            topbar.setLogoEnabled(true);
        }

        addPadding();

        // set back callback
        final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!reservationRated) {
                    navigateNext();
                }
            }
        };

        // The callback is tied to the view lifecycle, so it is removed with the view. Back moves
        // forward to the conclusion screen instead of popping; like skip, it waits once rated.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
    }

    @Override
    public void onDestroyView() {
        // a rating still waiting to move on must not run on a screen that has gone
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void setupView(@NonNull View view) {
        final TextView skipButton = view.findViewById(R.id.five_star_rating_button_skip);
        skipButton.setOnClickListener(v -> {
            if (!reservationRated) {
                navigateNext();
            }
        });

        try {
            ratingStars = new ArrayList<>();
            for (int i = 0; i < RATING_STARS; i++) {
                // Star views are looked up by resource name with suffixes 1 to 5, so the layout
                // ids must be RATING_STAR_PREFIX followed by the star number.
                final int buttonId = getResources().getIdentifier(RATING_STAR_PREFIX + (i + 1), "id", BuildConfig.APPLICATION_ID);
                ImageView ratingStar = view.findViewById(buttonId);
                ratingStars.add(ratingStar);
                // If an id is not found, the view is null and this call throws. The catch below
                // logs the error, and that star and any later ones are left without listeners.
                ratingStar.setOnClickListener(this::onRideRating);
            }
        } catch (NullPointerException err) {
            log.error(err);
        }
    }

    private void navigateNext() {
        final NavController navController = NavHostFragment.findNavController(this);
        final NavDirections action = FiveStarRatingFragmentDirections.Companion.actionRatingFragmentToReservationConclusionFragment(getReservationId());
        navController.navigate(action);
    }

    private Long getReservationId() {
        Bundle args = requireArguments();
        // requireArguments throws when the fragment has no arguments. A missing reservationId key
        // yields 0.
        return args.getLong("reservationId");
    }

    private void onRideRating(final View v) {
        if (!reservationRated) {
            // Set before anything else so a second tap during the delay does nothing.
            reservationRated = true;
            // Each star's tag must be a numeric string from 1 to 5. Tag "3" highlights indices 0
            // to 2, the first three stars.
            final int rating = Integer.parseInt((String) v.getTag());
            for (int i = 0; i < rating; i++) {
                ratingStars.get(i).setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_action_rating_highlighted, null));
            }
            // sends rating in background
            new CarReservationHandlingRequest().rateReservation(getReservationId(), rating);

            // calls 'afterRideRating' after a delay, so that the user can see the selected rating
            // The delay lets the user see the highlighted stars for one second before the prompt
            // or navigation.
            handler.postDelayed(() -> this.afterRideRating(rating), AFTER_RATING_DELAY_MS);
        }
    }

    private void afterRideRating(final int rating) {
        if (shouldAskForPlayStoreRating(rating)) {
            showPlayStoreRatingDialog();
        } else {
            navigateNext();
        }
    }

    private void showPlayStoreRatingDialog() {
        InfoPrompt.Builder infoPrompt = new InfoPrompt.Builder(requireActivity(),
                R.string.app_rating_alert_title, R.string.app_rating_alert_info);

        // appRated is set before dismiss, so it is already true when the dismiss handler reads it.
        infoPrompt.setPrimaryAction(R.string.app_rating_alert_button_confirm, prompt -> {
            appRated = true;
            prompt.dismiss();
            redirectToPlayStore();
        });
        infoPrompt.setSecondaryAction(R.string.app_rating_alert_button_cancel, Dialog::dismiss);
        // Navigation and saving the answer are both tied to dismissal rather than to either
        // button.
        infoPrompt.setOnDismiss(dialog -> {
            dialog.dismiss();
            navigateNext();
            savePlayStoreRatingDialogAnswer(appRated);
        });

        infoPrompt.create().show();
    }

    private void redirectToPlayStore() {
        final String appPackageName = BuildConfig.APPLICATION_ID;
        // Tries the store app's market scheme first. If no activity handles it, the catch opens
        // the store's web page for the same package.
        final Uri appPlayStoreUrl = Uri.parse("market://details?id=" + appPackageName);
        final Intent goToMarketIntent = new Intent(Intent.ACTION_VIEW, appPlayStoreUrl);
        goToMarketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(goToMarketIntent);
        } catch (ActivityNotFoundException anfErr) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Gets Shared Preferences app rating values and checks if playstore rating dialog should be shown
     *
     * @param rating the rating the user gave the reservation
     * @return true if the playstore rating dialog should be shown
     */
    private boolean shouldAskForPlayStoreRating(final int rating) {
        final SharedPreferences sharedPreferences = requireContext().getSharedPreferences(BuildConfig.APPLICATION_ID, Context.MODE_PRIVATE);
        boolean shouldTrigger = false;

        // This local value, read from preferences, shadows the appRated field.
        final boolean appRated = sharedPreferences.getBoolean(SHARED_PREFS_APP_RATED, false);
        final boolean ratedWell = rating >= DIALOG_MIN_RATING;
        if (!appRated) {
            // A missing counter counts as 1, and each declined prompt stores one more. With a
            // limit of 3, a well-rated ride can show the prompt three times: counters 1, 2 and 3
            // pass, and 4 stops it.
            final int notRatedTimes = sharedPreferences.getInt(SHARED_PREFS_APP_NOT_RATED_TIMES, 1);
            shouldTrigger =
                    notRatedTimes <= DIALOG_MAX_SHOW_TIMES
                            && ratedWell;
        } else {
            // Once a review is stored, the ride rating no longer matters and the prompt returns
            // after 90 whole days. For example, 95 days after the stored date even a one-star ride
            // shows it. A missing date, read as 0, never triggers it.
            final long lastRatingDateMs = sharedPreferences.getLong(SHARED_PREFS_APP_RATING_DATE, 0);
            if (lastRatingDateMs == 0) {
                shouldTrigger = false;
            } else {
                final Date today = new Date();
                final long diff = today.getTime() - lastRatingDateMs;
                // The conversion truncates, so 89 days and 23 hours counts as 89 and does not
                // reach the limit.
                final long daysBetweenRatings = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                shouldTrigger = daysBetweenRatings >= DIALOG_DAYS_BETWEEN_RATING_DIFF;
            }
        }

        return shouldTrigger;
    }

    private void savePlayStoreRatingDialogAnswer(final boolean appRated) {
        final Context context = requireContext();
        final SharedPreferences sharedPreferences =
                context.getSharedPreferences(BuildConfig.APPLICATION_ID, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A positive answer stores the current time as the review date and drops the counter,
        // which switches later checks to the 90-day rule.
        if (appRated) {
            editor.putBoolean(SHARED_PREFS_APP_RATED, true);
            editor.putLong(SHARED_PREFS_APP_RATING_DATE, new Date().getTime());
            editor.remove(SHARED_PREFS_APP_NOT_RATED_TIMES);
        } else {
            editor.putBoolean(SHARED_PREFS_APP_RATED, false).apply();
            editor.remove(SHARED_PREFS_APP_RATING_DATE);
            // The increment starts from 1 when the counter is absent, so the first decline stores
            // 2.
            editor.putInt(SHARED_PREFS_APP_NOT_RATED_TIMES, sharedPreferences.getInt(SHARED_PREFS_APP_NOT_RATED_TIMES, 1) + 1);
        }
        editor.apply();
    }

}
