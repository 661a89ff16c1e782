package com.solviren.master.main.ui.page.layer.mode;

class WaveSegment {
    int index;
    float offset;
    float target;
    String text;
    final WaterWaveView waveView;

    WaveSegment(WaterWaveView view) {
        this.waveView = view;
    }

    public void advance() {
        // A segment that has moved a full gap out takes the label two steps on and starts over
        if (this.offset == -this.waveView.lineGap) {
            this.index = 2 + this.index;
            this.text = this.waveView.getLabel(this.index);
            this.offset = this.waveView.lineGap;
            this.target = this.waveView.lineGap;
            return;
        }
        // Otherwise the offset just reached becomes the new target, so the next level step moves
        // the segment one more gap.
        this.target = this.offset;
    }
}
