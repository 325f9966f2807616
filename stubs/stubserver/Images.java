package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's image storage (Qiniu, not to be had): keeps uploaded bytes by key and
 * serves them back; any other image path gets a small solid PNG made in memory (its colour
 * follows the path), so every picture of the seeded catalogue loads.
 */
public class Images {

    private static final Map<String, byte[]> STORED = new HashMap<>();
    private static final Map<String, byte[]> GENERATED = new HashMap<>();
    private static int counter;

    /** Stores the bytes under key (a new key when none) and answers the key. */
    public static synchronized String store(String key, byte[] bytes) {
        if (Store.empty(key)) {
            key = "upload/" + System.currentTimeMillis() + "_" + (++counter) + extension(bytes);
        }
        STORED.put(key, bytes);
        return key;
    }

    public static synchronized byte[] stored(String key) {
        return STORED.get(key);
    }

    public static String sha1(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String contentType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "image/png";
        }
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            return "image/jpeg";
        }
        if (b.length > 2 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
            return "image/gif";
        }
        return "application/octet-stream";
    }

    private static String extension(byte[] bytes) {
        String type = contentType(bytes);
        return type.equals("image/png") ? ".png" : type.equals("image/jpeg") ? ".jpg" : "";
    }

    /** A solid PNG whose colour follows the path (cached). */
    public static synchronized byte[] generated(String path) {
        byte[] png = GENERATED.get(path);
        if (png == null) {
            System.setProperty("java.awt.headless", "true");
            int h = path.hashCode();
            Color colour = new Color(120 + ((h >> 16) & 0x7f), 120 + ((h >> 8) & 0x7f), 120 + (h & 0x7f));
            BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(colour);
            g.fillRect(0, 0, 160, 120);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            png = out.toByteArray();
            GENERATED.put(path, png);
        }
        return png;
    }
}
