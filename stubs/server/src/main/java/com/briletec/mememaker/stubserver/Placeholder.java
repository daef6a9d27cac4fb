// Stand-in for the app's backend server (not the app's code): draws the plain placeholder picture of
// a template, one solid shape on a light ground, its shape and colour chosen from the template id.
package com.briletec.mememaker.stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

final class Placeholder {

    private static final Color GROUND = new Color(0xEEEEEE);
    private static final int SHAPES = 6;

    private Placeholder() {
    }

    static BufferedImage draw(int id, int width, int height) {
        BufferedImage image = new BufferedImage(Math.max(width, 1), Math.max(height, 1), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(GROUND);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        // Golden-ratio steps keep neighbouring ids far apart on the colour wheel.
        float hue = (float) ((id * 0.6180339887) % 1.0);
        g.setColor(Color.getHSBColor(hue, 0.75f, 0.85f));
        double size = Math.min(image.getWidth(), image.getHeight()) * 0.7;
        double x = (image.getWidth() - size) / 2, y = (image.getHeight() - size) / 2;
        g.fill(shape(id % SHAPES, x, y, size));
        g.dispose();
        return image;
    }

    private static Shape shape(int kind, double x, double y, double s) {
        switch (kind) {
            case 0:
                return new Ellipse2D.Double(x, y, s, s);
            case 1:
                return new Rectangle2D.Double(x, y, s, s);
            case 2:
                return polygon(x, y, s, 0.5, 0, 1, 1, 0, 1);
            case 3:
                return polygon(x, y, s, 0.5, 0, 1, 0.5, 0.5, 1, 0, 0.5);
            case 4:
                return polygon(x, y, s, 0.25, 0, 0.75, 0, 1, 0.5, 0.75, 1, 0.25, 1, 0, 0.5);
            default:
                return polygon(x, y, s, 0.35, 0, 0.65, 0, 0.65, 0.35, 1, 0.35, 1, 0.65, 0.65, 0.65,
                        0.65, 1, 0.35, 1, 0.35, 0.65, 0, 0.65, 0, 0.35, 0.35, 0.35);
        }
    }

    // Corners given as fractions of the shape's square.
    private static Shape polygon(double x, double y, double s, double... corners) {
        Polygon p = new Polygon();
        for (int i = 0; i < corners.length; i += 2) {
            p.addPoint((int) Math.round(x + corners[i] * s), (int) Math.round(y + corners[i + 1] * s));
        }
        return p;
    }

    static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Mean colour as {r, g, b}, sampled on a grid of at most 64 by 64 points. */
    static double[] meanColour(BufferedImage image) {
        int stepX = Math.max(1, image.getWidth() / 64), stepY = Math.max(1, image.getHeight() / 64);
        double[] sum = new double[3];
        int n = 0;
        for (int y = stepY / 2; y < image.getHeight(); y += stepY) {
            for (int x = stepX / 2; x < image.getWidth(); x += stepX) {
                int rgb = image.getRGB(x, y);
                sum[0] += (rgb >> 16) & 0xFF;
                sum[1] += (rgb >> 8) & 0xFF;
                sum[2] += rgb & 0xFF;
                n++;
            }
        }
        for (int i = 0; i < 3; i++) {
            sum[i] /= n;
        }
        return sum;
    }
}
