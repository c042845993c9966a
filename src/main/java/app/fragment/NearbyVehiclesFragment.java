package app.fragment;

import app.global.LocationDataProvider;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/** A panel screen; here it holds the fields that its injector fills. */
@AndroidEntryPoint(BasePanelFragment.class)
public class NearbyVehiclesFragment extends Hilt_NearbyVehiclesFragment {

  @Inject protected LocationDataProvider locationDataProvider;
}
