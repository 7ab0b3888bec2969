package pl.draribex.foapp;

/** Build constants that the Android build would generate; the Maven build keeps them here. */
public final class BuildConfig {
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
    public static final String FLAVOR = "mobile";
}
