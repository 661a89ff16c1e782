package com.solviren.kingmaster.toolbox.processwall.clean.ui;

/**
 * A row of the white list: the package, its label, and whether it is a system app. Rows sort by
 * label.
 */
class WhiteListItem implements Comparable<WhiteListItem>
{
    final String packageName;
    final String label;
    boolean isSystem;

    WhiteListItem( String packageName, String label )
    {
        this.packageName = packageName;
        this.label = label;
    }

    @Override
    public int compareTo( WhiteListItem other )
    {
        return label.compareToIgnoreCase( other.label );
    }
}
