package app;

public final class BuildConfig {

  // Fields from build type: release
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.android.wiimu";
  public static final String BUILD_TYPE = "release";
}
