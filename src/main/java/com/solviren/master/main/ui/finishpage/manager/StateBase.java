/*
 * Empty base class with no members. MemorySqueezeManager extends it and inherits no state from it.
 */
package com.solviren.master.main.ui.finishpage.manager;

public class StateBase {
}
