/*
 * Base class for panel screens. Hilt fills the shared collaborators held in the protected fields,
 * and subclasses use three helpers. One pads their content below the main top bar. Another pops
 * back to the base panel. The third takes a ButterKnife Unbinder, which is released when the view
 * is destroyed.
 */
package app.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.R;
import app.common.FleetLocalConfig;
import app.global.UserDataProvider;
import app.handler.TopbarBackgroundHandler;
import app.topbar.TopBarView;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;

import butterknife.Unbinder;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.lib_logger.WunderLogger;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/** The base panel, start of the panel navigation, and the base of every panel screen. */
@AndroidEntryPoint(Fragment.class)
public class BasePanelFragment extends Hilt_BasePanelFragment {

  @Inject protected AnalyticsWrapper analytics;

  @Inject protected CustomerConfiguration remoteConfig;

  @Inject protected FleetLocalConfig localConfig;

  /**
   * MainActivity's getTopbar returns null for every place except MAIN, which addPadding checks
   * for.
   */
  @Inject protected TopBarView.TopbarAccessor toolbarAccessor;

  @Inject protected TrackingManager trackingManager;

  @Inject protected TopbarBackgroundHandler topbarBackgroundHandler;

  @Inject protected WunderLogger log;

  @Inject protected UserDataProvider userDataProvider;

  private Unbinder unbinder;

  public BasePanelFragment() {
    super();
  }

  public BasePanelFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  protected TopBarView.TopbarAccessor getToolbarAccessor() {
    return toolbarAccessor;
  }

  /** Keeps the content below the main top bar, which is drawn over the panels. */
  protected void addPadding() {
    TopBarView topbar = toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN);
    View view = getView();
    // Does nothing before the view exists or when no top bar is found, so call it after
    // onCreateView.
    if (topbar != null && view != null) {
      // The top padding is replaced, not increased, by the bar's layout-param height. A bar 56 px
      // high gives 56 px of top padding. Left, right and bottom stay as they were.
      view.setPadding(view.getPaddingLeft(), topbar.getLayoutParams().height,
          view.getPaddingRight(), view.getPaddingBottom());
    }
  }

  /** Goes back to the base panel. */
  protected void closePanels() {
    // inclusive false keeps the base panel itself on the stack. If it is not on the back stack,
    // popBackStack returns false and nothing changes.
    NavHostFragment.findNavController(this).popBackStack(R.id.basePanelFragment, false);
  }

  /**
   * Subclasses call this after binding views, so the binding is undone together with the view.
   */
  protected void setUnbinder(Unbinder unbinder) {
    this.unbinder = unbinder;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulling the field after unbinding means a later view can be bound again, and a second
    // onDestroyView does not unbind twice.
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }
}
