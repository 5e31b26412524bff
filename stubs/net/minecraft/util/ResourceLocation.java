// Stand-in for Minecraft 1.7.10's net.minecraft.util.ResourceLocation: domain and path of a file
// under assets/<domain>/.
package net.minecraft.util;

public class ResourceLocation {
	private final String domain, path;

	public ResourceLocation(String domain, String path) {
		this.domain = domain.toLowerCase();
		this.path = path;
	}

	/** "domain:path"; without a colon the domain is minecraft. */
	public ResourceLocation(String location) {
		this(location.contains(":") ? location.substring(0, location.indexOf(':')) : "minecraft",
				location.substring(location.indexOf(':') + 1));
	}

	public String getResourceDomain() { return domain; }

	public String getResourcePath() { return path; }

	/** Where the file lies on the class path. */
	public String assetPath() {
		return "assets/" + domain + "/" + path;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ResourceLocation && toString().equals(o.toString());
	}

	@Override
	public int hashCode() { return toString().hashCode(); }

	@Override
	public String toString() { return domain + ":" + path; }
}
