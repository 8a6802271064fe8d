/*
 * Fetches a JSON object over HTTP on a background thread and, back on the main thread, splits it
 * into named string values for abstract callbacks that a subclass implements. doInBackground
 * yields the parsed object, or null for any non-200 status or exception. onPostExecute turns null
 * into onConfigFailed and otherwise calls onConfigLoaded, then onExtraConfig, from the same
 * object.
 */
package remoteconfig;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the ad config (a JSON object) and hands its values on, on the main thread.
 */
public abstract class RemoteConfigTask extends AsyncTask<Void, Void, JSONObject> {
    private final String configUrl;

    public RemoteConfigTask(Context context, String configUrl) {
        this.configUrl = configUrl;
    }

    public abstract void onConfigLoaded(String primaryKey, String fallbackKey,
                                        String adMobBanner, String adMobInterstitial, String adMobNative, String adMobRewarded,
                                        String facebookBanner, String facebookInterstitial, String facebookNative, String facebookRewarded,
                                        String unityGame, String unityBanner, String unityInterstitial);

    public abstract void onExtraConfig(String banner, String interstitial);

    public abstract void onConfigFailed();

    @Override
    protected JSONObject doInBackground(Void... voids) {
        Log.d("RemoteConfig", "fetching " + configUrl);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(configUrl).openConnection();
            try {
                // Any status but 200 gives null without reading the body, so a 500 ends in
                // onConfigFailed.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    // read returns -1 at the end of the stream, which stops the loop; with a
                    // 4096-byte buffer it never returns 0.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                }
                // A body that is not a JSON object throws here and is caught below, so it also
                // ends as null.
                return new JSONObject(body.toString("UTF-8"));
            } finally {
                // Runs on the early return for a non-200 status as well as after a full read.
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.d("RemoteConfig", "config failed: " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(JSONObject config) {
        // null stands for every failure of doInBackground, so no partial config reaches
        // onConfigLoaded.
        if (config == null) {
            onConfigFailed();
            return;
        }
        Log.d("RemoteConfig", "config loaded: " + config);
        onConfigLoaded(value(config, "primaryKey"), value(config, "fallbackKey"),
                value(config, "adMobBanner"), value(config, "adMobInterstitial"), value(config, "adMobNative"), value(config, "adMobRewarded"),
                value(config, "facebookBanner"), value(config, "facebookInterstitial"), value(config, "facebookNative"), value(config, "facebookRewarded"),
                value(config, "unityGame"), value(config, "unityBanner"), value(config, "unityInterstitial"));
        onExtraConfig(value(config, "extraBanner"), value(config, "extraInterstitial"));
    }

    // An absent key (or a JSON null) gives null.
    private static String value(JSONObject config, String key) {
        // Other values come back as their text, so a number 5 gives "5".
        return config.isNull(key) ? null : config.optString(key);
    }
}
