// Stand-in for Forge's net.minecraftforge.client.model.AdvancedModelLoader: loads a Wavefront OBJ
// model from assets/<domain>/<path>; a missing one is an error. Drawing sends each face's
// vertices to the Tessellator.
package net.minecraftforge.client.model;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

public class AdvancedModelLoader {
	public static IModelCustom loadModel(ResourceLocation resource) {
		InputStream in = AdvancedModelLoader.class.getClassLoader().getResourceAsStream(resource.assetPath());
		if (in == null) throw new IllegalArgumentException("The model " + resource + " could not be found");
		List<double[]> vertices = new ArrayList<>();
		List<int[]> faces = new ArrayList<>();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			for (String line; (line = r.readLine()) != null; ) {
				String[] p = line.trim().split("\\s+");
				if (p[0].equals("v")) vertices.add(new double[] {Double.parseDouble(p[1]), Double.parseDouble(p[2]), Double.parseDouble(p[3])});
				else if (p[0].equals("f")) {
					int[] face = new int[p.length - 1];
					for (int i = 1; i < p.length; i++) face[i - 1] = Integer.parseInt(p[i].split("/")[0]) - 1;
					faces.add(face);
				}
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return () -> {
			Tessellator t = Tessellator.field_78398_a;
			for (int[] face : faces) {
				t.func_78382_b();
				// Texture coordinates and normals in the file are dropped and every vertex gets u
				// and v of 0, unlike Forge's OBJ model.
				for (int v : face) t.func_78374_a(vertices.get(v)[0], vertices.get(v)[1], vertices.get(v)[2], 0, 0);
				t.func_78381_a();
			}
		};
	}
}
