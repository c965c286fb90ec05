/*
 * Builds the app's compiled resource package, its R classes and a Robolectric config by driving
 * the older aapt tool from one pass through main. main hashes every input to skip unchanged runs,
 * reads the framework's public symbols, rewrites each library's res into a copy aapt accepts while
 * recording which android: attributes it removed, then runs aapt and rebuilds R sources from the
 * R.txt it writes. The static opt map and out path are set at the start of main and read by req
 * and later steps. sanitize and expandMacros do the text rewriting, and RTable and Styleable hold
 * the parsed symbols that writeR prints.
 */
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Resource step of the Maven-only Android build (run with the JDK's source launcher:
 * {@code java tools/AndroidRes.java key=value ...}). It
 * <ol>
 *   <li>copies every AAR's res/ into OUT/res-libs/NAME/res, rewriting what Debian's aapt (v1, Android 10)
 *       cannot read: {@code <id>} tags, {@code <macro>}s, {@code <attr format=.. name="android:..">},
 *       percent {@code <dimen>}s, android: attributes newer than framework-res.apk, and -vNN folders with
 *       NN above the framework's API level;</li>
 *   <li>writes OUT/res-ids/values/ids.xml declaring every {@code @+id/} name (aapt v1 rejects forward
 *       {@code @id/} references);</li>
 *   <li>runs aapt once: app res first, then the libraries (consumers before dependencies), linking against
 *       framework-res.apk; the result is OUT/resources.ap_ (resources.arsc + compiled XML + manifest + assets)
 *       and OUT/R.txt;</li>
 *   <li>generates R.java from R.txt: the app package gets every symbol, each library package the symbols of
 *       its own R.txt (values from the final table), styleables get the ids of removed android: attrs back
 *       (taken from android.R$attr of the android-all jar);</li>
 *   <li>writes OUT/test-config/com/android/tools/test_config.properties for Robolectric.</li>
 * </ol>
 * Skips all of it when no input changed since the last run.
 */
public class AndroidRes {
    /**
     * Command-line options as key to value, filled once by main and read by req; later duplicates
     * of a key overwrite earlier ones.
     */
    static Map<String, String> opt = new HashMap<>();
    static Path out;

