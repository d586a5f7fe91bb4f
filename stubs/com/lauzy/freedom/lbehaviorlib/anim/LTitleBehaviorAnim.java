// Stand-in for com.lauzy.freedom.lbehaviorlib.anim.LTitleBehaviorAnim (LBehavior library): slides a title bar up out of sight and back.
package com.lauzy.freedom.lbehaviorlib.anim;

import android.view.View;

public class LTitleBehaviorAnim {
    private final View view;
    private boolean hide;

    public LTitleBehaviorAnim(View view) {
        this.view = view;
    }

    /** Sets the flag only; the view does not move. */
    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public boolean isHide() {
        return hide;
    }

    public void show() {
        hide = false;
        view.animate().translationY(0).setDuration(300).start();
    }

    public void hide() {
        hide = true;
        view.animate().translationY(-view.getHeight()).setDuration(300).start();
    }
}
