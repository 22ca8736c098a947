/*
 * One listener class serves every button of the video settings page. Each instance carries the
 * page and a kind number, and onClick passes the page and the clicked view to the page's static
 * handler for that kind. The handlers do all the work, so this class keeps no state beyond the two
 * fields set at construction.
 */
package com.garvarel.sj.ui.driving.fragment;

import android.view.View;

/**
 * The clicks of the video settings page: kind 0-2 the rear camera place (left top, right top,
 * off), 3-6 the definition (outdoor, super, high, normal), 7 and 8 the front and rear camera
 * Wi-Fi.
 */
public final class VideoSettingClickListener implements View.OnClickListener {
    public final DriveControlSettingVideoFragment fragment;
    /**
     * The handler is fixed per instance, so each button needs its own listener built with its own
     * kind.
     */
    public final int kind;

    public VideoSettingClickListener(DriveControlSettingVideoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                DriveControlSettingVideoFragment.handleRearLeftTopClick(fragment, v);
                break;
            case 1:
                DriveControlSettingVideoFragment.handleRearRightTopClick(fragment, v);
                break;
            case 2:
                DriveControlSettingVideoFragment.handleRearCloseClick(fragment, v);
                break;
            case 3:
                DriveControlSettingVideoFragment.handleOutdoorDefinitionClick(fragment, v);
                break;
            case 4:
                DriveControlSettingVideoFragment.handleSuperDefinitionClick(fragment, v);
                break;
            case 5:
                DriveControlSettingVideoFragment.handleHighDefinitionClick(fragment, v);
                break;
            case 6:
                DriveControlSettingVideoFragment.handleNormalDefinitionClick(fragment, v);
                break;
            case 7:
                DriveControlSettingVideoFragment.handleWifiSaveClick(fragment, v);
                break;
            // Every kind outside 0-7 lands here, not only 8, so a number such as 9 or -1 also runs
            // the rear camera Wi-Fi save.
            default:
                DriveControlSettingVideoFragment.handleRearWifiSaveClick(fragment, v);
                break;
        }
    }
}
