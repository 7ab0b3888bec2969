package pl.draribex.foapp;

import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric as the app's host: like Android, it creates the content providers that the manifest declares
 * (the Facebook SDK's init provider among them) before Application.onCreate. Robolectric's own runner leaves
 * them out unless its environment is told to install them, which this runner does for every test.
 */
public class AppHostRunner extends RobolectricTestRunner {

    public AppHostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        TestEnvironment environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
