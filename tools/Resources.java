/*
 * Build tool, run by Maven (maven-antrun-plugin, phase generate-sources) as `java tools/Resources.java`.
 * Unpacks the AARs that maven-dependency-plugin copied to target/aar/<scope>, puts their classes in
 * target/classes (test scope: target/test-classes), compiles src/main/res and src/main/assets with
 * Debian's aapt against the AARs' resources into target/crossword.apk and the library R classes
 * (target/generated-sources/r), then swaps resource types 0x01 and 0x03 of package 0x7f. aapt wants
 * attr as type 0x01, while src's R.java has anim there: public.xml pins anim at 0x03 and the swap
 * gives each type the number that R.java holds.
 */

import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.*;

/**
 * Runs as one pass: it collects the AARs, runs aapt once with all their res directories, then
 * rewrites the apk and the generated R classes so that types 0x01 and 0x03 of package 0x7f trade
 * numbers.
 */
public class Resources {
    static final Path TARGET = Paths.get("target");
    static final Path GENERATED = TARGET.resolve("generated-sources/r");
    static final Path APK = TARGET.resolve("crossword.apk");

    public static void main(String[] args) throws Exception {
        // -f overwrites the apk, -m writes R.java under package directories below -J, and
        // --auto-add-overlay lets the library res directories add resources that the app's own res
        // does not declare.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res", "-A", "src/main/assets",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", GENERATED.toString(), "-F", APK.toString()));
        List<String> packages = new ArrayList<>();
        // Scopes run in this order and each scope's AARs are sorted, so the -S order handed to
        // aapt is the same on every run.
        for (String scope : new String[]{"compile", "runtime", "test"}) {
            Path dir = TARGET.resolve("aar").resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            Path classes = TARGET.resolve(scope.equals("test") ? "test-classes" : "classes");
            try (Stream<Path> aars = Files.list(dir)) {
                for (Path aar : aars.sorted().toList()) {
                    Path unpacked = TARGET.resolve("aar-unpacked").resolve(aar.getFileName().toString().replace(".aar", ""));
                    // The jars inside each AAR are unpacked straight into the classes folder of
                    // its scope, without their META-INF/ entries.
                    unzip(new FileInputStream(aar.toFile()), unpacked, null);
                    try (Stream<Path> jars = Files.walk(unpacked)) {
                        for (Path jar : jars.filter(p -> p.toString().endsWith(".jar")).toList()) {
                            unzip(new FileInputStream(jar.toFile()), classes, "META-INF/");
                        }
                    }
                    Path res = unpacked.resolve("res");
                    if (Files.isDirectory(res)) {
                        // The ids are rewritten before aapt reads this directory, since aapt would
                        // reject them as written.
                        fixIds(res);
                        command.add("-S");
                        command.add(res.toString());
                        String manifest = Files.readString(unpacked.resolve("AndroidManifest.xml"));
                        // The manifest's package attribute names the library, and --extra-packages
                        // then has aapt write an R class for each one.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                        if (m.find()) packages.add(m.group(1));
                    }
                }
            }
        }
        command.add("--extra-packages");
        command.add(String.join(":", packages));
        Files.createDirectories(GENERATED);
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        // A non-zero exit stops the build here, before the apk or any R file is rewritten.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // src/main/java holds the game's own R.java.
        Files.delete(GENERATED.resolve("com/eldarel/crossword/R.java"));
        // The apk is rewritten first, and the R files below get the same swap, so the ids they
        // hold match the rewritten table.
        swapApk();
        try (Stream<Path> files = Files.walk(GENERATED)) {
            for (Path r : files.filter(p -> p.getFileName().toString().equals("R.java")).toList()) {
                // Every id literal of type 0x01 or 0x03 in package 0x7f trades type, e.g.
                // 0x7f010004 becomes 0x7f030004 and the reverse. appendReplacement visits each
                // match once, so no id is swapped back.
                Matcher m = Pattern.compile("0x7f0([13])").matcher(Files.readString(r));
                StringBuilder out = new StringBuilder();
                while (m.find()) m.appendReplacement(out, m.group(1).equals("1") ? "0x7f03" : "0x7f01");
                m.appendTail(out);
                Files.writeString(r, out);
            }
        }
    }

    static void unzip(InputStream in, Path to, String skip) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // Directory entries are skipped because each file's parent directories are created
                // on demand, and an existing file is overwritten.
                if (e.isDirectory() || (skip != null && e.getName().startsWith(skip))) continue;
                Path out = to.resolve(e.getName());
                Files.createDirectories(out.getParent());
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // aapt rejects <id name="x"/> in values ("Found tag id where item is expected").
    static void fixIds(Path res) throws IOException {
        try (Stream<Path> files = Files.walk(res)) {
            // Only files directly inside a values directory, qualified ones such as values-v21
            // included, are rewritten, e.g. <id name="x"/> becomes <item type="id" name="x"/>;
            // files with no match are not written back.
            for (Path xml : files.filter(p -> p.getParent().getFileName().toString().startsWith("values")).toList()) {
                String text = Files.readString(xml);
                String fixed = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                if (!fixed.equals(text)) Files.writeString(xml, fixed);
            }
        }
    }

