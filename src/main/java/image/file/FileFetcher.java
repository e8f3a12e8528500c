/*
 * Wraps a non-null File as a Glide Resource. get returns the same object, getSize reports 1
 * whatever the file's length, and recycle does nothing.
 */
package image.file;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.util.Objects;

/**
 * Holds a {@link File} as a resource.
 */
public class FileFetcher implements Resource {
  public final Object file;

  public FileFetcher(File file) {
    this.file = Objects.requireNonNull(file, "Argument must not be null");
  }

  @Override
  public void recycle() {}

  @Override
  public Class getResourceClass() {
    return this.file.getClass();
  }

  @Override
  public final int getSize() {
    return 1;
  }

  @Override
  public final Object get() {
    Object data = this.file;
    return data;
  }
}
