import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Source selection (run with the JDK's source launcher from exec-maven-plugin):
 *   java build/Sources.java <basedir> <outDir> <excludes>
 * Links every .kt/.java file of src/main/java and of each stubs/<library>/ folder into <outDir>, except those whose
 * path (relative to src/main/java, or to the stubs folder) matches one of the glob patterns in <excludes>
 * (whitespace-separated). kotlinc and javac then compile <outDir>: the sources stay in place.
 */
public class Sources {
  public static void main(String[] a) throws IOException {
    Path base = Paths.get(a[0]).toAbsolutePath(), out = Paths.get(a[1]).toAbsolutePath();
    List<PathMatcher> excludes = new ArrayList<>();
    for (String g : a.length > 2 ? a[2].trim().split("\\s+") : new String[0])
      if (!g.isEmpty()) excludes.add(FileSystems.getDefault().getPathMatcher("glob:" + g));
    if (Files.exists(out))
      try (Stream<Path> s = Files.walk(out)) {
        for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
      }
    List<Path> roots = new ArrayList<>(List.of(base.resolve("src/main/java")));
    Path stubs = base.resolve("stubs");
    if (Files.isDirectory(stubs))
      try (Stream<Path> s = Files.list(stubs)) {
        s.filter(Files::isDirectory).sorted().forEach(roots::add);
      }
    int linked = 0, left = 0;
    for (Path root : roots) {
      if (!Files.isDirectory(root)) continue;
      List<Path> files;
      try (Stream<Path> s = Files.walk(root)) {
        files = s.filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java")).collect(Collectors.toList());
      }
      for (Path f : files) {
        Path rel = root.relativize(f);
        if (excludes.stream().anyMatch(m -> m.matches(rel))) { left++; continue; }
        Path t = out.resolve(rel);
        Files.createDirectories(t.getParent());
        Files.createSymbolicLink(t, f);
        linked++;
      }
    }
    System.out.println("[sources] " + linked + " files in the build, " + left + " left out");
  }
}
