package com.solviren.masterlib.layer.view;

// Referenced classes of package com.solviren.masterlib.layer.view:
//            MagicBallLayer

class ManagerHolder
{

    /**
     * The single shared layer, built once when this holder class is first initialized.
     */
    static MagicBallLayer instance = new MagicBallLayer();

}
