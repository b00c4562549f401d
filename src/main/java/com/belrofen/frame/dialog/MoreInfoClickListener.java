/*
 * Captures a timestamp, fragment, URL and frame id at construction and hands all four, plus the
 * clicked view, to a static MoreInfoSecondFragment launcher: mode 0 selects
 * launchTableFrameOnClick, and any other mode launchTableFrameWithIdOnClick.
 */
package com.belrofen.frame.dialog;

import android.view.View;

public final class MoreInfoClickListener implements View.OnClickListener {

    /**
     * Boxed, like frameId, so null can be stored and is passed to the launcher unchanged.
     */
    public final Long timestamp;
    public final MoreInfoSecondFragment fragment;
    public final String tempUrl;
    public final Integer frameId;
    public final int mode;

    public MoreInfoClickListener(Long timestamp, MoreInfoSecondFragment fragment, String tempUrl, Integer frameId, int mode) {
        this.mode = mode;
        this.timestamp = timestamp;
        this.fragment = fragment;
        this.tempUrl = tempUrl;
        this.frameId = frameId;
    }

    @Override
    public final void onClick(View view){
        switch (mode) {
            case 0: {
                MoreInfoSecondFragment.launchTableFrameOnClick(timestamp, fragment, tempUrl, frameId, view);
                break;
            }
            default: {
                MoreInfoSecondFragment.launchTableFrameWithIdOnClick(timestamp, fragment, tempUrl, frameId, view);
                break;
            }
        }
    }
}
