/*
 * Unpacks the AARs' class jars first, main and then test, and stamps each output so an unchanged
 * AAR list is not unpacked again. It then extracts or reuses the prepared AAR resources and
 * rewrites them, passing each as a further -S directory to one aapt run. Last, it builds the
 * library R classes from the R.java that run generates. The macros map carries macro bodies from
 * the extraction loop to the rewrite loop. writeLibraryRs must follow aapt, since it parses the
 * app R that aapt writes.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build, with the JDK alone: puts the classes of each AAR (classes.jar
 * and libs/*.jar) under target/classes (those only the tests use under target/test-classes), copies
 * each AAR's res/ in a form Debian's aapt reads, runs aapt once over the app's and the libraries'
 * resources, which makes com.prinonor's R, and writes each library package's R from its R.txt.
 * Arguments: project dir, target dir, framework-res.apk.
 */
public class AndroidBuild {
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        // unpack returns every AAR name in aars, even on a stamp hit, so the test pass can skip
        // AARs the main classes already hold.
        Set<String> main = unpack(target.resolve("aars"), target.resolve("classes"), Set.of());
        unpack(target.resolve("aars-test"), target.resolve("test-classes"), main);
        Path resRoot = target.resolve("aar-res");
        Path resStamp = resRoot.resolve(".prepared");
        // The stamp names what the preparation keeps (res, package, R.txt) and the AARs it came from.
        String stampText = "res package R.txt\n" + String.join("\n", main);
        // Any change in the AAR list, or a missing stamp, wipes aar-res so every AAR is extracted
        // afresh.
        boolean prepared = Files.exists(resStamp) && Files.readString(resStamp).equals(stampText);
        if (!prepared) deleteTree(resRoot);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-J", target.resolve("generated-sources/r").toString(),
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString(),
                "-I", args[2], "-F", target.resolve("prinonor.apk").toString()));
        // Macro bodies from all AARs share one map; a name seen in a later AAR, in sorted order,
        // overwrites an earlier one.
        Map<String, String> macros = new HashMap<>();
        List<Path> resDirs = new ArrayList<>();
        for (Path aar : list(target.resolve("aars"), ".aar")) {
            Path out = resRoot.resolve(aar.getFileName().toString().replace(".aar", ""));
            // On reuse the already rewritten res is added here and resDirs stays empty, so the
            // rewrite pass below does nothing.
            if (prepared) {
                if (Files.isDirectory(out.resolve("res"))) cmd.addAll(List.of("-S", out.resolve("res").toString()));
                continue;
            }
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("R.txt")) {
                        Files.createDirectories(out);
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out.resolve("R.txt")); }
                    } else if (n.equals("AndroidManifest.xml")) {
                        // The first package attribute in the manifest text names the library's
                        // package.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip, e));
                        if (m.find()) {
                            Files.createDirectories(out);
                            Files.writeString(out.resolve("package"), m.group(1));
                        }
                    } else if (n.startsWith("res/") && !n.split("/")[1].matches(".*-v3\\d.*")) {
                        Path file = out.resolve(n);
                        Files.createDirectories(file.getParent());
                        // Every file is scanned for macros, but only .xml is written from the
                        // decoded text; other files are copied from a fresh stream so their bytes
                        // stay unchanged.
                        String text = read(zip, e);
                        Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL).matcher(text);
                        while (m.find()) macros.put(m.group(1), m.group(2).trim());
                        if (n.endsWith(".xml")) Files.writeString(file, text);
                        else try (InputStream in = zip.getInputStream(e)) { Files.copy(in, file); }
                    }
                }
            }
            Files.createDirectories(out);
            // An empty package file marks an AAR whose manifest gave no package; writeLibraryRs
            // skips it.
            if (!Files.exists(out.resolve("package"))) Files.writeString(out.resolve("package"), "");
            if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res"));
        }
        // Rewriting waits until every AAR is extracted, so a macro used in one AAR can be defined
        // in another.
        for (Path res : resDirs) {
            try (Stream<Path> files = Files.walk(res)) {
                for (Path f : files.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    String s = Files.readString(f), o = s;
                    if (f.getParent().getFileName().toString().startsWith("values")) s = fixValues(s);
                    // Layout references to @id/ become @+id/, which declares the id where it is
                    // used.
                    if (f.getParent().getFileName().toString().startsWith("layout")) s = s.replace("=\"@id/", "=\"@+id/");
                    // Up to five rounds resolve macros whose bodies name other macros; an unknown
                    // macro keeps its text via getOrDefault, and quoteReplacement keeps $ or \ in
                    // a body literal.
                    for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
                        s = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s)
                                .replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                    }
                    if (!s.equals(o)) Files.writeString(f, s);
                }
            }
            cmd.add("-S");
            cmd.add(res.toString());
        }
        // The stamp is written only after the rewrite, so a run that stops midway prepares
        // everything again next time.
        if (!prepared) Files.writeString(resStamp, stampText);
        Path gen = target.resolve("generated-sources/r");
        // Clearing gen drops R files for packages no longer present.
        deleteTree(gen);
        Files.createDirectories(gen);
        // Merging stderr and reading all output before waitFor keeps aapt from blocking on a full
        // pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        for (String line : output.split("\n")) if (!line.isBlank() && !line.contains("nothing matches overlay")) System.out.println(line);
        // A failing exit code stops the build, but only after the filtered output is printed.
        if (rc != 0) throw new IllegalStateException("aapt failed: " + rc);
        writeLibraryRs(resRoot, gen);
    }

    /**
     * An R class for each library package, with just the symbols its R.txt lists, each pointing at the
     * app's R (one resource table holds them all), as the Android build does for libraries.
     */
    static void writeLibraryRs(Path resRoot, Path gen) throws IOException {
        // Requires aapt to have written com/prinonor/R.java; its field names decide which library
        // symbols exist.
        String appR = Files.readString(gen.resolve("com/prinonor/R.java"));
        Set<String> known = new HashSet<>();
        // The regex relies on aapt closing each nested class with a four-space-indented brace;
        // known gets entries such as string.app_name.
        Matcher classes = Pattern.compile("public static final class (\\w+) \\{(.*?)\n    \\}", Pattern.DOTALL).matcher(appR);
        while (classes.find()) {
            Matcher f = Pattern.compile("public static final int(?:\\[\\])? (\\w+)").matcher(classes.group(2));
            while (f.find()) known.add(classes.group(1) + "." + f.group(1));
        }
        Map<String, Map<String, Set<String>>> byPackage = new TreeMap<>();
        // An empty suffix lists every entry of aar-res, one directory per AAR.
        for (Path dir : list(resRoot, "")) {
            Path txt = dir.resolve("R.txt"), pkg = dir.resolve("package");
            if (!Files.exists(txt) || !Files.exists(pkg)) continue;
            String name = Files.readString(pkg).trim();
            // The app's own package is skipped because aapt already wrote its R.
            if (name.isEmpty() || name.equals("com.prinonor")) continue;
            Map<String, Set<String>> types = byPackage.computeIfAbsent(name, k -> new TreeMap<>());
            for (String line : Files.readAllLines(txt)) {
                // An R.txt line such as "int string abc_title 0x7f0f0001" splits into type,
                // resource type and name; a styleable array line starts with int[].
                String[] parts = line.trim().split("\\s+");
                if (parts.length >= 3 && known.contains(parts[1] + "." + parts[2])) {
                    // The TreeSet drops symbols repeated across AARs of the same package and sorts
                    // the output.
                    types.computeIfAbsent(parts[1], k -> new TreeSet<>()).add((parts[0].equals("int[]") ? "int[] " : "int ") + parts[2]);
                }
            }
        }
        for (Map.Entry<String, Map<String, Set<String>>> e : byPackage.entrySet()) {
            StringBuilder b = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, Set<String>> type : e.getValue().entrySet()) {
                b.append("    public static final class ").append(type.getKey()).append(" {\n");
                for (String field : type.getValue()) {
                    // The text after the first space is the field name, e.g. "int[] ActionBar"
                    // gives ActionBar.
                    String name = field.substring(field.indexOf(' ') + 1);
                    b.append("        public static final ").append(field).append(" = com.prinonor.R.")
                            .append(type.getKey()).append('.').append(name).append(";\n");
                }
                b.append("    }\n");
            }
            Path file = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, b.append("}\n").toString());
        }
    }

    /** Values that Debian's aapt (Android 10) does not read, turned into forms it reads. */
    static String fixValues(String s) {
        // Both the empty-element and empty-body forms of an id become an item of type id.
        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        s = s.replaceAll("<id name=\"([^\"]+)\">\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // Macros are removed here, their bodies having been gathered and substituted earlier.
        s = Pattern.compile("<macro name=\"[^\"]+\">.*?</macro>", Pattern.DOTALL).matcher(s).replaceAll("");
        // The format is stripped from android: attributes in either attribute order.
        s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
        s = s.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
        // android:lStar is newer than the framework aapt links against; the styleable field keeps its name.
        s = s.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
        // A percent dimen such as 50% becomes a fraction-format item of type dimen.
        s = s.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        return s;
    }

    /**
     * Only the AAR file names go into the stamp, so a changed AAR under the same name is not
     * unpacked again.
     */
    static Set<String> unpack(Path aars, Path out, Set<String> skip) throws IOException {
        Set<String> names = new TreeSet<>();
        for (Path aar : list(aars, ".aar")) names.add(aar.getFileName().toString());
        // A stamp of the AARs unpacked last time spares the work when they are the same.
        Path stamp = out.resolve(".aars-unpacked");
        String listing = String.join("\n", names);
        if (Files.exists(stamp) && Files.readString(stamp).equals(listing)) return names;
        for (Path aar : list(aars, ".aar")) {
            String name = aar.getFileName().toString();
            if (skip.contains(name)) continue;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    // Each AAR's classes.jar and any .jar under libs/ are unpacked into the same
                    // tree.
                    if (e.getName().equals("classes.jar") || (e.getName().startsWith("libs/") && e.getName().endsWith(".jar"))) {
                        extractJar(zip.getInputStream(e), out);
                    }
                }
            }
        }
        Files.createDirectories(out);
        Files.writeString(stamp, listing);
        return names;
    }

    static void extractJar(InputStream in, Path out) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            // Jar signature files are skipped, leaving only classes and other content.
            if (e.isDirectory() || e.getName().matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
            Path file = out.resolve(e.getName()).normalize();
            // An entry whose normalized path leaves out, e.g. ../x, is skipped.
            if (!file.startsWith(out)) continue;
            Files.createDirectories(file.getParent());
            // REPLACE_EXISTING lets a later jar, in sorted AAR order, overwrite a class of the
            // same name.
            Files.copy(jar, file, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * A missing directory gives an empty list, and the sort keeps every pass in the same order.
     */
    static List<Path> list(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    static String read(ZipFile zip, ZipEntry e) throws IOException {
        try (InputStream in = zip.getInputStream(e)) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts each child before its parent, so every directory is empty when it
            // is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
