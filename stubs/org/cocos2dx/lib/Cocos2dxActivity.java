// Stand-in for Cocos2d-x's activity, an engine that can't be had here: no GL view, no renderer.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {

    /**
     * Here onCreate only calls init; the engine's own onCreate does more setup around that call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    // Stands for creating the engine's view.
    public void init() {
        setContentView(new FrameLayout(this));
        Log.i("Cocos2dxActivity", "engine started");
    }

    // With no GL thread here, the task runs at once.
    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
