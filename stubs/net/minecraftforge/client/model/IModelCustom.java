// Stand-in for Forge's net.minecraftforge.client.model.IModelCustom: a loaded model.
package net.minecraftforge.client.model;

public interface IModelCustom {
	void renderAll();
}
