package com.solviren.kingmaster.network.updata;

import java.util.List;

/*
 * 包    名： com.solviren.kingmaster.network.updata
 */
public class UpdateInfo2 {
    public String content;
    public List entries;
}
