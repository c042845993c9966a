/*
 * Shows an intro slideshow of the drawables named introduction_1, introduction_2 and so on in a
 * ViewPager with a page indicator, and closes the panels once the user moves past the last image.
 * The static helpers count those drawables, and triggerAutoTutorial uses them to open this screen
 * a single time from the panel's navigation host. onViewCreated fills pageCount and the image list
 * before setting the adapter, since the adapter reads both. The page listener keeps currentPage
 * and the indicator in step, and next() advances from currentPage. onResume switches between the
 * login and register buttons and the next button, depending on whether a current user is set.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.BuildConfig;
import app.R;
import app.global.CurrentUserViewModel;
import app.global.TextProvider;
import app.panelview.PanelFragment;
import app.topbar.TopBarView;
import app.tracking.TraceableScreen;
import app.view.PageIndicator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sysarel.customcomponents.button.FleetButton;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The Hilt entry point names BasePanelFragment as its base, so fields used below such as
 * analytics, remoteConfig, trackingManager and toolbarAccessor are injected into that base class.
 */
@AndroidEntryPoint(BasePanelFragment.class)
public class IntroFragment extends Hilt_IntroFragment {


    // text provider
    @Inject
    protected TextProvider textProvider;

    /**
     * Read in onResume to decide which buttons are visible.
     */
    @Inject
    protected CurrentUserViewModel currentUserViewModel;

    @BindView(R.id.container_pages)
    protected ViewPager containerPages;

    @BindView(R.id.indicator_page)
    protected PageIndicator pageIndicator;

    @BindView(R.id.button_login)
    protected FleetButton buttonLogin;

    @BindView(R.id.button_register)
    protected FleetButton buttonRegister;

    @BindView(R.id.button_next)
    protected FleetButton buttonNext;

    @BindView(R.id.container_login)
    protected View containerLogin;

    // current page index
    private int currentPage;

    /**
     * Number of image pages; the adapter adds one blank page after them, so image positions run
     * from 0 to pageCount - 1.
     */
    private int pageCount;

    /**
     * Drawable IDs in page order, where index i holds introduction_(i+1); filled in onViewCreated
     * and read by the adapter.
     */
    private List<Integer> imageResourceIdList = new ArrayList<>();

    public IntroFragment() {
        super(R.layout.fragment_intro);
    }

    public static void triggerAutoTutorial(Activity activity, boolean introEnabled) {
        // Needs at least one intro drawable and the caller's consent, and then runs only while the
        // preference flag is unset, so the intro opens once per stored preferences.
        if (isTutorialAvailable(activity) && introEnabled) {
            SharedPreferences sharedPreferences = activity.getSharedPreferences(BuildConfig.APPLICATION_ID, Context.MODE_PRIVATE);
            if (!sharedPreferences.getBoolean("tutorial.auto.triggered", false)) {
                // The flag is written before navigating; the activity must host a nav controller
                // with id nav_host_fragment_panel whose graph has this action.
                sharedPreferences.edit().putBoolean("tutorial.auto.triggered", true).apply();

                NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment_panel);
                navController.navigate(R.id.action_basePanelFragment_to_introFragment);
            }
        }
    }

    public static boolean isTutorialAvailable(Context context) {
        // False when introduction_1 is missing, because the count is then zero.
        return getPageCount(context) > 0;
    }

    // counts the consecutive "introduction_N" drawables starting at 1
    private static int getPageCount(Context context) {
        boolean loop = true;
        int page = 1;

        while (loop) {
            if (getPageResId(context, page) == 0) {
                loop = false;
            } else {
                page++;
            }
        }

        // page ends one past the last found index: with introduction_1 to introduction_3 present,
        // page reaches 4, the lookup returns 0 and the result is 3. Counting stops at the first
        // gap, so with only introduction_1 and introduction_3 the result is 1.
        return page - 1;
    }

    private static int getPageResId(Context context, int page) {
        String resourceId = "introduction_" + page;
        // getIdentifier returns 0 when this package has no drawable of that name, which is what
        // ends the count.
        return context.getResources().getIdentifier(resourceId, "drawable",
                context.getPackageName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reported to both analytics and the tracking manager once per fragment creation, not on
        // each view recreation.
        analytics.trackScreen("Intro");

        trackingManager.trackUiScreen(TraceableScreen.ScreenIdentifier.INTRO);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must happen before any @BindView field below is touched.
        setUnbinder(ButterKnife.bind(this, view));

        // Built before setAdapter because getCount and instantiateItem read pageCount and
        // imageResourceIdList.
        pageCount = getPageCount(getContext());
        for (int i = 1; i <= pageCount; i++) {
            int pageResId = getPageResId(requireContext(), i);
            imageResourceIdList.add(pageResId);
        }

        pageIndicator.setCount(pageCount);
        containerPages.setAdapter(new CustomPagerAdapter());

        containerPages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position pageCount is the blank trailing page; reaching it by swipe or through
                // next() closes the panels, and currentPage stays on the last image.
                if (position >= pageCount) {
                    closePanels();
                } else {
                    currentPage = position;
                    pageIndicator.setPosition(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        NavController navController = NavHostFragment.findNavController(this);

        //buttons
        buttonNext.setOnClickListener(v -> next());
        // Navigates to login first, then posts the close event with true.
        buttonLogin.setOnClickListener(v -> {
            navController.navigate(R.id.action_introFragment_to_loginFragment);
            new PanelFragment.EventClose(true).post();
        });
        buttonRegister.setOnClickListener(v -> {
            // Remote config chooses the native personal-data form when short registration is on,
            // and the web registration page otherwise.
            if (remoteConfig.getRemoteConfig().getApp().getShortRegistration()) {
                navController.navigate(R.id.action_introFragment_to_registrationPersonalDataFragment);
            } else {
                navController.navigate(IntroFragmentDirections.Companion.actionIntroFragmentToWebFragment(null, WebFragment.Destination.REGISTRATION, null, null));
            }
        });

        // prepare top bar
        final TopBarView topbar = toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN);
        if (topbar != null) {
            topbar.setBarStyle(TopBarView.BarStyle.SECONDARY);
            topbar.setButtonLeft(TopBarView.ButtonType.BACK);
            topbar.setButtonRight(TopBarView.ButtonType.NONE);
            topbar.setLogoEnabled(true);
        }

        addPadding();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, so the buttons update after returning from login; a signed-in
        // user sees only next, everyone else sees only login and register.
        if (currentUserViewModel.getCurrentUser() != null) {
            containerLogin.setVisibility(View.GONE);
            buttonNext.setVisibility(View.VISIBLE);
        } else {
            containerLogin.setVisibility(View.VISIBLE);
            buttonNext.setVisibility(View.GONE);
        }
    }

    private void next() {
        // With 3 images currentPage is at most 2, so next moves to item 3, the blank page, and the
        // page listener then closes the panels.
        if (currentPage < pageCount) {
            containerPages.setCurrentItem(currentPage + 1);
        } else {
            closePanels();
        }
    }

    // one extra empty page past the last image; selecting it closes the panels
    public class CustomPagerAdapter extends PagerAdapter {


        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            // Each page is a new ImageView that is added to the container and returned as the page
            // key, which is why isViewFromObject compares by identity.
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            // The trailing page gets no image and no content description, so it stays blank.
            if (position < pageCount) {
                imageView.setImageResource(imageResourceIdList.get(position));
                imageView.setContentDescription(requireContext().getString(R.string.introPageImageView));
            }
            container.addView(imageView);

            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // One more than the image count: 3 images give 4 pages, at positions 0 to 3.
            return pageCount + 1;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return (view == object);
        }
    }
}
