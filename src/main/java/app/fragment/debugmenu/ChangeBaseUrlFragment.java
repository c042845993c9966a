package app.fragment.debugmenu;

import android.app.Application;

import app.fragment.BasePanelFragment;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/** A panel screen; here it holds the fields that its injector fills. */
@AndroidEntryPoint(BasePanelFragment.class)
public class ChangeBaseUrlFragment extends Hilt_ChangeBaseUrlFragment {

  @Inject protected Application application;
}
