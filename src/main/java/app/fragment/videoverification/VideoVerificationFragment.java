package app.fragment.videoverification;

import app.controller.VerificationController;
import app.fragment.BasePanelFragment;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/** A panel screen; here it holds the fields that its injector fills. */
@AndroidEntryPoint(BasePanelFragment.class)
public class VideoVerificationFragment extends Hilt_VideoVerificationFragment {

  @Inject protected VerificationController verificationController;
}
