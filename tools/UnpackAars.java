import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/** Puts the classes of each AAR (classes.jar and libs/*.jar) under target/classes, those only the tests use under target/test-classes. */
public class UnpackAars {
    public static void main(String[] args) throws IOException {
        Path target = Paths.get(args[0]);
        Set<String> main = unpack(target.resolve("aars"), target.resolve("classes"), Set.of());
        unpack(target.resolve("aars-test"), target.resolve("test-classes"), main);
    }

    static Set<String> unpack(Path aars, Path out, Set<String> skip) throws IOException {
        Set<String> names = new TreeSet<>();
        if (!Files.isDirectory(aars)) return names;
        try (DirectoryStream<Path> dir = Files.newDirectoryStream(aars, "*.aar")) {
            for (Path aar : dir) {
                String name = aar.getFileName().toString();
                names.add(name);
                if (skip.contains(name)) continue;
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        if (e.getName().equals("classes.jar") || (e.getName().startsWith("libs/") && e.getName().endsWith(".jar"))) {
                            extractJar(zip.getInputStream(e), out);
                        }
                    }
                }
            }
        }
        return names;
    }

    static void extractJar(InputStream in, Path out) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
            Path file = out.resolve(e.getName()).normalize();
            if (!file.startsWith(out)) continue;
            Files.createDirectories(file.getParent());
            Files.copy(jar, file, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
