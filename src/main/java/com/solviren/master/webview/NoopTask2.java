package com.solviren.master.webview;

class NoopTask2 implements Runnable
{
    final JsBridge bridge;

    NoopTask2(JsBridge bridge)
    {
        this.bridge = bridge;
    }

    public void run()
    {
    }
}