    static void swapApk() throws IOException {
        Path swapped = TARGET.resolve("crossword.apk.tmp");
        try (ZipFile in = new ZipFile(APK.toFile());
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(swapped.toFile()))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                byte[] data = in.getInputStream(e).readAllBytes();
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                // Only resources.arsc and binary XML files, whose first short is chunk type
                // 0x0003, are changed; other entries are copied as read.
                if (e.getName().equals("resources.arsc")) swapTable(b);
                else if (e.getName().endsWith(".xml") && data.length > 8 && b.getShort(0) == 0x0003) swapXml(b);
                ZipEntry copy = new ZipEntry(e.getName());
                copy.setMethod(e.getMethod());
                // ZipOutputStream needs the size and CRC of a stored entry before its data, so
                // both are computed from the possibly changed bytes; for deflated entries the
                // stream works these out itself.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    copy.setSize(data.length);
                    copy.setCrc(crc.getValue());
                }
                out.putNextEntry(copy);
                out.write(data);
                out.closeEntry();
            }
        }
        // The rebuilt apk replaces the original only after every entry has been written.
        Files.move(swapped, APK, StandardCopyOption.REPLACE_EXISTING);
    }

    static int swapType(int type) {
        return type == 1 ? 3 : type == 3 ? 1 : type;
    }

    static void swapId(ByteBuffer b, int at) {
        int id = b.getInt(at);
        // Only ids of package 0x7f change, and only their type byte, e.g. 0x7f030002 becomes
        // 0x7f010002 while 0x01010000 stays.
        if (id >>> 24 == 0x7f) b.putInt(at, (id & 0xff00ffff) | swapType((id >> 16) & 0xff) << 16);
    }

    // A Res_value: size (2), res0 (1), dataType (1), data (4).
    static void swapValue(ByteBuffer b, int at) {
        int dataType = b.get(at + 3);
        // Data types 0x01 and 0x07 are references and 0x02 and 0x08 are attributes, the value
        // kinds whose data is a resource id.
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) swapId(b, at + 4);
    }

    static void swapTable(ByteBuffer b) {
        int end = b.getInt(4);
        // Walks the table's top-level chunks, from the end of its header to the total size stored
        // at offset 4, and acts only on the package chunk with id 0x7f.
        for (int at = b.getShort(2); at < end; at += b.getInt(at + 4)) {
            if (b.getShort(at) != 0x0200 || b.getInt(at + 8) != 0x7f) continue;
            // The type names: the string at index n names type n+1; swap the offsets of 0 and 2.
            int typeStrings = at + b.getInt(at + 268);
            int offsets = typeStrings + b.getShort(typeStrings + 2);
            int first = b.getInt(offsets);
            b.putInt(offsets, b.getInt(offsets + 8));
            b.putInt(offsets + 8, first);
            int packageEnd = at + b.getInt(at + 4);
            // Inside the package, type spec chunks (0x0202) and type chunks (0x0201) carry their
            // type id at offset 8, so both get it swapped; only type chunks hold entries with
            // values.
            for (int chunk = at + b.getShort(at + 2); chunk < packageEnd; chunk += b.getInt(chunk + 4)) {
                int kind = b.getShort(chunk);
                if (kind == 0x0202 || kind == 0x0201) b.put(chunk + 8, (byte) swapType(b.get(chunk + 8)));
                if (kind == 0x0201) swapEntries(b, chunk);
            }
        }
    }

    static void swapEntries(ByteBuffer b, int chunk) {
        // The entry count at offset 12 and the entries' start at 16 are relative to the chunk; the
        // offset table follows the header, and an offset of -1 marks an absent entry.
        int count = b.getInt(chunk + 12);
        int entries = chunk + b.getInt(chunk + 16);
        int offsets = chunk + b.getShort(chunk + 2);
        for (int i = 0; i < count; i++) {
            int offset = b.getInt(offsets + 4 * i);
            if (offset == -1) continue;
            int entry = entries + offset;
            int size = b.getShort(entry);
            // Without the complex flag, the entry is its header followed by one Res_value.
            if ((b.getShort(entry + 2) & 0x0001) == 0) {
                swapValue(b, entry + size);
                continue;
            }
            // A bag: parent (4) and count (4) close the entry; then name (4) and Res_value (8) each.
            swapId(b, entry + 8);
            int maps = b.getInt(entry + 12);
            // Maps start right after the entry header and lie 12 bytes apart, e.g. the third at
            // entry + size + 24.
            for (int m = 0, map = entry + size; m < maps; m++, map += 12) {
                swapId(b, map);
                swapValue(b, map + 4);
            }
        }
    }

    static void swapXml(ByteBuffer b) {
        int end = b.getInt(4);
        // Walks the chunks after the XML header; the resource map (0x0180) is an array of 4-byte
        // ids, one per attribute name.
        for (int at = b.getShort(2); at < end; at += b.getInt(at + 4)) {
            int kind = b.getShort(at);
            int body = at + b.getShort(at + 2);
            if (kind == 0x0180) {
                for (int id = body; id < at + b.getInt(at + 4); id += 4) swapId(b, id);
            } else if (kind == 0x0102) {
                // In a start element (0x0102), the attribute start, size and count sit at body
                // offsets 8, 10 and 12, and each attribute's typed value starts 12 bytes in, after
                // its namespace, name and raw value.
                int attributes = body + b.getShort(body + 8);
                int attributeSize = b.getShort(body + 10);
                for (int i = 0; i < b.getShort(body + 12); i++) swapValue(b, attributes + i * attributeSize + 12);
            } else if (kind == 0x0104) {
                // A CDATA chunk (0x0104) holds its typed value after a 4-byte data index.
                swapValue(b, body + 4);
            }
        }
    }
}
