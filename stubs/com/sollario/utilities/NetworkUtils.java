// Small working replacement for the maker's library com.sollario.utilities (not served): the
// connectivity check.
package com.sollario.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state helpers.
 */
public class NetworkUtils {

    /**
     * Whether the device has a connected network (needs ACCESS_NETWORK_STATE).
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
