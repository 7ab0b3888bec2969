/*
 * Stand-in for the app's API server (it can't be had): the PNGs it makes on the fly, a captcha's
 * digits and the plain one-colour pictures that stand for the data set's art.
 */
package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

final class Png {
    /** Digits 0-9 on a 3x5 grid, row by row. */
    private static final String[] DIGITS = {
        "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
        "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"
    };
    private static final int SCALE = 8;

    static byte[] digits(String code) {
        BufferedImage image = new BufferedImage((code.length() * 4 + 1) * SCALE, 7 * SCALE, BufferedImage.TYPE_INT_RGB);
        fill(image, 0, 0, image.getWidth(), image.getHeight(), 0xF2F2F2);
        for (int d = 0; d < code.length(); d++) {
            String glyph = DIGITS[code.charAt(d) - '0'];
            for (int cell = 0; cell < 15; cell++) {
                if (glyph.charAt(cell) == '1') {
                    fill(image, (1 + d * 4 + cell % 3) * SCALE, (1 + cell / 3) * SCALE, SCALE, SCALE, 0x202020);
                }
            }
        }
        return encode(image);
    }

    /** One colour, taken from the name, so that different pictures tell apart. */
    static byte[] solid(String name, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        fill(image, 0, 0, width, height, java.awt.Color.HSBtoRGB((name.hashCode() & 0xFF) / 255f, 0.45f, 0.7f));
        return encode(image);
    }

    private static void fill(BufferedImage image, int x, int y, int w, int h, int rgb) {
        for (int i = x; i < x + w; i++) {
            for (int j = y; j < y + h; j++) {
                image.setRGB(i, j, rgb);
            }
        }
    }

    private static byte[] encode(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
