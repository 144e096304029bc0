import com.sun.lwuit.Image;

public class Thumbnailer {
    /* The picture scaled down to fit width x height, keeping its proportions. */
    public static Image createThumbnail(Image image, int width, int height) {
        int w = image.getWidth();
        int h = image.getHeight();
        if (w <= width && h <= height) return image;
        if (w * height > h * width) height = Math.max(1, h * width / w);
        else width = Math.max(1, w * height / h);
        return image.scaled(width, height);
    }
}
