// Stand-in for React Native's com.facebook.react.ReactActivity (react-android): a plain activity that
// starts the app's React instance and reports its lifecycle to it; no JS runs, so no view is rendered.
package com.facebook.react;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity that hosts the JavaScript app, and the current activity of its native modules while
 * it is resumed.
 */
public class ReactActivity extends AppCompatActivity {

    private final static String TAG = ReactActivity.class.getSimpleName();

    /**
     * The JS component the activity would render.
     */
    protected String getMainComponentName() {
        return null;
    }

    protected ReactNativeHost getReactNativeHost() {
        return ((ReactApplication) getApplication()).getReactNativeHost();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getReactNativeHost().getReactInstanceManager();
        Log.d(TAG, "Started the host of JS component " + getMainComponentName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        getReactNativeHost().getReactInstanceManager().onHostResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getReactNativeHost().getReactInstanceManager().onHostDestroy(this);
    }
}
