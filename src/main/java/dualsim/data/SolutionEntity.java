/*
 * Decoded cloud solution for one adapter point: its model, solution and condition IDs plus a raw
 * map from parameter key to ParamValue, as CloudDataService builds it. Only modelId can be
 * reassigned after construction.
 */
package dualsim.data;

import java.util.Map;

public final class SolutionEntity {

    public final int adaptPoint;
    public int modelId;
    public final int solutionId;
    public final int newCondId;
    public final Map params;


    public SolutionEntity(int adaptPoint, int modelId, int solutionId, int newCondId, Map param) {
        this.adaptPoint = adaptPoint;
        this.modelId = modelId;
        this.solutionId = solutionId;
        this.newCondId = newCondId;
        this.params = param;
    }
}