    /**
     * Every argument must have the form key=value: with no '=' indexOf returns -1 and substring
     * throws before anything is built.
     */
    public static void main(String[] args) throws Exception {
        for (String a : args) {
            int i = a.indexOf('=');
            opt.put(a.substring(0, i), a.substring(i + 1));
        }
        // req ends the process with exit code 1 when a required option is absent, so the paths
        // below are never null.
        Path aars = Paths.get(req("aars"));
        Path order = Paths.get(req("order"));
        Path appRes = Paths.get(req("res"));
        Path manifest = Paths.get(req("manifest"));
        Path assets = Paths.get(opt.getOrDefault("assets", "src/main/assets"));
        Path framework = Paths.get(opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk"));
        Path androidJar = Paths.get(req("androidJar"));
        String aapt = opt.getOrDefault("aapt", "aapt");
        String pkg = req("package");
        // Highest -vNN folder qualifier kept for library res; folders above it are skipped at the
        // copy step.
        int maxResApi = Integer.parseInt(opt.getOrDefault("maxResApi", "29"));
        out = Paths.get(req("out")).toAbsolutePath();
        Files.createDirectories(out);

        List<String> libs = new ArrayList<>();
        // The order file names one AAR directory under aars per line; blank lines are skipped and
        // the order is kept because it decides -S order and which macro or asset wins.
        for (String l : Files.readAllLines(order)) if (!l.isBlank()) libs.add(l.trim());

        // ---------------------------------------------------------------- up-to-date check
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        // The tool's own source is an input too, so editing it forces a rebuild.
        List<Path> inputs = new ArrayList<>(List.of(order, appRes, manifest, assets, framework,
                Paths.get(opt.getOrDefault("self", "tools/AndroidRes.java"))));
        for (String l : libs) inputs.add(aars.resolve(l));
        for (Path p : inputs) fingerprint(md, p);
        // The options are hashed in key order, so changing any option, even one that names no
        // path, changes the stamp.
        md.update(String.join(" ", new TreeMap<>(opt).toString()).getBytes(StandardCharsets.UTF_8));
        String stamp = HexFormat.of().formatHex(md.digest());
        Path stampFile = out.resolve("res.stamp");
        // The stamp alone is not trusted: both main outputs must also still exist, otherwise the
        // whole step runs again.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(out.resolve("resources.ap_")) && Files.isDirectory(out.resolve("r-src"))) {
            System.out.println("[android-res] up to date");
            return;
        }
        // The old stamp is removed before any work and rewritten only at the very end, so a run
        // that dies halfway is never taken as up to date next time.
        Files.deleteIfExists(stampFile);
        long t0 = System.currentTimeMillis();

        // ---------------------------------------------------------------- framework symbols
        Set<String> fwPublic = new HashSet<>();   // "attr/lStar"
        {
            // Lists the framework's resource table; only spec lines whose flags are exactly
            // 0x40000000, the public flag of the resource table format, are kept as "type/name",
            // for example "attr/textColor".
            Process p = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
            Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([^:]+): flags=0x40000000");
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = r.readLine()) != null; ) {
                    Matcher m = spec.matcher(line);
                    if (m.find()) fwPublic.add(m.group(1) + "/" + m.group(2));
                }
            }
            // A failed dump or an empty result aborts, since an empty set would make sanitize
            // strip every android: attribute.
            if (p.waitFor() != 0 || fwPublic.isEmpty()) die("aapt dump resources " + framework + " failed");
        }

        // ---------------------------------------------------------------- library packages and res dirs
        Map<String, String> libPkg = new LinkedHashMap<>();
        // First package="..." in each library manifest; libraries without a manifest or without a
        // match get no R class of their own.
        Pattern pkgAttr = Pattern.compile("package=\"([^\"]+)\"");
        for (String l : libs) {
            Path mf = aars.resolve(l).resolve("AndroidManifest.xml");
            if (!Files.exists(mf)) continue;
            Matcher m = pkgAttr.matcher(Files.readString(mf));
            if (m.find()) libPkg.put(l, m.group(1));
        }

        // macros of every library (aapt2 feature): name -> value
        Map<String, String> macros = new HashMap<>();
        // Collects macro definitions from values folders of the app and every library; putIfAbsent
        // makes the first definition win, in the order app, then libraries as listed.
        Pattern macroDef = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
        List<Path> resRoots = new ArrayList<>();
        resRoots.add(appRes);
        for (String l : libs) resRoots.add(aars.resolve(l).resolve("res"));
        for (Path root : resRoots) {
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path f : (Iterable<Path>) s.filter(x -> x.getParent().getFileName().toString().startsWith("values")
                        && x.toString().endsWith(".xml"))::iterator) {
                    Matcher m = macroDef.matcher(Files.readString(f));
                    while (m.find()) macros.putIfAbsent(m.group(1), m.group(2).trim());
                }
            }
        }

        // ---------------------------------------------------------------- sanitize library res
        Path libResOut = out.resolve("res-libs");
        // The copy is rebuilt from scratch because Files.copy below refuses to overwrite an
        // existing target.
        deleteTree(libResOut);
        // Sorted and deduplicated set of every @+id/ name, later written to ids.xml.
        Set<String> plusIds = new TreeSet<>();
        Map<String, Set<String>> droppedStyleableAttrs = new TreeMap<>(); // styleable -> android attr names
        Set<String> droppedAttrs = new TreeSet<>();
        List<String> sArgs = new ArrayList<>();
        Pattern vq = Pattern.compile("-v(\\d+)$");
        // Counter of skipped -vNN folders, reported in the final summary.
        int[] droppedDirs = {0};
        // App res is passed to aapt unchanged, so its ids are read from the original files.
        collectPlusIds(appRes, plusIds);
        for (String l : libs) {
            Path src = aars.resolve(l).resolve("res");
            // Libraries without res or with an empty res folder get no -S argument.
            if (!Files.isDirectory(src) || isEmptyDir(src)) continue;
            Path dst = libResOut.resolve(l).resolve("res");
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(src)) {
                for (Path dir : ds) {
                    Matcher m = vq.matcher(dir.getFileName().toString());
                    // With maxResApi 29, "drawable-v31" and "values-night-v31" are skipped while
                    // "values-v28" is copied; folders without a trailing -vNN are always kept.
                    if (m.find() && Integer.parseInt(m.group(1)) > maxResApi) { droppedDirs[0]++; continue; }
                    boolean values = dir.getFileName().toString().startsWith("values");
                    try (DirectoryStream<Path> fs = Files.newDirectoryStream(dir)) {
                        for (Path f : fs) {
                            Path t = dst.resolve(dir.getFileName().toString()).resolve(f.getFileName().toString());
                            Files.createDirectories(t.getParent());
                            // Images and other non-XML files are copied byte for byte without
                            // rewriting.
                            if (!f.toString().endsWith(".xml")) { Files.copy(f, t); continue; }
                            String x = Files.readString(f, StandardCharsets.UTF_8);
                            x = sanitize(x, values, macros, fwPublic, droppedStyleableAttrs, droppedAttrs);
                            // Ids are gathered after sanitize, so ids that come from expanded
                            // macros are included too.
                            Matcher pm = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)").matcher(x);
                            while (pm.find()) plusIds.add(pm.group(1));
                            Files.writeString(t, x, StandardCharsets.UTF_8);
                        }
                    }
                }
            }
            // dst exists only when at least one file was copied, which keeps aapt from getting an
            // empty -S folder.
            if (Files.isDirectory(dst)) sArgs.add(dst.toString());
        }
        Path idsRes = out.resolve("res-ids");
        deleteTree(idsRes);
        Files.createDirectories(idsRes.resolve("values"));
        StringBuilder ids = new StringBuilder("<resources>\n");
        // Each id becomes an entry such as <item type="id" name="toolbar"/>, so every @id/
        // reference has a declaration aapt can see.
        for (String id : plusIds) ids.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(idsRes.resolve("values/ids.xml"), ids.append("</resources>\n"));

        // ---------------------------------------------------------------- merged assets (app wins)
        Path mergedAssets = out.resolve("merged-assets");
        deleteTree(mergedAssets);
        Files.createDirectories(mergedAssets);
        List<Path> assetDirs = new ArrayList<>();
        assetDirs.add(assets);
        for (String l : libs) assetDirs.add(aars.resolve(l).resolve("assets"));
        // The app's assets are copied first and copyTreeNoOverwrite never replaces a file, so the
        // app's asset wins over a library's with the same path, and an earlier library wins over a
        // later one.
        for (Path a : assetDirs) copyTreeNoOverwrite(a, mergedAssets);

        // ---------------------------------------------------------------- aapt
        Path apk = out.resolve("resources.ap_");
        // Removed first so an aapt failure cannot leave an older package behind for later steps.
        Files.deleteIfExists(apk);
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "--min-sdk-version", opt.getOrDefault("minSdk", "23"),
                "--target-sdk-version", opt.getOrDefault("targetSdk", "35"),
                "-M", manifest.toString(), "-S", appRes.toString()));
        // Library res folders follow the app's in order-file order, ahead of the generated ids
        // folder.
        for (String s : sArgs) { cmd.add("-S"); cmd.add(s); }
        cmd.addAll(List.of("-S", idsRes.toString(), "-A", mergedAssets.toString(),
                "-I", framework.toString(), "-F", apk.toString(),
                // R.txt is only written together with -m -J; aapt's own R.java (with javadoc) is not used
                "-m", "-J", out.resolve("aapt-r").toString(), "--output-text-symbols", out.toString()));
        deleteTree(out.resolve("aapt-r"));
        Files.createDirectories(out.resolve("aapt-r").resolve(pkg.replace('.', '/')));
        // The exact command is saved so the error message at an aapt failure can point to it.
        Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) die("aapt failed (command in " + out.resolve("aapt-command.txt") + ")");

        // ---------------------------------------------------------------- R classes
        RTable table = RTable.parse(out.resolve("R.txt"));
        // Looks up ids only for the android: attributes that sanitize removed.
        Map<String, Integer> androidAttrIds = androidAttrIds(androidJar, droppedAttrs);
        for (Map.Entry<String, Set<String>> e : droppedStyleableAttrs.entrySet()) {
            // Styleable keys here use '_' for '.', matching how R.txt names styleables.
            Styleable st = table.styleables.get(e.getKey());
            if (st == null) continue;
            for (String a : e.getValue()) {
                Integer id = androidAttrIds.get(a);
                if (id == null) { System.err.println("[android-res] warning: android:" + a + " not in android.R.attr"); continue; }
                // Re-added under the name R uses for android: attributes in a styleable, so Foo
                // gains Foo_android_NAME with its index in the re-sorted array.
                st.add("android_" + a, id);
            }
        }
        Path rsrc = out.resolve("r-src");
        deleteTree(rsrc);
        // The app package gets every symbol of the final table.
        writeR(rsrc, pkg, table, null);
        int missing = 0;
        Map<String, RTable> byPackage = new TreeMap<>();   // several AARs may share a package: union of their R.txt
        for (Map.Entry<String, String> e : libPkg.entrySet()) {
            // A library sharing the app's package is already covered by the full R written above.
            if (e.getValue().equals(pkg)) continue;
            Path rtxt = aars.resolve(e.getKey()).resolve("R.txt");
            // Libraries without an R.txt, or with an empty one, declare no symbols and get no R
            // class.
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            RTable sub = RTable.parse(rtxt), acc = byPackage.get(e.getValue());
            if (acc == null) { byPackage.put(e.getValue(), sub); continue; }
            // Merging two AARs of the same package: symbol maps are unioned per type, and for a
            // styleable present in both the first one read is kept.
            sub.types.forEach((t, m) -> acc.types.computeIfAbsent(t, k -> new TreeMap<>()).putAll(m));
            sub.styleables.forEach(acc.styleables::putIfAbsent);
        }
        // Sums, over all library packages, the symbols that writeR could not find in the final
        // table.
        for (Map.Entry<String, RTable> e : byPackage.entrySet()) missing += writeR(rsrc, e.getKey(), table, e.getValue());

        // ---------------------------------------------------------------- Robolectric test config
        Path tc = out.resolve("test-config/com/android/tools/test_config.properties");
        Files.createDirectories(tc.getParent());
        Properties props = new Properties();
        props.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
        props.setProperty("android_resource_apk", apk.toString());
        props.setProperty("android_merged_assets", mergedAssets.toString());
        props.setProperty("android_custom_package", pkg);
        // Written through Properties.store, which escapes backslashes and colons so Robolectric
        // reads the paths back unchanged.
        try (Writer w = Files.newBufferedWriter(tc)) { props.store(w, "generated by tools/AndroidRes.java"); }

        Files.writeString(stampFile, stamp);
        System.out.printf("[android-res] %d library res dirs, %d macros expanded, %d -vNN>%d dirs dropped, android attrs removed: %s, "
                        + "%d library R symbols not in the final table, %d ms%n",
                sArgs.size(), macros.size(), droppedDirs[0], maxResApi, droppedAttrs, missing, System.currentTimeMillis() - t0);
    }

    // ------------------------------------------------------------------------------------------------
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    /**
     * Matches a whole macro definition with its leading whitespace so sanitize can remove it once
     * references are expanded.
     */
    static final Pattern MACRO_DEF = Pattern.compile("\\s*<macro\\s+name=\"[^\"]+\"\\s*>.*?</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * Two alternatives for a format attribute before or after an android: name; for example <attr
     * format="color" name="android:textColor"/> becomes <attr name="android:textColor"/>.
     */
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr([^>]*?)\\sformat=\"[^\"]*\"([^>]*?name=\"android:[^\"]+\"[^>]*)>|<attr(\\s[^>]*?name=\"android:[^\"]+\"[^>]*?)\\sformat=\"[^\"]*\"([^>]*)>");
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\s+name=\"([^\"]+)\"[^>]*>(.*?)</declare-styleable>", Pattern.DOTALL);
    /**
     * Only self-closing android: attribute references inside a styleable body are matched.
     */
    static final Pattern STYLEABLE_ANDROID_ATTR = Pattern.compile("\\s*<attr\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*/>");
    /**
     * Matches an android: attribute in a layout or drawable with its leading whitespace, so
     * removing it leaves the tag well formed.
     */
    static final Pattern XML_ANDROID_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)\\s*=\\s*\"[^\"]*\"");
    static final Pattern STYLE_ANDROID_ITEM = Pattern.compile("\\s*<item\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*>[^<]*</item>");
    /**
     * For example <dimen name="w">50%</dimen> becomes <item name="w" type="dimen"
     * format="fraction">50%</item>, and "25%p" is kept the same way.
     */
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");

    static String sanitize(String x, boolean values, Map<String, String> macros, Set<String> fw,
                           Map<String, Set<String>> droppedStyleableAttrs, Set<String> droppedAttrs) {
        // Macros are expanded first so that values coming from macros go through the rules below
        // as well.
        if (x.contains("@macro/")) x = expandMacros(x, macros);
        if (values) {
            x = ID_TAG.matcher(x).replaceAll("<item type=\"id\" name=\"$1\"/>");
            x = MACRO_DEF.matcher(x).replaceAll("");
            x = ANDROID_ATTR_FORMAT.matcher(x).replaceAll(m -> Matcher.quoteReplacement(
                    m.group(1) != null ? "<attr" + m.group(1) + m.group(2) + ">" : "<attr" + m.group(3) + m.group(4) + ">"));
            // Percent dimens are rewritten as fraction items because a plain dimen cannot hold a
            // percent value.
            x = PERCENT_DIMEN.matcher(x).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            // android: attrs unknown to framework-res.apk inside declare-styleable: drop, re-added to R later
            x = STYLEABLE.matcher(x).replaceAll(sm -> {
                String body = STYLEABLE_ANDROID_ATTR.matcher(sm.group(2)).replaceAll(am -> {
                    // fw holds only public framework symbols, so an android: attribute that is
                    // present but not public is removed as well.
                    if (fw.contains("attr/" + am.group(1))) return Matcher.quoteReplacement(am.group());
                    // Records the attribute under its styleable's R name, dots turned to
                    // underscores, so main can add its id back after aapt.
                    droppedStyleableAttrs.computeIfAbsent(sm.group(1).replace('.', '_'), k -> new TreeSet<>()).add(am.group(1));
                    droppedAttrs.add(am.group(1));
                    return "";
                });
                // quoteReplacement keeps any $ or backslash in the kept body from being read as a
                // group reference.
                return Matcher.quoteReplacement(sm.group().replace(sm.group(2), body));
            });
            // Style items whose android: attribute the framework lacks are dropped, though no R
            // entry is restored for them.
            x = STYLE_ANDROID_ITEM.matcher(x).replaceAll(im -> {
                if (fw.contains("attr/" + im.group(1))) return Matcher.quoteReplacement(im.group());
                droppedAttrs.add(im.group(1));
                return "";
            });
        } else {
            // Outside values folders only attributes on tags are removed; the names still feed
            // droppedAttrs for the id lookup.
            x = XML_ANDROID_ATTR.matcher(x).replaceAll(am -> {
                if (fw.contains("attr/" + am.group(1))) return Matcher.quoteReplacement(am.group());
                droppedAttrs.add(am.group(1));
                return "";
            });
        }
        return x;
    }

    static String expandMacros(String x, Map<String, String> macros) {
        // Repeats up to ten times so that a macro whose value names another macro is resolved; a
        // deeper chain keeps its last @macro/ text.
        for (int i = 0; i < 10 && x.contains("@macro/"); i++) {
            x = MACRO_REF.matcher(x).replaceAll(m -> {
                String v = macros.get(m.group(1));
                // An unknown macro name ends the whole build with an error.
                if (v == null) die("undefined macro " + m.group());
                return Matcher.quoteReplacement(v);
            });
        }
        return x;
    }

    // ------------------------------------------------------------------------------------------------ R
    static class Styleable {
        List<Integer> ids = new ArrayList<>();
        Map<String, Integer> children = new LinkedHashMap<>(); // child suffix -> index

        void add(String child, int id) {
            // A child already present keeps its index, so adding the same name twice changes
            // nothing.
            if (children.containsKey(child)) return;
            // remember each child's id, insert, re-sort, re-index
            Map<String, Integer> childIds = new LinkedHashMap<>();
            for (Map.Entry<String, Integer> e : children.entrySet()) childIds.put(e.getKey(), ids.get(e.getValue()));
            childIds.put(child, id);
            List<Integer> sorted = new ArrayList<>(ids);
            sorted.add(id);
            // Worked case: ids [0x0101, 0x7f01] with a:0, b:1, after add("android_c", 0x0100)
            // become [0x0100, 0x0101, 0x7f01] with a:1, android_c:0, b:2.
            Collections.sort(sorted, Integer::compareUnsigned);
            ids = sorted;
            children = new TreeMap<>();
            // indexOf gives the first position holding that value, so each child index follows its
            // id into the re-sorted array.
            for (Map.Entry<String, Integer> e : childIds.entrySet()) children.put(e.getKey(), ids.indexOf(e.getValue()));
        }
    }

    /**
     * Symbols of one R.txt; values are kept as their literal text so writeR can print them back
     * unchanged.
     */
    static class RTable {
        Map<String, Map<String, String>> types = new TreeMap<>();  // type -> name -> value literal
        Map<String, Styleable> styleables = new TreeMap<>();

        static RTable parse(Path rtxt) throws IOException {
            RTable t = new RTable();
            Styleable cur = null;
            String curName = null;
            for (String line : Files.readAllLines(rtxt)) {
                if (line.isBlank()) continue;
                // Lines look like "int attr foo 0x7f010000" or "int[] styleable Foo { 0x0101,
                // 0x7f01 }"; splitting into at most four fields keeps the brace list whole.
                String[] f = line.trim().split("\\s+", 4);
                if (f[0].equals("int[]")) {
                    cur = new Styleable();
                    curName = f[2];
                    String body = f[3].replaceAll("[{}]", "").trim();
                    if (!body.isEmpty())
                        for (String v : body.split(",")) cur.ids.add(v.trim().startsWith("0x") ? Integer.parseUnsignedInt(v.trim().substring(2), 16) : Integer.parseInt(v.trim()));
                    t.styleables.put(curName, cur);
                } else if (f[1].equals("styleable")) {
                    // A child line counts only when it follows its own array line and starts with
                    // that name plus '_'; otherwise it is dropped.
                    if (cur != null && f[2].startsWith(curName + "_"))
                        cur.children.put(f[2].substring(curName.length() + 1), Integer.parseInt(f[3]));
                } else {
                    // Every other line goes to its type map, type to name to value literal.
                    t.types.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], f[3]);
                }
            }
            return t;
        }
    }

    /** writes PKG/R.java; with a subset (a library's own R.txt) only its symbols. Returns # missing symbols. */
    static int writeR(Path root, String pkg, RTable full, RTable subset) throws IOException {
        int missing = 0;
        StringBuilder b = new StringBuilder();
        b.append("/* generated by tools/AndroidRes.java from aapt's R.txt */\npackage ").append(pkg).append(";\n\npublic final class R {\n");
        // Without a subset every type of the full table is printed; with one, only the types the
        // library declares.
        Set<String> typeNames = new TreeSet<>((subset == null ? full : subset).types.keySet());
        if (!(subset == null ? full : subset).styleables.isEmpty()) typeNames.add("styleable");
        for (String type : typeNames) {
            b.append("  public static final class ").append(type).append(" {\n");
            if (type.equals("styleable")) {
                Map<String, Styleable> src = (subset == null ? full : subset).styleables;
                for (Map.Entry<String, Styleable> e : src.entrySet()) {
                    Styleable st = full.styleables.get(e.getKey());
                    // A styleable missing from the final table is counted and printed with the
                    // library's own ids.
                    if (st == null) { missing++; st = e.getValue(); }
                    b.append("    public static final int[] ").append(e.getKey()).append(" = {");
                    for (int i = 0; i < st.ids.size(); i++) b.append(i == 0 ? "" : ",").append(String.format("0x%08x", st.ids.get(i)));
                    b.append("};\n");
                    Set<String> kids = new TreeSet<>(st.children.keySet());
                    // A library gets the union of final and declared children, so re-added
                    // android_ children appear in its R too.
                    if (subset != null) kids.addAll(e.getValue().children.keySet());
                    for (String c : kids) {
                        Integer idx = st.children.get(c);
                        if (idx == null) { missing++; idx = e.getValue().children.get(c); }
                        b.append("    public static final int ").append(e.getKey()).append('_').append(c).append(" = ").append(idx).append(";\n");
                    }
                }
            } else {
                Map<String, String> names = (subset == null ? full : subset).types.get(type);
                Map<String, String> vals = full.types.getOrDefault(type, Map.of());
                for (String n : names.keySet()) {
                    String v = vals.get(n);
                    // For example a library drawable absent from the final table is printed as 0
                    // and counted as missing.
                    if (v == null) { missing++; v = "0"; }
                    b.append("    public static final int ").append(n).append(" = ").append(v).append(";\n");
                }
            }
            b.append("  }\n");
        }
        b.append("}\n");
        // Output goes to root/PKG/R.java, for example com/example/R.java.
        Path f = root.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, b.toString());
        return missing;
    }

    static Map<String, Integer> androidAttrIds(Path androidJar, Set<String> names) throws Exception {
        Map<String, Integer> r = new HashMap<>();
        if (names.isEmpty()) return r;
        // A null parent loader means only the given jar is searched, and loading without
        // initialization avoids running the class's static initializer.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidJar.toUri().toURL()}, null)) {
            Class<?> c = Class.forName("android.R$attr", false, cl);
            for (String n : names) {
                // Names not found as fields are left out; main prints a warning for each of those.
                try { r.put(n, c.getField(n).getInt(null)); } catch (NoSuchFieldException ignored) { }
            }
        }
        return r;
    }

    // ------------------------------------------------------------------------------------------------ util
    static String req(String k) {
        String v = opt.get(k);
        if (v == null) die("missing argument " + k + "=...");
        return v;
    }

    /**
     * Ends the process with exit code 1, so callers never continue after it.
     */
    static void die(String msg) {
        System.err.println("[android-res] ERROR: " + msg);
        System.exit(1);
    }

    static void fingerprint(MessageDigest md, Path p) throws IOException {
        // A missing path still changes the hash, so its appearance later forces a rebuild.
        if (!Files.exists(p)) { md.update(("-" + p).getBytes()); return; }
        try (Stream<Path> s = Files.walk(p)) {
            // Walking in sorted order keeps the hash stable; only path, size and modification time
            // are hashed, not file contents.
            for (Path f : (Iterable<Path>) s.sorted()::iterator) {
                BasicFileAttributes a = Files.readAttributes(f, BasicFileAttributes.class);
                md.update((f + "|" + a.size() + "|" + a.lastModifiedTime().toMillis() + "\n").getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    static void collectPlusIds(Path root, Set<String> ids) throws IOException {
        if (!Files.isDirectory(root)) return;
        // Same @+id/ pattern as the copy loop, applied here to every XML file under the root.
        Pattern pm = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        try (Stream<Path> s = Files.walk(root)) {
            for (Path f : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".xml"))::iterator) {
                Matcher m = pm.matcher(Files.readString(f));
                while (m.find()) ids.add(m.group(1));
            }
        }
    }

    static boolean isEmptyDir(Path d) throws IOException {
        try (Stream<Path> s = Files.list(d)) { return s.findAny().isEmpty(); }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order visits children before their parents, so each directory is already
            // empty when deleted.
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }

    static void copyTreeNoOverwrite(Path src, Path dst) throws IOException {
        if (!Files.isDirectory(src)) return;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : (Iterable<Path>) s::iterator) {
                // relativize and resolve through a string so the target is built under dst
                // whatever filesystem src is on.
                Path t = dst.resolve(src.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(t);
                else if (!Files.exists(t)) Files.copy(f, t);
            }
        }
    }
}
