/*
 * Mod entry point: the items and the creative tab are created when the class loads. preInit hooks
 * up the event bus, particles, a chunk-loading callback, item registration and packet handling.
 * init registers entities, the GUI handler and renderers, then detects IC2 and the nuke add-on
 * before building recipes. Those detections set static flags that other code reads, so recipe
 * registration must stay after them, and the add-on paths in MissileData see false until init has
 * run.
 */
package scud;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.common.MinecraftForge;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import scud.MAZ543_9P117.EntitySeat;
import scud.MAZ543_9P117.Entity_MAZ543;
import scud.MAZ543_9P117.Item_MAZ543;
import scud.ScudB.IChunkLoadHandler;
import scud.ScudB.Item_Scud;
import scud.ScudB.ScudB;
import scud.gui.S_Guihandler;
import scud.message.PacketHandler;

@Mod(modid = ScudMod.MOD_ID ,name = "ScudMissileMod",version = "1.5.1")
public class ScudMod {
	public static final String MOD_ID = "scud";

	@Mod.Instance(MOD_ID)
	public static ScudMod instance;

	@SidedProxy(clientSide="scud.Scud_ClientProxy", serverSide="scud.Scud_CommonProxy")
	public static Scud_Proxy proxy;

	public static final CreativeTabs Scudtabs = new Scud_CreativeTab("ScudMod");
	public static Item item_MAZ543=new Item_MAZ543();
	public static Item item_Scud=new Item_Scud();
	public static ItemStack is_Scud=new ItemStack(ScudMod.item_Scud);

	public static Logger logger = LogManager.getLogger("Scud");

	public static IC2Classes ic2Classes;

	//連携MOD使用用
	public static boolean ic2Loaded = false;
	public static boolean nukeAddonLoaded = false;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event){
		MinecraftForge.EVENT_BUS.register(this);
		proxy.registerParticle();

		//ForgeChunkmanager connect
		ForgeChunkManager.setForcedChunkLoadingCallback(this, new ForgeChunkManager.LoadingCallback(){

			@Override
			public void ticketsLoaded(List<ForgeChunkManager.Ticket> tickets, World world) {
				for(ForgeChunkManager.Ticket ticket : tickets){
					// Each restored ticket is released before it is handed on. If the ticket's
					// entity implements IChunkLoadHandler, the entity gets the ticket and the
					// tile-entity lookup is skipped.
					ForgeChunkManager.releaseTicket(ticket);

					//IChunkLoadHandlerが実装されているかを確認
					if(ticket.getEntity() instanceof IChunkLoadHandler){
						((IChunkLoadHandler)ticket.getEntity()).chunkLoaderInit(ticket);
						continue;
					}

					//Entityじゃなければ
					NBTTagCompound tags = ticket.getModData();
					// Otherwise, a non-empty mod-data tag is read as block coordinates xCoord,
					// yCoord, zCoord, and the tile entity there receives the ticket if it
					// implements IChunkLoadHandler.
					if(!tags.func_82582_d() && world != null){
						TileEntity tileEntity = world.func_147438_o(tags.func_74762_e("xCoord"), tags.func_74762_e("yCoord"), tags.func_74762_e("zCoord"));
						if(tileEntity instanceof IChunkLoadHandler){
							((IChunkLoadHandler)tileEntity).chunkLoaderInit(ticket);
						}
					}
				}
			}
	    });
		//アイテムの登録
		GameRegistry.registerItem(item_MAZ543,"Item_MAZ543");
		GameRegistry.registerItem(item_Scud,"Item_Scud");
		//パケットハンドリングクラスを実行
		PacketHandler.init();
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event){
		//EntityRegister
		EntityRegistry.registerModEntity(Entity_MAZ543.class, "MAZ543", 1, this, 30000000, 1, true);
		EntityRegistry.registerModEntity(ScudB.class, "ScudB", 2, this, 30000000, 1, true);
		EntityRegistry.registerModEntity(EntitySeat.class, "Seat", 3, this, 150, 1, true);

		NetworkRegistry.INSTANCE.registerGuiHandler(ScudMod.instance, new S_Guihandler());
		//sideがClientなら実行
		if (FMLCommonHandler.instance().getSide() == Side.CLIENT) {
			proxy.registerRenderer();
		}
		//ic2クラスの初期化
		if(Loader.isModLoaded("IC2")){
			ic2Classes = new IC2Classes();
			ic2Loaded = true;
		}
		//連携Modがあるか調べる
		if(Loader.isModLoaded("scudAddonNuke")){
			nukeAddonLoaded = true;
		}
		//レシピの作成
		Scud_Recipe.register();
	}
}
