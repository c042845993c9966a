package app;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "com.humanforest.app";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "humanforest";

  public static final int VERSION_CODE = 102039149;

  public static final String VERSION_NAME = "2.3.83-849";

  public static final String TEST_EMAIL = "null";

  public static final String TEST_PASSWORD = "null";

  public static final String FLAVOR_INSTANCE = "instance.frontend.carsharing.example";

  public static final boolean RUNNING_UI_TEST = Boolean.parseBoolean("false");

  public static final String TEST_TAGS = "";

  public static final String TEST_SCENARIO = "";
}
