package com.bratavik;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.TextView;

import com.bratavik.sollario.SollaRioActivity;
import com.bratavik.sollario.SollaRioModule;
import com.facebook.react.bridge.Callback;
import com.sollario.contentserver.ContentServer;
import com.sollario.reader_sdk.fragment.IEditionReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * The example: it plays the part of the JavaScript app, which React Native would run, against the
 * content server stand-in. Android starts MainApplication and MainActivity, the example takes
 * NativeModules.SollaRio from MainApplication's package, calls its methods in the order a JS app
 * would and prints each callback's map and what SollaRioActivity shows.
 *
 * mvn -B test -Dtest=SollaRioExample -Dedition=ed20240125 -Dsurefire.failIfNoSpecifiedTests=false
 * (the edition defaults to todayEid).
 */
@RunWith(RobolectricTestRunner.class)
public class SollaRioExample {

    @Test
    public void run() throws Exception {
        ContentServer server = ContentServer.start();
        server.pointEndpointManagerHere();
        try {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            MainApplication app = (MainApplication) main.get().getApplication();
            String pubGuid = app.getString(R.string.pubGuid);
            String edition = System.getProperty("edition", app.getString(R.string.todayEid));
            System.out.println("Content server at " + server.baseUrl() + "; edition " + edition);
            SollaRioModule sollaRio = app.getReactNativeHost().getReactInstanceManager()
                    .getCurrentReactContext().getNativeModule(SollaRioModule.class);

            sollaRio.initSollaRioSdk();
            call("getTodayEditions", cb -> sollaRio.getTodayEditions(pubGuid, cb));
            call("getIssuedEditions", cb -> sollaRio.getIssuedEditions(pubGuid, cb));
            call("getReaderEditionUrl", cb -> sollaRio.getReaderEditionUrl(edition, cb));
            call("downloadEdition", cb -> sollaRio.downloadEdition(edition, cb));
            call("getAllDownloads", sollaRio::getAllDownloads);
            call("isEditionDownloaded", cb -> sollaRio.isEditionDownloaded(edition, cb));
            call("deleteDownload", cb -> sollaRio.deleteDownload(edition, cb));
            call("getAllDownloads", sollaRio::getAllDownloads);

            sollaRio.openEdition(edition);
            showScreen("openEdition", app);
            sollaRio.openSollaRio();
            showScreen("openSollaRio", app);

            sollaRio.lockToLandscape();
            System.out.println("lockToLandscape -> MainActivity landscape: "
                    + (main.get().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
            sollaRio.lockToPortrait();
            System.out.println("lockToPortrait -> MainActivity portrait: "
                    + (main.get().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
        } finally {
            server.close();
        }
    }

    /** Calls a method with a JS callback and prints what the callback got. */
    private static void call(String method, Consumer<Callback> js) {
        Object[][] answer = new Object[1][];
        js.accept(args -> answer[0] = args);
        waitFor(() -> answer[0] != null);
        System.out.println(method + " -> " + (answer[0] != null ? Arrays.toString(answer[0]) : "(no callback)"));
    }

    /** Starts the activity the module asked for, as Android would, and prints what it shows. */
    private static void showScreen(String method, MainApplication app) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<SollaRioActivity> screen = Robolectric.buildActivity(SollaRioActivity.class, intent).setup();
        SollaRioActivity activity = screen.get();
        waitFor(() -> reader(activity) != null && reader(activity).getCurrentPageId() != null);
        // The reader goes on loading after its first page shows; a user looks before tapping Exit.
        long quietUntil = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > quietUntil);
        IEditionReader reader = reader(activity);
        TextView exit = activity.findViewById(R.id.exit_text);
        System.out.println(method + " -> SollaRioActivity: toolbar \"" + exit.getText() + "\", "
                + (reader == null ? "no edition" : "edition " + reader.getEdition().getEditionGuid()
                + " (" + reader.getEdition().getDisplayName() + "), page " + (reader.getCurrentPageIndex() + 1)
                + " of " + reader.getPageCount() + " (" + reader.getCurrentPageId() + ")"));
        exit.performClick();
        System.out.println("tap \"" + exit.getText() + "\" -> finishing " + activity.isFinishing());
        screen.pause().stop().destroy();
    }

    private static IEditionReader reader(SollaRioActivity activity) {
        return (IEditionReader) activity.getSupportFragmentManager().findFragmentByTag("arg_reader_fragment");
    }

    /** Runs the main thread's queue until the condition holds or 30 seconds pass. */
    private static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
