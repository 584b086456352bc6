import java.io.*;
import java.nio.file.*;
import java.util.zip.*;
import jdk.internal.org.objectweb.asm.*;

/**
 * Build helper (compile time only): android-all 15 holds a framework method that the SDK the app was written against
 * does not have: Context.getUser() (hidden, returns UserHandle) clashes with com.app.YYApplication.getUser() (the
 * app's User). This copies Context and ContextWrapper without that method into
 * the compile output folder, ahead of android-all on javac's classpath; the pom deletes them again after compiling,
 * so nothing at run time changes.
 * Usage: java --add-exports java.base/jdk.internal.org.objectweb.asm=ALL-UNNAMED StripHiddenApi.java android-all.jar outDir
 */
public class StripHiddenApi {
    static final String[][] HIDDEN = {
        {"android/content/Context.class", "getUser", "()Landroid/os/UserHandle;"},
        {"android/content/ContextWrapper.class", "getUser", "()Landroid/os/UserHandle;"},
    };

    public static void main(String[] args) throws IOException {
        try (ZipFile jar = new ZipFile(args[0])) {
            for (String cls : new String[] {"android/content/Context.class", "android/content/ContextWrapper.class"}) {
                byte[] in = jar.getInputStream(jar.getEntry(cls)).readAllBytes();
                ClassReader reader = new ClassReader(in);
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassVisitor(Opcodes.ASM8, writer) {
                    @Override
                    public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                        for (String[] h : HIDDEN) {
                            if (h[0].equals(cls) && h[1].equals(name) && h[2].equals(desc)) {
                                return null;
                            }
                        }
                        return super.visitMethod(access, name, desc, sig, ex);
                    }
                }, 0);
                Path out = Paths.get(args[1], cls);
                Files.createDirectories(out.getParent());
                Files.write(out, writer.toByteArray());
            }
        }
    }
}
