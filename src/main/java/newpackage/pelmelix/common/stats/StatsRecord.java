/*
 * Plain holder for one statistics entry. serialize writes only its timestamp, count and nonzero
 * value.
 */
package newpackage.pelmelix.common.stats;

public class StatsRecord {
    public long timestamp;
    public int key;
    public int count;
    public int value;
    public int extraA;
    public int extraB;

    public StatsRecord()
    {
        this.extraA = 0;
        this.extraB = 0;
    }
}
