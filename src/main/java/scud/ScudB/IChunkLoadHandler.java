/*
 * Contract for classes handed a ForgeChunkManager ticket through chunkLoaderInit.
 */
package scud.ScudB;

import net.minecraftforge.common.ForgeChunkManager;

public interface IChunkLoadHandler {
    public void chunkLoaderInit(ForgeChunkManager.Ticket ticket);
}
