package app.global;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Localised texts; the fragments that inject it call nothing on it yet. */
@Singleton
public class TextProvider {

  @Inject
  public TextProvider() {}
}
