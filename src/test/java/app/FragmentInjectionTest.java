/*
 * Attaches each listed fragment to a started MainActivity and checks by reflection that every
 * field marked @Inject is non-null after the commit. The fields checked are those declared in the
 * fragment's class or in any superclass below Fragment. A failure names the class and the field.
 */
package app;

import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;

import app.fragment.AfterRentalPictureFragment;
import app.fragment.BasePanelFragment;
import app.fragment.IntroFragment;
import app.fragment.LoginFragment;
import app.fragment.NearbyVehiclesFragment;
import app.fragment.debugmenu.ChangeBaseUrlFragment;
import app.fragment.qrscanner.QrReaderFragment;
import app.fragment.registration.RegistrationCardDataFragment;
import app.fragment.registration.RegistrationPersonalDataFragment;
import app.fragment.registration.RegistrationSuccessfulFragment;
import app.fragment.videoverification.VideoVerificationFragment;

import java.lang.reflect.Field;

import javax.inject.Inject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class FragmentInjectionTest extends AppTestBase {

  @Test
  public void attachingEachFragmentFillsEveryInjectedField() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    Fragment[] fragments = {new BasePanelFragment(), new IntroFragment(), new LoginFragment(),
        new AfterRentalPictureFragment(), new NearbyVehiclesFragment(), new ChangeBaseUrlFragment(),
        new QrReaderFragment(), new RegistrationCardDataFragment(),
        new RegistrationPersonalDataFragment(), new RegistrationSuccessfulFragment(),
        new VideoVerificationFragment()};
    for (Fragment fragment : fragments) {
      // commitNow runs the attach synchronously, so the fields are read only after it; with a null
      // tag and no container, the fragment is added without a view slot.
      activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
      // getDeclaredFields sees only one class's own fields, so the loop walks from the concrete
      // class up to, but not including, Fragment.
      for (Class<?> type = fragment.getClass(); type != Fragment.class; type = type.getSuperclass()) {
        for (Field field : type.getDeclaredFields()) {
          if (field.isAnnotationPresent(Inject.class)) {
            // setAccessible lets private injected fields be read.
            field.setAccessible(true);
            assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(fragment));
          }
        }
      }
    }
  }
}
