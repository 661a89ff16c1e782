/*
 * Marker interface that extends PageHost and adds no members.
 */
package com.solviren.master.main.ui.page.layer;

import com.solviren.masterlib.layer.page.PageHost;

public interface LayerCallback extends PageHost
{}
