package build.aar;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import javax.inject.Named;
import javax.inject.Singleton;
import org.apache.maven.AbstractMavenLifecycleParticipant;
import org.apache.maven.artifact.handler.ArtifactHandler;
import org.apache.maven.execution.MavenSession;
import org.apache.maven.execution.MojoExecutionEvent;
import org.apache.maven.execution.MojoExecutionListener;
import org.apache.maven.project.MavenProject;
import org.eclipse.aether.DefaultRepositorySystemSession;
import org.eclipse.aether.RepositoryException;
import org.eclipse.aether.RepositorySystemSession;
import org.eclipse.aether.artifact.Artifact;
import org.eclipse.aether.artifact.ArtifactProperties;
import org.eclipse.aether.artifact.DefaultArtifact;
import org.eclipse.aether.collection.DependencyGraphTransformationContext;
import org.eclipse.aether.collection.DependencyGraphTransformer;
import org.eclipse.aether.graph.DependencyNode;
import org.eclipse.aether.util.graph.transformer.ChainedDependencyGraphTransformer;
import org.eclipse.aether.util.graph.transformer.ConflictResolver;
import org.eclipse.aether.util.graph.transformer.JavaDependencyContextRefiner;
import org.eclipse.aether.util.graph.transformer.JavaScopeDeriver;
import org.eclipse.aether.util.graph.transformer.JavaScopeSelector;
import org.eclipse.aether.util.graph.transformer.NearestVersionSelector;
import org.eclipse.aether.util.graph.transformer.SimpleOptionalitySelector;

/**
 * Maven core extension, loaded with -Dmaven.ext.class.path=aar-ext.jar (see build.sh), that makes Maven
 * resolve Android library graphs the way Gradle does:
 *  1. a dependency declared without <type> whose POM has <packaging>aar</packaging> becomes type aar
 *     (material's, appcompat's, constraintlayout's... POMs list AAR dependencies without <type>aar</type>,
 *     so stock Maven looks for a .jar that does not exist);
 *  2. where a conflict involves an AAR, an androidx.* / com.google.android.* artifact or a version range,
 *     the highest version wins (AndroidX POMs pin siblings with ranges such as [2.6.1,2.6.1], which
 *     stock Maven reports as an unsolvable conflict). Every other conflict keeps Maven's nearest-wins;
 *  3. type aar goes on the class paths like a jar: before each mojo, every resolved AAR is unpacked once to
 *     target/aar/<groupId>_<artifactId>-<version>/ and the artifact's file becomes its classes.jar
 *     (classes.jar + libs/*.jar merged when the AAR has libs/). The rest of the AAR (res, R.txt,
 *     AndroidManifest.xml, assets) stays in that folder for the resource step.
 */
@Named("aar-support")
@Singleton
public class AarSupport extends AbstractMavenLifecycleParticipant {

  @Override
  public void afterSessionStart(MavenSession session) {
    RepositorySystemSession rs = session.getRepositorySession();
    if (!(rs instanceof DefaultRepositorySystemSession)) return;
    ConflictResolver conflicts = new ConflictResolver(new AndroidVersionSelector(), new JavaScopeSelector(),
        new SimpleOptionalitySelector(), new JavaScopeDeriver());
    ((DefaultRepositorySystemSession) rs).setDependencyGraphTransformer(new ChainedDependencyGraphTransformer(
        new AarTypeFixer(), conflicts, new JavaDependencyContextRefiner()));
  }

  static boolean android(Artifact a) {
    String g = a.getGroupId();
    return "aar".equals(a.getExtension()) || g.startsWith("androidx.") || g.startsWith("com.google.android.");
  }

  static final class AndroidVersionSelector extends ConflictResolver.VersionSelector {
    private final NearestVersionSelector nearest = new NearestVersionSelector();

    @Override
    public void selectVersion(ConflictResolver.ConflictContext ctx) throws RepositoryException {
      boolean highest = false;
      for (ConflictResolver.ConflictItem it : ctx.getItems()) {
        DependencyNode n = it.getNode();
        highest |= android(n.getArtifact()) || n.getVersionConstraint().getRange() != null;
      }
      if (!highest) {
        nearest.selectVersion(ctx);
        return;
      }
      ConflictResolver.ConflictItem win = null;
      for (ConflictResolver.ConflictItem it : ctx.getItems()) {
        int c = win == null ? 1 : it.getNode().getVersion().compareTo(win.getNode().getVersion());
        if (c > 0 || (c == 0 && it.getDepth() < win.getDepth())) win = it;
      }
      ctx.setWinner(win);
    }
  }

  static final class AarTypeFixer implements DependencyGraphTransformer {
    private static final Pattern AAR = Pattern.compile("<packaging>\\s*aar\\s*</packaging>");
    private final Map<String, Boolean> cache = new HashMap<>();

