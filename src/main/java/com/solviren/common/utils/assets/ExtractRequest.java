package com.solviren.common.utils.assets;

/**
 * Which asset AssetExtractor copies where, and the file mode (octal text, e.g. "0755") it gets.
 */
public class ExtractRequest {
    public final String destPath;
    public final String assetName;
    public final int type;
    String mode;

    public ExtractRequest(String destPath, String assetName, int type) {
        this.destPath = destPath;
        this.assetName = assetName;
        this.type = type;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
