package app.fragment;

import app.global.CurrentUserViewModel;
import app.global.TextProvider;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/** A panel screen; here it holds the fields that its injector fills. */
@AndroidEntryPoint(BasePanelFragment.class)
public class AfterRentalPictureFragment extends Hilt_AfterRentalPictureFragment {

  @Inject protected TextProvider textProvider;

  @Inject protected CurrentUserViewModel currentUserViewModel;
}
