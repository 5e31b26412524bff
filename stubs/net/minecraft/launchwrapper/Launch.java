// Stand-in for launchwrapper's net.minecraft.launchwrapper.Launch, the start: it makes a
// LaunchClassLoader that runs the game's and the mods' classes through the transformers of the
// loading plugins named in the system property fml.coreMods.load, as FML does in a development
// run, and starts the game's part (host.Game) through it.
package net.minecraft.launchwrapper;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

public class Launch {
	/** Arguments: [--server] [--with modid,...] [session file]; without a file the commands come from standard input. */
	public static void main(String[] args) throws Exception {
		LaunchClassLoader loader = newLoader();
		Thread.currentThread().setContextClassLoader(loader);
		Class.forName("host.Game", true, loader).getMethod("main", String[].class).invoke(null, (Object) args);
	}

	public static LaunchClassLoader newLoader() throws ReflectiveOperationException {
		LaunchClassLoader loader = new LaunchClassLoader(classPath(), Launch.class.getClassLoader());
		for (String plugin : System.getProperty("fml.coreMods.load", "").split(","))
			if (!plugin.isEmpty())
				for (String transformer : ((IFMLLoadingPlugin) Class.forName(plugin, true, loader).newInstance()).getASMTransformerClass())
					loader.registerTransformer(transformer);
		return loader;
	}

	public static URL[] classPath() {
		ClassLoader loader = Launch.class.getClassLoader();
		if (loader instanceof URLClassLoader) return ((URLClassLoader) loader).getURLs();
		String[] entries = System.getProperty("java.class.path").split(File.pathSeparator);
		URL[] urls = new URL[entries.length];
		try {
			for (int i = 0; i < entries.length; i++) urls[i] = new File(entries[i]).toURI().toURL();
		} catch (MalformedURLException e) {
			throw new RuntimeException(e);
		}
		return urls;
	}
}
