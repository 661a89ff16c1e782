package com.solviren.kingmaster.awake.cloud;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud's list of expected wakes (CloudAppInfo), which the purify log leaves out. The list
 * comes from the maker's cloud, which can't be had here: no list is fetched, and it is empty.
 */
public class CloudListManager {

    public static List getCloudList() {
        return new ArrayList();
    }
}
