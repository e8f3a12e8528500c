package backend;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Image work for the backend stand-in (BackendServer): decoding, masks, filling, regions, filters.
 * Masks are boolean arrays of width * height, row by row. A mask image marks a pixel when the
 * pixel is neither transparent nor black.
 */
final class ImageOps {

    private ImageOps() {
    }

    /** A connected region: its box (right and bottom exclusive) and its pixels within the box. */
    static final class Region {
        final int left;
        final int top;
        final int right;
        final int bottom;
        final boolean[] pixels;
        final int area;

        Region(int left, int top, int right, int bottom, boolean[] pixels, int area) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.pixels = pixels;
            this.area = area;
        }

        int width() {
            return right - left;
        }

        int height() {
            return bottom - top;
        }
    }

    static BufferedImage decode(byte[] bytes) throws IOException {
        BufferedImage read = ImageIO.read(new ByteArrayInputStream(bytes));
        if (read == null) {
            throw new IOException("not an image");
        }
        BufferedImage image = new BufferedImage(read.getWidth(), read.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.drawImage(read, 0, 0, null);
        g.dispose();
        return image;
    }

    static BufferedImage decodeBase64(String text) throws IOException {
        return decode(Base64.getMimeDecoder().decode(text));
    }

    static byte[] png(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String base64Png(BufferedImage image) {
        return Base64.getEncoder().encodeToString(png(image));
    }

    static BufferedImage copy(BufferedImage image) {
        return scale(image, image.getWidth(), image.getHeight());
    }

    static BufferedImage scale(BufferedImage image, int width, int height) {
        BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.drawImage(image, 0, 0, width, height, null);
        g.dispose();
        return out;
    }

    /** The marked pixels of a mask image, sampled (nearest) onto a width x height grid. */
    static boolean[] maskOf(BufferedImage maskImage, int width, int height) {
        boolean[] mask = new boolean[width * height];
        int mw = maskImage.getWidth();
        int mh = maskImage.getHeight();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                mask[y * width + x] = marked(maskImage.getRGB(x * mw / width, y * mh / height));
            }
        }
        return mask;
    }

    /** Marks the pixels of a mask image drawn into the box (right and bottom exclusive). */
    static void markBox(boolean[] mask, int width, int height, BufferedImage maskImage,
            int left, int top, int right, int bottom) {
        int bw = right - left;
        int bh = bottom - top;
        if (bw <= 0 || bh <= 0) {
            return;
        }
        boolean[] inBox = maskOf(maskImage, bw, bh);
        for (int y = 0; y < bh; y++) {
            for (int x = 0; x < bw; x++) {
                int ix = left + x;
                int iy = top + y;
                if (inBox[y * bw + x] && ix >= 0 && iy >= 0 && ix < width && iy < height) {
                    mask[iy * width + ix] = true;
                }
            }
        }
    }

    static boolean marked(int argb) {
        return (argb >>> 24) != 0 && (argb & 0xffffff) != 0;
    }

    /** Opaque white where marked, transparent elsewhere. */
    static BufferedImage maskImage(boolean[] mask, int width, int height) {
        BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < mask.length; i++) {
            out.setRGB(i % width, i / width, mask[i] ? 0xffffffff : 0);
        }
        return out;
    }

    /** Grows the mask by one pixel in the four directions. */
    static boolean[] grow(boolean[] mask, int width, int height) {
        boolean[] out = mask.clone();
        for (int i = 0; i < mask.length; i++) {
            if (mask[i]) {
                int x = i % width;
                int y = i / width;
                if (x > 0) out[i - 1] = true;
                if (x < width - 1) out[i + 1] = true;
                if (y > 0) out[i - width] = true;
                if (y < height - 1) out[i + width] = true;
            }
        }
        return out;
    }

    /**
     * Fills the marked pixels from their surroundings, layer by layer from the edge inwards: each
     * pixel of a layer takes the mean colour of its already known 8 neighbours. With nothing known
     * at all the image turns mid grey.
     */
    static BufferedImage fill(BufferedImage image, boolean[] mask) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] rgb = image.getRGB(0, 0, width, height, null, 0, width);
        boolean[] known = new boolean[mask.length];
        List<Integer> layer = new ArrayList<>();
        for (int i = 0; i < mask.length; i++) {
            known[i] = !mask[i];
        }
        for (int i = 0; i < mask.length; i++) {
            if (!known[i] && hasKnownNeighbour(known, i, width, height)) {
                layer.add(i);
            }
        }
        boolean[] queued = new boolean[mask.length];
        while (!layer.isEmpty()) {
            int[] values = new int[layer.size()];
            for (int k = 0; k < layer.size(); k++) {
                values[k] = meanOfKnownNeighbours(rgb, known, layer.get(k), width, height);
            }
            List<Integer> next = new ArrayList<>();
            for (int k = 0; k < layer.size(); k++) {
                rgb[layer.get(k)] = values[k];
                known[layer.get(k)] = true;
            }
            for (int i : layer) {
                int x = i % width;
                int y = i / width;
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int nx = x + dx;
                        int ny = y + dy;
                        if (nx >= 0 && ny >= 0 && nx < width && ny < height) {
                            int n = ny * width + nx;
                            if (!known[n] && !queued[n]) {
                                queued[n] = true;
                                next.add(n);
                            }
                        }
                    }
                }
            }
            layer = next;
        }
        for (int i = 0; i < mask.length; i++) {
            if (!known[i]) {
                rgb[i] = 0xff808080;
            }
        }
        BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        out.setRGB(0, 0, width, height, rgb, 0, width);
        return out;
    }

    private static boolean hasKnownNeighbour(boolean[] known, int i, int width, int height) {
        int x = i % width;
        int y = i / width;
        for (int dy = -1; dy <= 1; dy++) {
            for (int dx = -1; dx <= 1; dx++) {
                int nx = x + dx;
                int ny = y + dy;
                if (nx >= 0 && ny >= 0 && nx < width && ny < height && known[ny * width + nx]) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int meanOfKnownNeighbours(int[] rgb, boolean[] known, int i, int width, int height) {
        int x = i % width;
        int y = i / width;
        int r = 0;
        int g = 0;
        int b = 0;
        int count = 0;
        for (int dy = -1; dy <= 1; dy++) {
            for (int dx = -1; dx <= 1; dx++) {
                int nx = x + dx;
                int ny = y + dy;
                if (nx >= 0 && ny >= 0 && nx < width && ny < height && known[ny * width + nx]) {
                    int c = rgb[ny * width + nx];
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    count++;
                }
            }
        }
        return 0xff000000 | (r / count) << 16 | (g / count) << 8 | (b / count);
    }

    /**
     * The 8-connected regions whose colour differs from the background (the most common colour,
     * in steps of 16 per channel) by more than 40 in some channel, in scan order. Regions smaller
     * than 16 pixels or a 5000th of the image are dropped as noise.
     */
    static List<Region> regions(BufferedImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] rgb = image.getRGB(0, 0, width, height, null, 0, width);
        int[] counts = new int[4096];
        for (int c : rgb) {
            counts[bucket(c)]++;
        }
        int best = 0;
        for (int k = 1; k < counts.length; k++) {
            if (counts[k] > counts[best]) {
                best = k;
            }
        }
        long sr = 0;
        long sg = 0;
        long sb = 0;
        for (int c : rgb) {
            if (bucket(c) == best) {
                sr += (c >> 16) & 0xff;
                sg += (c >> 8) & 0xff;
                sb += c & 0xff;
            }
        }
        int br = (int) (sr / counts[best]);
        int bg = (int) (sg / counts[best]);
        int bb = (int) (sb / counts[best]);
        boolean[] foreground = new boolean[rgb.length];
        for (int i = 0; i < rgb.length; i++) {
            int c = rgb[i];
            int d = Math.max(Math.abs(((c >> 16) & 0xff) - br),
                    Math.max(Math.abs(((c >> 8) & 0xff) - bg), Math.abs((c & 0xff) - bb)));
            foreground[i] = d > 40;
        }
        int minArea = Math.max(16, width * height / 5000);
        boolean[] seen = new boolean[rgb.length];
        int[] queue = new int[rgb.length];
        List<Region> found = new ArrayList<>();
        for (int start = 0; start < rgb.length; start++) {
            if (!foreground[start] || seen[start]) {
                continue;
            }
            int head = 0;
            int tail = 0;
            queue[tail++] = start;
            seen[start] = true;
            int left = width;
            int top = height;
            int right = 0;
            int bottom = 0;
            while (head < tail) {
                int i = queue[head++];
                int x = i % width;
                int y = i / width;
                left = Math.min(left, x);
                top = Math.min(top, y);
                right = Math.max(right, x + 1);
                bottom = Math.max(bottom, y + 1);
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int nx = x + dx;
                        int ny = y + dy;
                        if (nx >= 0 && ny >= 0 && nx < width && ny < height) {
                            int n = ny * width + nx;
                            if (foreground[n] && !seen[n]) {
                                seen[n] = true;
                                queue[tail++] = n;
                            }
                        }
                    }
                }
            }
            if (tail < minArea) {
                continue;
            }
            int bw = right - left;
            boolean[] pixels = new boolean[bw * (bottom - top)];
            for (int k = 0; k < tail; k++) {
                int i = queue[k];
                pixels[(i / width - top) * bw + (i % width - left)] = true;
            }
            found.add(new Region(left, top, right, bottom, pixels, tail));
        }
        return found;
    }

    private static int bucket(int c) {
        return ((c >> 20) & 0xf) << 8 | ((c >> 12) & 0xf) << 4 | ((c >> 4) & 0xf);
    }

    /** Applies a style's filter: sepia, invert, grayscale or posterize (4 levels a channel). */
    static BufferedImage filter(BufferedImage image, String style) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] rgb = image.getRGB(0, 0, width, height, null, 0, width);
        for (int i = 0; i < rgb.length; i++) {
            int c = rgb[i];
            int r = (c >> 16) & 0xff;
            int g = (c >> 8) & 0xff;
            int b = c & 0xff;
            int nr;
            int ng;
            int nb;
            switch (style) {
                case "sepia":
                    nr = (int) (0.393 * r + 0.769 * g + 0.189 * b);
                    ng = (int) (0.349 * r + 0.686 * g + 0.168 * b);
                    nb = (int) (0.272 * r + 0.534 * g + 0.131 * b);
                    break;
                case "invert":
                    nr = 255 - r;
                    ng = 255 - g;
                    nb = 255 - b;
                    break;
                case "grayscale":
                    nr = (int) (0.299 * r + 0.587 * g + 0.114 * b);
                    ng = nr;
                    nb = nr;
                    break;
                case "posterize":
                    nr = r / 64 * 85;
                    ng = g / 64 * 85;
                    nb = b / 64 * 85;
                    break;
                default:
                    throw new IllegalArgumentException("unknown style " + style);
            }
            rgb[i] = 0xff000000 | Math.min(nr, 255) << 16 | Math.min(ng, 255) << 8 | Math.min(nb, 255);
        }
        BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        out.setRGB(0, 0, width, height, rgb, 0, width);
        return out;
    }

    /**
     * The full-size image with the preview's edit applied: where the preview mask is marked, the
     * edited preview (scaled up, bilinear) replaces the original, with the mask's weight also
     * sampled bilinearly so the seam is soft.
     */
    static BufferedImage applyPreview(BufferedImage original, BufferedImage preview, BufferedImage previewMask) {
        int width = original.getWidth();
        int height = original.getHeight();
        int pw = preview.getWidth();
        int ph = preview.getHeight();
        boolean[] mask = maskOf(previewMask, pw, ph);
        int[] src = preview.getRGB(0, 0, pw, ph, null, 0, pw);
        int[] out = original.getRGB(0, 0, width, height, null, 0, width);
        for (int y = 0; y < height; y++) {
            double py = Math.max(0, Math.min(ph - 1, (y + 0.5) * ph / height - 0.5));
            int y0 = (int) py;
            int y1 = Math.min(y0 + 1, ph - 1);
            double fy = py - y0;
            for (int x = 0; x < width; x++) {
                double px = Math.max(0, Math.min(pw - 1, (x + 0.5) * pw / width - 0.5));
                int x0 = (int) px;
                int x1 = Math.min(x0 + 1, pw - 1);
                double fx = px - x0;
                double w00 = (1 - fx) * (1 - fy);
                double w10 = fx * (1 - fy);
                double w01 = (1 - fx) * fy;
                double w11 = fx * fy;
                int[] corners = {y0 * pw + x0, y0 * pw + x1, y1 * pw + x0, y1 * pw + x1};
                double[] weights = {w00, w10, w01, w11};
                double alpha = 0;
                for (int k = 0; k < 4; k++) {
                    alpha += mask[corners[k]] ? weights[k] : 0;
                }
                if (alpha == 0) {
                    continue;
                }
                int o = out[y * width + x];
                int result = 0xff000000;
                for (int shift = 16; shift >= 0; shift -= 8) {
                    double edited = 0;
                    for (int k = 0; k < 4; k++) {
                        edited += weights[k] * ((src[corners[k]] >> shift) & 0xff);
                    }
                    double value = alpha * edited + (1 - alpha) * ((o >> shift) & 0xff);
                    result |= ((int) Math.round(value) & 0xff) << shift;
                }
                out[y * width + x] = result;
            }
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, width, height, out, 0, width);
        return image;
    }
}
