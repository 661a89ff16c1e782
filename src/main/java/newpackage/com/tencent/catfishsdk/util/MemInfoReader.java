/*
 * Estimates device memory from the kernel's /proc/meminfo text, reading only its first four lines
 * and adding up the number in the second column of lines two to four. Every exit path, including a
 * missing file, a short file or an unparsable number, returns at least 1, so the result is never
 * zero or negative.
 */
package newpackage.com.tencent.catfishsdk.util;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class MemInfoReader {
    public MemInfoReader() {
    }

    /**
     * Sums the values of the second, third and fourth lines of /proc/meminfo (in kB).
     * Never returns less than 1.
     */
    public static long getTotalMemory() {
        long memory = 0L;
        DataInputStream stream = null;
        File file = new File("/proc/meminfo");
        if(file.exists()) {
            try {
                stream = new DataInputStream(new FileInputStream(file));
                // Reading four lines up front means a file shorter than four lines is caught by
                // the null check below and reported as an IOException, which ends in a result of
                // 1.
                String firstLine = stream.readLine();
                String secondLine = stream.readLine();
                String thirdLine = stream.readLine();
                String fourthLine = stream.readLine();
                if(firstLine != null && secondLine != null && thirdLine != null && fourthLine != null) {
                    firstLine = firstLine.trim();
                    secondLine = secondLine.trim();
                    thirdLine = thirdLine.trim();
                    fourthLine = fourthLine.trim();
                    firstLine.split("[\\s]+");
                    // A line such as "Label:   2048 kB" is trimmed and split on runs of whitespace
                    // into ["Label:", "2048", "kB"], so index 1 holds the number.
                    String[] secondFields = secondLine.split("[\\s]+");
                    String[] thirdFields = thirdLine.split("[\\s]+");
                    String[] fourthFields = fourthLine.split("[\\s]+");
                    if(secondFields != null && secondFields.length > 1) {
                        memory = 0L + Long.parseLong(secondFields[1]);
                    }

                    if(thirdFields != null && thirdFields.length > 1) {
                        // If line two held 2048 and line three were not a number, the parse throws
                        // here and 2048 is returned after the stack trace is printed.
                        memory += Long.parseLong(thirdFields[1]);
                    }

                    if(fourthFields != null && fourthFields.length > 1) {
                        memory += Long.parseLong(fourthFields[1]);
                    }

                    return memory <= 0L?1L:memory;
                } else {
                    throw new IOException("/proc/meminfo is error!");
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } finally {
                if(stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            // on failure the sum collected so far is kept
            return memory <= 0L?1L:memory;
        } else {
            return memory <= 0L?1L:memory;
        }
    }

}
