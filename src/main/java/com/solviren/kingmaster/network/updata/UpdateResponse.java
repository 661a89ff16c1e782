package com.solviren.kingmaster.network.updata;

import java.util.List;

/*
 * 包    名： com.solviren.kingmaster.network.updata
 * The answer of an update check: the text to show and one entry per offered version.
 */
public class UpdateResponse {
    public String content;
    public List<UpdateInfo> entries;
}
