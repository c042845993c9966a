package app.fragment.qrscanner;

import app.controller.vehicle.VehicleController;
import app.fragment.BasePanelFragment;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/** A panel screen; here it holds the fields that its injector fills. */
@AndroidEntryPoint(BasePanelFragment.class)
public class QrReaderFragment extends Hilt_QrReaderFragment {

  @Inject protected VehicleController vehicleController;
}
