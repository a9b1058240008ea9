/*
 * Dialog click listener that deletes every stored UserInfo row through the activity's DbUtils,
 * then finishes the UserInfoActivity.
 */
package com.telraria.happyfun.activity;

import android.content.DialogInterface;

import com.lidroid.xutils.exception.DbException;
import com.telraria.happyfun.bean.UserInfo;

/**
 * 清空
 */
final class ClearUserInfoListener implements DialogInterface.OnClickListener {
    private UserInfoActivity activity;

    ClearUserInfoListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            activity.getDbUtils().deleteAll(UserInfo.class);
        } catch (DbException e) {
            // A failed delete is only printed; the activity still finishes.
            e.printStackTrace();
        }
        activity.finish();
    }
}
