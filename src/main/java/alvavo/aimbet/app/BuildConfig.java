package alvavo.aimbet.app;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String APPLICATION_ID = "alvavo.aimbet.app";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = 42;
    public static final String VERSION_NAME = "42.0";
}
