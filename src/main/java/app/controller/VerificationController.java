package app.controller;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Identity verification; injected into the video verification screen. */
@Singleton
public class VerificationController {

  @Inject
  public VerificationController() {}
}
