/*
 * Part of the stand-in backend (see BackendServer): the image it serves for a picture URL under
 * which the app uploaded nothing (avatars, ads, project pictures): a plain grey square.
 */
package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

final class Placeholder {
    static final byte[] PNG = make();

    private Placeholder() {
    }

    private static byte[] make() {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                img.setRGB(x, y, new Color(0x9E, 0x9E, 0x9E).getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
