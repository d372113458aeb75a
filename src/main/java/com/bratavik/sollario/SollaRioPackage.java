/*
 * Hands React Native a new single-item list holding a SollaRioModule built on the given
 * application context, each time createNativeModules is called.
 */
package com.bratavik.sollario;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers SollaRioModule with React Native. MainApplication lists this package.
 */
public class SollaRioPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new SollaRioModule(reactContext));
        return modules;
    }
}
