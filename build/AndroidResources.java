/*
 * Prepares Android resources and AAR classes for a plain JVM build that has no Android plugin,
 * driven entirely by main. main parses key=value options into the shared opt map. It explodes and
 * extracts the AARs, loads the framework attribute names and macros that filter needs, and
 * rewrites each res folder into work/res-filtered. It then runs aapt and turns the resulting R.txt
 * into R classes through RTable, writeLibraryR and writeStyleables. The static fields are filled
 * once per run in this order, and stamp files let explode and extractClasses skip work already
 * done.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin at generate-sources (JDK single-file program, no dependencies).
 *
 * 1. Explodes every AAR that Maven resolved (lists written by dependency:build-classpath) into work/NAME/.
 * 2. Unzips each AAR's classes.jar and libs/*.jar into the main (or test) output directory, so that
 *    kotlinc, javac and surefire see them without any extra class path configuration.
 * 3. Copies the app's and the AARs' res/ folders through a filter that old aapt (v1, Android 10)
 *    against framework-res API 29 can link: drops -vNN folders above maxApi, inlines &lt;macro&gt;,
 *    rewrites &lt;id&gt; and percentage &lt;dimen&gt;, removes android: attributes unknown to API 29,
 *    declares every @+id up front.
 * 4. Runs aapt package: R.txt (--output-text-symbols) and the resources APK (-F).
 * 5. Writes the app's R.java from that R.txt (aaptAppR=true keeps aapt's own -J output instead), one
 *    R.java per AAR package from that AAR's R.txt (names) and the app's R.txt (values), and full
 *    copies for extraPackages=a:b (code compiled here that reads its own R).
 * 6. Writes com/android/tools/test_config.properties for Robolectric's binary resource mode.
 *
 * Options are key=value arguments; see the exec-maven-plugin execution in pom.xml.
 */
public class AndroidResources {
  /**
   * Filled by main before any other call. Every helper reads its settings from here, and req fails
   * on a missing key.
   */
  static Map<String, String> opt = new HashMap<>();
  /**
   * Filled by loadFrameworkAttrs, which must run before filter. With an empty set, filter would
   * strip every android: attribute and item.
   */
  static Set<String> knownAndroidAttrs = new HashSet<>();
  /**
   * Macro name to trimmed body. The app's res is collected after the AARs, so for a duplicate name
   * the app's body overwrites theirs.
   */
  static Map<String, String> macros = new HashMap<>();
  static int maxApi;
  /**
   * A TreeMap, so the summary line prints the keys sorted.
   */
  static final Map<String, Integer> stats = new TreeMap<>();

