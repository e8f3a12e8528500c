package image.file;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

/**
 * Hands out a {@link File} as a resource without decoding it.
 */
public class FileLoaderFactory implements ResourceDecoder {

  @Override
  public boolean handles(Object model, Options options) {
    // Accepts any model, but decode casts it to File and fails on anything else.
    return true;
  }

  @Override
  public Resource decode(Object model, int width, int height, Options options) {
    return new FileFetcher((File) model);
  }

}
