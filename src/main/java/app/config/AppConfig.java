/*
 * Holds process-wide settings: a constant default host and four static flags that any code can
 * change at runtime.
 */
package app.config;

public class AppConfig {

    public static final String DEFAULT_HOST = "10.10.10.254";

    public static boolean enableDirectLink = true;

    public static boolean forceTestMode = false;

    public static boolean enableLogging = true;

    public static boolean enableCache = true;
}
