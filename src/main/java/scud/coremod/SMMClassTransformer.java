/*
 * Feeds each class through ASM and writes it back; only TextureMap gets TextureMapHookVisitor, and
 * every other class is read and written back with no visitor added.
 */
package scud.coremod;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;

public class SMMClassTransformer implements IClassTransformer
{
    public byte[] transform(String name, String transformedName, byte[] basicClass)
    {
        // Flags of 0 mean ASM recomputes neither max stack nor frames, so any chained visitor must
        // keep them valid.
        ClassWriter cw = new ClassWriter(0);
        ClassVisitor cv = cw;

        if(transformedName.equals("net.minecraft.client.renderer.texture.TextureMap"))
            cv = new TextureMapHookVisitor(cv);

        ClassReader cr = new ClassReader(basicClass);
        cr.accept(cv, 0);
        return cw.toByteArray();
    }
}
