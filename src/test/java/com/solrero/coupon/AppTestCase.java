package com.solrero.coupon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.solrero.core.bean.ActiveBean;
import com.solrero.core.bean.BannerBean;
import com.solrero.core.bean.HistoryBean;
import com.solrero.core.bean.MessageBean;
import com.solrero.core.bean.WareBean;
import com.solrero.core.bean.user.UserBean;
import com.solrero.core.bean.wxy.detail.DetailBean;
import com.solrero.core.bean.wxy.detail.EvalBean;
import com.solrero.core.bean.wxy.detail.SellerBean;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
import stubs.server.BackendServer;

/**
 * Base of the app's tests: the backend stand-in runs on a loopback port for each test class and
 * the app is pointed at it (coupon.api); the in-memory store starts empty for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started on port 0. The port actually in use is read back with getPort.
        server = BackendServer.start(0);
        System.setProperty("coupon.api", "http://127.0.0.1:" + server.getPort());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
        // Cleared so that the property does not carry over into later test classes in the same
        // JVM.
        System.clearProperty("coupon.api");
    }

    /** Starts the backend stand-in anew on its port; with a text, its data has that text replaced by another. */
    protected static void restartBackend(String text, String by) throws IOException {
        // The same port is reused, because the app was pointed at it through coupon.api when the
        // class started.
        int port = server.getPort();
        server.stop();
        if (text != null) {
            String data = "stubs/stubs/server/backend-data.json";
            File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
            // Walks up from the working directory, so the test finds the data whether it runs from
            // the module or from a parent directory.
            while (!new File(dir, data).isFile()) {
                dir = dir.getParentFile();
            }
            String json = new String(Files.readAllBytes(new File(dir, data).toPath()), StandardCharsets.UTF_8);
            File copy = File.createTempFile("backend-data", ".json");
            copy.deleteOnExit();
            // replace changes every occurrence of text. The copy is deleted when the JVM exits.
            Files.write(copy.toPath(), json.replace(text, by).getBytes(StandardCharsets.UTF_8));
            System.setProperty("coupon.api.data", copy.getPath());
        }
        server = BackendServer.start(port);
        // The property is set only while start runs, so a later restart with a null text serves
        // the unmodified data.
        System.clearProperty("coupon.api.data");
    }

    @Before
    public void clearStore() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(r -> {
            // Every listed model is emptied, so a test never sees rows from an earlier one. A
            // newly persisted model class must be added here.
            for (Class c : new Class[]{WareBean.class, MessageBean.class, UserBean.class, ActiveBean.class,
                    BannerBean.class, HistoryBean.class, DetailBean.class, SellerBean.class, EvalBean.class}) {
                r.delete(c);
            }
        });
        realm.close();
    }

    /** Lets posted work finish (ButterKnife re-enables clicks by a post), so later tests can click. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The newest dialog on screen that holds a view with this id, or null. */
    public static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches newest first, so the dialog shown last wins when several hold the id. Dialogs
        // no longer showing are skipped.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Runs the main looper (and lets the network, Glide and Rx threads work) until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The limit is 15 seconds overall. The condition is checked right after each idle, so one
        // that already holds returns without sleeping.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // The short sleep lets background threads post their results to the main looper
                // before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
