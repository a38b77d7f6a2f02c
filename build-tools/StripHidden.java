// Build tool (run by the pom in generate-sources, not part of the app). android-all holds the platform's hidden
// (@hide) methods, which the SDK's android.jar leaves out: Context.getUser() and getUserId(), hidden there, clash with
// NeighborApplication's own getUser()/getUserId() at compile time only. This writes copies of the named android
// classes without those methods into a folder that javac reads before android-all; the pom deletes them after
// compiling, so the app and the tests run on the real classes.
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.zip.ZipFile;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class StripHidden {
    private static final Set<String> CLASSES = Set.of("android/content/Context", "android/content/ContextWrapper");
    private static final Set<String> METHODS = Set.of("getUser()Landroid/os/UserHandle;", "getUserId()I");

    public static void main(String[] args) throws Exception {
        try (ZipFile jar = new ZipFile(args[0])) {
            for (String name : CLASSES) {
                ClassReader reader;
                try (InputStream in = jar.getInputStream(jar.getEntry(name + ".class"))) {
                    reader = new ClassReader(in);
                }
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
                    @Override
                    public MethodVisitor visitMethod(int access, String method, String descriptor, String signature, String[] exceptions) {
                        return METHODS.contains(method + descriptor) ? null : super.visitMethod(access, method, descriptor, signature, exceptions);
                    }
                }, 0);
                Path out = Path.of(args[1], name + ".class");
                Files.createDirectories(out.getParent());
                Files.write(out, writer.toByteArray());
            }
        }
    }
}
