package com.solviren.kingmaster.network.updata;

/** One offered version in an UpdateResponse. */
public class UpdateInfo {
    public String version;
}
