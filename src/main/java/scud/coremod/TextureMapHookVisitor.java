/*
 * Injects a call into TextureMap's no-argument void method named registerIcons or func_110573_f:
 * before every RETURN, it passes this to the static
 * TextureMapEventRegister.fireRegisterIconsEvent. visitMethod picks out that method and wraps its
 * visitor in RegisterIconsVisitor, and every other method passes through untouched.
 */
package scud.coremod;

import cpw.mods.fml.common.asm.transformers.deobf.FMLDeobfuscatingRemapper;

import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

class TextureMapHookVisitor extends ClassVisitor
{
    public TextureMapHookVisitor(ClassVisitor cv)
    {
        super(Opcodes.ASM5, cv);
    }

    @Override
    public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions)
    {
        String mapped = FMLDeobfuscatingRemapper.INSTANCE.mapMethodName("net.minecraft.client.renderer.texture.TextureMap", name, desc);
        // Either the remapped name or the raw name may match, so both name forms are caught; the
        // descriptor must be exactly ()V, because Type.VOID_TYPE prints as V.
        if(!(mapped.equals("registerIcons") || mapped.equals("func_110573_f") || name.equals("registerIcons") || name.equals("func_110573_f")) || !desc.equals("()" + Type.VOID_TYPE))
            return super.visitMethod(access, name, desc, signature, exceptions); //If this isn't the registerIcons method, we don't care

        return new RegisterIconsVisitor(super.visitMethod(access, name, desc, signature, exceptions));
    }

    static class RegisterIconsVisitor extends MethodVisitor
    {
        public RegisterIconsVisitor(MethodVisitor mv)
        {
            super(Opcodes.ASM5, mv);
        }

        @Override
        public void visitInsn(int opcode)
        {
            if (opcode == Opcodes.RETURN)
            {
                // ALOAD 0 pushes the TextureMap instance as the hook's single argument, and the
                // original RETURN is still emitted after the call.
                super.visitVarInsn(Opcodes.ALOAD, 0);
                super.visitMethodInsn(Opcodes.INVOKESTATIC, "scud/hooks/TextureMapEventRegister", "fireRegisterIconsEvent", Type.getMethodDescriptor(Type.VOID_TYPE, Type.getObjectType("net/minecraft/client/renderer/texture/TextureMap")), false);
            }

            super.visitInsn(opcode);
        }
    }
}