  /**
   * Zero counts are ignored, so stats lists only rewrites that actually happened.
   */
  static void count(String k, int n) { if (n > 0) stats.merge(k, n, Integer::sum); }
  /**
   * Anchored at the end of the folder name: "values-night-v31" yields 31, while "values-v31-land"
   * does not match.
   */
  static final Pattern QUAL_API = Pattern.compile("-v(\\d+)$");

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      // Splits at the first '=', so a value may itself contain '=': "a=b=c" gives key a and value
      // "b=c".
      int i = a.indexOf('=');
      if (i < 0) throw new IllegalArgumentException("expected key=value: " + a);
      opt.put(a.substring(0, i), a.substring(i + 1));
    }
    long t0 = System.nanoTime();
    // Also names the framework attribute cache, for example framework-attrs-api29.txt.
    maxApi = Integer.parseInt(opt.getOrDefault("maxApi", "29"));
    Path work = Paths.get(req("work"));
    Files.createDirectories(work);

    List<Path> mainAars = readAarList(opt.get("mainAars"));
    List<Path> testAars = readAarList(opt.get("testAars"));
    // An AAR on both lists is exploded and extracted only under test.
    mainAars.removeAll(testAars);

    List<Path> mainDirs = new ArrayList<>();
    for (Path aar : mainAars) mainDirs.add(explode(aar, work));
    List<Path> testDirs = new ArrayList<>();
    for (Path aar : testAars) testDirs.add(explode(aar, work));
    int nMain = 0, nTest = 0;
    // req is called inside the loop, so classes= or testClasses= is needed only when that list has
    // an AAR.
    for (Path d : mainDirs) nMain += extractClasses(d, Paths.get(req("classes")), "main");
    for (Path d : testDirs) nTest += extractClasses(d, Paths.get(req("testClasses")), "test");

    // Attributes and macros must be loaded before filter runs, because it reads both.
    loadFrameworkAttrs(work);
    for (Path d : mainDirs) collectMacros(d.resolve("res"));
    collectMacros(Paths.get(req("res")));

    // res folders for aapt: app first (highest priority), then AARs in Maven class path order
    Path filtered = work.resolve("res-filtered");
    // filter writes into existing folders, so without this, files from a previous run (such as an
    // old zz_aapt_declared_ids.xml) would survive.
    deleteTree(filtered);
    List<Path> resDirs = new ArrayList<>();
    resDirs.add(filter(Paths.get(req("res")), filtered.resolve("0-app")));
    int n = 1;
    for (Path d : mainDirs) {
      if (Files.isDirectory(d.resolve("res"))) {
        // The running number keeps folder names unique and in class path order; it advances only
        // for AARs that have res.
        resDirs.add(filter(d.resolve("res"), filtered.resolve((n++) + "-" + d.getFileName())));
      }
    }

    Path gen = Paths.get(req("gen"));
    // Wiped so that R.java files of packages that are gone are not compiled.
    deleteTree(gen);
    Files.createDirectories(gen);
    Path apk = Paths.get(req("apk")).toAbsolutePath();
    Files.createDirectories(apk.getParent());
    // aapt writes R.txt into this folder, and it is read back below.
    Path symbols = apk.getParent();
    List<String> cmd = new ArrayList<>(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "--no-version-vectors",
        "-M", req("manifest"), "-I", req("framework"),
        "-J", gen.toString(), "--output-text-symbols", symbols.toString(), "-F", apk.toString()));
    // aapt takes -S folders in priority order, so the app's filtered res is given first.
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    if (opt.containsKey("assets") && Files.isDirectory(Paths.get(opt.get("assets")))) {
      cmd.add("-A"); cmd.add(opt.get("assets"));
    }
    long ta = System.nanoTime();
    // run exits the process when aapt fails, so everything below runs only after a successful
    // package.
    run(cmd);
    long aaptMs = (System.nanoTime() - ta) / 1_000_000;

    // library R classes
    String appPkg = req("package");
    RTable app = RTable.parse(symbols.resolve("R.txt"));
    // When false, gen/<appPkg>/R.java is written from R.txt using the app table for both names and
    // values.
    if (!Boolean.parseBoolean(opt.getOrDefault("aaptAppR", "false"))) {
      // aapt's own R.java carries ~2.5 MB of javadoc; the same table without comments parses faster
      writeLibraryR(gen, appPkg, app, app);
    }
    // Seeded with the app package so that no AAR or extra package rewrites the app's R.
    Set<String> done = new HashSet<>(Set.of(appPkg));
    int nR = 0;
    for (Path d : mainDirs) {
      String pkg = manifestPackage(d);
      Path rtxt = d.resolve("R.txt");
      // Skips AARs with no manifest package, a package already written, or a missing or empty
      // R.txt. For a shared package, the first AAR in class path order wins.
      if (pkg == null || done.contains(pkg) || !Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
      done.add(pkg);
      writeLibraryR(gen, pkg, RTable.parse(rtxt), app);
      nR++;
    }
    // extra packages (code compiled in this project that reads its own R): full copies
    for (String pkg : opt.getOrDefault("extraPackages", "").split("[:,\\s]+")) {
      if (pkg.isEmpty() || done.contains(pkg)) continue;
      done.add(pkg);
      // Passing the app table as both tables writes every app symbol under this package.
      writeLibraryR(gen, pkg, app, app);
      nR++;
    }

    // Robolectric build-system API
    Path props = Paths.get(req("testConfig"));
    Files.createDirectories(props.getParent());
    // The apk path is already absolute and the manifest is made absolute, so the file works from
    // any working directory.
    String p = "android_merged_manifest=" + Paths.get(req("manifest")).toAbsolutePath() + "\n"
        + "android_resource_apk=" + apk + "\n"
        + "android_custom_package=" + appPkg + "\n";
    Files.writeString(props, p);

    System.out.printf("[android-resources] %d main AARs (%d class files), %d test AARs (%d class files),"
        + " %d res dirs, aapt %d ms, %d library R classes, total %d ms%n",
        mainDirs.size(), nMain, testDirs.size(), nTest, resDirs.size(), aaptMs, nR,
        (System.nanoTime() - t0) / 1_000_000);
    if (!stats.isEmpty()) System.out.println("[android-resources] filter: " + stats);
  }

  /**
   * Only a missing key fails; an empty value is returned as it is.
   */
  static String req(String k) {
    String v = opt.get(k);
    if (v == null) throw new IllegalArgumentException("missing " + k + "=");
    return v;
  }

  /**
   * The file holds one class path line. Entries not ending in .aar are ignored, and a missing or
   * empty file gives an empty list.
   */
  static List<Path> readAarList(String file) throws IOException {
    List<Path> out = new ArrayList<>();
    if (file == null || !Files.exists(Paths.get(file))) return out;
    String s = Files.readString(Paths.get(file)).trim();
    if (s.isEmpty()) return out;
    for (String e : s.split(Pattern.quote(File.pathSeparator))) {
      if (e.endsWith(".aar")) out.add(Paths.get(e));
    }
    return out;
  }

  /** Unzips an AAR to work/NAME (skipped when the stamp is newer than the AAR). */
  static Path explode(Path aar, Path work) throws IOException {
    // the group's last part keeps apart artifacts that share a name (androidx.core:core, com.google.android.play:core)
    String name = aar.getParent().getParent().getParent().getFileName() + "-"
        + aar.getFileName().toString().replaceFirst("\\.aar$", "");
    // The name is the third parent's name, a dash, then the file name without .aar. For
    // .../androidx/core/core/1.9.0/core-1.9.0.aar this gives "core-core-1.9.0".
    Path dir = work.resolve(name);
    Path stamp = dir.resolve(".exploded");
    // The folder is reused when the stamp is at least as new as the AAR. The stamp is written
    // last, so an interrupted unzip leaves no stamp and is redone.
    if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) {
      return dir;
    }
    deleteTree(dir);
    unzip(aar, dir, e -> true);
    // Ensures the folder exists even for an archive with no file entries, so the stamp can be
    // written.
    Files.createDirectories(dir);
    Files.writeString(stamp, aar.toString());
    return dir;
  }

  static int extractClasses(Path dir, Path out, String tag) throws IOException {
    // One stamp sits in the exploded folder and one in the output folder. Both must exist to skip,
    // so a cleaned output folder forces extraction again.
    Path stamp = dir.resolve(".classes-" + tag);
    Path outStamp = out.resolve("META-INF/aar-classes/" + dir.getFileName());
    if (Files.exists(stamp) && Files.exists(outStamp)) return 0;
    List<Path> jars = new ArrayList<>();
    if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
    if (Files.isDirectory(dir.resolve("libs"))) {
      try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
        // Sorted for a stable order. Library jars are unzipped after classes.jar and replace any
        // same-named class from it.
        s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add);
      }
    }
    int n = 0;
    for (Path jar : jars) {
      // && binds tighter than ||. An entry is taken when it is a .class outside module-info and
      // META-INF/versions/, or a .kotlin_module under META-INF/.
      n += unzip(jar, out, e -> e.endsWith(".class") && !e.endsWith("module-info.class")
          && !e.startsWith("META-INF/versions/") || e.startsWith("META-INF/") && e.endsWith(".kotlin_module"));
    }
    Files.createDirectories(outStamp.getParent());
    Files.writeString(outStamp, "");
    Files.writeString(stamp, out.toString());
    // Returns the number of files written by this call, 0 when skipped.
    return n;
  }

  interface EntryFilter { boolean accept(String name); }

  static int unzip(Path zip, Path out, EntryFilter f) throws IOException {
    int n = 0;
    // Normalized and absolute so the startsWith check compares paths of the same form.
    Path root = out.toAbsolutePath().normalize();
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (e.isDirectory() || !f.accept(e.getName())) continue;
        Path t = root.resolve(e.getName()).normalize();
        // An entry such as "../x" resolves outside root and stops the run with an IOException.
        if (!t.startsWith(root)) throw new IOException("bad zip entry " + e.getName());
        Files.createDirectories(t.getParent());
        // Copies only the current entry's bytes from the stream.
        Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
        n++;
      }
    }
    return n;
  }

  /** Public android:attr names of the framework aapt links against. */
  static void loadFrameworkAttrs(Path work) throws Exception {
    // Once this file exists, later runs read it instead of running aapt dump; deleting it forces a
    // fresh dump.
    Path cache = work.resolve("framework-attrs-api" + maxApi + ".txt");
    if (!Files.exists(cache)) {
      Process pr = new ProcessBuilder(opt.getOrDefault("aapt", "aapt"), "dump", "resources", req("framework"))
          .redirectErrorStream(true).start();
      // Only ids of the form 0x0101xxxx match, and the attribute name is captured up to the colon.
      Pattern p = Pattern.compile("spec resource 0x0101[0-9a-f]{4} android:attr/([A-Za-z0-9_]+):");
      StringBuilder sb = new StringBuilder();
      try (BufferedReader r = new BufferedReader(new InputStreamReader(pr.getInputStream(), StandardCharsets.UTF_8))) {
        for (String l; (l = r.readLine()) != null; ) {
          Matcher m = p.matcher(l);
          if (m.find()) sb.append(m.group(1)).append('\n');
        }
      }
      // A nonzero exit or no names throws before the cache is written, so the dump is retried next
      // run.
      if (pr.waitFor() != 0 || sb.length() == 0) throw new IOException("aapt dump resources failed");
      Files.writeString(cache, sb);
    }
    knownAndroidAttrs.addAll(Files.readAllLines(cache));
  }

  /**
   * Non-greedy across lines. The trailing whitespace is consumed so that removing a macro leaves
   * no blank line.
   */
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  static void collectMacros(Path res) throws IOException {
    if (!Files.isDirectory(res)) return;
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(x -> x.toString().endsWith(".xml")
          && x.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
        Matcher m = MACRO.matcher(Files.readString(f));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }
  }

  static String resolveMacros(String s, int depth) {
    // Nesting stops after 20 levels and returns the text unexpanded from there, so a macro that
    // refers to itself ends with @macro/ left in.
    if (depth > 20 || s.indexOf("@macro/") < 0) return s;
    Matcher m = MACRO_REF.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      String v = macros.get(m.group(1));
      // Names are looked up in the merged macro map; an unknown name aborts the build.
      if (v == null) throw new IllegalStateException("undefined macro " + m.group(1));
      // quoteReplacement keeps any $ or \ in the expanded body literal.
      m.appendReplacement(sb, Matcher.quoteReplacement(resolveMacros(v, depth + 1)));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  /**
   * Matches only empty <id> tags, either self-closed or with an empty body.
   */
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  /**
   * Example: <dimen name="w">-12.5%p</dimen> becomes <item name="w" type="dimen">-12.5%p</item>.
   */
  static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
  static final Pattern ANDROID_ATTR_DECL = Pattern.compile("<attr\\b[^>]*?\\bname=\"android:([A-Za-z0-9_]+)\"[^>]*?/>");
  static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
  static final Pattern ANDROID_ITEM = Pattern.compile("<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL);
  static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)\\s*=\\s*\"[^\"]*\"");
  static final Pattern PLUS_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
  /**
   * Accepts both attribute orders of an id item.
   */
  static final Pattern DECLARED_ID = Pattern.compile("<item\\s+(?:type=\"id\"\\s+name=\"([^\"]+)\"|name=\"([^\"]+)\"\\s+type=\"id\")");
  static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
  static final Pattern STYLEABLE_ATTR = Pattern.compile("<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);

  /** Copies res into out, rewritten so that aapt v1 against API maxApi accepts it. */
  static Path filter(Path res, Path out) throws IOException {
    // With filter=false the original folder goes to aapt unchanged and out is not created.
    if (!Boolean.parseBoolean(opt.getOrDefault("filter", "true"))) return res;  // raw, for comparison
    Set<String> plusIds = new TreeSet<>();
    Set<String> declaredIds = new HashSet<>();
    Files.createDirectories(out);
    // out is created first, so a missing res folder still yields an empty folder for -S.
    if (!Files.isDirectory(res)) return out;
    List<Path> dirs;
    try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
    for (Path d : dirs) {
      String q = d.getFileName().toString();
      Matcher api = QUAL_API.matcher(q);
      // With maxApi 29, "values-v31" is skipped and counted under "dropped -v30+ dirs".
      if (api.find() && Integer.parseInt(api.group(1)) > maxApi) { count("dropped -v" + (maxApi + 1) + "+ dirs", 1); continue; }
      boolean values = q.startsWith("values");
      List<Path> files;
      try (Stream<Path> s = Files.list(d)) { files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
      Path od = out.resolve(q);
      Files.createDirectories(od);
      for (Path f : files) {
        Path t = od.resolve(f.getFileName());
        // Files that are not XML, such as images, are copied byte for byte.
        if (!f.toString().endsWith(".xml")) { Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING); continue; }
        String s = Files.readString(f);
        if (values) {
          // Counts are taken on the text before any rewriting.
          count("<macro> removed", countMatches(MACRO, s));
          count("<id> rewritten", countMatches(ID_TAG, s));
          count("percent <dimen> rewritten", countMatches(PERCENT_DIMEN, s));
          s = MACRO.matcher(s).replaceAll("");
          s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
          s = PERCENT_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
          // Unknown android: attribute declarations are removed; known ones are kept with any
          // format= removed.
          s = replace(ANDROID_ATTR_DECL, s, m -> {
            if (!knownAndroidAttrs.contains(m.group(1))) { count("<attr android:" + m.group(1) + "> removed", 1); return ""; }
            if (FORMAT.matcher(m.group()).find()) count("format= dropped on android: attr", 1);
            return FORMAT.matcher(m.group()).replaceAll("");
          });
          s = replace(ANDROID_ITEM, s, m -> {
            if (knownAndroidAttrs.contains(m.group(1))) return m.group();
            count("<item android:" + m.group(1) + "> removed", 1);
            return "";
          });
          // Within each declare-styleable, the first attr of a name is kept and later ones are
          // removed. The seen set starts empty for each styleable.
          s = replace(STYLEABLE, s, m -> {
            Set<String> seen = new HashSet<>();
            return m.group(1) + replace(STYLEABLE_ATTR, m.group(2), a -> {
              if (seen.add(a.group(1))) return a.group();
              count("duplicate styleable attr removed", 1);
              return "";
            }) + m.group(3);
          });
          // Runs after the <id> rewrite, so ids that came from <id> tags count as declared.
          Matcher di = DECLARED_ID.matcher(s);
          while (di.find()) declaredIds.add(di.group(1) != null ? di.group(1) : di.group(2));
        } else {
          // Outside values folders, android:name="..." attributes unknown to the framework are
          // removed from the XML.
          s = replace(ANDROID_XML_ATTR, s, m -> {
            if (knownAndroidAttrs.contains(m.group(1))) return m.group();
            count("android:" + m.group(1) + "=\"..\" removed", 1);
            return "";
          });
        }
        count("@macro/ refs inlined", countMatches(MACRO_REF, s));
        s = resolveMacros(s, 0);
        // Ids are collected after macros are inlined, from every XML file in every kept folder.
        Matcher pi = PLUS_ID.matcher(s);
        while (pi.find()) plusIds.add(pi.group(1));
        Files.writeString(t, s);
      }
    }
    // Ids already declared as items are not declared a second time.
    plusIds.removeAll(declaredIds);
    if (!plusIds.isEmpty()) {
      // aapt v1 rejects @id/x used before the @+id/x that declares it: declare all ids up front
      Files.createDirectories(out.resolve("values"));
      StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
      for (String id : plusIds) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
      Files.writeString(out.resolve("values/zz_aapt_declared_ids.xml"), sb.append("</resources>\n"));
      count("@+id declared up front", plusIds.size());
    }
    return out;
  }

  /**
   * Counts non-overlapping matches.
   */
  static int countMatches(Pattern p, String s) {
    int n = 0;
    for (Matcher m = p.matcher(s); m.find(); ) n++;
    return n;
  }

  interface Repl { String apply(Matcher m); }

  /**
   * The callback's result is inserted literally. Returning m.group() keeps the match, and
   * returning "" deletes it.
   */
  static String replace(Pattern p, String s, Repl r) {
    Matcher m = p.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(r.apply(m)));
    m.appendTail(sb);
    return sb.toString();
  }

  /**
   * Takes the first package="..." in the manifest text. Returns null when there is no manifest or
   * no such attribute.
   */
  static String manifestPackage(Path aarDir) throws IOException {
    Path m = aarDir.resolve("AndroidManifest.xml");
    if (!Files.exists(m)) return null;
    Matcher x = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(m));
    return x.find() ? x.group(1) : null;
  }

  /** R.txt: "int TYPE NAME 0x..." and "int[] styleable NAME { 0x.., 0x.. }". */
  static class RTable {
    /**
     * Types are sorted. Within a type, names keep their R.txt order, and values stay as the text
     * written, for example "0x7f0a0001".
     */
    final Map<String, LinkedHashMap<String, String>> ints = new TreeMap<>();   // type -> name -> value
    final Map<String, List<Integer>> arrays = new TreeMap<>();                  // styleable -> ids

    static RTable parse(Path f) throws IOException {
      RTable t = new RTable();
      for (String l : Files.readAllLines(f)) {
        l = l.trim();
        if (l.isEmpty()) continue;
        // The limit of 4 keeps the value whole: "int id foo 0x7f0a0001" gives int, id, foo and
        // 0x7f0a0001.
        String[] p = l.split("\\s+", 4);
        if (p[0].equals("int[]")) {
          // The text between the braces; "{ }" gives an empty list.
          String body = l.substring(l.indexOf('{') + 1, l.lastIndexOf('}')).trim();
          List<Integer> ids = new ArrayList<>();
          if (!body.isEmpty()) for (String v : body.split(",")) ids.add(Integer.decode(v.trim()));
          t.arrays.put(p[2], ids);
        } else {
          // Styleable index lines such as "int styleable Foo_bar 3" are stored here under type
          // "styleable".
          t.ints.computeIfAbsent(p[1], k -> new LinkedHashMap<>()).put(p[2], p[3]);
        }
      }
      return t;
    }
  }

  /**
   * Writes PKG.R with the symbols named in lib and the values of app. A styleable index whose attr
   * was filtered out (android:lStar, API 31) gets that framework attr appended to the array with the
   * id the library recorded, so the library code keeps its field and reads "no value" at run time.
   * Other symbols missing from the app table (stale entries, resources that exist only in -v30+
   * folders) are written as 0.
   */
  static void writeLibraryR(Path gen, String pkg, RTable lib, RTable app) throws IOException {
    StringBuilder sb = new StringBuilder();
    sb.append("// generated by build/AndroidResources.java from R.txt\npackage ").append(pkg)
        .append(";\n\npublic final class R {\n  private R() {}\n");
    // Types come only from lib, so the class lists the library's symbols.
    Set<String> types = new TreeSet<>(lib.ints.keySet());
    for (String type : types) {
      sb.append("  public static final class ").append(type).append(" {\n    private ").append(type).append("() {}\n");
      if (type.equals("styleable")) {
        writeStyleables(sb, lib, app);
      } else {
        Map<String, String> appVals = app.ints.getOrDefault(type, new LinkedHashMap<>());
        for (String name : lib.ints.get(type).keySet()) {
          // A name that lib lists but the app table lacks is written as 0.
          String v = appVals.getOrDefault(name, "0");
          sb.append("    public static final int ").append(name).append(" = ").append(v).append(";\n");
        }
      }
      sb.append("  }\n");
    }
    sb.append("}\n");
    // Package a.b is written to gen/a/b/R.java; the done set in main keeps a package from being
    // written twice.
    Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, sb);
  }

  static void writeStyleables(StringBuilder sb, RTable lib, RTable app) {
    // Not null, because this is called only when lib has styleable entries.
    Map<String, String> libIdx = lib.ints.get("styleable");
    Map<String, String> appIdx = app.ints.getOrDefault("styleable", new LinkedHashMap<>());
    for (Map.Entry<String, List<Integer>> e : lib.arrays.entrySet()) {
      String s = e.getKey();
      List<Integer> appArr = app.arrays.get(s);
      if (appArr == null) continue;  // styleable not in the merged table: leave it out
      // attr id for each of this library's index fields
      TreeMap<String, Integer> fieldAttr = new TreeMap<>();
      List<Integer> ids = new ArrayList<>(appArr);
      for (Map.Entry<String, String> f : libIdx.entrySet()) {
        String field = f.getKey();
        // A field must begin with "S_" and must not itself be a styleable array name.
        if (!field.startsWith(s + "_") || lib.arrays.containsKey(field)) continue;
        String attrName = field.substring(s.length() + 1);
        // the longest styleable name wins (Foo_Bar_baz belongs to Foo_Bar if both exist)
        if (longerStyleableOwns(lib, s, field)) continue;
        String ai = appIdx.get(field);
        if (ai != null) {
          // The app's index selects the attr id from the app's array.
          fieldAttr.put(field, appArr.get(Integer.decode(ai)));
        } else if (attrName.startsWith("android_")) {
          int libIndex = Integer.decode(f.getValue());
          List<Integer> libArr = e.getValue();
          // The unsigned shift takes the top byte: 0x0101abcd >>> 24 is 0x01.
          if (libIndex < libArr.size() && (libArr.get(libIndex) >>> 24) == 0x01) {
            int id = libArr.get(libIndex);
            fieldAttr.put(field, id);
            if (!ids.contains(id)) ids.add(id);
          }
        }
      }
      // Compared unsigned so that framework ids come before app ids: [0x7f040001, 0x01010000]
      // becomes [0x01010000, 0x7f040001].
      Collections.sort(ids, (a, b) -> Integer.compareUnsigned(a, b));
      sb.append("    public static final int[] ").append(s).append(" = {");
      for (int i = 0; i < ids.size(); i++) sb.append(i == 0 ? " " : ", ").append(String.format("0x%08x", ids.get(i)));
      sb.append(" };\n");
      for (Map.Entry<String, Integer> f : fieldAttr.entrySet()) {
        sb.append("    public static final int ").append(f.getKey()).append(" = ")
            .append(ids.indexOf(f.getValue())).append(";\n");
      }
    }
  }

  static boolean longerStyleableOwns(RTable lib, String s, String field) {
    for (String other : lib.arrays.keySet()) {
      // True when some longer styleable "S_X" exists and the field begins with "S_X_".
      if (other.length() > s.length() && other.startsWith(s + "_") && field.startsWith(other + "_")) return true;
    }
    return false;
  }

  static void run(List<String> cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // All output is read before waitFor, so a full pipe cannot stall aapt.
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(out);
      System.err.println("command failed (" + rc + "): " + String.join(" ", cmd));
      // Ends the build step with status 1 after printing aapt's output and the command.
      System.exit(1);
    }
    // Output from a successful command is shown only when verbose=true.
    if (!out.isBlank() && Boolean.parseBoolean(opt.getOrDefault("verbose", "false"))) System.out.println(out);
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // In reverse order, children sort after their parents, so each folder is empty by the time
      // it is deleted.
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
