package constants;

public class AdConstants {
    // The ad config server: a loopback address, so the config is served on this machine (see README).
    public static final String CONFIG_URL = "http://127.0.0.1:8765/ad_config.json";

    public static final boolean UNITY_TEST_MODE = true;
}
