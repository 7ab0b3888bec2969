/*
 * Runs each test in two steps around the app's setup. beforeTest flips the sandbox environment's
 * content provider switch by reflection and then lets Robolectric set up the app. DeviceLifecycle,
 * which Robolectric builds in the sandbox, writes the device id once the app exists and clears the
 * database singleton when the test ends.
 */
package pl.draribex.foapp;

import android.provider.Settings;
import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.internal.bytecode.Sandbox;
import pl.draribex.foapp.data.source.ixdador.db.IxdaDorDatabase;

/**
 * Robolectric as the app's host: like Android, it creates the content providers that the manifest declares
 * (the Facebook SDK's init provider among them) before Application.onCreate. Robolectric's own runner leaves
 * them out unless its environment is told to install them, which this runner does for every test. And like a
 * device, it has an ANDROID_ID (the app's device uid), which Robolectric's settings start without.
 */
public class AppHostRunner extends RobolectricTestRunner {

    public AppHostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        TestEnvironment environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        // The setter is looked up by name, so it throws NoSuchMethodException where the
        // environment has no such setter. It must run before super.beforeTest, which sets up the
        // application.
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        // Robolectric creates this class by reflection, hence the public static nested class.
        return DeviceLifecycle.class;
    }

    /** Runs in the sandbox once the application is set up, and after the test. */
    public static class DeviceLifecycle extends DefaultTestLifecycle {
        @Override
        public void beforeTest(Method method) {
            super.beforeTest(method);
            // Written after super.beforeTest, once the application and its resolver exist; every
            // test sees the same fixed id.
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e7b2d4e61");
        }

        /** Each test is a process of its own: the app's process-wide database handle goes with it. */
        @Override
        public void afterTest(Method method) {
            // Cleared before super.afterTest so the next test's app opens its database anew.
            IxdaDorDatabase.INSTANCE = null;
            super.afterTest(method);
        }
    }
}
