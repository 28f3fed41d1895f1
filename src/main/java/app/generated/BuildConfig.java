package app.generated;

/**
 * The build constants the Android build would generate for this variant (maxxGoogle, release):
 * not a test-environment build.
 */
public final class BuildConfig {
    public static final boolean TEST_ENVIRONMENT = false;

    private BuildConfig() {}
}
