package com.bratavik;

import android.app.Application;

import com.bratavik.sollario.SollaRioPackage;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start: it holds the React Native host, whose packages give JavaScript its native
 * modules.
 */
public class MainApplication extends Application implements ReactApplication {

  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    protected List<ReactPackage> getPackages() {
      List<ReactPackage> packages = new ArrayList<>();
      // JavaScript reaches SollaRioModule as NativeModules.SollaRio through this package.
      packages.add(new SollaRioPackage());
      return packages;
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }
}