    @Override
    public DependencyNode transformGraph(DependencyNode root, DependencyGraphTransformationContext ctx) {
      visit(root, ctx.getSession(), Collections.newSetFromMap(new IdentityHashMap<>()));
      return root;
    }

    private void visit(DependencyNode node, RepositorySystemSession s, Set<DependencyNode> seen) {
      if (!seen.add(node)) return;
      Artifact a = node.getArtifact();
      if (a != null && node.getDependency() != null && "jar".equals(a.getExtension())
          && a.getClassifier().isEmpty() && isAar(a, s)) {
        Map<String, String> p = new HashMap<>(a.getProperties());
        p.put(ArtifactProperties.TYPE, "aar");
        p.put(ArtifactProperties.LANGUAGE, "java");
        p.put(ArtifactProperties.CONSTITUTES_BUILD_PATH, "true");
        p.put(ArtifactProperties.INCLUDES_DEPENDENCIES, "false");
        node.setArtifact(new DefaultArtifact(a.getGroupId(), a.getArtifactId(), "", "aar", a.getVersion(), p,
            (java.io.File) null));
      }
      for (DependencyNode c : node.getChildren()) visit(c, s, seen);
    }

    /** The POM was read while collecting the graph, so it is in the local repository. */
    private boolean isAar(Artifact a, RepositorySystemSession s) {
      return cache.computeIfAbsent(a.getGroupId() + ':' + a.getArtifactId() + ':' + a.getVersion(), k -> {
        Artifact pom = new DefaultArtifact(a.getGroupId(), a.getArtifactId(), "", "pom", a.getVersion());
        Path f = s.getLocalRepository().getBasedir().toPath()
            .resolve(s.getLocalRepositoryManager().getPathForLocalArtifact(pom));
        try {
          return Files.isRegularFile(f) && AAR.matcher(new String(Files.readAllBytes(f), StandardCharsets.UTF_8)).find();
        } catch (IOException e) {
          return false;
        }
      });
    }
  }

  /** Type aar: on the class path (Maven's default handler for an unknown type leaves it off). */
  @Named("aar")
  @Singleton
  public static final class AarHandler implements ArtifactHandler {
    @Override public String getExtension() { return "aar"; }
    @Override public String getDirectory() { return null; }
    @Override public String getClassifier() { return null; }
    @Override public String getPackaging() { return "aar"; }
    @Override public boolean isIncludesDependencies() { return false; }
    @Override public String getLanguage() { return "java"; }
    @Override public boolean isAddedToClasspath() { return true; }
  }

  /** Swaps each resolved .aar for its classes.jar before a mojo reads the project's class paths. */
  @Named("aar-classes")
  @Singleton
  public static final class AarClasses implements MojoExecutionListener {
    @Override
    public void beforeMojoExecution(MojoExecutionEvent event) {
      MavenProject project = event.getProject();
      if (project == null) return;
      for (org.apache.maven.artifact.Artifact a : project.getArtifacts()) {
        File f = a.getFile();
        if (!"aar".equals(a.getType()) || f == null || !f.getName().endsWith(".aar")) continue;
        File dir = new File(project.getBuild().getDirectory(),
            "aar/" + a.getGroupId() + "_" + a.getArtifactId() + "-" + a.getBaseVersion());
        try {
          a.setFile(unpack(f, dir));
        } catch (IOException e) {
          throw new IllegalStateException("cannot unpack " + f, e);
        }
      }
    }

    @Override public void afterMojoExecutionSuccess(MojoExecutionEvent event) {}
    @Override public void afterExecutionFailure(MojoExecutionEvent event) {}

    static synchronized File unpack(File aar, File dir) throws IOException {
      File jar = new File(dir, "classpath.jar");
      if (jar.isFile() && jar.lastModified() >= aar.lastModified()) return jar;
      Path root = dir.toPath();
      List<Path> jars = new ArrayList<>();
      try (ZipFile z = new ZipFile(aar)) {
        for (ZipEntry e : Collections.list(z.entries())) {
          Path t = root.resolve(e.getName()).normalize();
          if (e.isDirectory() || !t.startsWith(root)) continue;
          Files.createDirectories(t.getParent());
          try (InputStream in = z.getInputStream(e)) {
            Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
          }
          if (e.getName().equals("classes.jar") || (e.getName().startsWith("libs/") && e.getName().endsWith(".jar")))
            jars.add(t);
        }
      }
      if (jars.size() == 1) {
        Files.copy(jars.get(0), jar.toPath(), StandardCopyOption.REPLACE_EXISTING);
      } else {   // none (resource-only AAR) or classes.jar + libs/*.jar: one merged jar
        Set<String> seen = new java.util.HashSet<>();
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar.toPath()))) {
          for (Path j : jars)
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(j))) {
              for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !seen.add(e.getName())) continue;
                out.putNextEntry(new ZipEntry(e.getName()));
                in.transferTo(out);
              }
            }
        }
      }
      return jar;
    }
  }
}
