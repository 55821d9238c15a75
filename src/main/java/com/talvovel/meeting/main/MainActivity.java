/*
 * Hosts the app's five-tab bottom bar. Tabs 0 and 1 always show their fragment. Tab 2 only starts
 * a login check, which can lead to the camera scanner, and tabs 3 and 4 show their fragment only
 * while the user is logged in, otherwise opening login. interceptorCondition returns true for
 * exactly the clicks that do not become a tab switch. Fragments are created on first use and then
 * hidden or shown. The selected position survives recreation through the saved-state bundle, and
 * intent actions can jump to tab 3 or tab 0. At startup it requests permissions, asks the
 * presenter for dictionary and version data, and sets the push alias for a logged-in user.
 */
package com.talvovel.meeting.main;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.talvovel.bottombar.BottomBarItem;
import com.talvovel.bottombar.BottomBarLayout;
import com.talvovel.bottombar.BottomClickInterceptor;
import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseActivity;
import com.talvovel.meeting.configs.Constants;
import com.talvovel.meeting.configs.RxBusEvents;
import com.talvovel.meeting.dialog.AppUpdateDialog;
import com.talvovel.meeting.login.activity.LoginActivity;
import com.talvovel.meeting.main.contract.MainContract;
import com.talvovel.meeting.main.fragments.HomerFragment;
import com.talvovel.meeting.main.fragments.InformationFragment;
import com.talvovel.meeting.main.fragments.MessageFragment;
import com.talvovel.meeting.main.fragments.MineFragment;
import com.talvovel.meeting.main.presenter.MainPresenter;
import com.talvovel.meeting.rxbus.RxBus;
import com.talvovel.meeting.scan.ScanActivity;
import com.talvovel.meeting.utils.RxLifecycleUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.IMainView,
        BottomBarLayout.OnItemSelectedListener, BottomClickInterceptor, MainFragRelation {

    /**
     * Bundle key under which the selected tab position is saved and restored.
     */
    private static String KEY_CURRENT_POSITION = "KEY_CURRENT_POSITION";
    private HomerFragment homerFragment;
    private InformationFragment informationFragment;
    private MessageFragment messageFragment;
    private MineFragment mineFragment;
    /**
     * The fragment now on screen; it is null until the first switch, and switchFragment hides it
     * before showing the next one.
     */
    private Fragment currentFragment;
    /**
     * The last position that actually showed a fragment. Tab 2 and logged-out clicks on tabs 3 and
     * 4 leave it unchanged, so only a real tab is saved.
     */
    private int currentPosition = 0;
    @BindView(R.id.bottomBarLayout)
    BottomBarLayout bottomBarLayout;


    @Override
    public MainPresenter loadPresenter() {
        return new MainPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isNeedShowTitle() {
        return false;
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.color_shallow_blue).init();
        // On recreation the saved position replaces the default 0 before the bar is first
        // selected.
        if(savedInstanceState!=null){
            currentPosition = savedInstanceState.getInt(KEY_CURRENT_POSITION,0);
        }
        bottomBarLayout.setOnItemSelectedListener(this);
        bottomBarLayout.setBottomClickInterceptor(this);
        bottomBarLayout.setCurrentItem(currentPosition);
        //申请写入文件权限
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        getPresenter().getDictValue();
        getPresenter().getAllVersion();
        //设置极光推送Alias
        if(getPresenter().getModel().isUserLogin()){
            // The alias is the stored user id, set only for a logged-in user, with sequence number
            // 1.
            JPushInterface.setAlias(this, 1, getPresenter().getModel().getUserId());
        }
        // A launch with the go-to-message action then overrides the restored position and selects
        // tab 3.
        if(getIntent().getAction()!=null&&getIntent().getAction().equals(Constants.ACTION_GO_TO_MESSAGE)){
            bottomBarLayout.setCurrentItem(3);
        }

    }

    /**
     * Each fragment is added once and afterwards only hidden or shown, so it keeps its state
     * across tab switches. commitNowAllowingStateLoss lets a switch run even after state was saved,
     * and runs at once, so isAdded is already true when the same tab is switched to again.
     */
    private void switchFragment(Fragment targetFragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (!targetFragment.isAdded()) {
            if (currentFragment != null) {
                ft.hide(currentFragment);
            }
            ft.add(R.id.container, targetFragment, targetFragment.getClass().getName())
                    .commitNowAllowingStateLoss();
        } else {
            ft.hide(currentFragment).show(targetFragment)
                    .commitNowAllowingStateLoss();
        }
        currentFragment = targetFragment;
    }

    @Override
    public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
        // The currentPosition parameter hides the field, so the field is written as
        // this.currentPosition.
        switch (currentPosition) {
            case 0:
                if (homerFragment == null) {
                    homerFragment = new HomerFragment();
                    // The relation lets this fragment ask the activity to select the home or
                    // information tab.
                    homerFragment.setRelation(this);
                }
                switchFragment(homerFragment);
                this.currentPosition = currentPosition;
                break;
            case 1:
                if (informationFragment == null) {
                    informationFragment = new InformationFragment();
                }
                switchFragment(informationFragment);
                this.currentPosition = currentPosition;
                break;
            case 2:
                // Tab 2 never switches fragment or updates currentPosition; it only asks the
                // presenter to check the login.
                getPresenter().checkUserLogin();
                break;
            case 3:
                if(getPresenter().isUserLogin()){
                    if (messageFragment == null) {
                        messageFragment = new MessageFragment();
                    }
                    switchFragment(messageFragment);
                    this.currentPosition = currentPosition;
                }else{
                    // A logged-out user is sent to login, and the visible fragment and
                    // currentPosition stay as they were.
                    launchActivity(LoginActivity.class);
                }
                break;
            case 4:
                if(getPresenter().isUserLogin()){
                    if (mineFragment == null) {
                        mineFragment = new MineFragment();
                        mineFragment.setRelation(this);
                    }
                    switchFragment(mineFragment);
                    this.currentPosition = currentPosition;
                }else{
                    launchActivity(LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean interceptorCondition(int clickCurrentPosition) {
        //中间扫码
        if (clickCurrentPosition == 2) {
            // true is returned for tab 2 every time, and for tabs 3 and 4 only while logged out,
            // matching the cases in onItemSelected that show no fragment.
            return true;
        }else if(clickCurrentPosition==3&&!getPresenter().isUserLogin()){
            return true;
        }else if(clickCurrentPosition==4&&!getPresenter().isUserLogin()){
            return true;
        }
        // Tabs 0 and 1, and tabs 3 and 4 for a logged-in user, are not intercepted.
        return false;
    }

    @Override
    public void openLoginActivity() {
        launchActivity(LoginActivity.class);
    }

    @Override
    public void showUserHasEnroll(boolean hasEnroll) {
        if(hasEnroll){
            // The camera permission is requested on each call, and the scanner opens only when it
            // is granted. The subscription is bound to the activity lifecycle.
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions
                    .request(Manifest.permission.CAMERA)
                    .as(RxLifecycleUtils.bindLifecycle(getLifecycle()))
                    .subscribe(granted -> {
                        if (granted) {
                            launchActivity(ScanActivity.class);
                        }
                    });

        }else{
            showToast("您还未报名，请报名后进行扫描!");
        }
    }

    @Override
    public void onClickToShowInfoTab() {
        bottomBarLayout.setCurrentItem(1);
    }

    @Override
    public void onClickToShowHomeTab() {
        bottomBarLayout.setCurrentItem(0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the tab position is written to the bundle here.
        outState.putInt(KEY_CURRENT_POSITION,currentPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The position is read and reselected before the superclass restore runs; the key defaults
        // to 0 when absent.
        currentPosition = savedInstanceState.getInt(KEY_CURRENT_POSITION,0);
        bottomBarLayout.setCurrentItem(currentPosition);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() returning the newest intent.
        setIntent(intent);
        // Returning to main resets the push alias to the current user id and posts a re-login
        // event on the bus.
        if(intent.getAction()!=null&&intent.getAction().equals(Constants.ACTION_GO_TO_MAIN)){
            //设置极光推送Alias
            JPushInterface.setAlias(this, 1, getPresenter().getModel().getUserId());
            //发送重新登录消息
            RxBus.getDefault().post("login", RxBusEvents.EVENT_USER_RE_LOGIN);
        }
        // The other actions only select a tab: the message action selects 3 and the home action
        // selects 0.
        if(intent.getAction()!=null&&intent.getAction().equals(Constants.ACTION_GO_TO_MESSAGE)){
            bottomBarLayout.setCurrentItem(3);
        }
        if(intent.getAction()!=null&&intent.getAction().equals(Constants.ACTION_GO_TO_HOMER)){
            bottomBarLayout.setCurrentItem(0);
        }
    }

    @Override
    public void onHaveNewVersion(String downLoadUrl) {
        // Confirming the dialog opens the download URL in whatever app handles ACTION_VIEW.
        AppUpdateDialog updateDialog = new AppUpdateDialog(this, () -> {
            Uri uri = Uri.parse(downLoadUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });
        updateDialog.show();
    }
}
