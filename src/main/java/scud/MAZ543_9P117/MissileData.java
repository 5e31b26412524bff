/*
 * Wraps an NBT tag describing a loaded missile, whose int "type" is 0 for the ordinary Scud and 1
 * for the nuke add-on variant. The static factories build it from an item stack or a stored tag,
 * and getMissileItem and getMissile turn it back into an item or a ScudB entity. The add-on
 * classes are reached only by reflection and only while ScudMod.nukeAddonLoaded is set; while the
 * add-on is absent, every path yields the ordinary missile.
 */
package scud.MAZ543_9P117;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import scud.ScudB.ScudB;
import scud.ScudMod;

public class MissileData {
	/*
	 * type 0 が 通常のミサイル
	 * type 1 が Nukeアドオンのミサイル
	 */
	public NBTTagCompound data;

	public MissileData(){
		data = new NBTTagCompound();
	}

	public ItemStack getMissileItem(){
		// Type 1 without the add-on gives the ordinary item. With the add-on, a reflection failure
		// returns null rather than falling back to the ordinary item.
		if(ScudMod.nukeAddonLoaded && data.func_74762_e("type")==1){
			try {
				Class<?> scudNuke = Class.forName("scud.nuke.ScudB.Item_Scud_Nuke");
				Method getItemStack = scudNuke.getMethod("getItemStack", NBTTagCompound.class);
				return (ItemStack) getItemStack.invoke(null, data);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
			return null;
		}else{
			return new ItemStack(ScudMod.item_Scud, 1);
		}
	}

	public static MissileData getMissileData(ItemStack itemStack){
		MissileData md;
		if(ScudMod.nukeAddonLoaded){
			try {
				Class<?> scudNuke = Class.forName("scud.nuke.ScudB.Item_Scud_Nuke");
				// A stack without a tag (func_77978_p gives null) keeps the new empty tag.
				if(scudNuke.isInstance(itemStack.func_77973_b())){
					md = new MissileData();
					if(itemStack.func_77978_p() != null) md.data = itemStack.func_77978_p();
					md.data.func_74768_a("type", 1);
					return md;
				}
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		md = new MissileData();
		// Any stack that is not the add-on's item gets a fresh tag holding only type 0, and so
		// does every stack while the add-on is absent.
		md.data.func_74768_a("type", 0);

		return md;
	}

	public static MissileData getMissileData(NBTTagCompound nbt){
		MissileData md = new MissileData();
		// The tag is used as given and type is not set. func_74762_e reads a missing "type" as 0,
		// so such data counts as an ordinary missile.
		md.data = nbt;

		return md;
	}

	public void setNbtFromMissileData(NBTTagCompound nbt){
		nbt.func_74782_a("MissileData", this.data);
	}

	public ScudB getMissile(World world, double X, double Y, double Z, double yaw, double tX, double tY, double tZ){
		ScudB scudB = new ScudB(world, X, Y, Z, yaw, tX, tY, tZ);
		//Nuke呼び出し部分
		if(data.func_74762_e("type")==1 && ScudMod.nukeAddonLoaded){
			try {
				Class<?> scudNuke = Class.forName("scud.nuke.ScudB.ScudB_Nuke");
				Class<?> nukeData = Class.forName("scud.nuke.nuclear.Nuke_Data");
				Constructor<?> ndConst = nukeData.getConstructor(int.class, int.class, int.class, int.class);
				// The four slot values come from the missile's own tag; any missing key reads as
				// 0.
				Object nukeDataInst = ndConst.newInstance(data.func_74762_e("insideSlotItemID"), data.func_74762_e("insideSlotItemStackSize"), data.func_74762_e("outsideSlotItemID"), data.func_74762_e("outsideSlotItemStackSize"));
				Constructor<?> scudConst = scudNuke.getConstructor(World.class, double.class, double.class, double.class, double.class, double.class, double.class, double.class, nukeData);

				scudB = (ScudB)scudConst.newInstance(world, X, Y, Z, yaw, tX, tY, tZ, nukeDataInst);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}

		// If any reflective step fails, the plain ScudB built first is returned.
		return scudB;
	}
}
