package image.file;

import b4.w_2;

import java.io.File;
import java.util.Objects;

/**
 * Holds a {@link File} as a resource.
 */
public class FileFetcher implements w_2 {
  public final Object file;

  public FileFetcher(File file) {
    // A null file is rejected here, so get never returns null.
    this.file = Objects.requireNonNull(file, "Argument must not be null");
  }

  @Override
  public void b() {}

  @Override
  public Class c() {
    // Reports the runtime class, which may be a File subclass.
    return this.file.getClass();
  }

  @Override
  public final int a() {
    return 1;
  }

  @Override
  public final Object get() {
    Object data = this.file;
    return data;
  }
}
