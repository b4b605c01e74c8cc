/*
 * Reads an image resource named after a number, such as /12.png for 12, and makes resized copies
 * by sampling pixels.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Loads the bundled images, named by their id, and scales them.
 */
public final class ImageLoader
{
  public final Image load(int paramInt)
    throws IOException
  {
    return Image.createImage("/" + paramInt + ".png");
  }
  
  /**
   * Nearest-neighbour copy of the given size.
   */
  public final Image scale(Image paramImage, int paramInt1, int paramInt2, int paramInt3)
  {
    int i = paramImage.getWidth();
    int j = paramImage.getHeight();
    int[] arrayOfInt1 = new int[i * j];
    paramImage.getRGB(arrayOfInt1, 0, i, 0, 0, i, j);
    int[] arrayOfInt2 = new int[paramInt1 * paramInt2];
    for (int k = 0; k < paramInt2; k++) {
      for (int m = 0; m < paramInt1; m++) {
        // Target pixel (k, m) reads source row k*h/newH, column m*w/newW: scaling 100x50 to 50x25,
        // target row 10, column 20 reads source row 20, column 40.
        arrayOfInt2[(k * paramInt1 + m)] = arrayOfInt1[(k * j / paramInt2 * i + m * i / paramInt1)];
      }
    }
    return Image.createRGBImage(arrayOfInt2, paramInt1, paramInt2, true);
  }
}
