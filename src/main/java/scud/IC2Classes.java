/*
 * Looks up IC2 classes, methods and one field by reflection, but only when IC2 is loaded, and
 * keeps them in public fields so other code can call them without linking against IC2. The lookups
 * run one after another inside a single try block. The first class, method or field that is
 * missing is printed, and every reference after it stays null.
 */
package scud;

import cpw.mods.fml.common.Loader;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

/**
 * IC2Classes
 * IC2のItem , Blockの情報を得るクラス
 *
 */
public class IC2Classes {
	public Class<?> blocksItems;
	public Class<?> internalName;
	public Class<?> itemIC2FluidContainer;
	public Class<?> itemCell;

	public Method iifGetFluid;
	public Method iifFill;
	public Method biGetFluid;
	public Field fluidBiogas;

	public IC2Classes(){
		if(Loader.isModLoaded("IC2")){
			try {
				//Classの呼び出し
				blocksItems = Class.forName("ic2.core.init.BlocksItems");
				internalName = Class.forName("ic2.core.init.InternalName");
				itemIC2FluidContainer = Class.forName("ic2.core.item.ItemIC2FluidContainer");
				itemCell = Class.forName("ic2.core.item.resources.ItemCell");

				//Methodの呼び出し
				iifGetFluid = itemIC2FluidContainer.getMethod("getFluid", ItemStack.class);
				// Takes an InternalName argument; fluidBiogas, resolved next, is a field declared
				// on that same class.
				biGetFluid = blocksItems.getMethod("getFluid", internalName);
				//Fieldの呼び出し
				fluidBiogas = internalName.getField("fluidBiogas");
				iifFill = itemIC2FluidContainer.getMethod("fill",ItemStack.class,FluidStack.class,boolean.class);

			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
		}
	}
}
