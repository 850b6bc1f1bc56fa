/*
 * Compares a server-supplied version entry with the installed version name and, when they differ,
 * prompts the user to upgrade through either an app store or an in-app download. versionCheck
 * stores the entry in the static mVersionEntity first, because crateUIData and getVersionDialog
 * read that field instead of taking it as an argument. When the entry's upgrade way is "1", a
 * custom dialog sends the user to a store. Otherwise the download library's builder shows the same
 * dialog and downloads from the entry's address. An isUp of "Y" marks a forced update: the cancel
 * button is hidden and the activity is finished instead of only closing the dialog.
 */
package com.garlelio.chat.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.garlelio.chat.R;
import com.garlelio.chat.model.LatestVersionEntity;
import com.garlelio.commonlib.dialog.CustomVersionDialog;
import com.garlelio.commonlib.utils.SystemUtil;
import com.garlelio.commonlib.utils.ToastUtil;

/**
 * @desc :版本更新
 */
public class VersionCheckUtil {

    /**
     * Rebuilt on every versionCheck call and used by the download path of that same call.
     */
    private static DownloadBuilder downloadBuilder;
    /**
     * Holds the last entry passed to versionCheck, which is read again when dialogs are built and
     * when buttons are clicked later.
     */
    public static LatestVersionEntity mVersionEntity;

    /**
     * A showToastIfLatest of 1 shows a toast when the versions match, and any other value stays
     * silent. The parameter shadows the static field, but after the first line both refer to the
     * same entry.
     */
    public static void versionCheck(LatestVersionEntity mVersionEntity, final Activity activity, final int showToastIfLatest){
        VersionCheckUtil.mVersionEntity=mVersionEntity;
        downloadBuilder = AllenVersionChecker
                .getInstance()
                .downloadOnly(
                        crateUIData()
                );
        downloadBuilder.getNotificationBuilder().setIcon(R.mipmap.ic_launcher);
        // An empty app number skips the check entirely, with no dialog and no toast.
        if(!TextUtils.isEmpty(VersionCheckUtil.mVersionEntity.getAppNum())){
            // This is plain string inequality, so any difference from the installed version name,
            // higher or lower, counts as an update.
            if(!VersionCheckUtil.mVersionEntity.getAppNum().equals(SystemUtil.getVersionName(activity))){
                //0 系统升级 1应用商城
                if("1".equals(VersionCheckUtil.mVersionEntity.getUpgradeWay())){
                    final CustomVersionDialog dialog = getVersionDialog(activity);
                    // These lookups reuse the view ids of getVersionDialog's layout so that click
                    // handlers can be attached to its buttons.
                    TextView commitButton = dialog.findViewById(R.id.versionchecklib_version_dialog_commit);
                    TextView cancelButton = dialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
                    TextView lineView = dialog.findViewById(R.id.view_line);
                    if("Y".equals(mVersionEntity.getIsUp())){
                        cancelButton.setVisibility(View.GONE);
                        lineView.setVisibility(View.GONE);
                    }
                    dialog.show();
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the static entry at click time, so a later versionCheck call
                            // changes what this dialog does.
                            if("Y".equals(VersionCheckUtil.mVersionEntity.getIsUp())){
                                dialog.dismiss();
                                activity.finish();
                            }else {
                                dialog.dismiss();
                            }
                        }
                    });
                    // If the store app with this package name is installed, commit opens this
                    // app's detail page in it; otherwise commit opens the store's web page for
                    // this package through an ACTION_VIEW intent.
                    if(SystemUtil.isAvilible(activity,"com.tencent.android.qqdownloader")){
                        commitButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SystemUtil.launchAppDetail(activity,activity.getPackageName(),"com.tencent.android.qqdownloader");
                                // For a forced update the activity is finished without the dialog
                                // being dismissed first.
                                if("Y".equals(VersionCheckUtil.mVersionEntity.getIsUp())){
                                    activity.finish();
                                }else {
                                    dialog.dismiss();
                                }
                            }
                        });
                    }else {
                        commitButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=" + activity.getPackageName());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                activity.startActivity(intent);
                                if("Y".equals(VersionCheckUtil.mVersionEntity.getIsUp())){
                                    activity.finish();
                                }else {
                                    dialog.dismiss();
                                }
                            }
                        });
                    }

                }else {
                    // For a forced update the library's force-update callback finishes the
                    // activity.
                    if("Y".equals(mVersionEntity.getIsUp())){
                        downloadBuilder.setForceUpdateListener(new ForceUpdateListener() {
                            @Override
                            public void onShouldForceUpdate() {
                                activity.finish();
                            }
                        });
                    }
                    // The library builds its prompt through createCustomDialogOne, so both upgrade
                    // paths show the same layout, and excuteMission starts the download flow for
                    // this activity.
                    downloadBuilder.setCustomVersionDialogListener(createCustomDialogOne()).excuteMission(activity);
                }

            }else {
                if (showToastIfLatest == 1) {
                    ToastUtil.showShort("当前已是最新版本");
                }
            }
        }
    }

    /**
     * Reads the static mVersionEntity, so it must run after versionCheck assigns it; the download
     * URL is the entry's Android upgrade address.
     */
    private static UIData crateUIData() {
        UIData uiData = UIData.create();
        uiData.setDownloadUrl(mVersionEntity.getAndroidUpgradeAddress());

        return uiData;
    }

    private static CustomVersionDialogListener createCustomDialogOne() {
        // Ignores the version bundle the library passes and builds the dialog from the static
        // entry.
        return (context, versionBundle) -> getVersionDialog(context);
    }

    /**
     * Builds the dialog from custom_dialog_one_layout, titles it with the entry's app number
     * followed by a fixed suffix, and fills the message with the intro text; cancel and its
     * divider line are hidden for forced updates.
     */
    private static CustomVersionDialog getVersionDialog(Context context){
        CustomVersionDialog versionDialog = new CustomVersionDialog(context, R.style.BaseDialog, R.layout.custom_dialog_one_layout);
        TextView tv_msg = versionDialog.findViewById(R.id.tv_msg);
        TextView cancelButton = versionDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
        TextView lineView = versionDialog.findViewById(R.id.view_line);
        if("Y".equals(mVersionEntity.getIsUp())){
            cancelButton.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
        TextView tv_version = versionDialog.findViewById(R.id.tv_version_title);
        tv_version.setText(mVersionEntity.getAppNum()+"版本升级说明");
        tv_msg.setText(mVersionEntity.getIntro());
        return versionDialog;
     }
}
