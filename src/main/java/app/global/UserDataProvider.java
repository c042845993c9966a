package app.global;

import android.content.Context;

import app.model.UserAccount;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

/** Gives the logged-in account and announces logins and logouts on the EventBus. */
@Singleton
public class UserDataProvider {

  private final Context context;
  private final EventBus bus;
  private final Provider<CurrentUserViewModel> currentUserViewModel;

  @Inject
  public UserDataProvider(Context context, EventBus bus,
      Provider<CurrentUserViewModel> currentUserViewModel) {
    this.context = context;
    this.bus = bus;
    this.currentUserViewModel = currentUserViewModel;
  }

  public UserAccount getCurrentUser() {
    return UserAccount.get(context);
  }

  /** Logs in the persisted account, if any, by posting a UserLogInEvent. */
  public void tryLoginFromPersistedData() {
    UserAccount account = getCurrentUser();
    if (account != null) {
      // The session model subscribes to the login, so it must exist before the event is posted.
      currentUserViewModel.get();
      bus.post(new UserLogInEvent(account));
    }
  }

  /** A logged-in account that has no access token yet is still registering. */
  public boolean isInRegistrationProcess() {
    UserAccount account = getCurrentUser();
    return account != null && account.getAccessTokenV1() == null;
  }

  public static class UserLogInEvent {
    private final UserAccount user;

    public UserLogInEvent(UserAccount user) {
      this.user = user;
    }

    public UserAccount user() {
      return user;
    }
  }

  public static class UserLogOutEvent {}
}
