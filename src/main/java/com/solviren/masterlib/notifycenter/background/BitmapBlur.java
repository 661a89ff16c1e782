/*
 * Blurs the red, green and blue channels of a bitmap with a triangle-weighted running window of
 * radius softness, leaving alpha as it was. The horizontal pass reads packed pixels row by row
 * into three channel buffers. The vertical pass reads those buffers column by column and writes
 * packed pixels back. Both passes share one ring of bins, one division table and one clamped index
 * table, so each pixel costs the same work whatever the radius.
 */
package com.solviren.masterlib.notifycenter.background;

import android.graphics.Bitmap;

// Stack blur: a horizontal pass into per-channel buffers, then a vertical pass back into the pixels.
public class BitmapBlur {

    public static Bitmap blur(Bitmap bitmap, int softness, boolean recycle) {
        Bitmap blurredBitmap = null;

        // Blur in place when recycle is set, else work on a mutable copy.
        if (recycle) {
            blurredBitmap = bitmap;
        } else {
            blurredBitmap = bitmap.copy(bitmap.getConfig(), true);
        }

        if (softness < 1) {
            return null;
        }

        int width = blurredBitmap.getWidth();
        int height = blurredBitmap.getHeight();
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        blurredBitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        int maxX = width - 1;
        int maxY = height - 1;
        int windowSize = 2 * softness + 1;

        int redSum = 0;
        int greenSum = 0;
        int blueSum = 0;
        // Horizontal pass output, one 0-255 value per pixel, read by the vertical pass.
        int[] redBuffer = new int[pixelCount];
        int[] greenBuffer = new int[pixelCount];
        int[] blueBuffer = new int[pixelCount];

        // Clamped look-ahead indexes: columns in the horizontal pass and row starts in the
        // vertical pass, so it is sized for the longer side.
        int[] xLookup = new int[Math.max(width, height)];
        // The weights 1..softness+1..1 add up to (softness + 1) squared; softness 2 gives
        // 1,2,3,2,1 and divisor 9.
        int weightDivisor = ((windowSize + 1) >> 1) * ((windowSize + 1) >> 1);
        int[] weightTable = new int[weightDivisor * 256];
        // weightTable[sum] is sum / divisor, e.g. 900 / 9 = 100; a weighted sum never exceeds 255
        // times the divisor, so it stays inside the table.
        for (int i = 0; i < weightTable.length; i++) {
            weightTable[i] = i / weightDivisor;
        }

        // Ring of window bins, each holding one pixel's red, green and blue; windowHead points at
        // the center bin.
        int[][] weights = new int[windowSize][3];
        int center = softness + 1;
        int pixelIndex = 0;
        for (int y = 0; y < height; y++) {
            int yAccum = -softness;
            int rowBase = pixelIndex;
            int posOutR = 0;
            int posOutG = 0;
            int posOutB = 0;
            int posInR = 0;
            int posInG = 0;
            int posInB = 0;
            redSum = 0;
            greenSum = 0;
            blueSum = 0;

            // Positions outside the row clamp to its ends, so with softness 2 the first pixel
            // fills three bins.
            while (yAccum <= softness) {
                int pixel = pixels[rowBase + Math.min(maxX, Math.max(yAccum, 0))];
                int[] outBuf = weights[yAccum + softness];
                outBuf[0] = (pixel >> 16) & 255;
                outBuf[1] = (pixel >> 8) & 255;
                outBuf[2] = pixel & 255;
                int ratio = center - Math.abs(yAccum);
                redSum += outBuf[0] * ratio;
                greenSum += outBuf[1] * ratio;
                blueSum += outBuf[2] * ratio;
                // posOut totals the left half and the center, posIn the right half; sliding
                // adjusts the weighted sum with these two totals.
                if (yAccum > 0) {
                    posInR += outBuf[0];
                    posInG += outBuf[1];
                    posInB += outBuf[2];
                } else {
                    posOutR += outBuf[0];
                    posOutG += outBuf[1];
                    posOutB += outBuf[2];
                }
                yAccum++;
            }

            int windowHead = softness;
            int xIndex = 0;
            while (xIndex < width) {
                redBuffer[pixelIndex] = weightTable[redSum];
                greenBuffer[pixelIndex] = weightTable[greenSum];
                blueBuffer[pixelIndex] = weightTable[blueSum];
                // Sliding lowers every left-half weight by one; the leftmost pixel reaches 0 and
                // leaves posOut next.
                redSum -= posOutR;
                greenSum -= posOutG;
                blueSum -= posOutB;

                // The oldest bin, softness behind the center; with windowHead 2 and softness 2 it
                // is bin 0. It is refilled with the incoming pixel.
                int[] staleBin = weights[((windowHead - softness) + windowSize) % windowSize];
                posOutR -= staleBin[0];
                posOutG -= staleBin[1];
                posOutB -= staleBin[2];

                // The offsets are the same for every row, so they are filled on row 0 and reused:
                // softness + 1 to the right, clamped to maxX.
                if (y == 0) {
                    xLookup[xIndex] = Math.min(xIndex + softness + 1, maxX);
                }

                int nextPixel = pixels[xLookup[xIndex] + rowBase];
                staleBin[0] = (nextPixel >> 16) & 255;
                staleBin[1] = (nextPixel >> 8) & 255;
                staleBin[2] = nextPixel & 255;
                posInR += staleBin[0];
                posInG += staleBin[1];
                posInB += staleBin[2];
                // Raises each right-half weight by one, so the new pixel enters with weight 1.
                redSum += posInR;
                greenSum += posInG;
                blueSum += posInB;
                windowHead = (windowHead + 1) % windowSize;

                // The bin after the old center becomes the center and moves from posIn to posOut.
                int[] freshBin = weights[windowHead % windowSize];
                posOutR += freshBin[0];
                posOutG += freshBin[1];
                posOutB += freshBin[2];
                posInR -= freshBin[0];
                posInG -= freshBin[1];
                posInB -= freshBin[2];
                pixelIndex++;
                xIndex++;
            }
        }

        for (int xIndex = 0; xIndex < width; xIndex++) {
            int yAccum = -softness;
            int rowBase = -softness * width;
            int posOutR = 0;
            int posOutG = 0;
            int posOutB = 0;
            int posInR = 0;
            int posInG = 0;
            int posInB = 0;
            redSum = 0;
            greenSum = 0;
            blueSum = 0;

            while (yAccum <= softness) {
                // rowBase starts softness rows above the image; max(0, rowBase) makes those
                // positions read row 0.
                int sourceIndex = Math.max(0, rowBase) + xIndex;
                int[] outBuf = weights[yAccum + softness];
                outBuf[0] = redBuffer[sourceIndex];
                outBuf[1] = greenBuffer[sourceIndex];
                outBuf[2] = blueBuffer[sourceIndex];
                int ratio = center - Math.abs(yAccum);
                redSum += redBuffer[sourceIndex] * ratio;
                greenSum += greenBuffer[sourceIndex] * ratio;
                blueSum += blueBuffer[sourceIndex] * ratio;
                if (yAccum > 0) {
                    posInR += outBuf[0];
                    posInG += outBuf[1];
                    posInB += outBuf[2];
                } else {
                    posOutR += outBuf[0];
                    posOutG += outBuf[1];
                    posOutB += outBuf[2];
                }
                // Stops at the last row, so positions below the image reuse row maxY.
                if (yAccum < maxY) {
                    rowBase += width;
                }
                yAccum++;
            }

            int rowHead = xIndex;
            int windowHead = softness;
            int outer = 0;
            while (outer < height) {
                // Keeps the pixel's alpha byte and replaces only the color bytes.
                pixels[rowHead] = (pixels[rowHead] & -16777216) | (weightTable[redSum] << 16) | (weightTable[greenSum] << 8) | weightTable[blueSum];
                redSum -= posOutR;
                greenSum -= posOutG;
                blueSum -= posOutB;

                int[] staleBin = weights[(windowHead - softness + windowSize) % windowSize];
                posOutR -= staleBin[0];
                posOutG -= staleBin[1];
                posOutB -= staleBin[2];

                if (xIndex == 0) {
                    // On the first column the lookup is overwritten with row starts, min(outer +
                    // center, maxY) * width; the column offsets are no longer needed.
                    xLookup[outer] = Math.min(outer + center, maxY) * width;
                }

                int topIndex = xLookup[outer] + xIndex;
                staleBin[0] = redBuffer[topIndex];
                staleBin[1] = greenBuffer[topIndex];
                staleBin[2] = blueBuffer[topIndex];
                posInR += staleBin[0];
                posInG += staleBin[1];
                posInB += staleBin[2];
                redSum += posInR;
                greenSum += posInG;
                blueSum += posInB;
                windowHead = (windowHead + 1) % windowSize;

                int[] freshBin = weights[windowHead];
                posOutR += freshBin[0];
                posOutG += freshBin[1];
                posOutB += freshBin[2];
                posInR -= freshBin[0];
                posInG -= freshBin[1];
                posInB -= freshBin[2];
                rowHead += width;
                outer++;
            }
        }

        blurredBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurredBitmap;
    }
}
