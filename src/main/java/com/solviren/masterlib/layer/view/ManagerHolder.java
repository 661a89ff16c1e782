package com.solviren.masterlib.layer.view;

class ManagerHolder
{

    /**
     * The single shared layer, built once when this holder class is first initialized.
     */
    static MagicBallLayer instance = new MagicBallLayer();

}
