/*
 * Chooses which guide to launch. It first asks a new GuideConfig whether any candidate type may
 * show at level 1, and only if none can, whether any may show again at level 2.
 */
package com.solviren.master.main.ui.floatwindow;

public class GuideTypeDetector {
    private int[] candidateTypes = {1, 2};
    private int detectedType;
    private int detectedLevel;

    /**
     * The loops do not break, so the last passing type wins: if types 1 and 2 both pass, the
     * result is type 2. Type 3 is never a candidate, and the getters return 0 until a detect call
     * succeeds.
     */
    public boolean detect() {
        GuideConfig config = new GuideConfig();
        boolean found = false;
        for (int type : this.candidateTypes) {
            if (config.canShow(type)) {
                this.detectedType = type;
                this.detectedLevel = 1;
                found = true;
            }
        }
        if (!found) {
            for (int type : this.candidateTypes) {
                if (config.canShowAgain(type)) {
                    this.detectedType = type;
                    this.detectedLevel = 2;
                    found = true;
                }
            }
        }
        return found;
    }

    public int getDetectedType() {
        return this.detectedType;
    }

    public int getDetectedLevel() {
        return this.detectedLevel;
    }
}
