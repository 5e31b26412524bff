// Stand-in for launchwrapper's net.minecraft.launchwrapper.LaunchClassLoader: defines the classes
// of the class path itself, each run through the registered transformers; the JDK's, the
// libraries' (log4j, ASM, netty, JUnit), its own and FML's relauncher come from its parent.
package net.minecraft.launchwrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

public class LaunchClassLoader extends URLClassLoader {
	private static final String[] EXCLUDED = {"org.apache.logging.", "org.objectweb.asm.", "io.netty.", "org.junit.", "junit.",
			"org.hamcrest.", "net.minecraft.launchwrapper.", "cpw.mods.fml.relauncher."};
	private final ClassLoader parent;
	private final List<IClassTransformer> transformers = new ArrayList<>();

	public LaunchClassLoader(URL[] sources, ClassLoader parent) {
		super(sources, null);
		this.parent = parent;
	}

	public void registerTransformer(String name) throws ReflectiveOperationException {
		transformers.add((IClassTransformer) loadClass(name).newInstance());
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		URL url = findResource(name.replace('.', '/') + ".class");
		for (String excluded : EXCLUDED)
			if (name.startsWith(excluded)) url = null;
		if (url == null) return parent.loadClass(name);
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded != null) return loaded;
			byte[] bytes;
			try (InputStream in = url.openStream()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
				bytes = out.toByteArray();
			} catch (IOException e) {
				throw new ClassNotFoundException(name, e);
			}
			// Both names are the same here; the game's loader passes the name through its rename
			// transformer to get transformedName.
			for (IClassTransformer transformer : transformers) bytes = transformer.transform(name, name, bytes);
			return defineClass(name, bytes, 0, bytes.length);
		}
	}
}
