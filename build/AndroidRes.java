/*
 * Turns the unpacked Android libraries and the app's manifest, resources and assets into a
 * compiled resource package, a merged manifest, R classes and a Robolectric config, using aapt and
 * no Android SDK. main drives one pass. A digest of all inputs decides whether anything is redone.
 * Each library's res is copied, and fixXml rewrites it. android: names and ids are collected from
 * every XML file, frameworkExtras supplies framework names the base package lacks, and
 * mergeManifests builds the manifest. A single aapt package call then writes resources.apk and
 * R.txt, which feed writeR, while the app's layouts feed writeSynthetics.
 */
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Android resource step for a Maven build without the Android SDK (run with the JDK's source launcher):
 *   java build/AndroidRes.java <basedir> <buildDir> <appPackage> <android-all.jar> <framework-res.apk>
 * Inputs : <buildDir>/aar-main.txt (dependency:build-classpath of the AARs in compile+runtime scope; the
 *          aar-ext extension has already unpacked each to <buildDir>/aar/<name>/ and lists its classpath.jar),
 *          src/main/AndroidManifest.xml, src/main/res, src/main/assets.
 * Outputs: <buildDir>/generated-sources/r (R.java for the app and every library package),
 *          <buildDir>/generated-sources/synthetic (kotlinx.android.synthetic stand-ins),
 *          <buildDir>/android/{AndroidManifest.xml,resources.apk},
 *          <buildDir>/test-classes/com/android/tools/test_config.properties (read by Robolectric).
 */
public class AndroidRes {
  /**
   * Namespace used to read android:id in layouts and android: attributes in manifests.
   */
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  /**
   * Attributes in this namespace, and its xmlns declaration, are removed from the merged manifest
   * by stripTools.
   */
  static final String TOOLS_NS = "http://schemas.android.com/tools";

  /**
   * Arguments are positional, as in the class comment; all five are required.
   */
  public static void main(String[] a) throws Exception {
    Path base = Paths.get(a[0]).toAbsolutePath(), build = Paths.get(a[1]).toAbsolutePath();
    String appPackage = a[2];
    Path androidAll = Paths.get(a[3]), frameworkRes = Paths.get(a[4]);
    Path out = build.resolve("android"), gen = build.resolve("generated-sources/r");
    Path testClasses = build.resolve("test-classes");
    Path appManifest = base.resolve("src/main/AndroidManifest.xml"), appRes = base.resolve("src/main/res");
    Path appAssets = base.resolve("src/main/assets");

    // readList gives an empty list when aar-main.txt is missing or blank, so the app's own
    // resources are still processed.
    List<Path> mainAars = readList(build.resolve("aar-main.txt"));

    // Skip everything when nothing changed since the last run.
    String stamp = digest(mainAars, appManifest, appRes, appAssets,
        base.resolve("build/AndroidRes.java"), androidAll, frameworkRes, appPackage);
    // The stamp lives inside out, which is deleted below, so it only survives a run that reached
    // the end.
    Path stampFile = out.resolve("stamp");
    Path props = testClasses.resolve("com/android/tools/test_config.properties");
    // props and gen lie outside out, so a matching stamp alone does not prove they still exist;
    // both are checked too.
    if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(props)
        && Files.exists(gen)) {
      System.out.println("[android-res] up to date");
      return;
    }
    long t0 = System.currentTimeMillis();
    // Every output tree is rebuilt from scratch, so files from a library or layout that was
    // removed do not linger.
    deleteTree(out);
    deleteTree(gen);
    deleteTree(build.resolve("generated-sources/synthetic"));
    Files.createDirectories(out);
    Files.createDirectories(gen);

    // 1. The unpacked AARs (dependency order): copy res to out/res/<name> (it gets rewritten below).
    Map<String, String> macros = new LinkedHashMap<>();
    // Kept in the order of aar-main.txt, which later decides overlay and manifest precedence.
    List<Lib> libs = new ArrayList<>();
    // Each listed path is the classpath.jar inside an unpacked library folder, so its parent is
    // that folder. Every lib call runs before any fixXml, so macros holds the definitions of all
    // libraries; putIfAbsent keeps the first one in list order.
    for (Path jar : mainAars) libs.add(lib(jar.getParent(), out.resolve("res"), macros));

    // 2. Make library resources digestible for aapt 1 (see fixXml).
    Set<String> androidRefs = new TreeSet<>();
    // A sorted, deduplicated set, so the generated ids.xml comes out the same on every run with
    // the same inputs.
    Set<String> ids = new TreeSet<>();
    for (Lib l : libs) {
      if (!Files.isDirectory(l.res)) continue;
      try (Stream<Path> s = Files.walk(l.res)) {
        for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
          // The rewritten text is what gets scanned, so references brought in by inlined macros
          // are counted too.
          String x = fixXml(Files.readString(f), macros);
          collectAndroidRefs(x, androidRefs);
          collectIds(x, ids);
          Files.writeString(f, x);
        }
      }
    }

    // App resources are only scanned, not rewritten; aapt reads them in place.
    if (Files.isDirectory(appRes)) {
      try (Stream<Path> s = Files.walk(appRes)) {
        for (Path f : s.filter(q -> q.toString().endsWith(".xml")).collect(Collectors.toList()))
        {
          String x = Files.readString(f);
          collectAndroidRefs(x, androidRefs);
          collectIds(x, ids);
        }
      }
    }

    // 3. framework-res.apk from Debian is API 29; give aapt the newer android: names the AARs use,
    //    with their real ids taken from android-all's android.R, as a second -I package.
    Path extras = frameworkExtras(out, frameworkRes, androidAll, androidRefs);

    // 4. Merged manifest.
    Path merged = out.resolve("AndroidManifest.xml");
    // Merges the app manifest with the library manifests, in list order, into
    // out/AndroidManifest.xml.
    mergeManifests(appManifest, libs, appPackage, merged);

    // 5. aapt 1: app res first, then the AAR res as overlays in dependency order (first match wins),
    //    framework-res.apk (+ extras) as includes; writes resources.apk and R.txt.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
        "--no-version-vectors", "-M", merged.toString(), "-I", frameworkRes.toString()));
    // extras is null when every android: name found already exists in framework-res.apk.
    if (extras != null) cmd.addAll(List.of("-I", extras.toString()));
    if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
    Map<String, List<Path>> libPackages = new LinkedHashMap<>();
    for (Lib l : libs) {
      // Res folders holding only empty directories are left off the command.
      if (Files.isDirectory(l.res) && hasFiles(l.res)) cmd.addAll(List.of("-S", l.res.toString()));
      // Libraries without a non-empty R.txt, without a package, or sharing the app's package get
      // no R class of their own. Libraries that share a package pool their R.txt files.
      if (l.hasRTxt && l.pkg != null && !l.pkg.equals(appPackage))
        libPackages.computeIfAbsent(l.pkg, k -> new ArrayList<>()).add(l.dir.resolve("R.txt"));
    }
    // aapt 1 fails on "@id/x" used above the "@+id/x" that declares it (material layouts do this):
    // declare every id up front in a last overlay.
    Path idsRes = out.resolve("ids/res");
    // Added after every library overlay, so each collected @+id name is declared before any layout
    // refers to it.
    Files.createDirectories(idsRes.resolve("values"));
    // For ids {a, b} this writes <resources>, one <item type="id" name="a"/> line and one for b,
    // then </resources>.
    Files.writeString(idsRes.resolve("values/ids.xml"), ids.stream()
        .map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n").collect(Collectors.joining("", "<resources>\n", "</resources>\n")));
    cmd.addAll(List.of("-S", idsRes.toString()));
    Path assets = out.resolve("assets");
    // With overwrite false the first copy of a path wins: app assets first, then libraries in list
    // order.
    if (Files.isDirectory(appAssets)) copyTree(appAssets, assets, false);
    for (Lib l : libs) if (Files.isDirectory(l.assets)) copyTree(l.assets, assets, false);
    // -A is passed only when at least one assets folder existed.
    if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
    Path apk = out.resolve("resources.apk");
    // R.java comes from R.txt below: aapt's own --extra-packages output repeats every symbol of the app
    // in every library package with javadoc (27 x 2.6 MB here), which doubles compile time.
    cmd.addAll(List.of("-m", "-J", out.resolve("aapt-r").toString(), "--output-text-symbols", out.toString(),
        "-F", apk.toString()));
    // The -J output folder has to exist; its R.java is not used.
    Files.createDirectories(out.resolve("aapt-r"));
    // Keeps the exact aapt command line next to the outputs.
    Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    // run throws when aapt exits non-zero, so no stamp is written and the next run starts over.
    run(cmd);

    // R classes: the app's with every symbol, each library's with the symbols of its own R.txt,
    // all with the final ids of this aapt run (constants, so switch (id) { case R.id.x: } compiles).
    Map<String, String[]> finalSymbols = readRTxt(out.resolve("R.txt"));
    // The app's R gets every symbol of the final R.txt.
    writeR(gen, appPackage, finalSymbols);
    // A library R holds only the keys of its own R.txt that also appear in the final table, with
    // the final values. If a library R.txt lists id/foo as 0x7f0b0001 and the final table has
    // 0x7f0c0010, the library R gets 0x7f0c0010.
    for (Map.Entry<String, List<Path>> e : libPackages.entrySet()) {
      Map<String, String[]> own = new LinkedHashMap<>();
      for (Path rTxt : e.getValue())
        for (String key : readRTxt(rTxt).keySet())
          if (finalSymbols.containsKey(key)) own.put(key, finalSymbols.get(key));
      writeR(gen, e.getKey(), own);
    }

    // kotlinx.android.synthetic stand-ins for the app's layouts (see writeSynthetics).
    writeSynthetics(appRes, build.resolve("generated-sources/synthetic"), appPackage,
        libs.stream().anyMatch(l -> "androidx.fragment".equals(l.pkg)));

    // 6. Tell Robolectric where the compiled resources are (same keys as AGP's includeAndroidResources).
    Files.createDirectories(props.getParent());
    // Robolectric 4.18.1 reads android_merged_manifest, android_resource_apk and android_custom_package.
    Files.writeString(props, "android_merged_manifest=" + merged + "\n"
        + "android_resource_apk=" + apk + "\n"
        + (Files.isDirectory(assets) ? "android_merged_assets=" + assets + "\n" : "")
        + "android_custom_package=" + appPackage + "\n");
    // Written last, so an interrupted or failed run is redone in full.
    Files.writeString(stampFile, stamp);
    System.out.println("[android-res] " + libs.size() + " AARs, "
        + libPackages.size() + " library R packages, " + (System.currentTimeMillis() - t0) + " ms");
  }

  /** R.txt line: "int[] styleable Name { 0x.., 0x.. }" or "int type name value" -> "type/name" -> {javaType, value}. */
  static Map<String, String[]> readRTxt(Path f) throws IOException {
    // LinkedHashMap keeps file order. A key seen twice keeps its first position but takes the
    // later value.
    Map<String, String[]> r = new LinkedHashMap<>();
    for (String line : Files.readAllLines(f)) {
      // The limit of 4 keeps a styleable's whole "{ 0x.., 0x.. }" list as one value. "int id foo
      // 0x7f0b0001" becomes key "id/foo" with {"int", "0x7f0b0001"}, and shorter lines are
      // skipped.
      String[] p = line.trim().split(" ", 4);
      if (p.length == 4) r.put(p[1] + "/" + p[2], new String[] {p[0], p[3]});
    }
    return r;
  }

  static void writeR(Path gen, String pkg, Map<String, String[]> symbols) throws IOException {
    // TreeMap orders the nested classes by type name; fields inside each one keep the order of the
    // symbols map.
    Map<String, StringBuilder> types = new TreeMap<>();
    for (Map.Entry<String, String[]> e : symbols.entrySet()) {
      // The type is the text before the first '/': "styleable/Foo_bar" gives class styleable with
      // field Foo_bar.
      String type = e.getKey().substring(0, e.getKey().indexOf('/')), name = e.getKey().substring(type.length() + 1);
      String javaType = e.getValue()[0], value = e.getValue()[1];
      types.computeIfAbsent(type, t -> new StringBuilder()).append("    public static final ").append(javaType)
          .append(' ').append(name).append(" = ").append(value).append(";\n");
    }
    StringBuilder src = new StringBuilder("/* generated by build/AndroidRes.java from aapt's R.txt */\npackage ")
        .append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, StringBuilder> t : types.entrySet())
      src.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey())
          .append("() {}\n").append(t.getValue()).append("  }\n");
    src.append("}\n");
    // Package com.example goes to gen/com/example/R.java.
    Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, src);
  }

  /**
   * The kotlin-android-extensions compiler plugin is gone from Kotlin 1.8+; this writes what its
   * "import kotlinx.android.synthetic.main.<layout>.*" resolved to: one extension property per view id
   * of each layout, on Activity, Dialog and androidx Fragment (and on View in the ".view" package).
   * Properties are non-null (the plugin gave platform types): a view missing from the inflated layout
   * throws on access instead of yielding null.
   */
  static void writeSynthetics(Path appRes, Path outDir, String appPackage, boolean fragments) throws Exception {
    // Without a res folder no synthetic files are written.
    if (!Files.isDirectory(appRes)) return;
    // Keyed by file name only, so layout/main.xml and layout-land/main.xml fill one map. A clash
    // in view class is settled in collectViews.
    Map<String, Map<String, String>> layouts = new TreeMap<>();   // layout -> id -> view class
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    try (DirectoryStream<Path> dirs = Files.newDirectoryStream(appRes, "layout*")) {
      for (Path dir : dirs)
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.xml")) {
          for (Path file : files) {
            String layout = file.getFileName().toString().replaceAll("\\.xml$", "");
            Map<String, String> ids = layouts.computeIfAbsent(layout, k -> new TreeMap<>());
            // A fresh builder for each file.
            collectViews(f.newDocumentBuilder().parse(file.toFile()).getDocumentElement(), ids);
          }
        }
    }
    for (Map.Entry<String, Map<String, String>> l : layouts.entrySet()) {
      // Layouts without any id get no package.
      if (l.getValue().isEmpty()) continue;
      String pkg = "kotlinx.android.synthetic.main." + l.getKey();
      StringBuilder owners = new StringBuilder(), views = new StringBuilder();
      for (Map.Entry<String, String> v : l.getValue().entrySet()) {
        // src/main/java, next to res, is searched for the view class so that generic app views get
        // star projections.
        String id = v.getKey(), type = starIfGeneric(v.getValue(), appRes.resolveSibling("java"));
        String r = appPackage + ".R.id." + id;
        owners.append("val android.app.Activity.`").append(id).append("`: ").append(type)
            .append(" get() = findViewById<").append(type).append(">(").append(r).append(")\n");
        owners.append("val android.app.Dialog.`").append(id).append("`: ").append(type)
            .append(" get() = findViewById<").append(type).append(">(").append(r).append(")\n");
        // Fragment properties are written only when a library with package androidx.fragment is
        // among the AARs.
        if (fragments)
          owners.append("val androidx.fragment.app.Fragment.`").append(id).append("`: ").append(type)
              .append(" get() = requireView().findViewById<").append(type).append(">(").append(r).append(")\n");
        // The View receivers go to the ".view" subpackage, matching the class comment.
        views.append("val android.view.View.`").append(id).append("`: ").append(type)
            .append(" get() = findViewById<").append(type).append(">(").append(r).append(")\n");
      }
      String header = "@file:Suppress(\"unused\")\n";
      Path dir = outDir.resolve(pkg.replace('.', '/'));
      // Creating the view subfolder also creates its parent, so both files can be written.
      Files.createDirectories(dir.resolve("view"));
      Files.writeString(dir.resolve("Synthetic.kt"), header + "package " + pkg + "\n\n" + owners);
      Files.writeString(dir.resolve("view/Synthetic.kt"), header + "package " + pkg + ".view\n\n" + views);
    }
  }

  /** An app view class declared with type parameters is written with star projections (V<*>). */
  static String starIfGeneric(String type, Path src) throws IOException {
    // The simple name after the last dot; for android.widget.TextView no app source file exists,
    // so the type comes back unchanged.
    String simple = type.substring(type.lastIndexOf('.') + 1);
    for (String ext : List.of(".java", ".kt")) {
      Path file = src.resolve(type.replace('.', '/') + ext);
      if (!Files.isRegularFile(file)) continue;
      // Counts type parameters by commas: "class Foo<T, U : View>" captures "T, U : View", giving
      // Foo<*,*>.
      Matcher m = Pattern.compile("class\\s+" + simple + "\\s*<([^>{(]*)>").matcher(Files.readString(file));
      if (m.find()) return type + "<" + String.join(",", Collections.nCopies(m.group(1).split(",").length, "*")) + ">";
    }
    return type;
  }

  static void collectViews(Element e, Map<String, String> ids) {
    // getAttributeNS returns an empty string when there is no id, so such elements are only walked
    // through.
    String id = e.getAttributeNS(ANDROID_NS, "id");
    String tag = e.getTagName();
    if (id.startsWith("@+id/") || id.startsWith("@id/")) {
      String type;
      // For <view class="...">, the class attribute names the view.
      if (tag.equals("view")) type = e.getAttribute("class");
      else if (tag.equals("include")) type = "android.view.View";
      else if (tag.equals("fragment") || tag.equals("merge")) type = null;
      else if (tag.contains(".")) type = tag;
      else if (Set.of("View", "ViewGroup", "ViewStub", "TextureView", "SurfaceView").contains(tag)) type = "android.view." + tag;
      else if (tag.equals("WebView")) type = "android.webkit.WebView";
      else type = "android.widget." + tag;
      // The name after the slash: "@+id/title" gives "title".
      String name = id.substring(id.indexOf('/') + 1);
      // The same id with different classes, such as TextView in one folder and Button in another,
      // becomes android.view.View.
      if (type != null) ids.merge(name, type, (a, b) -> a.equals(b) ? a : "android.view.View");
    }
    for (Element c : children(e)) collectViews(c, ids);
  }

  /**
   * One unpacked library: its folder, its rewritable res copy, its assets and manifest, its
   * manifest package (or null) and whether it has a non-empty R.txt.
   */
  static final class Lib {
    Path dir, res, assets, manifest;
    String pkg;
    boolean hasRTxt;
  }

  static Lib lib(Path dir, Path resCopies, Map<String, String> macros) throws IOException {
    Lib l = new Lib();
    l.dir = dir;
    // The copy is named after the library folder, so libraries never share a copy.
    l.res = resCopies.resolve(dir.getFileName().toString());
    l.assets = dir.resolve("assets");
    l.manifest = dir.resolve("AndroidManifest.xml");
    // An empty R.txt counts as missing.
    l.hasRTxt = Files.exists(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0;
    if (Files.isDirectory(dir.resolve("res"))) {
      // The copy, not the original, is rewritten later, so the unpacked library stays untouched.
      copyTree(dir.resolve("res"), l.res, true);
      try (Stream<Path> s = Files.walk(l.res)) {
        // Macros are collected only from files under values* folders.
        for (Path f : s.filter(p -> p.getFileName().toString().endsWith(".xml")
            && p.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
          Matcher m = MACRO.matcher(Files.readString(f));
          while (m.find()) macros.putIfAbsent(m.group(1), m.group(2).trim());
        }
      }
    }
    // The first package="..." in the raw manifest text, or null if there is none.
    l.pkg = Files.exists(l.manifest) ? attr(Files.readString(l.manifest), "package") : null;
    return l;
  }

  /**
   * DOTALL with a lazy body, so each definition ends at its own first </macro>, even across lines.
   */
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  /**
   * Matches both <id name="x"/> and <id name="x"></id>.
   */
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  /**
   * One whole declare-styleable block, matched lazily so adjacent blocks stay separate.
   */
  static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\b.*?</declare-styleable>", Pattern.DOTALL);
  /**
   * Only self-closing <attr/> entries; leading whitespace is part of the match, so a dropped
   * duplicate leaves no blank line. Attrs with enum or flag children do not match.
   */
  static final Pattern ATTR_REF = Pattern.compile("\\s*<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?/>");
  /**
   * A percent sign is required: <dimen name="w">30%</dimen> becomes <item name="w" type="dimen"
   * format="fraction">30%</item>.
   */
  static final Pattern FRACTION_DIMEN =
      Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
  /**
   * Only the declaring form "@+id/"; names may contain dots.
   */
  static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");

  /** aapt 1 does not know aapt 2 syntax used in current AARs. */
  static String fixXml(String x, Map<String, String> macros) {
    // <macro> (aapt2, AGP 7+): drop the definitions and inline @macro/ references.
    x = MACRO.matcher(x).replaceAll("");
    // Repeated passes expand macros that refer to other macros. An unknown name is left as is, so
    // the pass count, not contains(), is what ends the loop.
    for (int i = 0; i < 5 && x.contains("@macro/"); i++) {
      Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(x);
      StringBuilder sb = new StringBuilder();
      while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
      m.appendTail(sb);
      x = sb.toString();
    }
    // <dimen>30%</dimen>: aapt 1 wants fractions declared as such
    x = FRACTION_DIMEN.matcher(x).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
    // <id name="x"/> -> <item type="id" name="x"/>
    x = ID_TAG.matcher(x).replaceAll("<item type=\"id\" name=\"$1\"/>");
    // the same <attr/> listed twice in one declare-styleable (constraintlayout): aapt 1 rejects it.
    if (x.contains("<declare-styleable")) {
      // Each block is rebuilt on its own, and seen starts empty for each one, so the same attr may
      // still appear in different styleables.
      Matcher m = STYLEABLE.matcher(x);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        Set<String> seen = new HashSet<>();
        Matcher am = ATTR_REF.matcher(m.group());
        StringBuilder block = new StringBuilder();
        while (am.find()) {
          String keep = am.group();
          // android: attrs are already defined by the framework; aapt 1 rejects a format on them
          if (am.group(1).startsWith("android:")) keep = keep.replaceAll("\\s+format=\"[^\"]*\"", "");
          // The first occurrence of a name is kept and later ones are replaced by nothing.
          am.appendReplacement(block, seen.add(am.group(1)) ? Matcher.quoteReplacement(keep) : "");
        }
        am.appendTail(block);
        m.appendReplacement(sb, Matcher.quoteReplacement(block.toString()));
      }
      m.appendTail(sb);
      x = sb.toString();
    }
    return x;
  }

  static final Pattern REF = Pattern.compile(
      "name=\"android:([A-Za-z0-9_]+)\"|\\?android:(?:attr/)?([A-Za-z0-9_]+)|@android:([a-z]+)/([A-Za-z0-9_.]+)|\\sandroid:([A-Za-z0-9_]+)=");

  static void collectIds(String x, Set<String> ids) {
    Matcher m = NEW_ID.matcher(x);
    while (m.find()) ids.add(m.group(1));
  }

  static void collectAndroidRefs(String x, Set<String> refs) {
    Matcher m = REF.matcher(x);
    while (m.find()) {
      if (m.group(1) != null) refs.add("attr/" + m.group(1));
      else if (m.group(2) != null) refs.add("attr/" + m.group(2));
      else if (m.group(3) != null) refs.add(m.group(3) + "/" + m.group(4));
      else refs.add("attr/" + m.group(5));
    }
  }

  /**
   * For android: names that framework-res.apk lacks, reads the numeric id from android.R in
   * android-all.jar and builds a small package named android that declares each name with that id.
   */
  static Path frameworkExtras(Path out, Path frameworkRes, Path androidAll, Set<String> refs) throws Exception {
    Set<String> known = new HashSet<>();
    Process p = new ProcessBuilder("aapt", "dump", "resources", frameworkRes.toString())
        .redirectError(ProcessBuilder.Redirect.DISCARD).start();
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+)");
    // The output is read to the end before waitFor, so the process cannot block on a full pipe.
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String line; (line = r.readLine()) != null; ) {
        Matcher m = spec.matcher(line);
        if (m.find()) known.add(m.group(1));
      }
    }
    p.waitFor();
    // Both sides use the "type/name" form, for example "attr/layout_width".
    List<String> missing = refs.stream().filter(r -> !known.contains(r)).collect(Collectors.toList());
    // null tells main to add no second -I.
    if (missing.isEmpty()) return null;
    StringBuilder values = new StringBuilder("<resources>\n");
    List<String> unknown = new ArrayList<>();
    // A null parent means android.R can only come from the given jar.
    try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
      for (String ref : missing) {
        String type = ref.substring(0, ref.indexOf('/')), name = ref.substring(ref.indexOf('/') + 1);
        int id;
        try {
          // Loaded without initialising. Dots in resource names become underscores in field names:
          // "Theme.Material" is looked up as Theme_Material.
          id = Class.forName("android.R$" + type, false, cl).getField(name.replace('.', '_')).getInt(null);
        } catch (ReflectiveOperationException e) {
          // Names that android-all.jar lacks are reported below and left out of the package.
          unknown.add(ref);
          continue;
        }
        // The values only have to exist for aapt to accept them; the real ids come from the
        // <public> lines.
        switch (type) {
          case "attr": values.append("  <attr name=\"").append(name).append("\"/>\n"); break;
          case "color": values.append("  <color name=\"").append(name).append("\">#ff000000</color>\n"); break;
          case "dimen": values.append("  <dimen name=\"").append(name).append("\">0dp</dimen>\n"); break;
          case "string": values.append("  <string name=\"").append(name).append("\">").append(name).append("</string>\n"); break;
          case "style": values.append("  <style name=\"").append(name).append("\"/>\n"); break;
          default: values.append("  <item type=\"").append(type).append("\" name=\"").append(name).append("\">#0</item>\n");
        }
        // %08x pads to eight hex digits, so id 16842752 is written as 0x01010000.
        values.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
      }
    }
    if (!unknown.isEmpty()) System.out.println("[android-res] WARNING android resources unknown to android-all: " + unknown);
    values.append("</resources>\n");
    Path dir = out.resolve("framework-extras");
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("res/values/values.xml"), values);
    // The package name android makes these entries resolve as android: references.
    Files.writeString(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"" + ANDROID_NS + "\" package=\"android\"/>\n");
    Path apk = out.resolve("framework-extras.apk");
    run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString()));
    // Reports how many names were missing; names android-all.jar lacked are among them but were
    // left out.
    System.out.println("[android-res] framework names newer than framework-res.apk: " + missing.size());
    return apk;
  }

  /** App manifest + every library's permissions and application components (first one wins). */
  static void mergeManifests(Path appManifest, List<Lib> libs, String appPackage, Path out) throws Exception {
    // Namespace awareness is needed for the getAttributeNS lookups on android: and tools
    // attributes.
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    Document app = f.newDocumentBuilder().parse(appManifest.toFile());
    Element root = app.getDocumentElement();
    // An existing package attribute is kept; appPackage is only a fallback.
    if (!root.hasAttribute("package")) root.setAttribute("package", appPackage);
    Element application = firstChild(root, "application");
    // A manifest without <application> gets an empty one, so library components have a place to
    // go.
    if (application == null) application = (Element) root.appendChild(app.createElement("application"));
    for (Lib l : libs) {
      if (!Files.exists(l.manifest)) continue;
      // The placeholder is replaced as text before parsing, so it is filled in everywhere,
      // attributes included.
      String text = Files.readString(l.manifest).replace("${applicationId}", appPackage);
      Element lib = f.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)))
          .getDocumentElement();
      for (Element e : children(lib)) {
        String tag = e.getTagName();
        // Top-level permission and feature entries are merged by tag and android:name; any other
        // top-level tag is ignored.
        if (tag.equals("uses-permission") || tag.equals("permission") || tag.equals("uses-feature")) {
          mergeInto(root, e, app);
        } else if (tag.equals("application")) {
          NamedNodeMap attrs = e.getAttributes();
          for (int i = 0; i < attrs.getLength(); i++) {
            Attr at = (Attr) attrs.item(i);
            // Only android: attributes are copied, and never over a value the app or an earlier
            // library already set.
            if (ANDROID_NS.equals(at.getNamespaceURI()) && !application.hasAttributeNS(ANDROID_NS, at.getLocalName()))
              application.setAttributeNS(ANDROID_NS, "android:" + at.getLocalName(), at.getValue());
          }
          for (Element c : children(e)) mergeInto(application, c, app);
        }
      }
    }
    // Both passes run before indenting, so the transformer does not mix its own whitespace with
    // the original whitespace.
    stripTools(root);
    stripBlankText(root);
    TransformerFactory tf = TransformerFactory.newInstance();
    var t = tf.newTransformer();
    t.setOutputProperty(OutputKeys.INDENT, "yes");
    Files.createDirectories(out.getParent());
    t.transform(new DOMSource(app), new StreamResult(out.toFile()));
  }

  /** Adds e under parent unless an element with the same tag and android:name exists; then merges children. */
  static void mergeInto(Element parent, Element e, Document doc) {
    // The name is an empty string when the attribute is absent, so two same-tag elements without
    // android:name are treated as the same element and their children are merged.
    String name = e.getAttributeNS(ANDROID_NS, "name");
    for (Element existing : children(parent)) {
      if (existing.getTagName().equals(e.getTagName()) && existing.getAttributeNS(ANDROID_NS, "name").equals(name)) {
        // A match merges children recursively instead of adding a second copy; a component already
        // present therefore gains only the library's sub-elements.
        for (Element c : children(e)) mergeInto(existing, c, doc);
        return;
      }
    }
    parent.appendChild(doc.importNode(e, true));
  }

  static void stripTools(Element e) {
    NamedNodeMap attrs = e.getAttributes();
    // Removing an entry shifts the live NamedNodeMap, so the loop runs backwards.
    for (int i = attrs.getLength() - 1; i >= 0; i--) {
      Attr a = (Attr) attrs.item(i);
      // Also removes the xmlns declaration whose value is the tools namespace.
      if (TOOLS_NS.equals(a.getNamespaceURI()) || (TOOLS_NS.equals(a.getValue()) && a.getName().startsWith("xmlns")))
        e.removeAttributeNode(a);
    }
    for (Element c : children(e)) stripTools(c);
  }

  static void stripBlankText(Node n) {
    for (Node c = n.getFirstChild(); c != null; ) {
      // The next sibling is read before a possible removal, because removal cuts the node off from
      // its siblings.
      Node next = c.getNextSibling();
      if (c.getNodeType() == Node.TEXT_NODE && c.getNodeValue().isBlank()) n.removeChild(c);
      else stripBlankText(c);
      c = next;
    }
  }

  static Element firstChild(Element e, String tag) {
    for (Element c : children(e)) if (c.getTagName().equals(tag)) return c;
    return null;
  }

  static List<Element> children(Element e) {
    List<Element> r = new ArrayList<>();
    // Keeps element nodes only; text and comments are skipped.
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) r.add((Element) n);
    return r;
  }

  static String attr(String xml, String name) {
    // The \b prevents matching the end of a longer attribute name.
    Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(xml);
    return m.find() ? m.group(1) : null;
  }

  static List<Path> readList(Path f) throws IOException {
    if (!Files.exists(f)) return List.of();
    String s = Files.readString(f).trim();
    if (s.isEmpty()) return List.of();
    // Entries are split on the platform path separator, as Maven writes a class path.
    return Arrays.stream(s.split(File.pathSeparator)).map(String::trim).filter(x -> !x.isEmpty())
        .map(Paths::get).collect(Collectors.toList());
  }

  static boolean hasFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) {
      return s.anyMatch(Files::isRegularFile);
    }
  }

  /** Runs aapt; drops its known-harmless warnings about the framework-extras package (see frameworkExtras). */
  static void run(List<String> cmd) throws Exception {
    // stdout is passed straight through; stderr is read here line by line.
    Process p = new ProcessBuilder(cmd).redirectOutput(ProcessBuilder.Redirect.INHERIT).start();
    // Matching lines are counted instead of printed.
    Pattern harmless = Pattern.compile("entry count inconsistent|0x647|#0101|0x0101[0-9a-f]{4}, entry index");
    int dropped = 0;
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getErrorStream()))) {
      for (String line; (line = r.readLine()) != null; ) {
        if (harmless.matcher(line).find()) dropped++;
        else System.err.println(line);
      }
    }
    // A non-zero exit aborts the build with the full command line.
    if (p.waitFor() != 0) throw new IllegalStateException("failed (" + p.exitValue() + "): " + String.join(" ", cmd));
    if (dropped > 0) System.out.println("[android-res] " + dropped + " aapt warnings about framework-extras ids hidden");
  }

  static void copyTree(Path from, Path to, boolean overwrite) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : s.collect(Collectors.toList())) {
        // The relative path is re-resolved under the target through its string form.
        Path t = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(t);
        else if (overwrite || !Files.exists(t)) Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order puts entries ahead of their parent directories, so each directory is empty
      // when it is deleted.
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }

  /**
   * Each input's text is hashed. For an existing path, every regular file below it is hashed too,
   * by path plus modification time XOR size: 1000 ms and 8 bytes give 992. Files.walk on a single
   * file yields that file.
   */
  static String digest(List<Path> mainAars, Object... more) throws Exception {
    MessageDigest md = MessageDigest.getInstance("SHA-256");
    List<Object> all = new ArrayList<>(mainAars);
    all.addAll(Arrays.asList(more));
    for (Object o : all) {
      md.update(o.toString().getBytes(StandardCharsets.UTF_8));
      if (o instanceof Path && Files.exists((Path) o)) {
        try (Stream<Path> s = Files.walk((Path) o)) {
          // Sorted so the walk order cannot change the digest.
          for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
            md.update(f.toString().getBytes(StandardCharsets.UTF_8));
            md.update(Long.toString(Files.getLastModifiedTime(f).toMillis() ^ Files.size(f)).getBytes(StandardCharsets.UTF_8));
          }
        }
      }
    }
    // Lowercase hex of the SHA-256, compared as text with the stamp file.
    return HexFormat.of().formatHex(md.digest());
  }
}
