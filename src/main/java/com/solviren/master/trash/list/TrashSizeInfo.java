/*
 * Mutable record with a checked flag and four separate sizes named junk, cache, residue and apk.
 * It has plain getters and setters, with no validation and no total. All fields start as false or
 * zero until they are set.
 */
package com.solviren.master.trash.list;

public class TrashSizeInfo {

    private  boolean checked;
    private  long junkSize;
    private  long cacheSize;
    private  long residueSize;
    private  long apkSize;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public long getJunkSize() {
        return junkSize;
    }

    public void setJunkSize(long junkSize) {
        this.junkSize = junkSize;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    public long getResidueSize() {
        return residueSize;
    }

    public void setResidueSize(long residueSize) {
        this.residueSize = residueSize;
    }

    public long getApkSize() {
        return apkSize;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }
}
