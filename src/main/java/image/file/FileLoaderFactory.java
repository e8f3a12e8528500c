package image.file;

import b4.w_2;

import java.io.File;

import z3.h;
import z3.j_2;

/**
 * Hands out a {@link File} as a resource without decoding it.
 */
public class FileLoaderFactory implements j_2 {

  @Override
  public boolean a(Object model, h options) {
    // Accepts any model, but b casts it to File and fails on anything else.
    return true;
  }

  @Override
  public w_2 b(Object model, int width, int height, h options) {
    return new FileFetcher((File) model);
  }

}
