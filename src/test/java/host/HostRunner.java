package host;

import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;

import net.minecraft.launchwrapper.Launch;

import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.junit.runners.model.Statement;

/**
 * Runs each test method in a world of its own: the test class is loaded anew through a
 * LaunchClassLoader with the coremod's transformer, as the game loads the mod.
 */
public class HostRunner extends BlockJUnit4ClassRunner {
	public HostRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected Statement methodInvoker(FrameworkMethod method, Object test) {
		return new Statement() {
			@Override
			public void evaluate() throws Throwable {
				PrintStream out = System.out;
				ClassLoader context = Thread.currentThread().getContextClassLoader();
				// A new LaunchClassLoader for every test, so the coremod transformer is applied
				// and static state such as registries starts empty.
				ClassLoader loader = Launch.newLoader();
				Thread.currentThread().setContextClassLoader(loader);
				try {
					// The test class is loaded again through that loader; the instance JUnit
					// passed in is not used.
					Class<?> c = Class.forName(getTestClass().getName(), true, loader);
					c.getMethod(method.getName()).invoke(c.getConstructor().newInstance());
				} catch (InvocationTargetException e) {
					// Rethrows the test's own failure rather than the reflection wrapper, so JUnit
					// reports the real assertion.
					throw e.getCause();
				} finally {
					// Restored even when the test throws, so the next test starts with the normal
					// stdout and context loader.
					System.setOut(out);
					Thread.currentThread().setContextClassLoader(context);
				}
			}
		};
	}
}
